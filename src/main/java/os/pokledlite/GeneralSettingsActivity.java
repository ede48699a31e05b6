/*
 * Shows and edits the general settings: which main tabs are on, PIN and fingerprint login,
 * reminders, auto-backup and its interval, tab icons, full screen, entry font size, startup tab,
 * currency, date and number formats, and tab titles. onCreate copies each value from
 * appSettingsHelper.getAppSettings() into the views, and most listeners are attached only after
 * that, so restoring the views is not written back as an edit. Switch and radio changes go through
 * the two onCheckedChanged methods, which set the field and then call SaveSettings. Spinner and
 * tab checkbox listeners only set fields, and onPause copies the tab title texts back into the
 * settings map.
 */
package os.pokledlite;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.google.gson.Gson;

import dialogs.SettingsEditDialog;

import event.SettingChangeEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import os.pokledlite.databinding.ActivityGeneralSettingsBinding;

public class GeneralSettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    private ActivityGeneralSettingsBinding binding;
    int fontsize = 14;
    /**
     * Snapshot of the tab flags as they were loaded, filled once in onCreate and kept apart from
     * map.
     */
    HashMap<String, Boolean> oldMap;
    /**
     * Live tab flags keyed by lower-case tab name, changed by the tab checkboxes and stored as
     * JSON in SETTINGS_ID_MAINTABS.
     */
    HashMap<String, Boolean> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGeneralSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Gson turns JSON booleans into Boolean values, so later casts to Boolean hold; a null
        // result (no stored JSON) is replaced by an empty map just below.
        map = new Gson().fromJson(appSettingsHelper.getAppSettings().SETTINGS_ID_MAINTABS, HashMap.class);
        if (map == null) {
            map = new HashMap<>();
        }
        oldMap = new HashMap<>();
        // Copies entry by entry into a fresh map, so later puts into map leave oldMap as loaded.
        for (Map.Entry entry : map.entrySet()) {
            oldMap.put(entry.getKey().toString(), (Boolean) entry.getValue());
        }
        for (int i = 0; i < binding.tabContainer.getChildCount(); i++) {
            CheckBox childAt = (CheckBox) binding.tabContainer.getChildAt(i);
            // The checkbox text is lower-cased to find its key, e.g. a box labelled "Sales" looks
            // up "sales"; a box with no stored key keeps its layout state.
            if (map.containsKey(childAt.getText().toString().toLowerCase()))
                childAt.setChecked(map.get(childAt.getText().toString().toLowerCase()));
        }
        for (int i = 0; i < binding.tabContainer1.getChildCount(); i++) {
            CheckBox childAt = (CheckBox) binding.tabContainer1.getChildAt(i);
            if (map.containsKey(childAt.getText().toString().toLowerCase()))
                childAt.setChecked(map.get(childAt.getText().toString().toLowerCase()));
        }
        if (!helper.IsFingerPrintHardwarePresent()) {
            binding.fingerContainer.setVisibility(View.GONE);
            binding.fingerprintline.setVisibility(View.GONE);
        } else {
            binding.fingerswitch.setChecked(appSettingsHelper.getAppSettings().SETTINGS_ID_FINGERPRINTLOGINENABLED);
            binding.fingerswitch.setOnCheckedChangeListener(this);
            setCheckAndColor(getApplicationContext(), appSettingsHelper.getAppSettings().SETTINGS_ID_FINGERPRINTLOGINENABLED, binding.fingerswitch);
        }
        // Only 9, 11, 14 and 16 select a font button; any other stored size leaves the group
        // unchecked.
        if (appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYSCREENFONTSIZE == 9)
            binding.rgFont.check(R.id.rdverysmall);
        if (appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYSCREENFONTSIZE == 11)
            binding.rgFont.check(R.id.rdsmall);
        if (appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYSCREENFONTSIZE == 14)
            binding.rgFont.check(R.id.rdMedium);
        if (appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYSCREENFONTSIZE == 16)
            binding.rgFont.check(R.id.rdLarge);
        // With auto-backup off, the interval buttons are tinted with listBackground1 and the
        // stored interval is not shown.
        if (!appSettingsHelper.getAppSettings().SETTINGS_ID_AUTOBACKUP) {
            for (int i = 0; i < binding.rgBackup.getChildCount(); i++) {
                RadioButton rd = (RadioButton) binding.rgBackup.getChildAt(i);
                CompoundButtonCompat.setButtonTintList(rd, ContextCompat.getColorStateList(getApplicationContext(), R.color.listBackground1));
                rd.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.listBackground1));
            }
            setCheckAndColor(getApplicationContext(), false, binding.swautobackup);
        } else {
            setCheckAndColor(getApplicationContext(), true, binding.swautobackup);
            // The interval is kept as a code: "ed" day, "ew" week, "em" month; null or any other
            // value checks no button.
            if (appSettingsHelper.getAppSettings().SETTINGS_ID_AUTOBACKUP_INTERVAL != null) {
                if (appSettingsHelper.getAppSettings().SETTINGS_ID_AUTOBACKUP_INTERVAL.equals("ed"))
                    binding.rdeveryday.setChecked(true);
                if (appSettingsHelper.getAppSettings().SETTINGS_ID_AUTOBACKUP_INTERVAL.equals("ew"))
                    binding.rdeveryweek.setChecked(true);
                if (appSettingsHelper.getAppSettings().SETTINGS_ID_AUTOBACKUP_INTERVAL.equals("em"))
                    binding.rdeverymonth.setChecked(true);
            }
        }
        setCheckAndColor(getApplicationContext(), appSettingsHelper.getAppSettings().SETTINGS_ID_PINLOGINENABLED, binding.loginswitch);
        setCheckAndColor(getApplicationContext(), appSettingsHelper.getAppSettings().SETTINGS_ID_REMINDERSENABLED, binding.reminderswitch);
        // SHOWTABICON is written as 1 (shown) or 2 (hidden), so any value below 2 counts as on.
        setCheckAndColor(getApplicationContext(), appSettingsHelper.getAppSettings().SHOWTABICON < 2, binding.tabiconSwitch);
        setCheckAndColor(getApplicationContext(), appSettingsHelper.getAppSettings().SETTINGS_ID_FULLSCREEN, binding.fullscreenSwitch);
        // Registered after the states above are set, so that setup does not fire the handlers and
        // save again.
        binding.rgFont.setOnCheckedChangeListener(this);
        binding.rgBackup.setOnCheckedChangeListener(this);
        binding.loginswitch.setOnCheckedChangeListener(this);
        binding.reminderswitch.setOnCheckedChangeListener(this);
        binding.swautobackup.setOnCheckedChangeListener(this);
        binding.tabiconSwitch.setOnCheckedChangeListener(this);
        binding.fullscreenSwitch.setOnCheckedChangeListener(this);
        binding.sendBal.setOnClickListener(v -> {
            SettingsEditDialog ds = new SettingsEditDialog();
            ds.show(getSupportFragmentManager(), "SED");
        });
        // Index 0 of each spinner list is a prompt string; every selection listener skips position
        // 0, so the prompt is never stored.
        final List<String> startTablist = new ArrayList<>();
        startTablist.add(getString(R.string.setup_startupTab));
        startTablist.add(getString(R.string.mainheader1));
        startTablist.add(getString(R.string.mainheader2));
        startTablist.add(getString(R.string.mainheader3));
        startTablist.add(getString(R.string.mainheader4));
        startTablist.add(getString(R.string.mainheader5));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.currency_list, R.id.txtSettingsTitle, startTablist);
        binding.startupTabspinner.setAdapter(adapter);
        final List<String> list = new ArrayList<>();
        list.add(getString(R.string.setup_currencymsg));
        list.addAll(fileHelper.GetStringListFromAsset("currencies.txt"));
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.currency_list, R.id.txtSettingsTitle, list);
        binding.currencyspinner.setAdapter(adapter1);
        final List<String> dateformats = Arrays.asList(getString(R.string.setup_dateformat), "MM-dd-yyyy e.g (03-22-2018)", "dd-MM-yyyy e.g (22-03-2018)", "MM-dd-yy e.g (03-22-18)", "dd-MM-yy e.g (22-03-18)", "dd-MMM-yy e.g (22-Mar-18)", "MMM-dd-yy e.g (Mar-22-18)", "dd/MM/yy e.g (22/03/18)", "MM/dd/yy e.g (03/22/18)", "dd/MM/yyyy e.g (22/03/2018)", "MM/dd/yyyy e.g (03/22/2018)");
        ArrayAdapter<String> adapterformat = new ArrayAdapter<String>(getApplicationContext(), R.layout.currency_list, R.id.txtSettingsTitle, dateformats);
        binding.dateFormatSpinner.setAdapter(adapterformat);
        final List<String> currencyFormats = Arrays.asList(getString(R.string.setup_currencyformat), "0.00 e.g (1,345.00)", "0.000 e.g (123,345.000)",
                "Round off e.g (345.27 -> 345)");
        ArrayAdapter<String> adapterCurrency = new ArrayAdapter<String>(getApplicationContext(), R.layout.currency_list, R.id.txtSettingsTitle, currencyFormats);
        binding.currencyFormatSpinner.setAdapter(adapterCurrency);
        binding.startupTabspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The stored startup tab is the chosen display string itself, not an index.
                if (position > 0)
                    appSettingsHelper.getAppSettings().SETTINGS_ID_STARTUPTAB = startTablist.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.currencyspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position > 0) {
                    // A currency line is split on "~" and the trimmed second part becomes the
                    // symbol, e.g. "Name ~ S" gives "S".
                    String symbol = list.get(position).split("~")[1].trim();
                    appSettingsHelper.getAppSettings().CURRENCYSYMBOL = symbol;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.dateFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position > 0) {
                    // Keeps the text before the first space, e.g. "dd-MM-yyyy e.g (22-03-2018)"
                    // stores "dd-MM-yyyy".
                    String format = dateformats.get(position).split(" ")[0];
                    appSettingsHelper.getAppSettings().SETTINGS_ID_DATEFORMAT = format;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.currencyFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position > 0) {
                    // Same first-word rule: "0.00 e.g (1,345.00)" stores "0.00", and the round-off
                    // entry stores "Round".
                    String format = currencyFormats.get(position).split(" ")[0];
                    appSettingsHelper.getAppSettings().SETTINGS_ID_CURRENCYFORMAT = format;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Each tab checkbox sets its own key and then re-serializes the whole map; these listeners
        // are attached after the restore loops above, so restoring does not trigger them.
        binding.cbentry.setOnCheckedChangeListener((compoundButton, b) -> {
            map.put("entry", b);
            EnsureDeltaForTabChanges();
        });
        binding.cbparty.setOnCheckedChangeListener((compoundButton, b) -> {
            map.put("party", b);
            EnsureDeltaForTabChanges();
        });
        binding.cbinventory.setOnCheckedChangeListener((compoundButton, b) -> {
            map.put("inventory", b);
            EnsureDeltaForTabChanges();
        });
        binding.cbsales.setOnCheckedChangeListener((compoundButton, b) -> {
            map.put("sales", b);
            EnsureDeltaForTabChanges();
        });
        binding.cbreports.setOnCheckedChangeListener((compoundButton, b) -> {
            map.put("reports", b);
            EnsureDeltaForTabChanges();
        });
        // Tab titles are read from the settings map under keys like "entrytab"; onPause writes the
        // edited texts back under the same keys.
        HashMap<String, Object> hmap = appSettingsHelper.getAppSettings().getSettingsMap();
        binding.settEntry.setText(hmap.get("entrytab").toString());
        binding.settParty.setText(hmap.get("partytab").toString());
        binding.settInventory.setText(hmap.get("inventorytab").toString());
        binding.settSales.setText(hmap.get("salestab").toString());
        binding.settReport.setText(hmap.get("reportstab").toString());
    }

    /**
     * Copies the five title fields into the map returned by getSettingsMap each time the activity
     * pauses; SaveSettings is not called here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        HashMap<String, Object> hmap = appSettingsHelper.getAppSettings().getSettingsMap();
        hmap.put("entrytab", binding.settEntry.getText().toString());
        hmap.put("partytab", binding.settParty.getText().toString());
        hmap.put("inventorytab", binding.settInventory.getText().toString());
        hmap.put("salestab", binding.settSales.getText().toString());
        hmap.put("reportstab", binding.settReport.getText().toString());
    }

    /**
     * Serializes the full current map, e.g. {"entry":true,"party":false}, replacing the stored
     * JSON on every tab change.
     */
    private void EnsureDeltaForTabChanges() {
        appSettingsHelper.getAppSettings().SETTINGS_ID_MAINTABS = new Gson().toJson(map);
    }

    /**
     * Shared handler for every switch registered above: it picks the setting by view id, then
     * recolors the switch and saves, even for an id no case matches.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.swautobackup:
                // Turning auto-backup on tints every interval button with colorPrimaryDark and
                // enables it; turning it off only changes the tint back.
                for (int i = 0; i < binding.rgBackup.getChildCount(); i++) {
                    RadioButton rd = (RadioButton) binding.rgBackup.getChildAt(i);
                    if (b) {
                        CompoundButtonCompat.setButtonTintList(rd, ContextCompat.getColorStateList(getApplicationContext(), R.color.colorPrimaryDark));
                        rd.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
                        binding.rgBackup.getChildAt(i).setEnabled(true);
                    } else {
                        CompoundButtonCompat.setButtonTintList(rd, ContextCompat.getColorStateList(getApplicationContext(), R.color.listBackground1));
                        rd.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.listBackground1));
                    }
                }
                appSettingsHelper.getAppSettings().SETTINGS_ID_AUTOBACKUP = b;
                break;
            case R.id.tabiconSwitch:
                // Writes 1 for on and 2 for off, the pair that the "< 2" check in onCreate reads.
                appSettingsHelper.getAppSettings().SHOWTABICON = b ? 1 : 2;
                break;
            case R.id.fullscreenSwitch:
                appSettingsHelper.getAppSettings().SETTINGS_ID_FULLSCREEN = b;
                // Full screen alone posts a SettingChangeEvent on the default EventBus so
                // subscribers can react at once.
                EventBus.getDefault().post(SettingChangeEvent.builder().build());
                break;
            case R.id.reminderswitch:
                appSettingsHelper.getAppSettings().SETTINGS_ID_REMINDERSENABLED = b;
                break;
            case R.id.loginswitch:
                appSettingsHelper.getAppSettings().SETTINGS_ID_PINLOGINENABLED = b;
                // Turning PIN login off also turns fingerprint login off. setChecked(false)
                // re-enters this handler through the fingerswitch case when that listener exists
                // (hardware present), and the direct assignment clears the flag either way.
                if (!b) {
                    if (appSettingsHelper.getAppSettings().SETTINGS_ID_FINGERPRINTLOGINENABLED) {
                        binding.fingerswitch.setChecked(false);
                        appSettingsHelper.getAppSettings().SETTINGS_ID_FINGERPRINTLOGINENABLED = false;
                    }
                }
                break;
            case R.id.fingerswitch:
                appSettingsHelper.getAppSettings().SETTINGS_ID_FINGERPRINTLOGINENABLED = b;
                break;
            default:
                break;
        }
        // Runs after the switch, so the switch color follows the new checked state before the
        // settings are saved.
        switchColor(getApplicationContext(), b, (SwitchCompat) compoundButton);
        appSettingsHelper.SaveSettings();
    }

    /**
     * Handles both radio groups, told apart by identity; the checked button id selects the value.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Buttons map to the same codes onCreate reads: everyday "ed", everyweek "ew", everymonth
        // "em".
        if (radioGroup == binding.rgBackup) {
            if (i == R.id.rdeveryday)
                appSettingsHelper.getAppSettings().SETTINGS_ID_AUTOBACKUP_INTERVAL = "ed";
            if (i == R.id.rdeveryweek)
                appSettingsHelper.getAppSettings().SETTINGS_ID_AUTOBACKUP_INTERVAL = "ew";
            if (i == R.id.rdeverymonth)
                appSettingsHelper.getAppSettings().SETTINGS_ID_AUTOBACKUP_INTERVAL = "em";
        }
        if (radioGroup == binding.rgFont) {
            // Starts at 14, so rdMedium or any unmatched id gives 14; rdLarge gives 16, rdsmall
            // 11, rdverysmall 9.
            int fSize = 14;
            if (i == R.id.rdLarge) {
                fSize = 16;
            } else {
                if (i == R.id.rdsmall)
                    fSize = 11;
                else if (i == R.id.rdverysmall)
                    fSize = 9;
            }
            appSettingsHelper.getAppSettings().SETTINGS_ID_ENTRYSCREENFONTSIZE = fSize;
        }
        // Saves after either group changes, even when the id matched no button.
        appSettingsHelper.SaveSettings();
    }
}
