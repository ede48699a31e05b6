package os;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Facts about this device and this build of the app: the device id (which also names the local
 * database), the app version, the device name, the Android version and whether it runs on an
 * emulator. Getters are Java so that Kotlin callers can read them as properties or call them.
 */
public class DeviceMetadataHelper {
    private static final String PREFS = "device_metadata";
    private static final String KEY_DEVICE_ID = "device_id";

    private final Context context;
    private String deviceId;

    public DeviceMetadataHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The Android id of the device. Where the system gives none, a random id is made once and kept,
     * so the id (and the database named after it) stays the same between starts.
     */
    public synchronized String GetDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = null;
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
            if (TextUtils.isEmpty(androidId)) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                androidId = prefs.getString(KEY_DEVICE_ID, null);
                if (TextUtils.isEmpty(androidId)) {
                    androidId = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString(KEY_DEVICE_ID, androidId).apply();
                }
            }
            deviceId = androidId;
        }
        return deviceId;
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    /** The version code of the installed app. */
    @SuppressWarnings("deprecation")
    public long getVersionCode() {
        PackageInfo info = packageInfo();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    /** The version code as text, e.g. "120". */
    public String getAppVersionCode() {
        return String.valueOf(getVersionCode());
    }

    /** Version name and code, e.g. "4.2.1.120". */
    public String GetFullAppVersion() {
        return packageInfo().versionName + "." + getVersionCode();
    }

    /** Android release, e.g. "13". */
    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /** API level as text, e.g. "33". */
    public String getAndroidSDK() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** Maker and model, e.g. "Google Pixel 7"; the maker is not repeated when the model holds it. */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model != null && manufacturer != null && model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /** The name the user gave the device in its settings, else the maker and model. */
    public String getDeviceNameValue() {
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        }
        return TextUtils.isEmpty(name) ? getDeviceName() : name;
    }

    /** True on the usual emulator images (generic builds, goldfish/ranchu hardware, sdk products). */
    public boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk_gphone")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    /** E-mail addresses of the accounts on the device that the app may see. */
    public String[] getAccountEmails() {
        List<String> emails = new ArrayList<>();
        try {
            for (Account account : AccountManager.get(context).getAccounts()) {
                if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches() && !emails.contains(account.name)) {
                    emails.add(account.name);
                }
            }
        } catch (SecurityException ignored) {
        }
        return emails.toArray(new String[0]);
    }
}
