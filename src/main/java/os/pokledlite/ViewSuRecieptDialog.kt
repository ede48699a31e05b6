/*
 * Shows one image fetched remotely with the "rid", "aid" and "suid" arguments, with delete and
 * share hidden and a rotate button offered. The loader stays up until the httpHelper.GetSuContent
 * callback answers; a null result shows a not-found message, and any other result is loaded into
 * fullReciept by Glide.
 */
package os.pokledlite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dialogs.BaseDialogFragment
import os.pokledlite.databinding.SuViewRecieptBinding

class ViewSuRecieptDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "ViewRecieptActivity"
    }

    lateinit var binding: SuViewRecieptBinding
    var entryId: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SuViewRecieptBinding.inflate(layoutInflater)

        binding.recieptPictureDelete.visibility = View.GONE
        binding.recieptShare.visibility = View.GONE

        binding.fullReciept.visibility = View.VISIBLE
        binding.loaderContainer.visibility = View.VISIBLE

        // Clears any vertical offset so the image sits at its laid-out position.
        binding.zoomHolder.translationY = 0F

        // A missing argument becomes the literal string "null", since toString on a null String?
        // returns "null".
        val rid = arguments?.getString("rid").toString()
        val aid = arguments?.getString("aid").toString()
        val suid = arguments?.getString("suid").toString()

        httpHelper.GetSuContent(rid, aid, suid){
            if(it == null){
                // Only the ring is hidden here; loaderContainer stays visible.
                binding.indeterminateRing.visibility = View.GONE
                binding.notfound.text = getString(R.string.notfound)
                binding.zoomHolder.visibility = View.GONE
            }else{
                binding.loaderContainer.visibility = View.GONE
                Glide.with(requireActivity())
                    .load(it)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.fullReciept)
            }
        }

        binding.rotate.setOnClickListener {
            // Each tap adds 90 degrees and the value keeps growing, so four taps give 360, which
            // looks the same as 0.
            binding.fullReciept.rotation += 90
        }

        return binding.root
    }

}
