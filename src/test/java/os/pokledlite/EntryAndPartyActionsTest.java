/*
 * Drives the entry and party context menus and the messaging service's data messages, with a
 * StubServer started before each test. Every scenario is built through the UI. addParty and
 * addEntry click through the PD, CD and ED dialogs. partyMenu and entryMenu switch tabs by posting
 * TabLayoutEvent and open a row's bottom sheet or context menu. fragment and showing search the
 * whole fragment tree for a match that has a view. Each step ends with await on a condition, so
 * the next step starts from the state the last one left. Assertions read row balances, the shared
 * intent, the latest toast, stored ledger entries or stored work specs.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static os.pokledlite.PartiesAndEntriesTest.await;
import static os.pokledlite.PartiesAndEntriesTest.db;
import static os.pokledlite.PartiesAndEntriesTest.entry;
import static os.pokledlite.PartiesAndEntriesTest.find;
import static os.pokledlite.PartiesAndEntriesTest.party;
import static os.pokledlite.PartiesAndEntriesTest.row;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.e8.common.enums.BottomSheetMenuType;
import com.e8.dtos.User;
import com.e8.dtos.UserMetaData;
import com.e8.dtos.event.CustomerBalanceSyncEvent;
import com.e8.dtos.event.TabLayoutEvent;
import com.e8.entities.dbEntities.LedgerEntry;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fragments.controlpanel.BottomSheetHandleActionEvent;
import fragments.homefragments.CustomerFragment;
import fragments.homefragments.EntryFragment;
import os.AppSettingsHelper;
import stubserver.ActionsRecords;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;
import data.workers.DBSyncWorker;
import stubserver.StubServer;

/** The context-menu actions of entries and parties, and the data push messages (jobs P3, P4, A3). */
@RunWith(RobolectricTestRunner.class)
public class EntryAndPartyActionsTest {
    private StubServer server;
    /**
     * Set in openMainScreen; every helper reaches its fragment manager and views through it.
     */
    private FragmentActivity main;

