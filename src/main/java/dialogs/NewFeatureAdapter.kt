/*
 * Adapter that fills a RecyclerView with one row per WhatsNewPayload item. Each row shows the
 * item's text and an icon. The icon is parsed from an SVG string, turned into a picture and then
 * into a bitmap by Helper. If the item has a URL, the row also shows a tappable "learn more" link
 * that passes that URL to the callback.
 */
package dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caverock.androidsvg.SVG
import com.e8.common.api.WhatsNewPayload
import fragments.onboarding.setClickableSubtext
import os.Helper
import os.pokledlite.R

class NewFeatureAdapter(private val featureList: List<WhatsNewPayload>,val helper: Helper, val callback : (String) -> Unit ) :
    RecyclerView.Adapter<NewFeatureAdapter.ViewHolder>() {


    // ViewHolder class to hold references to the views
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Row text from WhatsNewPayload.text.
         */
        var text: TextView = itemView.findViewById(R.id.featureText)
        /**
         * Holds the optional link text; it is empty when the item has no URL.
         */
        var ctaUrl: TextView = itemView.findViewById(R.id.ctaUrl)
        var icon: ImageView = itemView.findViewById(R.id.featureIcon)
    }

    // Inflate the layout for each item in the RecyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.newfeature_item, parent, false)
        return ViewHolder(view)
    }

    // Return the total number of items in the list
    override fun getItemCount(): Int = featureList.size

    // Bind data to the views
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Index comes from the RecyclerView and stays within the featureList size reported by
        // getItemCount.
        val feature = featureList[position]
        holder.text.text = feature.text
        // Parses the icon markup on every bind, so the SVG is re-rendered each time a row scrolls
        // into view.
        val svgImage = SVG.getFromString(feature.icon)
        holder.icon.setImageBitmap(
            helper.pictureDrawable2Bitmap(svgImage.renderToPicture())
        )
        // Only a non-empty URL gets the clickable link; the link text is the learnMorePrivacy
        // string shown in the accent colour.
        if(feature.url.isNotEmpty()){
            holder.ctaUrl.setClickableSubtext(
                R.string.learnMorePrivacy,
                R.string.learnMorePrivacy,
                R.color.dls_accent2
            ) {
                callback.invoke(feature.url)
            }
        } else {
            // A reused holder may still carry the previous row's link, so both its text and its
            // click listener are cleared.
            holder.ctaUrl.text = ""
            holder.ctaUrl.setOnClickListener(null)
        }
    }
}
