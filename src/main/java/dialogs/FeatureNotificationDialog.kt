/*
 * Shows a dialog listing the release notes in whatsNew, titled with the app's version code.
 * Tapping a feature's link opens its URL through the system, and the close button stores a
 * per-version preference flag before dismissing.
 */
package dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.common.api.WhatsNewPayload
import os.pokledlite.R
import os.pokledlite.databinding.NewFeatureBinding

class FeatureNotificationDialog : BaseDialogFragment() {
    private lateinit var binding: NewFeatureBinding

    /**
     * Must be assigned before the view is created, because onViewCreated reads it and throws if it
     * is still unset.
     */
    lateinit var whatsNew: List<WhatsNewPayload>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewFeatureBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        // Back presses and outside taps do not close the dialog, so the close button is the only
        // way out and the only path that writes the flag.
        setCancelable(false)
        binding.title.text =
            getString(R.string.what_s_new_in_this_version) + " " + deviceMetadataHelper.versionCode


        binding.rvFeatures.adapter =
            NewFeatureAdapter(whatsNew, helper) { url -> openUrl(url) }
        binding.rvFeatures.layoutManager = LinearLayoutManager(requireContext())
        binding.close.setOnClickListener {
            // The key adds the full app version to "feature_dialog_", so each app version has its
            // own flag.
            sharedPreferences.edit().putBoolean(
                "feature_dialog_" + deviceMetadataHelper.GetFullAppVersion(),
                true
            ).apply()
            dismiss()
        }
    }


    private fun openUrl(url: String) {
        // Hands the URL to any app that handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    }
}
