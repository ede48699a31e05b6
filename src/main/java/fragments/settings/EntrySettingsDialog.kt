/*
 * Shows the entry display settings as switches bound to appSettingsHelper.appSettings. Each switch
 * is first set from its stored value, which is false when the settings object is null. A listener
 * is then attached to each switch that writes the new value back and calls SaveSettings on every
 * toggle. Only the full-particulars switch also sends a DataRefreshEvent.
 */
package fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.e8.dtos.event.DataRefreshEvent
import dialogs.BaseDialogFragment
import os.pokledlite.databinding.ActivityEntrySettingsBinding

class EntrySettingsDialog : BaseDialogFragment() {
    lateinit var binding: ActivityEntrySettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ActivityEntrySettingsBinding.inflate(layoutInflater)
        // All initial states are set before any listener is attached, so setting isChecked here
        // triggers no saves.
        binding.entrysettings.entrydebitredswitch.isChecked =
            appSettingsHelper.appSettings?.SETTINGS_ID_ENTRYDEBITRED ?: false
        binding.entrysettings.entrycreditgreenswitch.isChecked =
            appSettingsHelper.appSettings?.SETTINGS_ID_ENTRYCREDITGREEN ?: false
        // This switch reads and writes SETTINGS_ID_ENTRYBALANCEGREEN, both here and in its
        // listener.
        binding.entrysettings.entrybalanceredswitch.isChecked =
            appSettingsHelper.appSettings?.SETTINGS_ID_ENTRYBALANCEGREEN ?: false
        binding.entrysettings.dailyBalanceswitch.isChecked =
            appSettingsHelper.appSettings?.isShowDailyBalance ?: false
        binding.entrysettings.subentrybalance.isChecked =
            appSettingsHelper.appSettings?.autoUpdateSubEntryBalance ?: false
        binding.entrysettings.fullParticularsText.isChecked =
            appSettingsHelper.appSettings?.showFullParticulars ?: false
        binding.entrysettings.singleAmountColumn.isChecked =
            appSettingsHelper.appSettings?.showSingleAmountEntry ?: false
        // If appSettings is null, the ?. assignment is skipped but SaveSettings is still called.
        binding.entrysettings.singleAmountColumn.setOnCheckedChangeListener { _, b ->
            appSettingsHelper.appSettings?.showSingleAmountEntry = b
            appSettingsHelper.SaveSettings()
        }
        binding.entrysettings.entrydebitredswitch.setOnCheckedChangeListener { _, b ->
            appSettingsHelper.appSettings?.SETTINGS_ID_ENTRYDEBITRED = b
            appSettingsHelper.SaveSettings()
        }
        binding.entrysettings.entrycreditgreenswitch.setOnCheckedChangeListener { _, b ->
            appSettingsHelper.appSettings?.SETTINGS_ID_ENTRYCREDITGREEN = b
            appSettingsHelper.SaveSettings()
        }
        binding.entrysettings.entrybalanceredswitch.setOnCheckedChangeListener { _, b ->
            appSettingsHelper.appSettings?.SETTINGS_ID_ENTRYBALANCEGREEN = b
            appSettingsHelper.SaveSettings()
        }
        binding.entrysettings.dailyBalanceswitch.setOnCheckedChangeListener { _, b ->
            appSettingsHelper.appSettings?.isShowDailyBalance = b
            appSettingsHelper.SaveSettings()
        }
        binding.entrysettings.subentrybalance.setOnCheckedChangeListener { _, b ->
            appSettingsHelper.appSettings?.autoUpdateSubEntryBalance = b
            appSettingsHelper.SaveSettings()
        }
        binding.entrysettings.fullParticularsText.setOnCheckedChangeListener { _, b ->
            appSettingsHelper.appSettings?.showFullParticulars = b
            appSettingsHelper.SaveSettings()
            // DataRefreshEvent is the type that ReportsSavedFragment.OnDBSwapped subscribes to,
            // and that handler calls RefreshDb and reloads all reports.
            DataRefreshEvent.SendEvent()
        }
        return binding.root
    }

}
