/*
 * Drives the app's start path and main-menu flows under Robolectric. A stub server runs on port
 * 8085 for each test, and the shared ActivityFollower launches the app or follows the activities
 * it starts. Tests post PlMenuItem events on the EventBus to open screens. They find dialog
 * fragments by tag and press their buttons by label, polling with ActivityFollower.waitFor because
 * results appear asynchronously. State is set up and checked directly in the default
 * SharedPreferences.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import adapters.PlMenuItem;
import fragments.onboarding.OnboardingActivity;
import fragments.settings.PinChangeDialog;
import fragments.settings.SettingsFragment;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import os.AppSettingsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The start path from the launcher, Splash, against the stub server on the app's endpoint. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * A new server is started before each test and stopped after it, so no server state carries
     * over between tests.
     */
    private StubServer server;
    /**
     * Tracks the activities the app starts; the test uses started and controllers at the same
     * index, so entry i of each belongs to the same activity.
     */
    private final ActivityFollower app = new ActivityFollower();
    /**
     * Keys read or written here include onboarded, CURRENT_USER_PIN, CURRENTDBNAME and
     * APP_LANGUAGE_VALUE.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8085);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstStartChoosesLanguage() throws Exception {
        Activity showing = app.launch();
        assertEquals(ChooseLanguage.class, showing.getClass());
        // Searches the whole window by type, taking the first RecyclerView in depth-first order.
        RecyclerView languages = findView(showing.getWindow().getDecorView(), RecyclerView.class);
        // A holder at position 1 means at least two language rows have been laid out.
        assertTrue(ActivityFollower.waitFor(() -> languages.findViewHolderForAdapterPosition(1) != null));
        // onboarded, but with no ledger named: the start begins again the same way
        prefs.edit().putBoolean("onboarded", true).commit();
        assertEquals(ChooseLanguage.class, app.follow(launchIntent()).getClass());
    }

    @Test
    public void laterStartGoesStraightToTheMainScreen() throws Exception {
        assertEquals(MainActivity.class, MainScreen.open(app).getClass());
    }

    @Test
    public void laterStartWithPinLoginAsksForThePinAndRefusesAWrongOne() throws Exception {
        MainScreen.open(app);
        // Enables PIN login through the app's own settings helper and saves it.
        AppSettingsHelper settings = PLApplication.getComponents().getActivityComponent().getSettingsHelper();
        settings.getAppSettings().setSETTINGS_ID_PINLOGINENABLED(true);
        settings.SaveSettings(null);
        // The pad takes five digits, as a registration through it leaves.
        prefs.edit().putString("CURRENT_USER_PIN", "12345").commit();
        // Waits until the stored settings row with key 1000 holds the flag as JSON, so the
        // relaunch below reads PIN login as enabled.
        assertTrue(ActivityFollower.waitFor(() -> PLApplication.getComponents().getCurrentDb().getAppSettingsDao()
                .getSettingRawByKey(1000).contains("\"SETTINGS_ID_PINLOGINENABLED\":true")));

        // Relaunching with the launcher intent still lands on MainActivity; the PIN is asked in a
        // dialog over it.
        Activity main = app.follow(launchIntent());
        assertEquals(MainActivity.class, main.getClass());
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // the screen rebuilt while the PIN is asked, as on rotation, asks again
        app.controllers.get(app.started.indexOf(main)).recreate();
        Dialog pin = ShadowDialog.getLatestDialog();
        // A different Dialog object proves the PIN dialog was shown again after recreation, not
        // merely left over.
        assertTrue(pin != first && pin.isShowing());
        View pad = pin.getWindow().getDecorView();
        TextView label = pad.findViewById(R.id.pinLabel);
        // A wrong five-digit PIN shows the mismatch text and leaves the dialog open.
        OnboardingTest.type(pad, "99999");
        String mismatch = label.getContext().getString(R.string.signin_pin_mismatch);
        assertTrue(ActivityFollower.waitFor(() -> mismatch.contentEquals(label.getText())));
        assertTrue(pin.isShowing());
        OnboardingTest.type(pad, "12345");
        assertTrue(ActivityFollower.waitFor(() -> !pin.isShowing()));
    }

    @Test
    public void signingOutReturnsToOnboarding() throws Exception {
        Activity main = MainScreen.open(app);
        // Read before signing out, so the name of the ledger file is known for the check
        // afterwards.
        String ledger = prefs.getString("CURRENTDBNAME", null) + ".db";
        EventBus.getDefault().post(new PlMenuItem().setMenuId(999));
        press(main, "signOutConfirmationDialog", R.string.sign_out_cta);
        assertEquals(OnboardingActivity.class, app.follow().getClass());
        assertFalse(prefs.getBoolean("onboarded", false));
        // Passing the list as the message shows which database files remain if the check fails.
        List<String> files = Arrays.asList(RuntimeEnvironment.getApplication().databaseList());
        assertFalse(files.toString(), files.contains(ledger));
    }

    @Test
    public void changingThePinStoresTheNewOne() throws Exception {
        Activity main = MainScreen.open(app);
        // Menu id 203 opens the PIN change dialog tagged Pinchange.
        EventBus.getDefault().post(new PlMenuItem().setMenuId(203));
        assertTrue(ActivityFollower.waitFor(() -> shown(main, "Pinchange") != null));
        PinChangeDialog dialog = (PinChangeDialog) shown(main, "Pinchange");
        OnboardingTest.enterNewPin(dialog.getBinding().pinpad, "54321");
        // Submit is clicked only after the dialog enables it, once the new PIN has been entered.
        assertTrue(ActivityFollower.waitFor(() -> dialog.getBinding().submit.isEnabled()));
        dialog.getBinding().submit.performClick();
        assertTrue(ActivityFollower.waitFor(() -> shown(main, "Pinchange") == null));
        assertEquals("54321", prefs.getString("CURRENT_USER_PIN", null));
    }

    @Test
    public void changingTheLanguageRestartsTheApp() throws Exception {
        Activity main = MainScreen.open(app);
        // Menu id 201 opens the settings dialog tagged SD.
        EventBus.getDefault().post(new PlMenuItem().setMenuId(201));
        assertTrue(ActivityFollower.waitFor(() -> shown(main, "SD") != null));
        ((SettingsFragment) shown(main, "SD")).getBinding().language.performClick();
        Activity choose = app.follow();
        assertEquals(ChooseLanguage.class, choose.getClass());
        RecyclerView languages = choose.findViewById(R.id.rv_languages);
        assertTrue(ActivityFollower.waitFor(() -> languages.findViewHolderForAdapterPosition(2) != null));
        // Picks the third language row; the test expects this choice to store "hi" in
        // APP_LANGUAGE_VALUE.
        languages.findViewHolderForAdapterPosition(2).itemView.performClick();
        press(choose, "Lan Change", R.string.app_restart);

        assertEquals(MainActivity.class, app.follow().getClass());
        assertEquals("hi", prefs.getString("APP_LANGUAGE_VALUE", null));
        // The activity started just before the new MainActivity is Splash, so the restart went
        // through the start path again.
        assertTrue(app.started.get(app.started.size() - 2) instanceof os.pokledlite.splash.Splash);
    }

    private static android.content.Intent launchIntent() {
        android.app.Application context = RuntimeEnvironment.getApplication();
        // The same intent the home screen launcher sends for this package.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    private static DialogFragment shown(Activity activity, String tag) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        // Returns the fragment only while its dialog exists and is showing, and null otherwise, so
        // callers can wait both for a dialog to appear and for it to close.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    /** Waits for the app's modal dialog with this tag and presses its button with this label. */
    static void press(Activity activity, String tag, int label) throws InterruptedException {
        String text = activity.getString(label);
        // Waits for both the dialog and its labelled button.
        assertTrue(ActivityFollower.waitFor(() -> shown(activity, tag) != null
                && withText(shown(activity, tag).getDialog().getWindow().getDecorView(), text) != null));
        // Looks the button up again, because the lambda above keeps no reference to it.
        withText(shown(activity, tag).getDialog().getWindow().getDecorView(), text).performClick();
    }

    private static View withText(View view, String text) {
        // Only a clickable view matches, so a title with the same text as a button is skipped. For
        // example, with a title and a button both reading "Sign out", only the button, which has a
        // listener, is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view;
        }
        // Depth-first in child order; the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        // The root itself is returned if it matches; otherwise the first match in depth-first
        // child order is returned, or null if there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
