package os.pokledlite;

import android.app.Activity;
import android.app.Application;

import androidx.preference.PreferenceManager;


import org.robolectric.RuntimeEnvironment;

import data.HttpHelper;
import models.RegisterPacket;

/**
 * Test helper for the jobs that start from the main screen: leaves the state a registration
 * leaves (the user registered on the stub server, its name and PIN stored, one business made by
 * AppSettingsHelper.setUpNewDb), then starts the app from its launcher and follows it to the main
 * screen. The stub server must be running on the app's endpoint.
 */
public final class MainScreen {
    public static final String USER = "owner@example.test";
    public static final String PIN = "1234";

    private MainScreen() {
    }

    /** Registers, sets up the business "Shop" and returns the activity showing after the start. */
    public static Activity open(ActivityFollower app) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ActivityFollower.startHost();
        HttpHelper httpHelper = PLApplication.getComponents().getActivityComponent().getHttpHelper();
        RegisterPacket packet = new RegisterPacket();
        packet.setEmail(USER);
        packet.setPin(PIN);
        boolean[] done = new boolean[1];
        httpHelper.RegisterUser(packet, new data.IActivityCallBack<models.RegistrationResponse>() {
            public void Complete(models.RegistrationResponse response) { done[0] = true; }
            public void Error(Throwable e) { throw new AssertionError("registration failed", e); }
        });
        ActivityFollower.waitFor(() -> done[0]);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("CURRENT_USER_NAME", USER).putString("CURRENT_USER_PIN", PIN).commit();
        PLApplication.getComponents().getActivityComponent().getSettingsHelper()
                .setUpNewDb("Shop", false, false, "$", "dd/MM/yyyy");
        // As onboarding does when it ends: the graph's helpers take the new business's database.
        PLApplication.getComponents().Refresh();
        return app.follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }
}
