/*
 * Bottom sheet that edits the balance message setting. Change copies the message field into
 * SETTINGS_ID_SENDBALANCETEXT of the shared app settings, saves the settings and closes. Cancel
 * closes with nothing changed.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fragments.BottomSheetBaseFragment
import models.PLSettings
import os.pokledlite.databinding.SettingsEditDialogBinding

class SettingsEditDialog : BottomSheetBaseFragment() {
    private var binding: SettingsEditDialogBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsEditDialogBinding.inflate(requireActivity().getLayoutInflater())

        binding!!.cancel.setOnClickListener(View.OnClickListener { v: View? -> this.dismiss() })
        binding!!.change.setOnClickListener(View.OnClickListener { v: View? ->
            val settings: PLSettings? = this.appSettingsHelper.appSettings
            // When appSettings is null the text is not stored, but SaveSettings still runs before
            // closing.
            if (settings != null)
                settings.SETTINGS_ID_SENDBALANCETEXT = binding!!.messege.getText().toString()

            appSettingsHelper.SaveSettings()
            this.dismiss()
        })

        return binding!!.getRoot()
    }
}