    @Before
    public void openMainScreen() throws Exception {
        server = StubServer.start(8085);
        main = (FragmentActivity) MainScreen.open(new ActivityFollower());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void sendBalanceSharesThePartysBalance() throws Exception {
        Screens.paid();
        addParty("Alice");
        addEntry("Alice", "Goods sold", "500", R.id.credit);
        // The menu shares the balance its row shows, once the list has reloaded with the entry (as
        // the balance sync's event does).
        EventBus.getDefault().post(new CustomerBalanceSyncEvent());
        RecyclerView parties = fragment(CustomerFragment.class).requireView().findViewById(R.id.rvParties);
        // The row shows the amount with two decimals, 500.00, while the shared text is checked
        // below as 500.0.
        await(() -> balance(parties, "Alice").startsWith("500.00 "));
        partyMenu("Alice", R.id.sendbalance);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The text is read from the intent carried in EXTRA_INTENT of the activity that was
        // started.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(": 500.0 "));
    }

    /** A transfer from the party menu moves the amount from the sender's balance to the receiver's. */
    @Test
    public void aTransferMovesTheAmountBetweenTwoParties() throws Exception {
        Screens.paid();
        addParty("Lakshmi");
        addEntry("Lakshmi", "Sarees", "3200", R.id.credit);
        addParty("Nazia");
        addEntry("Nazia", "Bangles", "410", R.id.credit);
        // Opening the transfer from Lakshmi's row makes her the sender.
        partyMenu("Lakshmi", R.id.intrapartyTransfer);
        View transfer = showing("interpartytransfer").requireView();
        transfer.findViewById(R.id.toParty).performClick();
        // toParty opens the CSD picker, whose list may fill in later, so the wait is for the Nazia
        // row.
        RecyclerView customers = showing("CSD").requireView().findViewById(R.id.rvCustomer);
        View[] nazia = new View[1];
        await(() -> (nazia[0] = row(customers, R.id.customerName, "Nazia")) != null);
        nazia[0].performClick();
        // The chosen party must appear on the transfer view before the amount is typed.
        await(() -> "Nazia".contentEquals(((TextView) transfer.findViewById(R.id.toParty)).getText()));
        ((TextView) transfer.findViewById(R.id.edtxtamount)).setText("500");
        transfer.findViewById(R.id.btnTransfer).performClick();
        RecyclerView parties = fragment(CustomerFragment.class).requireView().findViewById(R.id.rvParties);
        // 3200 - 500 = 2700 for Lakshmi and 410 + 500 = 910 for Nazia, each shown with two
        // decimals and then a space.
        await(() -> balance(parties, "Lakshmi").startsWith("2,700.00 ") && balance(parties, "Nazia").startsWith("910.00 "));
        // Both transfer entries, each naming the other party, store the amount as typed; their
        // type gives the direction.
        int transfers = 0;
        // Transfer entries are found by the other party's name in brackets; Sarees and Bangles
        // match neither.
        for (LedgerEntry e : db().getLedgerEntryDao().getAllEntries().blockingGet()) {
            if (e.getParticulars().contains("(Lakshmi)") || e.getParticulars().contains("(Nazia)")) {
                assertEquals(500f, e.getAmount(), 0f);
                transfers++;
            }
        }
        assertEquals(2, transfers);
    }

    private static String balance(RecyclerView parties, String name) {
        View row = row(parties, R.id.customerName, name);
        // Returns an empty string while no row matches, so a startsWith check inside await just
        // stays false.
        return row == null ? "" : ((TextView) row.findViewById(R.id.balance)).getText().toString();
    }

    /** A shared user's entry that the owner has yet to approve (status 1) is sent for approval again. */
    @Test
    public void aSharedUsersEntryIsSentForApproval() throws Exception {
        HashMap<String, String> metadata = new HashMap<>();
        metadata.put("devicecount", "1");
        User user = new User();
        user.setParentUserId("parent@example.test");
        user.setMetadata(metadata);
        HashMap<String, Integer> licence = new HashMap<>();
        licence.put("licence", 1);
        // The metadata is saved with a parent user id before the entry is added, which sets up the
        // shared-user case this test covers.
        settings().SaveMetadata(new UserMetaData(user, licence));
        addParty("Alice");
        addEntry("Alice", "Goods sold", "500", R.id.credit);
        long id = entry("Goods sold").getId();
        // The entry's record status must reach 1 before the server record is made.
        await(() -> db().getLedgerEntryDao().getLedgerEntry(id).getRecordstatus() == 1);
        // The key is the user id, the resolved database id and the entry id joined by hyphens, for
        // example user-db-42 for entry 42.
        ActionsRecords.sharedEntry(server, settings().getUserID() + "-"
                + settings().getResolvedDbId(settings().getDatabaseIdFromSP()) + "-" + id, settings().getUserID());

        View approval = entryMenu("Goods sold", R.id.sendForApproval);
        // The approval item must be visible for this entry before its click means anything.
        assertEquals(View.VISIBLE, approval.getVisibility());
        String sent = main.getString(R.string.toast_approval);
        await(() -> ShadowToast.getLatestToast() != null && find(ShadowToast.getLatestToast().getView(), 0, sent) != null);
    }

    /** pull_metadata saves the server's metadata; databackup asks DBSyncWorker to back up every business (mode 6). */
    @Test
    public void pushesPullTheMetadataAndRequestABackupOfTheBusinesses() throws Exception {
        // The service is created through setupService, so onMessageReceived can be called on it
        // directly.
        PocketLedgerMessagingService service = Robolectric.setupService(PocketLedgerMessagingService.class);
        Screens.paid();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("mode", "silent")
                .addData("metadata", "pull_metadata").build());
        // The pulled metadata's user id must match MainScreen.USER.
        await(() -> MainScreen.USER.equals(settings().GetMetadata().getUser().getUserId()));

        service.onMessageReceived(new RemoteMessage.Builder("app").addData("mode", "silent")
                .addData("metadata", "databackup").build());
        await(this::allBusinessesBackupRequested);
    }

    /** Whether a DBSyncWorker request of mode 6 is stored (read off the main thread, as Room asks). */
    private boolean allBusinessesBackupRequested() {
        WorkSpecDao specs = WorkManagerImpl.getInstance(main).getWorkDatabase().workSpecDao();
        try {
            // A new single-thread executor is made on each call, and get blocks until the scan
            // returns.
            return Executors.newSingleThreadExecutor().submit(() -> {
                for (WorkInfo work : WorkManager.getInstance(main).getWorkInfosByTag(DBSyncWorker.class.getName()).get()) {
                    // WorkInfo does not carry the input data, so each spec is fetched by id; -1 is
                    // the default when datasyncmode is absent.
                    if (specs.getWorkSpec(work.getId().toString()).input.getInt("datasyncmode", -1) == 6) {
                        return true;
                    }
                }
                return false;
            }).get();
        } catch (Exception e) {
            // A failed or interrupted scan fails the test instead of counting as false.
            throw new AssertionError(e);
        }
    }

    // --- helpers ---

    private static AppSettingsHelper settings() {
        return PLApplication.getComponents().getActivityComponent().getSettingsHelper();
    }

