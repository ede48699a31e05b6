/*
 * Shows a dialog with a two-page carousel of invoice template previews and reports which page the
 * user picked. Each page is built on demand. Page 0 loads green.json and any other page loads
 * default_invoice.json from assets. The JSON is parsed into an InvoicePOTemplate, its base64 main
 * page is decoded as SVG, and the SVG is rendered to a bitmap in an ImageView. A page-change
 * listener keeps currentTemplateindex in step with the visible page. The select button posts that
 * index on onTemplateSelected, exposed as templateSelected, and then dismisses.
 */
package dialogs

import android.graphics.Picture
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.caverock.androidsvg.SVG
import com.e8.dtos.reports.InvoicePOTemplate
import os.pokledlite.R
import os.pokledlite.databinding.ActivityInvoiceTemplateBinding

class InvoiceTemplateSelectionDialog : BaseDialogFragment()
{
    private lateinit var binding: ActivityInvoiceTemplateBinding
    /**
     * Starts at 0, matching the first page, so selecting without swiping posts 0.
     */
    var currentTemplateindex = 0
    var type = 0
    var isdeviceEnabled = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityInvoiceTemplateBinding.inflate(layoutInflater)
        binding.carouselView.pageCount = 2
        binding.carouselView.stopCarousel()
        binding.carouselView.setViewListener { position ->
            try {
                val customView = layoutInflater.inflate(R.layout.invoicesample_view, null)
                val imageView = customView.findViewById<ImageView>(R.id.invoiceTemplate)
                val templateAsset = if(position == 0) "green.json" else "default_invoice.json"
                val jsonstring = fileHelper.GetDefaultInvoiceTemplateFromAsset(templateAsset)
                val template = gson.fromJson<InvoicePOTemplate>(jsonstring, InvoicePOTemplate::class.java)
                // Either !! throws if the template or its main page is null; the catch then logs
                // the exception and returns null for that page.
                val svg = SVG.getFromString(systemUtil.getStringFromBase64(template.template!!.mainpage!!))
                val pic: Picture = svg.renderToPicture()
                imageView.setImageBitmap(helper.pictureDrawable2Bitmap(pic))
                customView
            } catch (e: Exception) {
                helper.LogException(e)
                null
            }
        }


        binding.carouselView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentTemplateindex = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.selectTemplate.setOnClickListener {
            // postValue hands the index to observers on the main thread, so it can arrive after
            // dismiss has run.
            onTemplateSelected.postValue(currentTemplateindex)
            dismiss()
        }

        return binding.root
    }

    var onTemplateSelected: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Same object as onTemplateSelected, typed as read-only LiveData; observers of either see the
     * same values.
     */
    val templateSelected: LiveData<Int> = onTemplateSelected

    companion object {
        private const val TAG = "InvoiceTemplateSelectio"
    }
}
