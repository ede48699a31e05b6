package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dialogs.DateCurrencySettingsDialog;
import fragments.onboarding.OnboardingActivity;
import fragments.onboarding.PermissionFragment;
import fragments.onboarding.RegisterFragment;
import fragments.onboarding.WelcomeFragment;
import os.pokledlite.databinding.NewuserRegisterFragmentBinding;
import stubserver.StubServer;

/** Onboarding from the first start (Splash, ChooseLanguage) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private static final int[] DIGITS = {R.id.buton0, R.id.butonOne, R.id.butonTwo, R.id.butonThree,
            R.id.butonFour, R.id.butonFive, R.id.butonSix, R.id.butonSeven, R.id.butonEight, R.id.butonNine};
    private StubServer server;
    private final ActivityFollower app = new ActivityFollower();
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8085);
        // On a device the work library's start-up provider does this; Robolectric runs no providers.
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void choosingALanguageOpensTheWelcomePage() throws Exception {
        Activity welcome = chooseEnglish();
        assertEquals(OnboardingActivity.class, welcome.getClass());
        assertEquals("en", prefs.getString("APP_LANGUAGE_VALUE", null));
        assertTrue(ActivityFollower.waitFor(() -> page(welcome, WelcomeFragment.class) != null));
    }

    @Test
    public void registeringMakesTheFirstBusinessAndOpensTheMainScreen() throws Exception {
        Activity onboarding = chooseEnglish();
        RegisterFragment register = startRegistration(onboarding);
        NewuserRegisterFragmentBinding binding = register.getBinding();
        binding.loginUserId.<EditText>findViewById(R.id.edLogin).setText("new@example.test");
        binding.loginUserId.findViewById(R.id.btnNext).performClick();
        enterNewPin(binding.pinpad, "12345");
        binding.submit.performClick();

        assertTrue(ActivityFollower.waitFor(() -> page(onboarding, PermissionFragment.class) != null));
        page(onboarding, PermissionFragment.class).getBinding().continueCta.performClick();
        assertTrue(ActivityFollower.waitFor(() -> dialog(onboarding, AddBusinessDialog.class) != null));
        AddBusinessDialog business = dialog(onboarding, AddBusinessDialog.class);
        business.getBinding().edbusinessName.setText("Corner Shop");
        pickFirst(onboarding, business.getBinding().currencySymbol);
        pickFirst(onboarding, business.getBinding().dateFormat);
        pickFirst(onboarding, business.getBinding().amountFormat);
        business.getBinding().saveAccount.performClick();

        assertEquals(MainActivity.class, app.follow().getClass());
        assertEquals("new@example.test", prefs.getString("CURRENT_USER_NAME", null));
        String db = prefs.getString("CURRENTDBNAME", null);
        assertTrue(Arrays.asList(RuntimeEnvironment.getApplication().databaseList()).contains(db + ".db"));
        assertEquals("Corner Shop", prefs.getString("CURRENTBUSINESSNAME", null));
    }

    /** From a first start, picks English on ChooseLanguage and returns the onboarding screen. */
    private Activity chooseEnglish() throws Exception {
        Activity choose = app.launch();
        RecyclerView languages = choose.findViewById(R.id.rv_languages);
        assertTrue(ActivityFollower.waitFor(() -> languages.findViewHolderForAdapterPosition(1) != null));
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        return app.follow();
    }

    private RegisterFragment startRegistration(Activity onboarding) throws InterruptedException {
        assertTrue(ActivityFollower.waitFor(() -> page(onboarding, WelcomeFragment.class) != null));
        page(onboarding, WelcomeFragment.class).getBinding().newuser.performClick();
        assertTrue(ActivityFollower.waitFor(() -> page(onboarding, RegisterFragment.class) != null));
        return page(onboarding, RegisterFragment.class);
    }

    /** Types the PIN twice on a sign-up pin pad, waiting for the pad to ask for the retype. */
    static void enterNewPin(View pinpad, String pin) throws InterruptedException {
        TextView label = pinpad.findViewById(R.id.pinLabel);
        String retype = label.getContext().getString(R.string.retype_pin);
        String matched = label.getContext().getString(R.string.pinmatch);
        type(pinpad, pin);
        assertTrue(ActivityFollower.waitFor(() -> retype.contentEquals(label.getText())));
        type(pinpad, pin);
        assertTrue(ActivityFollower.waitFor(() -> matched.contentEquals(label.getText())));
    }

    static void type(View pinpad, String pin) {
        for (char c : pin.toCharArray()) {
            pinpad.findViewById(DIGITS[c - '0']).performClick();
        }
    }

    /** Opens a format list from its chip and picks its first row. */
    private static void pickFirst(Activity activity, View chip) throws InterruptedException {
        chip.performClick();
        assertTrue(ActivityFollower.waitFor(() -> {
            DateCurrencySettingsDialog formats = dialog(activity, DateCurrencySettingsDialog.class);
            return formats != null && formats.getBinding().rvData.findViewHolderForAdapterPosition(0) != null;
        }));
        dialog(activity, DateCurrencySettingsDialog.class).getBinding().rvData
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ActivityFollower.waitFor(() -> dialog(activity, DateCurrencySettingsDialog.class) == null));
    }

    static <T extends Fragment> T page(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    static <T extends Fragment> T dialog(Activity activity, Class<T> type) {
        T found = page(activity, type);
        return found != null && found.isAdded() && !found.isRemoving() ? found : null;
    }
}
