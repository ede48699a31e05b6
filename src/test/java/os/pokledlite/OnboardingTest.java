/*
 * Drives onboarding end to end under Robolectric against a stub server. Each test launches the app
 * through ActivityFollower and picks English from the language list. It then goes through the
 * welcome page, registration or login, and the permission page, and for registration the
 * add-business dialog too. It asserts stored preferences, database files and which activity comes
 * next. UI and network steps finish asynchronously, so every step polls with
 * ActivityFollower.waitFor and finds fragments by class in the support fragment manager.
 * registerOnServer seeds server-side users through HttpHelper and then wipes preferences, so the
 * UI still starts as a first start.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.text.Spanned;
import android.text.style.ClickableSpan;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.provider.FirebaseInitProvider;

import dialogs.DateCurrencySettingsDialog;
import fragments.onboarding.LoginFragment;
import fragments.onboarding.OnboardingActivity;
import fragments.onboarding.PermissionFragment;
import fragments.onboarding.RegisterFragment;
import fragments.onboarding.WelcomeFragment;
import com.e8.dtos.business.PLBusinessPayload;
import com.e8.entities.dbEntities.Customer;
import adapters.PlMenuItem;
import org.greenrobot.eventbus.EventBus;
import data.HttpHelper;
import data.IActivityCallBack;
import models.RegisterPacket;
import os.pokledlite.databinding.NewuserRegisterFragmentBinding;
import os.pokledlite.registration.ForgotPinDialog;
import stubserver.StubServer;

/** Onboarding from the first start (Splash, ChooseLanguage) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Indexed by digit value, so type maps '7' to DIGITS[7], the seven button, through c - '0';
     * any non-digit character falls outside 0..9 and throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] DIGITS = {R.id.buton0, R.id.butonOne, R.id.butonTwo, R.id.butonThree,
            R.id.butonFour, R.id.butonFive, R.id.butonSix, R.id.butonSeven, R.id.butonEight, R.id.butonNine};
    private StubServer server;
    /**
     * Follows the activities the app starts; follow() returns the next one, and started keeps them
     * in order, so the last entry is the activity now showing.
     */
    private final ActivityFollower app = new ActivityFollower();
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void startServer() throws Exception {
        // The server listens on 8085, where the app's HttpHelper sends requests; it is stopped
        // after each test so the next test can bind the port again.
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
        // waitFor returns false when its condition never holds, so wrapping it in assertTrue turns
        // a timeout into a failure.
        assertTrue(ActivityFollower.waitFor(() -> page(welcome, WelcomeFragment.class) != null));
    }

    @Test
    public void registeringMakesTheFirstBusinessAndOpensTheMainScreen() throws Exception {
        Activity onboarding = chooseEnglish();
        RegisterFragment register = startRegistration(onboarding);
        NewuserRegisterFragmentBinding binding = register.getBinding();
        // Next takes the email and reveals the PIN pad; enterNewPin then types the PIN twice and
        // waits for the match message before submit is clicked.
        binding.loginUserId.<EditText>findViewById(R.id.edLogin).setText("new@example.test");
        binding.loginUserId.findViewById(R.id.btnNext).performClick();
        enterNewPin(binding.pinpad, "12345");
        binding.submit.performClick();

        // Continue on the permission page is what brings up the add-business dialog for a new
        // user.
        permissionPage(onboarding).getBinding().continueCta.performClick();
        assertTrue(ActivityFollower.waitFor(() -> dialog(onboarding, AddBusinessDialog.class) != null));
        AddBusinessDialog business = dialog(onboarding, AddBusinessDialog.class);
        business.getBinding().edbusinessName.setText("Corner Shop");
        pickFirst(onboarding, business.getBinding().currencySymbol);
        pickFirst(onboarding, business.getBinding().dateFormat);
        pickFirst(onboarding, business.getBinding().amountFormat);
        // The chip shows format_sym filled with the chosen symbol, so formatting it with an empty
        // argument gives the bare prefix and cutting that length leaves the symbol: with a prefix
        // of 8 characters and chip text of 9, the last character remains.
        String symbol = business.getBinding().currencySymbol.getText().toString()
                .substring(onboarding.getString(R.string.format_sym, "").length());
        business.getBinding().saveAccount.performClick();

        Activity main = app.follow();
        assertEquals(MainActivity.class, main.getClass());
        // Amounts show the symbol picked for the first business.
        assertFalse(symbol.isEmpty());
        // Formatting 5 must end with a space and the picked symbol, which shows the first
        // business's currency reached the number format helper.
        assertTrue(((BaseActivity) main).getNumberFormatHelper().getFormattedAmountWithSymbol(5f).endsWith(" " + symbol));
        assertEquals("new@example.test", prefs.getString("CURRENT_USER_NAME", null));
        String db = prefs.getString("CURRENTDBNAME", null);
        // The current database name is stored without its extension, while the application's
        // database list holds file names ending in ".db".
        assertTrue(Arrays.asList(RuntimeEnvironment.getApplication().databaseList()).contains(db + ".db"));
        assertEquals("Corner Shop", prefs.getString("CURRENTBUSINESSNAME", null));
    }

    @Test
    public void loggingInGetsANewLedgerWithoutABackupAndTheBackupAfterSignOut() throws Exception {
        // The server knows this user and the business "Back Shop" but holds no backup of its
        // ledger, so the first login has to build a new local database.
        registerOnServer("back@example.test", "24680", new PLBusinessPayload("Back Shop", "0a1b2c3d4e5f6789"));
        Activity onboarding = chooseEnglish();
        LoginFragment login = startLogin(onboarding);
        logIn(login, "back@example.test", "24680");
        permissionPage(onboarding).getBinding().continueCta.performClick();

        assertEquals(MainActivity.class, app.follow().getClass());
        assertEquals("back@example.test", prefs.getString("CURRENT_USER_NAME", null));
        assertEquals("Back Shop", prefs.getString("CURRENTBUSINESSNAME", null));
        String db = prefs.getString("CURRENTDBNAME", null);
        assertTrue(Arrays.asList(RuntimeEnvironment.getApplication().databaseList()).contains(db + ".db"));

        // Signing out backs the ledger up to the server; logging in again gets it back.
        Customer party = new Customer();
        party.setFirst_name("Kept");
        party.setCategoryid(1);
        // The insert's returned row id is kept to look the same customer up after the restore.
        long partyId = PLApplication.getComponents().getCurrentDb().getCustomerDao().insertCustomer(party);
        EventBus.getDefault().post(new PlMenuItem().setMenuId(999));
        // Posting menu id 999 on the default EventBus is followed by pressing the sign_out_cta
        // button of the dialog tagged signOutConfirmationDialog in the activity showing last; the
        // app then returns to onboarding.
        StartPathTest.press(app.started.get(app.started.size() - 1), "signOutConfirmationDialog", R.string.sign_out_cta);
        onboarding = app.follow();
        // Sign-out deletes the local ledger file, so the customer found after the next login can
        // only have come from the server backup.
        assertFalse(Arrays.asList(RuntimeEnvironment.getApplication().databaseList()).contains(db + ".db"));
        logIn(startLogin(onboarding), "back@example.test", "24680");
        permissionPage(onboarding).getBinding().continueCta.performClick();
        assertEquals(MainActivity.class, app.follow().getClass());
        assertEquals("Kept", PLApplication.getComponents().getCurrentDb().getCustomerDao()
                .getCustomerById(partyId).getFirst_name());
    }

    @Test
    public void forgotPinAnswersForAKnownUserOnly() throws Exception {
        registerOnServer("forgot@example.test", "13579");
        // The phone number is registered with its country code, the same form the forgot-PIN form
        // receives below.
        registerOnServer("+918031234567", "13579");
        Activity onboarding = chooseEnglish();
        LoginFragment login = startLogin(onboarding);
        TextView link = login.getBinding().forgotPin;
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        assertTrue(ActivityFollower.waitFor(() -> dialog(onboarding, ForgotPinDialog.class) != null));
        View form = dialog(onboarding, ForgotPinDialog.class).getView();
        EditText email = form.findViewById(R.id.edEmail);

        email.setText("nobody@example.test");
        form.findViewById(R.id.sendEmail).performClick();
        // For an unknown user the dialog stays open and the field is cleared and enabled again;
        // waiting for both means the server's answer has arrived.
        assertTrue(ActivityFollower.waitFor(() -> email.length() == 0 && email.isEnabled()));
        assertTrue(dialog(onboarding, ForgotPinDialog.class) != null);

        email.setText("forgot@example.test");
        form.findViewById(R.id.sendEmail).performClick();
        // A known user closes the dialog, which is how this test tells the two answers apart.
        assertTrue(ActivityFollower.waitFor(() -> dialog(onboarding, ForgotPinDialog.class) == null));

        // A phone number is found as the app registers it, with its country code.
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        assertTrue(ActivityFollower.waitFor(() -> dialog(onboarding, ForgotPinDialog.class) != null));
        View phoneForm = dialog(onboarding, ForgotPinDialog.class).getView();
        ((EditText) phoneForm.findViewById(R.id.edEmail)).setText("+918031234567");
        phoneForm.findViewById(R.id.sendEmail).performClick();
        assertTrue(ActivityFollower.waitFor(() -> dialog(onboarding, ForgotPinDialog.class) == null));
    }

    @Test
    public void registerAndLoginRefuseWhatTheyCheck() throws Exception {
        registerOnServer("wrong@example.test", "11111");
        Activity onboarding = chooseEnglish();
        // Register: an empty email does not go on to the PIN; a retyped PIN must match the first.
        RegisterFragment register = startRegistration(onboarding);
        EditText email = register.getBinding().loginUserId.findViewById(R.id.edLogin);
        register.getBinding().loginUserId.findViewById(R.id.btnNext).performClick();
        // With an empty email, Next sets an animation on the field instead of moving on to the
        // PIN.
        assertTrue(email.getAnimation() != null);
        View pinpad = register.getBinding().pinpad;
        // The PIN pad and the submit button show only once an email is taken.
        assertEquals(View.INVISIBLE, pinpad.getVisibility());
        assertEquals(View.INVISIBLE, register.getBinding().submit.getVisibility());
        email.setText("retype@example.test");
        register.getBinding().loginUserId.findViewById(R.id.btnNext).performClick();
        assertEquals(View.VISIBLE, pinpad.getVisibility());
        TextView label = pinpad.findViewById(R.id.pinLabel);
        String retype = label.getContext().getString(R.string.retype_pin);
        type(pinpad, "12345");
        assertTrue(ActivityFollower.waitFor(() -> retype.contentEquals(label.getText())));
        type(pinpad, "54321");
        // The mismatch message is compared as literal text, not as a string resource, so changing
        // that text in the app breaks this check.
        assertTrue(ActivityFollower.waitFor(() -> "Pin did not match".contentEquals(label.getText())));
        // A mismatch clears the entered PIN, so registration starts the PIN over.
        assertEquals("", register.getEnteredPin());
        // Create account waits for two matching PINs.
        assertEquals(View.INVISIBLE, register.getBinding().submit.getVisibility());

        // Back steps to the welcome page and keeps onboarding open.
        onboarding.onBackPressed();
        assertFalse(onboarding.isFinishing());
        // Back moved the pager to item 0, the welcome page, while onboarding stayed open.
        assertEquals(0, ((OnboardingActivity) onboarding).getBinding().onboardingPager.getCurrentItem());
        // Login: a wrong PIN is refused by the server and the app says so.
        LoginFragment login = startLogin(onboarding);
        logIn(login, "wrong@example.test", "22222");
        // A refused login shows a child fragment tagged PinMismatchType and creates no business
        // database, so CURRENTDBNAME stays unset.
        assertTrue(ActivityFollower.waitFor(() -> login.getChildFragmentManager().findFragmentByTag("PinMismatchType") != null));
        assertEquals(null, prefs.getString("CURRENTDBNAME", null));
    }

    private LoginFragment startLogin(Activity onboarding) throws InterruptedException {
        assertTrue(ActivityFollower.waitFor(() -> page(onboarding, WelcomeFragment.class) != null));
        // The existing-user button is the welcome page's way to the login page.
        page(onboarding, WelcomeFragment.class).getBinding().existinguser.performClick();
        assertTrue(ActivityFollower.waitFor(() -> page(onboarding, LoginFragment.class) != null));
        return page(onboarding, LoginFragment.class);
    }

    private static void logIn(LoginFragment login, String user, String pin) throws InterruptedException {
        login.getBinding().loginUserId.<EditText>findViewById(R.id.edLogin).setText(user);
        login.getBinding().loginUserId.findViewById(R.id.btnNext).performClick();
        type(login.getBinding().pinpad, pin);
        // Waiting until the fragment holds the whole PIN makes sure every digit click has been
        // taken before submit is clicked.
        assertTrue(ActivityFollower.waitFor(() -> pin.equals(login.getEnteredPin())));
        login.getBinding().submit.performClick();
    }

    /** Waits for the pager to show the permission page (the pager builds it beforehand). */
    private static PermissionFragment permissionPage(Activity onboarding) throws InterruptedException {
        assertTrue(ActivityFollower.waitFor(() ->
                ((OnboardingActivity) onboarding).getBinding().onboardingPager.getCurrentItem() == 2));
        return page(onboarding, PermissionFragment.class);
    }

    /** A user registered on the server earlier, from another device, with the businesses given. */
    private void registerOnServer(String user, String pin, PLBusinessPayload... businesses) throws InterruptedException {
        // Robolectric runs no providers, so the Firebase init provider is set up by hand before
        // the component graph's HttpHelper is used.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "os.pokledlite.firebaseinitprovider");
        HttpHelper http = PLApplication.getComponents().getActivityComponent().getHttpHelper();
        RegisterPacket packet = new RegisterPacket();
        packet.setEmail(user);
        packet.setPin(pin);
        // One counter serves every call: registration adds one and each saved business adds one,
        // so two businesses mean waiting for 3.
        int[] done = new int[1];
        IActivityCallBack<Object> callback = new IActivityCallBack<Object>() {
            public void Complete(Object response) { done[0]++; }
            public void Error(Throwable e) { throw new AssertionError("server refused", e); }
        };
        // The raw type lets one Object callback stand in for whatever response types RegisterUser
        // and SaveBusiness declare, as an unchecked conversion.
        http.RegisterUser(packet, (IActivityCallBack) callback);
        assertTrue(ActivityFollower.waitFor(() -> done[0] == 1));
        prefs.edit().putString("CURRENT_USER_NAME", user).putString("CURRENT_USER_PIN", pin).commit();
        for (PLBusinessPayload business : businesses) {
            http.SaveBusiness(business, (IActivityCallBack) callback);
        }
        assertTrue(ActivityFollower.waitFor(() -> done[0] == 1 + businesses.length));
        prefs.edit().clear().commit();
    }

    /** From a first start, picks English on ChooseLanguage and returns the onboarding screen. */
    private Activity chooseEnglish() throws Exception {
        // launch starts the launcher activity, which on a first start is the language chooser.
        Activity choose = app.launch();
        RecyclerView languages = choose.findViewById(R.id.rv_languages);
        // Position 1 is English; a view holder exists only once the recycler has bound that row,
        // so the click waits for it.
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
        // The dialog counts only after it shows and its first row is bound, since clicking a
        // missing view holder would throw NullPointerException.
        assertTrue(ActivityFollower.waitFor(() -> {
            DateCurrencySettingsDialog formats = dialog(activity, DateCurrencySettingsDialog.class);
            return formats != null && formats.getBinding().rvData.findViewHolderForAdapterPosition(0) != null;
        }));
        dialog(activity, DateCurrencySettingsDialog.class).getBinding().rvData
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a row closes the format dialog, so the next chip opens a fresh one.
        assertTrue(ActivityFollower.waitFor(() -> dialog(activity, DateCurrencySettingsDialog.class) == null));
    }

    static <T extends Fragment> T page(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only fragments that have a view count, so a page not yet created, or whose view is
            // gone, reads as absent.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    static <T extends Fragment> T dialog(Activity activity, Class<T> type) {
        T found = page(activity, type);
        // A dialog being removed reads as absent, so a wait for null ends as soon as its dismissal
        // starts.
        return found != null && found.isAdded() && !found.isRemoving() ? found : null;
    }
}
