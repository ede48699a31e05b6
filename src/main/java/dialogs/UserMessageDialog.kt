/*
 * Shows a one-off message dialog built from the fragment arguments: a title text, an optional link
 * opened through a view intent, and an image loaded with Glide. onCreateView sets up the binding
 * first, and onViewCreated then fills it from the arguments. The link is kept in a field so the
 * button's click handler can open it later. The callback gets true each time the dialog is
 * dismissed.
 */
package dialogs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import os.pokledlite.R
import os.pokledlite.databinding.UserMessageDialogBinding

class UserMessageDialog(val callback: (Boolean)->Unit): BaseDialogFragment() {
    private lateinit var binding : UserMessageDialogBinding
    /**
     * Set only when the "payload" argument is non-empty and not the literal text "null", so it
     * stays null for those cases.
     */
    private var contenturl : String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = UserMessageDialogBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundle ->
            // Handle message
            bundle.getString("message")?.let { message ->
                binding.title.text = message
            }

            // Handle content URL
            bundle.getString("payload")?.let { url ->
                if (url.isNotEmpty() && url != "null") {
                    // Otherwise the button keeps the visibility the layout gives it.
                    binding.watchVideo.visibility = View.VISIBLE
                    contenturl = url
                }
            }

            // Handle metadata as image URL
            bundle.getString("metadata")?.let { imageUrl ->
                Glide.with(plAppContext)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.undraw_new_message_re_fp03)
                    .into(binding.imageContent)
            }
        }

        binding.close.setOnClickListener {
            dismiss()
        }
        binding.watchVideo.setOnClickListener {
            // A click with no stored link does nothing.
            contenturl?.let { url ->
                if (url.isNotEmpty() && url != "null") {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports true on every dismissal, whether from the close button or any other dismiss, so
        // the callback cannot tell how the dialog ended.
        callback(true)
    }
}
