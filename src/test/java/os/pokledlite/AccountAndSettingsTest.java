/*
 * Runs the account, purchase and settings flows through the real main screen, with a stub server
 * on port 8085. Each test opens a menu item, waits for its dialog or child fragment to get a view,
 * clicks through it, and then waits on a toast, a view's text or the settings row stored in the
 * ledger database. openFromMenu and dialogView are static so other tests can reuse them. Waiting
 * uses ActivityFollower.waitFor, which idles the main looper and gives up after about five
 * seconds.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowToast;

import com.e8.dtos.business.PLBusinessPayload;
import dialogs.DateCurrencySettingsDialog;
import os.pokledlite.account.ManageAccountFragment;
import stubserver.StubServer;

/** Account, purchase and settings jobs, opened from the main screen's app menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndSettingsTest {
    /**
     * Started before the main screen opens and stopped after each test.
     */
    private StubServer server;
    private Activity main;

    @Before
    public void openMainScreen() throws Exception {
        server = StubServer.start(8085);
        // A fresh follower per test opens the main screen and tracks the activities it starts.
        main = MainScreen.open(new ActivityFollower());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Clicks the app menu item with the given tag and waits for the dialog it opens. */
    static View openFromMenu(Activity main, String tag, String dialogTag) throws InterruptedException {
        // The header items exist only once the menu container has been clicked.
        main.findViewById(R.id.menuIconContainer).performClick();
        main.findViewById(R.id.header).findViewWithTag(tag).performClick();
        return dialogView((FragmentActivity) main, dialogTag);
    }

    static View dialogView(FragmentActivity main, String dialogTag) throws InterruptedException {
        // One-element array so the lambda can hand out the fragment it found.
        Fragment[] dialog = new Fragment[1];
        // The dialog is ready only once it is added and has a view; on timeout the assertion fails
        // with the tag as its message.
        assertTrue(dialogTag, ActivityFollower.waitFor(() -> (dialog[0] = main.getSupportFragmentManager()
                .findFragmentByTag(dialogTag)) != null && dialog[0].getView() != null));
        return dialog[0].getView();
    }

    @Test
    public void accountShowsTheFreePlanAndAPromoCodeIsRefused() throws Exception {
        View account = openFromMenu(main, "222", "Account");
        TextView tier = account.findViewById(R.id.datatier);
        // The tier is filled in asynchronously, so the test waits until it is visible and
        // non-empty.
        assertTrue(ActivityFollower.waitFor(() -> tier.getVisibility() == View.VISIBLE && tier.length() > 0));
        assertEquals(main.getString(R.string.free_plan), tier.getText().toString());
        assertEquals("1", ((TextView) account.findViewById(R.id.deviceCount)).getText().toString());

        account.findViewById(R.id.upgrade).performClick();
        // Upgrade opens the purchase dialog, tagged PURCHASED.
        View purchase = dialogView((FragmentActivity) main, "PURCHASED");
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.emptyElement).getVisibility());
        // Opens the promo entry before the code is typed and submitted.
        purchase.findViewById(R.id.ctaPromo).performClick();
        ((EditText) purchase.findViewById(R.id.promoCode)).setText("PROMO-000001");
        purchase.findViewById(R.id.submitPromoCode).performClick();
        String notFound = main.getString(R.string.promo_code_not_found);
        // The toast's view is read as a TextView; the test waits until the latest toast carries
        // the not-found text.
        assertTrue(ActivityFollower.waitFor(() -> ShadowToast.getLatestToast() != null
                && notFound.equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString())));
    }

    @Test
    public void aGeneralSettingIsStored() throws Exception {
        // Tag 201 opens the settings dialog, tagged SD.
        View home = openFromMenu(main, "201", "SD");
        // The settings page names the app's version from the package (the manifest's name and code).
        assertTrue(((TextView) home.findViewById(R.id.deviceid)).getText().toString().contains(" 4.6.5.42505020 "));
        // The general settings page is a child of SD, so it is looked up in SD's child fragment
        // manager under GS.
        home.findViewById(R.id.genSettings).performClick();
        Fragment settings = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("SD");
        Fragment[] general = new Fragment[1];
        assertTrue(ActivityFollower.waitFor(() -> (general[0] = settings.getChildFragmentManager()
                .findFragmentByTag("GS")) != null && general[0].getView() != null));
        CompoundButton reminders = general[0].getView().findViewById(R.id.reminderswitch);
        // Flipping the current state makes the test pass whatever the stored starting value.
        boolean wanted = !reminders.isChecked();
        reminders.performClick();
        String stored = "\"SETTINGS_ID_REMINDERSENABLED\":" + wanted;
        // The settings are stored as one JSON row under key 1000; the test waits until it holds
        // the new value.
        assertTrue(ActivityFollower.waitFor(() -> PLApplication.getComponents().getCurrentDb()
                .getAppSettingsDao().getSettingRawByKey(1000).contains(stored)));

        // Fingerprint login: without usable biometrics, turning it on opens enrolment and leaves it
        // off; once enrolled, it turns on and is stored.
        ShadowBiometricManager biometrics = Shadow.extract(main.getSystemService(BiometricManager.class));
        // With biometrics reported unusable, a click must leave the switch off and start the enrol
        // intent.
        biometrics.setCanAuthenticate(false);
        CompoundButton fingerprint = general[0].getView().findViewById(R.id.fingerswitch);
        fingerprint.performClick();
        assertFalse(fingerprint.isChecked());
        assertEquals(Settings.ACTION_BIOMETRIC_ENROLL, shadowOf(main).getNextStartedActivity().getAction());
        // Once authentication is possible, the same click turns the switch on and it is stored.
        biometrics.setCanAuthenticate(true);
        fingerprint.performClick();
        assertTrue(fingerprint.isChecked());
        assertTrue(ActivityFollower.waitFor(() -> PLApplication.getComponents().getCurrentDb()
                .getAppSettingsDao().getSettingRawByKey(1000).contains("\"SETTINGS_ID_FINGERPRINTLOGINENABLED\":true")));
    }

    @Test
    public void aNewCurrencySymbolIsShownOnThePartysBalance() throws Exception {
        FragmentActivity activity = (FragmentActivity) main;
        Screens.paid();
        PartyExtrasTest.addParty(activity, "Alice");
        PartyExtrasTest.addEntry(activity, "Alice", "Goods sold", "500");
        // The payload uses the current ledger's database id from shared preferences and is placed
        // on the stub server.
        PLBusinessPayload shop = new PLBusinessPayload("Shop", PLApplication.getComponents().getActivityComponent()
                .getSettingsHelper().getDatabaseIdFromSP());
        shop.setCurrencySymbol("$");
        shop.setDateFormat("dd/MM/yyyy");
        shop.setCurrencyFormat("0.00");
        BusinessTest.onServer(shop);

        // Menu item 202 opens ManageAccount; its first company row opens the business dialog,
        // tagged BD.
        Screens.menu(activity, 202);
        ManageAccountFragment manage = Screens.shown(activity, "ManageAccount");
        Screens.row(manage.requireView().findViewById(R.id.lstCompanies), 0).performClick();
        AddBusinessDialog business = Screens.shown(activity, "BD");
        // Edit unlocks the fields; tapping the currency symbol opens the symbol list, tagged DSD,
        // whose first row is chosen.
        business.binding.edit.performClick();
        business.binding.currencySymbol.performClick();
        DateCurrencySettingsDialog symbols = Screens.shown(activity, "DSD");
        Screens.row(symbols.binding.rvData, 0).performClick();
        business.binding.saveAccount.performClick();
        // Saving closes BD; the wait ends once its tag is gone from the fragment manager.
        assertTrue(ActivityFollower.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("BD") == null));
        manage.dismiss();

        // The parties list shows the new symbol once it reloads, as it does after the next entry.
        PartyExtrasTest.addEntry(activity, "Alice", "Goods returned", "100");
        // The second entry makes the parties list reload.
        RecyclerView parties = PartyExtrasTest.partiesTab(activity).requireView().findViewById(R.id.rvParties);
        View[] row = new View[1];
        // Polls until Alice's row exists and its balance text matches exactly.
        PartiesAndEntriesTest.await(() -> (row[0] = PartiesAndEntriesTest.row(parties, R.id.customerName, "Alice")) != null
                && ((TextView) row[0].findViewById(R.id.balance)).getText().toString().equals("600.00 Af"));
    }
}
