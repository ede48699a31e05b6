/*
 * Robolectric tests drive the app's main screen the way a user would and then check what was
 * stored through the app's database DAOs. They switch tabs by posting TabLayoutEvent on the
 * EventBus, tap rows and context-menu items, and fill dialogs that they find by fragment tag.
 * Before each test a StubServer is started on port 8085 and the main screen is opened; after each
 * test the server is stopped. The app saves and reloads in the background, so any step that
 * depends on that work polls a condition through await. Helpers that open a tagged dialog wait for
 * it to close, so the next lookup by the same tag finds the new dialog.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.e8.common.enums.BottomSheetMenuType;
import com.e8.data.LedgerDb;
import com.e8.dtos.User;
import com.e8.dtos.UserMetaData;
import com.e8.dtos.event.CustomerBalanceSyncEvent;
import com.e8.dtos.event.TabLayoutEvent;
import com.e8.entities.dbEntities.Customer;
import com.e8.entities.dbEntities.LedgerEntry;
import com.google.android.material.chip.Chip;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dialogs.SubEntriesDialog;
import fragments.controlpanel.BottomSheetHandleActionEvent;
import fragments.homefragments.CustomerFragment;
import fragments.homefragments.EntryFragment;
import fragments.homefragments.EntryListItem;
import stubserver.StubServer;

/** Parties and their entries from the main screen (jobs P1 to P4). */
@RunWith(RobolectricTestRunner.class)
public class PartiesAndEntriesTest {
    /**
     * Started in openMainScreen and stopped in stopServer, so each test gets its own server.
     */
    private StubServer server;
    /**
     * Set before each test; every helper looks up fragments, dialogs and strings through this
     * activity.
     */
    FragmentActivity main;