    private View entryMenu(String particulars, int item) throws Exception {
        // Tab 0 shows the entries list.
        EventBus.getDefault().post(new TabLayoutEvent(0));
        FragmentManager fm = fragment(EntryFragment.class).getChildFragmentManager();
        RecyclerView rows = fragment(EntryFragment.class).requireView().findViewById(R.id.rvEntries);
        // Any context menu left from an earlier call must close first, so the one found below is
        // new.
        await(() -> fm.findFragmentByTag("ContextMenu") == null);
        View[] row = new View[1];
        await(() -> (row[0] = row(rows, R.id.txtParticulars, particulars)) != null);
        row[0].findViewById(R.id.valueHolder).performClick();
        // Both the menu fragment and its view must exist before the item is looked up.
        await(() -> fm.findFragmentByTag("ContextMenu") != null && fm.findFragmentByTag("ContextMenu").getView() != null);
        View view = fm.findFragmentByTag("ContextMenu").requireView().findViewById(item);
        view.performClick();
        // The clicked item is returned so the caller can check it, as the approval test checks its
        // visibility.
        return view;
    }

    private void partyMenu(String name, int item) throws Exception {
        // Tab 1 shows the parties list; as in entryMenu, any earlier bottom sheet must be gone
        // first.
        EventBus.getDefault().post(new TabLayoutEvent(1));
        CustomerFragment parties = fragment(CustomerFragment.class);
        RecyclerView rows = parties.requireView().findViewById(R.id.rvParties);
        FragmentManager fm = parties.getChildFragmentManager();
        await(() -> fm.findFragmentByTag("bottomsheet") == null);
        View[] row = new View[1];
        await(() -> (row[0] = row(rows, R.id.customerName, name)) != null);
        row[0].performClick();
        await(() -> fm.findFragmentByTag("bottomsheet") != null && fm.findFragmentByTag("bottomsheet").getView() != null);
        fm.findFragmentByTag("bottomsheet").requireView().findViewById(item).performClick();
    }

    private void addParty(String name) throws Exception {
        EventBus.getDefault().post(new TabLayoutEvent(1));
        View add = main.findViewById(R.id.menuAdd);
        // menuAdd can be disabled, so the click waits until it is enabled.
        await(add::isEnabled);
        add.performClick();
        DialogFragment dialog = showing("PD");
        ((TextView) dialog.requireView().findViewById(R.id.edtxtpartyfname)).setText(name);
        // The category comes from the first row of the CD dialog; the chip's close icon, awaited
        // below, shows that one was set.
        dialog.requireView().findViewById(R.id.partyCategoryChip).performClick();
        RecyclerView categories = showing("CD").requireView().findViewById(R.id.rv_acc_cat);
        await(() -> categories.getChildAt(0) != null);
        categories.getChildAt(0).performClick();
        com.google.android.material.chip.Chip chip = dialog.requireView().findViewById(R.id.partyCategoryChip);
        await(chip::isCloseIconVisible);
        dialog.requireView().findViewById(R.id.save).performClick();
        // The step is done once the party is in the database and PD has closed.
        await(() -> party(name) != null && main.getSupportFragmentManager().findFragmentByTag("PD") == null);
    }

    private void addEntry(String party, String particulars, String amount, int type) throws Exception {
        partyMenu(party, R.id.addEntry);
        View root = showing("ED").requireView();
        ((TextView) root.findViewById(R.id.edtxtparticulars)).setText(particulars);
        ((TextView) root.findViewById(R.id.edtxtamount)).setText(amount);
        // type is the view id of the entry's direction, such as R.id.credit.
        root.findViewById(type).performClick();
        root.findViewById(R.id.save).performClick();
        await(() -> entry(particulars) != null && main.getSupportFragmentManager().findFragmentByTag("ED") == null);
    }

    private <T extends Fragment> T fragment(Class<T> type) throws Exception {
        Fragment[] found = new Fragment[1];
        // The search covers child managers too, and returns the first instance of type whose view
        // exists.
        await(() -> (found[0] = search(main.getSupportFragmentManager(), f -> type.isInstance(f))) != null && found[0].getView() != null);
        return type.cast(found[0]);
    }

    private DialogFragment showing(String tag) throws Exception {
        Fragment[] found = new Fragment[1];
        // Matches by tag at any depth; the cast requires the tagged fragment to be a
        // DialogFragment.
        await(() -> (found[0] = search(main.getSupportFragmentManager(), f -> tag.equals(f.getTag()))) != null && found[0].getView() != null);
        return (DialogFragment) found[0];
    }

    private static Fragment search(FragmentManager fm, java.util.function.Predicate<Fragment> match) {
        for (Fragment f : fm.getFragments()) {
            // Depth-first: a matching fragment is returned before its own children are searched.
            Fragment inner = match.test(f) ? f : search(f.getChildFragmentManager(), match);
            if (inner != null) {
                return inner;
            }
        }
        // null means there is no match yet, and the awaits above poll again.
        return null;
    }
}
