/*
 * Shows the two party balance switches, fills them from the stored app settings, and saves each
 * toggle at once. The states are set before the listeners are attached, so filling them saves
 * nothing.
 */
package fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dialogs.BaseDialogFragment
import os.pokledlite.databinding.ActivityPartySettingsBinding

class PartySettingsDialog : BaseDialogFragment() {
    private lateinit var binding: ActivityPartySettingsBinding;
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ActivityPartySettingsBinding.inflate(layoutInflater)

        val appSettings = appSettingsHelper.appSettings
        if (appSettings != null) {
            binding.partySettings.partynegativeswitch.isChecked =
                appSettings.SETTINGS_ID_PARTYBALANCESIGNED
            binding.partySettings.partybalanceswitch.isChecked =
                appSettings.SETTINGS_ID_PARTYBALANCEGREEN
        }
        binding.partySettings.partynegativeswitch.setOnCheckedChangeListener { _, b ->
            val appSettings = appSettingsHelper.appSettings
            if (appSettings != null)
                // When appSettings is null, nothing is written, but SaveSettings still runs.
                appSettings.SETTINGS_ID_PARTYBALANCESIGNED = b
            appSettingsHelper.SaveSettings()
        }
        binding.partySettings.partybalanceswitch.setOnCheckedChangeListener { _, b ->
            val appSettings = appSettingsHelper.appSettings
            if (appSettings != null)
                appSettings.SETTINGS_ID_PARTYBALANCEGREEN = b
            appSettingsHelper.SaveSettings()
        }
        return binding.root
    }

}