    @Before
    public void openMainScreen() throws Exception {
        server = StubServer.start(8085);
        // The returned activity is cast so that its support fragment manager can be searched for
        // tagged dialogs.
        main = (FragmentActivity) MainScreen.open(new ActivityFollower());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void addTwoPartiesAndEditOne() throws Exception {
        // Without this, saving even the first party opens the UpgradeAccount dialog and stores
        // nothing, as the unpaid test checks.
        setPaid();
        addParty("Alice");
        addParty("Bob");
        assertEquals(2, parties().size());

        // The customer is read before the edit because party("Alice") finds nothing once the name
        // becomes "Alice Ltd"; its id stays valid.
        Customer alice = party("Alice");
        partyMenu("Alice", R.id.partyedit);
        DialogFragment dialog = showing("PD");
        ((TextView) dialog.requireView().findViewById(R.id.edtxtpartyfname)).setText("Alice Ltd");
        click(dialog, R.id.save);
        // Saving is asynchronous, so the test polls the stored row by id rather than reading it
        // once.
        await(() -> db().getCustomerDao().getCustomerById(alice.getId()).getFirst_name().equals("Alice Ltd"));
        // The count stays at 2, so the edit changed the row in place rather than adding a party.
        assertEquals(2, parties().size());
    }

    @Test
    public void unpaidOverTheFreeAllowanceShowsTheUpgradeDialog() throws Exception {
        // No setPaid here, so the save below is refused.
        DialogFragment dialog = openNewPartyDialog("Alice");
        click(dialog, R.id.save);
        showing("UpgradeAccount");
        assertEquals(0, parties().size());
    }

    @Test
    public void creditAndDebitGiveThePartysBalance() throws Exception {
        setPaid();
        addParty("Alice");
        addEntry("Alice", "Goods sold", "500", R.id.credit);
        addEntry("Alice", "Cash paid", "200", R.id.debit);
        // 500 credit minus 200 debit gives 300. The fragment's own formatter builds the expected
        // text, so the symbol and number style match what the row shows.
        assertBalanceShown("Alice", fragment(CustomerFragment.class).getNumberFormatHelper().getFormattedAmountWithSymbol(300f));
    }

    @Test
    public void editAnEntryThenDeleteOne() throws Exception {
        setPaid();
        addParty("Alice");
        addEntry("Alice", "Goods sold", "500", R.id.credit);
        addEntry("Alice", "Cash paid", "200", R.id.debit);
        // Both ids are taken before the edit and the delete so the rows can still be read
        // afterwards by id.
        long id = entry("Goods sold").getId();
        long paid = entry("Cash paid").getId();

        entryMenu("Goods sold", R.id.edit);
        DialogFragment dialog = showing("ED");
        TextView amount = dialog.requireView().findViewById(R.id.edtxtamount);
        // Waits until the dialog has filled in the stored amount, so the new text is not
        // overwritten by that fill.
        await(() -> amount.getText().length() > 0);
        amount.setText("650");
        click(dialog, R.id.save);
        await(() -> db().getLedgerEntryDao().getLedgerEntry(id).getAmount() == 650f);

        entryMenu("Cash paid", R.id.delete);
        // The balance sync the edit started can end while the confirm shows; its event reloads the list.
        EventBus.getDefault().post(new CustomerBalanceSyncEvent());
        pressButton("PinMismatchType", main.getString(R.string.ui_delete));
        // The deleted entry is still readable by id and only carries the deleted flag.
        await(() -> db().getLedgerEntryDao().getLedgerEntry(paid).getIsdeleted());
        // The delete's own balance sync reloads the parties tab, which no longer counts the entry.
        assertBalanceShown("Alice", fragment(CustomerFragment.class).getNumberFormatHelper().getFormattedAmountWithSymbol(650f));
    }

    @Test
    public void subEntryChangesItsEntrysAmount() throws Exception {
        setPaid();
        addParty("Alice");
        addEntry("Alice", "Goods sold", "500", R.id.credit);
        long id = entry("Goods sold").getId();

        entryMenu("Goods sold", R.id.viewsubentry);
        // The sub-entries dialog is found by type, not by tag, once it has its view.
        DialogFragment sub = fragment(SubEntriesDialog.class);
        addSubEntry(sub, "Part paid", "200", R.id.debit);
        // The first sub-entry save asks for confirmation under the SunEntry tag.
        pressButton("SunEntry", main.getString(R.string.btn_Yes));
        // 500 credit with a 200 debit sub-entry gives 300, and type 1 shows the entry is still a
        // credit.
        await(() -> db().getLedgerEntryDao().getLedgerEntry(id).getAmount() == 300f);
        assertEquals(1, db().getLedgerEntryDao().getLedgerEntry(id).getType());
        // After one sub-entry is added, two sub-entry rows are stored for the entry.
        assertEquals(2, db().getSubLedgerEntryDao().getAllByLedgerEntryId(id).blockingGet().size());
        // Credit tapped after debit: the two sit in one group, so the sub-entry is a credit.
        addSubEntry(sub, "Extra bags", "50", R.id.credit);
        await(() -> db().getLedgerEntryDao().getLedgerEntry(id).getAmount() == 350f);
        assertEquals(3, db().getSubLedgerEntryDao().getAllByLedgerEntryId(id).blockingGet().size());
        // A debit past the balance: the amount is stored unsigned and the type says debit.
        addSubEntry(sub, "Returned", "500", R.id.debit);
        // 350 minus a 500 debit is -150, stored as 150 with type 0.
        await(() -> db().getLedgerEntryDao().getLedgerEntry(id).getAmount() == 150f);
        assertEquals(0, db().getLedgerEntryDao().getLedgerEntry(id).getType());
    }

    /** Fills the sub-entry form (dated tomorrow), taps the type's button and saves. */
    private void addSubEntry(DialogFragment sub, String particulars, String amount, int type) throws Exception {
        // Each call reopens the add form, so the dialog can take several sub-entries in a row.
        click(sub, R.id.addEntry);
        View root = sub.requireView();
        ((TextView) root.findViewById(R.id.edtxtparticulars)).setText(particulars);
        ((TextView) root.findViewById(R.id.edtxtamount)).setText(amount);
        root.findViewById(type).performClick();
        click(sub, R.id.edEntryDate);
        // Robolectric's shadow returns the most recently shown dialog, which is the date picker
        // that the tap above opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the picked date to reach the field before saving, so the save sees a date.
        await(() -> ((TextView) root.findViewById(R.id.edEntryDate)).getText().length() > 0);
        click(sub, R.id.save);
    }

    @Test
    public void deletingAPartyRemovesItsEntries() throws Exception {
        setPaid();
        addParty("Alice");
        addParty("Bob");
        addEntry("Alice", "Goods sold", "500", R.id.credit);
        long alice = party("Alice").getId();

        // Index 1 is the parties tab, where CustomerFragment lives; entryMenu uses 0 for the
        // entries tab.
        EventBus.getDefault().post(new TabLayoutEvent(1));
        View list = fragment(CustomerFragment.class).requireView();
        // Selection mode shows a checkbox on each row; the row and its checkbox are polled until
        // both appear.
        list.findViewById(R.id.select).performClick();
        RecyclerView rows = list.findViewById(R.id.rvParties);
        View[] row = new View[1];
        await(() -> (row[0] = row(rows, R.id.customerName, "Alice")) != null
                && row[0].findViewById(R.id.chkSelect).getVisibility() == View.VISIBLE);
        row[0].findViewById(R.id.chkSelect).performClick();
        // The delete button becomes visible only once a row is checked.
        await(() -> list.findViewById(R.id.delete).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.delete).performClick();
        pressButton("PinMismatchType", main.getString(R.string.ui_delete));

        await(() -> party("Alice") == null);
        // The id was saved before the delete, so the party's entries can still be queried after
        // the customer is gone.
        assertTrue(db().getLedgerEntryDao().getLedgerEntries(alice).blockingGet().isEmpty());
        assertNotNull(party("Bob"));
    }

    @Test
    public void aNewPartyCategoryIsAddedAndUsed() throws Exception {
        setPaid();
        BottomSheetHandleActionEvent.Companion.SendEvent(BottomSheetMenuType.AddCustomerCategory);
        DialogFragment manage = showing("CD");
        ((TextView) manage.requireView().findViewById(R.id.newCategory)).setText("Wholesalers");
        click(manage, R.id.save);
        // The category dialog is closed and its removal awaited, because openNewPartyDialog later
        // looks up CD and would otherwise find this one.
        manage.dismiss();
        await(() -> byTag(main.getSupportFragmentManager(), "CD") == null);

        DialogFragment dialog = openNewPartyDialog("Alice", "Wholesalers");
        click(dialog, R.id.save);
        await(() -> party("Alice") != null);
        // The party's category id resolves to the name created above.
        assertEquals("Wholesalers", db().getCustomerCategoryDao().getCategory(party("Alice").getCategoryid()).blockingGet().getName());
    }

    // --- helpers ---

    static LedgerEntry entry(String particulars) {
        // Linear scan; blockingGet waits for the query result on the calling thread. Returns the
        // first entry with equal particulars, or null.
        for (LedgerEntry e : db().getLedgerEntryDao().getAllEntries().blockingGet()) {
            if (particulars.equals(e.getParticulars())) {
                return e;
            }
        }
        return null;
    }

    /** Taps the entry's row on the entries tab and the item of the context menu it opens. */
    void entryMenu(String particulars, int item) throws Exception {
        // Switches to the entries tab before looking for EntryFragment.
        EventBus.getDefault().post(new TabLayoutEvent(0));
        EntryFragment entries = fragment(EntryFragment.class);
        RecyclerView rows = entries.requireView().findViewById(R.id.rvEntries);
        FragmentManager fm = entries.getChildFragmentManager();
        // A menu used before is dismissed asynchronously; its replacement is the one to click.
        await(() -> fm.findFragmentByTag("ContextMenu") == null);
        // The row is scrolled into view: the list may show more rows than the screen holds.
        View[] row = new View[1];
        await(() -> {
            // The adapter's snapshot holds items whose rows are not laid out, so the index is
            // found in the data and the row is then scrolled into view.
            List<EntryListItem> items = entries.ledgerEntryAdapter.snapshot().getItems();
            for (int i = 0; i < items.size(); i++) {
                // Items that are not EntryItem are skipped, and the index still counts them, so it
                // matches the adapter position.
                if (items.get(i) instanceof EntryListItem.EntryItem && particulars.equals(
                        ((EntryListItem.EntryItem) items.get(i)).getLedgerEntryDataObject().getParticulars())) {
                    rows.scrollToPosition(i);
                    RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
                    // The holder stays null until the scroll is laid out; returning false makes
                    // await try again.
                    return (row[0] = holder == null ? null : holder.itemView) != null;
                }
            }
            return false;
        });
        row[0].findViewById(R.id.valueHolder).performClick();
        // The menu fragment must exist and have its view before its item can be tapped.
        await(() -> fm.findFragmentByTag("ContextMenu") != null && fm.findFragmentByTag("ContextMenu").getView() != null);
        fm.findFragmentByTag("ContextMenu").requireView().findViewById(item).performClick();
    }

    /** Presses the button with the text on the modal dialog shown under the tag. */
    void pressButton(String tag, String text) throws Exception {
        // The button is searched in the dialog window's decor view, so buttons outside the
        // fragment's own view are found too.
        View root = showing(tag).requireDialog().getWindow().getDecorView();
        View[] button = new View[1];
        // Id 0 matches any view id, so only the text decides.
        await(() -> (button[0] = find(root, 0, text)) != null);
        button[0].performClick();
    }

    /** The first view under root with the id (any when 0) showing the text, or null. */
    static View find(View root, int id, String text) {
        // contentEquals compares any CharSequence, including styled text, by its characters.
        if (root instanceof TextView && (id == 0 || root.getId() == id)
                && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first and in child order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds an entry for the party from its context menu on the parties tab. */
    void addEntry(String party, String particulars, String amount, int type) throws Exception {
        // The count taken before the save lets the wait below detect exactly one new entry.
        int before = db().getLedgerEntryDao().getAllEntries().blockingGet().size();
        partyMenu(party, R.id.addEntry);
        DialogFragment dialog = showing("ED");
        View root = dialog.requireView();
        ((TextView) root.findViewById(R.id.edtxtparticulars)).setText(particulars);
        ((TextView) root.findViewById(R.id.edtxtamount)).setText(amount);
        root.findViewById(type).performClick();
        click(dialog, R.id.save);
        await(() -> db().getLedgerEntryDao().getAllEntries().blockingGet().size() == before + 1);
        // Waits for the dialog to close so the next showing("ED") finds a new dialog.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("ED") == null);
    }

    /** Waits for the parties tab to show the balance in the party's row (the list reloads when the balance sync ends). */
    private void assertBalanceShown(String party, String expected) throws Exception {
        EventBus.getDefault().post(new TabLayoutEvent(1));
        RecyclerView rows = fragment(CustomerFragment.class).requireView().findViewById(R.id.rvParties);
        View[] row = new View[1];
        BooleanSupplier shown = () -> (row[0] = row(rows, R.id.customerName, party)) != null
                && expected.equals(((TextView) row[0].findViewById(R.id.balance)).getText().toString());
        // The result is ignored so that the assertion below reports the text actually shown when
        // all three waits fail.
        boolean unused = ActivityFollower.waitFor(shown) || ActivityFollower.waitFor(shown) || ActivityFollower.waitFor(shown);
        assertEquals(expected, ((TextView) row[0].findViewById(R.id.balance)).getText().toString());
    }

    /** Taps the party's row on the parties tab and the item of the context menu it opens. */
    private void partyMenu(String name, int item) throws Exception {
        EventBus.getDefault().post(new TabLayoutEvent(1));
        CustomerFragment parties = fragment(CustomerFragment.class);
        RecyclerView rows = parties.requireView().findViewById(R.id.rvParties);
        View[] row = new View[1];
        await(() -> (row[0] = row(rows, R.id.customerName, name)) != null);
        row[0].performClick();
        FragmentManager fm = parties.getChildFragmentManager();
        // The row's menu is a child fragment of the parties tab under the tag bottomsheet.
        await(() -> fm.findFragmentByTag("bottomsheet") != null && fm.findFragmentByTag("bottomsheet").getView() != null);
        fm.findFragmentByTag("bottomsheet").requireView().findViewById(item).performClick();
    }

    /** The row of the list whose view with the id shows the text, or null. */
    static View row(RecyclerView rows, int id, String text) {
        // Only laid-out child views are checked, so a row scrolled off screen is not found. The
        // direct child is returned, not the matched text view.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (find(rows.getChildAt(i), id, text) != null) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The first fragment of the type anywhere on the main screen, once it has its view. */
    <T extends Fragment> T fragment(Class<T> type) throws Exception {
        Fragment[] found = new Fragment[1];
        // The fragment is returned only once it has a view, so callers can call requireView at
        // once.
        await(() -> (found[0] = find(main.getSupportFragmentManager(), type)) != null && found[0].getView() != null);
        return type.cast(found[0]);
    }

    static Fragment find(FragmentManager fm, Class<?> type) {
        // Each fragment is tested before the children of its own child manager, depth-first.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private void setPaid() {
        // A licence value of 1 in the saved metadata is what lets the later tests add parties.
        HashMap<String, Integer> metadata = new HashMap<>();
        metadata.put("licence", 1);
        PLApplication.getComponents().getActivityComponent().getSettingsHelper()
                .SaveMetadata(new UserMetaData(new User(), metadata));
    }

    /** Opens the party dialog from the parties tab's add button and fills name and category. */
    private DialogFragment openNewPartyDialog(String name) throws Exception {
        return openNewPartyDialog(name, null);
    }

    /** As above, picking the category of the name, or the first one when null. */
    private DialogFragment openNewPartyDialog(String name, String category) throws Exception {
        EventBus.getDefault().post(new TabLayoutEvent(1));
        View add = main.findViewById(R.id.menuAdd);
        // The add button is tapped only once it is enabled.
        await(add::isEnabled);
        add.performClick();
        DialogFragment dialog = showing("PD");
        ((TextView) dialog.requireView().findViewById(R.id.edtxtpartyfname)).setText(name);
        click(dialog, R.id.partyCategoryChip);
        // Tapping the category chip opens the picker dialog under the tag CD.
        View picker = showing("CD").requireView();
        RecyclerView categories = picker.findViewById(R.id.rv_acc_cat);
        if (category != null) {
            ((TextView) picker.findViewById(R.id.search)).setText(category);
        }
        View[] row = new View[1];
        // With no category, the first visible row is picked, whatever it is.
        await(() -> (row[0] = category == null ? categories.getChildAt(0) : row(categories, R.id.catName, category)) != null);
        row[0].performClick();
        Chip chip = dialog.requireView().findViewById(R.id.partyCategoryChip);
        // The chip shows its close icon once a category is set, which marks the pick as done.
        await(chip::isCloseIconVisible);
        return dialog;
    }

    void addParty(String name) throws Exception {
        DialogFragment dialog = openNewPartyDialog(name);
        click(dialog, R.id.save);
        // Waits for the row to be stored and for the dialog to close, so the next addParty's
        // showing("PD") gets a new dialog.
        await(() -> party(name) != null);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("PD") == null);
    }

    static LedgerDb db() {
        return PLApplication.getComponents().getCurrentDb();
    }

    static List<Customer> parties() {
        // Loads all customers, waiting on the caller's thread.
        return db().getCustomerDao().getCustomers().blockingGet();
    }

    /**
     * Exact match on first name; the first match is returned, or null if none.
     */
    static Customer party(String name) {
        for (Customer c : parties()) {
            if (name.equals(c.getFirst_name())) {
                return c;
            }
        }
        return null;
    }

    static void click(DialogFragment dialog, int id) {
        // The view is looked up in the dialog fragment's own view, not in its window.
        dialog.requireView().findViewById(id).performClick();
    }

    /** The dialog shown under the tag anywhere on the main screen, once it has its view. */
    DialogFragment showing(String tag) throws Exception {
        Fragment[] found = new Fragment[1];
        // Lookup starts at the activity's manager and goes into child managers, so dialogs opened
        // by tabs are found too.
        await(() -> (found[0] = byTag(main.getSupportFragmentManager(), tag)) != null && found[0].getView() != null);
        return (DialogFragment) found[0];
    }

    private static Fragment byTag(FragmentManager fm, String tag) {
        // The manager's own fragments are checked first; only then is each child manager searched
        // in turn.
        if (fm.findFragmentByTag(tag) != null) {
            return fm.findFragmentByTag(tag);
        }
        for (Fragment f : fm.getFragments()) {
            Fragment inner = byTag(f.getChildFragmentManager(), tag);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Waits up to 15 s: on a loaded machine the app's background work can take longer than 5 s. */
    static void await(BooleanSupplier condition) throws Exception {
        // Three tries of waitFor in a row; if all three return false, assertTrue fails the test.
        assertTrue(ActivityFollower.waitFor(condition) || ActivityFollower.waitFor(condition)
                || ActivityFollower.waitFor(condition));
    }
}
