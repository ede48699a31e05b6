/*
 * Edits how entries display: sort direction, amount column side, and four switches for colors and
 * signs. onCreate copies the current settings into the controls before registering listeners.
 * Every later change writes the matching settings field and saves at once.
 */
package os.pokledlite;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import models.LPTypes;

import os.pokledlite.databinding.ActivityEntrySettingsBinding;

public class EntrySettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    ActivityEntrySettingsBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEntrySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ASC checks rdAsc; any other order checks rdDesc.
        binding.entrysettings.rgEntrySort.check(appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYSORTDIRECTION == LPTypes.DataOrder.ASC ?
                R.id.rdAsc : R.id.rdDesc);

        // 0 means the left column; any other stored value shows as right and is rewritten as 1 on
        // the next change.
        binding.entrysettings.rgColumnOrder.check(appSettingsHelper.getAppSettings().ENTRYAMOUNTCOLUMORDER == 0 ?
                R.id.rdLeft : R.id.rdRight);

        setCheckAndColor(getApplicationContext(), appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYDEBITRED, binding.entrysettings.entrydebitredswitch);
        setCheckAndColor(getApplicationContext(), appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYCREDITGREEN, binding.entrysettings.entrycreditgreenswitch);
        // entrybalanceredswitch is paired with SETTINGS_ID_ENTRYBALANCEGREEN here and in
        // onCheckedChanged, so the two pairings must change together.
        setCheckAndColor(getApplicationContext(), appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYBALANCEGREEN, binding.entrysettings.entrybalanceredswitch);
        setCheckAndColor(getApplicationContext(), appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYAMOUNTSIGNED, binding.entrysettings.entrybalancesignswitch);

        // Listeners are attached only after the initial state is set, so the check calls above do
        // not trigger saves.
        binding.entrysettings.entrydebitredswitch.setOnCheckedChangeListener(this);
        binding.entrysettings.entrycreditgreenswitch.setOnCheckedChangeListener(this);
        binding.entrysettings.entrybalanceredswitch.setOnCheckedChangeListener(this);
        binding.entrysettings.entrybalancesignswitch.setOnCheckedChangeListener(this);
        binding.entrysettings.rgEntrySort.setOnCheckedChangeListener(this);
        binding.entrysettings.rgColumnOrder.setOnCheckedChangeListener(this);

    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView , boolean isChecked) {
        // An id outside the four cases writes no field but still recolors the switch and saves.
        switch (buttonView.getId()){
            case R.id.entrybalanceredswitch:
                appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYBALANCEGREEN = isChecked;
                break;
            case R.id.entrybalancesignswitch:
                appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYAMOUNTSIGNED = isChecked;
                break;
            case R.id.entrycreditgreenswitch:
                appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYCREDITGREEN = isChecked;
                break;
            case R.id.entrydebitredswitch:
                appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYDEBITRED = isChecked;
                break;
        }
        // The cast requires every view registered with this listener to be a SwitchCompat.
        switchColor(getApplicationContext(), isChecked, (SwitchCompat) buttonView);
        appSettingsHelper.SaveSettings();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(group.getId() == R.id.rgEntrySort){
            // Reads the group's current selection: rdAsc gives ASC, and anything else gives DESC.
            appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYSORTDIRECTION =
                    group.getCheckedRadioButtonId() == R.id.rdAsc ? LPTypes.DataOrder.ASC : LPTypes.DataOrder.DESC;
        }

        if(group.getId() == R.id.rgColumnOrder){
            // rdLeft stores 0 and any other choice stores 1, matching the 0 test in onCreate.
            appSettingsHelper.getAppSettings().ENTRYAMOUNTCOLUMORDER =
                    group.getCheckedRadioButtonId() == R.id.rdLeft ? 0 : 1;
        }

        // Saves after either group changes, even if the id matched neither.
        appSettingsHelper.SaveSettings();
    }
}
