/*
 * Shows three report switches, seeds each from the shared app settings, and writes each toggle
 * straight back into those settings and saves them. The binding is inflated in onCreateView, and
 * onCheckedChanged then picks which settings flag to update from the toggled view's id.
 */
package fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import dialogs.BaseDialogFragment
import os.pokledlite.R
import os.pokledlite.databinding.ActivityReportSettingsBinding

class ReportSettingsDialog: BaseDialogFragment(),
    CompoundButton.OnCheckedChangeListener {
    private lateinit var binding: ActivityReportSettingsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ActivityReportSettingsBinding.inflate(layoutInflater)
        // Listeners are attached before the initial states are set, so a switch that setChecked
        // moves to true also fires onCheckedChanged, which writes the same value back and saves.
        binding.reportSettings.entrydebitredswitch.setOnCheckedChangeListener(this)
        binding.reportSettings.icon.setOnCheckedChangeListener(this)
        binding.reportSettings.swIncludeCategory.setOnCheckedChangeListener(this)

        // When appSettings is null, the comparison with true gives false, so every switch starts
        // unchecked.
        binding.reportSettings.entrydebitredswitch.setChecked(appSettingsHelper.appSettings?.REPORTSETTING_DEBITRED == true)
        binding.reportSettings.icon.setChecked(appSettingsHelper.appSettings?.REPORTSETTING_INCLUDEICON == true)
        binding.reportSettings.swIncludeCategory.setChecked(appSettingsHelper.appSettings?.REPORTSETTING_INCLUDECATEGORY == true)
        return binding.root

    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(buttonView.id){
            R.id.entrydebitredswitch->{
                appSettingsHelper.appSettings?.REPORTSETTING_DEBITRED = isChecked
            }
            com.hbb20.R.id.icon->{
                appSettingsHelper.appSettings?.REPORTSETTING_INCLUDEICON = isChecked
            }
            R.id.swIncludeCategory->{
                appSettingsHelper.appSettings?.REPORTSETTING_INCLUDECATEGORY = isChecked
            }
        }
        // Saving runs after every toggle, even when the id matched none of the cases and nothing
        // changed.
        appSettingsHelper.SaveSettings();
    }
}
