/*
 * Shows a referral dialog that starts on an intro view and, once the refer button is tapped,
 * switches to a view that fetches and shows the user's referral code. The code comes from
 * httpHelper.getReferralCode, and an empty result falls back to one built from the user id in the
 * app metadata. The share button sends whatever the code view currently shows. Both subtitle links
 * open the same referral URL. The binding is set in onCreateView and must exist before
 * onViewCreated wires the listeners.
 */
package dialogs

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import fragments.onboarding.setClickableSubtext
import os.pokledlite.R
import os.pokledlite.databinding.ReferDialogBinding

class ReferDialog : BaseDialogFragment() {
    private lateinit var binding: ReferDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReferDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the loader drawable into the loader view, which stays up until the referral code
        // callback hides it.
        Glide.with(plAppContext)
            .load(R.drawable.loader)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .circleCrop()
            .centerCrop()
            .into(binding.loader)

        binding.ctaRefer.setOnClickListener {
            binding.introView.visibility = View.GONE
            binding.createView.visibility = View.VISIBLE
            httpHelper.getReferralCode {
                // INVISIBLE rather than GONE keeps the loader's space in the layout.
                binding.loader.visibility = View.INVISIBLE
                if (it.isNotEmpty()) {
                    binding.code.text = it
                    binding.codeDesc.visibility = View.VISIBLE
                } else {
                    // With no metadata, neither the code text nor codeDesc changes.
                    appSettingsHelper.GetMetadata()?.let { data ->
                        // Fall back to a code derived from the user id
                        val refcode = ("U" + data.user.id?.split("-")?.get(4)?.substring(1)).uppercase()
                        // For an id whose last dash-separated part is x12ab, the substring drops
                        // the x, giving U12AB.
                        binding.code.text = refcode
                        binding.codeDesc.visibility = View.VISIBLE
                    }
                }
            }
        }

        binding.codeShare.setOnClickListener {
            // Shares the text currently shown, so it is the fetched or derived code only after the
            // callback has run.
            shareEntry(binding.code.text.toString())
        }

        binding.closeCta.setOnClickListener {
            dismiss()
        }
        // Both subtitles get the same handler, which opens the referral URL from remote config.
        setClickableSubtext(
            binding.codeShareSubTitle,
            R.string.referral_condition,
            R.string.learnMorePrivacy
        ) {
            openUrl("referral")
        }
        setClickableSubtext(binding.codeDesc, R.string.referral_tip, R.string.learnMorePrivacy) {
            openUrl("referral")
        }
    }

    private fun shareEntry(code: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            plAppContext.getString(R.string.share_refer_code_sub)
        )
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT, plAppContext.getString(R.string.share_refer_code_desc) + " \n $code"
        )
        // Sends the subject and the description followed by the code on a new line, through the
        // system chooser.
        startActivity(Intent.createChooser(sharingIntent, "Share with"))
    }

    private fun openUrl(key: String) {
        // Looks up the URL under a fixed key in the remote-config URL map and opens it with
        // whatever app handles ACTION_VIEW.
        val url: String = remoteConfigHelper.appUrls["30065a1d-ffb8-4b3e-bf05-1918002bc4aa"] as String
        val i: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(i)
    }
}
