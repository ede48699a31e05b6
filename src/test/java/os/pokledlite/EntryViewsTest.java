/*
 * Drives the entries tab of the main screen under Robolectric. The setup uses the shared
 * PartiesAndEntriesTest helper to open the app, adds two parties with one entry each (a 500 credit
 * and a 200 debit), and waits for the balance sync to finish. Each test then taps status-bar
 * buttons and dialog controls, and reads what the list shows from the LedgerEntryAdapter snapshot
 * through particularsShown or headersShown. Where a test needs a specific date, it writes it
 * straight to the database first. The helper's server is stopped after every test.
 */
package os.pokledlite;

import static os.pokledlite.PartiesAndEntriesTest.await;
import static os.pokledlite.PartiesAndEntriesTest.db;
import static os.pokledlite.PartiesAndEntriesTest.entry;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.e8.dtos.event.TabLayoutEvent;
import com.e8.entities.dbEntities.LedgerEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adapters.LedgerEntryAdapter;
import fragments.homefragments.CustomerFragment;
import fragments.homefragments.EntryFragment;
import fragments.homefragments.EntryListItem;
import fragments.homefragments.StatusBarMenuFragment;

/** The entry list's search, filter and groups, the trial balance and interest on a balance (jobs P5 to P7). */
@RunWith(RobolectricTestRunner.class)
public class EntryViewsTest {
    /**
     * Owns the main screen and its stub server for this test; fragment, showing, entryMenu and
     * stopServer all act on that same instance.
     */
    private final PartiesAndEntriesTest app = new PartiesAndEntriesTest();
    /**
     * Taken once in setup. The two readers below take a fresh snapshot on every call, so they see
     * each reload that happens after this point.
     */
    private LedgerEntryAdapter adapter;

    @Before
    public void twoPartiesWithAnEntryEach() throws Exception {
        app.openMainScreen();
        Screens.paid();
        app.addParty("Alice");
        app.addEntry("Alice", "Goods sold", "500", R.id.credit);
        app.addParty("Bob");
        app.addEntry("Bob", "Cash paid", "200", R.id.debit);
        // Each save ends with a balance sync that reloads the list; the last one has run when the
        // running balance reaches the debit.
        await(() -> entry("Cash paid").getBalance() == 300f);
        adapter = app.fragment(EntryFragment.class).ledgerEntryAdapter;
    }

    @After
    public void stopServer() {
        app.stopServer();
    }

    @Test
    public void searchAndFilterEachFindOneOfTwoEntries() throws Exception {
        // Dates the debit on the 15th of last month while the credit keeps today's date. For a run
        // in March, that puts it on 15 February, so the last-month filter can tell the two entries
        // apart.
        moveTo("Cash paid", 15, -1);
        // Posts a tab event for position 0 so the entries tab is selected after the date was
        // changed behind the UI.
        EventBus.getDefault().post(new TabLayoutEvent(0));
        tap(R.id.search);
        View search = app.showing("Search").requireView();
        ((TextView) search.findViewById(R.id.edtxtparticulars)).setText("goods");
        search.findViewById(R.id.submit).performClick();
        await(() -> particularsShown().equals(List.of("Goods sold")));
        // A search with every field left empty lists all entries again.
        ((TextView) search.findViewById(R.id.edtxtparticulars)).setText("");
        search.findViewById(R.id.submit).performClick();
        await(() -> particularsShown().containsAll(List.of("Goods sold", "Cash paid")));
        // Closes the search dialog before the filter button is tapped.
        search.findViewById(R.id.btnCancel).performClick();

        tap(R.id.filter);
        app.showing("Filters").requireView().findViewById(R.id.rdLastMonth).performClick();
        // Only the entry moved into last month passes the filter.
        await(() -> particularsShown().equals(List.of("Cash paid")));
    }

    @Test
    public void entriesGroupByPartyAndByMonth() throws Exception {
        Calendar now = Calendar.getInstance();
        // Keeps the moved date in the current year. In January, one month back would land in
        // December of the previous year, so the entry moves one month ahead instead; in every
        // other month it moves one month back. Either way the two entries end up in two different
        // months.
        moveTo("Cash paid", 15, now.get(Calendar.MONTH) == Calendar.JANUARY ? 1 : -1);
        EventBus.getDefault().post(new TabLayoutEvent(0));

        group(R.id.rdparty);
        // Party grouping gives one header per party, in the order the test expects.
        await(() -> headersShown().equals(List.of("Alice", "Bob")));

        tap(R.id.group); // closes the group view
        group(R.id.rdmonthly);
        // Same pattern as the app's month headers; the expected headers come from the stored
        // dates, so the test works in any month.
        SimpleDateFormat month = new SimpleDateFormat("MMM - yyyy");
        List<String> months = Arrays.asList(month.format(entry("Goods sold").getEntrydate()),
                month.format(entry("Cash paid").getEntrydate()));
        await(() -> headersShown().equals(months));
    }

    @Test
    public void trialBalanceTotalsAgreeWithTheEntries() throws Exception {
        tap(R.id.frmMenu);
        app.showing("Menu").requireView().findViewById(R.id.trialBalance).performClick();
        View balance = app.showing("TrialBalance").requireView();
        TextView debit = balance.findViewById(R.id.runningDebit);
        TextView credit = balance.findViewById(R.id.runningCredit);
        // The expected text goes through the app's own number formatter, so it matches whatever
        // currency format is set. The 200 debit and 500 credit are the two entries' totals.
        os.NumberFormatHelper format = app.fragment(CustomerFragment.class).getNumberFormatHelper();
        await(() -> debit.getText().toString().equals(format.getFormattedAmountWithoutSymbol(200f))
                && credit.getText().toString().equals(format.getFormattedAmountWithoutSymbol(500f)));
    }

    @Test
    public void interestOn200AtOnePercentADayForTenDays() throws Exception {
        // Kept so the wait below can find this entry's row after the list reloads.
        long id = entry("Cash paid").getId();
        app.entryMenu("Cash paid", R.id.iob);
        View settings = app.showing("BISD").requireView();
        ((TextView) settings.findViewById(R.id.edInterestRate)).setText("1");
        settings.findViewById(R.id.rdtabdaily).performClick();
        settings.findViewById(R.id.rdcalcday).performClick();
        settings.findViewById(R.id.simple).performClick();
        settings.findViewById(R.id.edEntryDate).performClick();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -10);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the start date to ten days before today.
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView date = settings.findViewById(R.id.edEntryDate);
        // The date field's text before the pick. Waiting until the text changes makes sure the
        // picked date is applied before the settings are saved.
        String today = date.getText().toString();
        await(() -> !date.getText().toString().equals(today));
        settings.findViewById(R.id.setInterest).performClick();

        // The row's iob id becomes positive once the interest settings are saved and linked to
        // this entry.
        await(() -> adapter.snapshot().getItems().stream().anyMatch(item ->
                item instanceof EntryListItem.EntryItem
                        && ((EntryListItem.EntryItem) item).getLedgerEntryDataObject().getId() == id
                        && ((EntryListItem.EntryItem) item).getLedgerEntryDataObject().getIobid() > 0));
        app.entryMenu("Cash paid", R.id.iob);
        TextView interest = app.showing("BISD").requireView().findViewById(R.id.accumulatedInterest);
        // 200 × 1% × 10 days = 20, formatted the way the dialog shows it.
        String twenty = app.fragment(EntryFragment.class).getNumberFormatHelper().getFormattedAmountWithoutSymbol(20f);
        await(() -> interest.getText().toString().equals(twenty));
    }

    /** Moves the entry to the day of the month `months` away from this one, as the entry's date. */
    private static void moveTo(String particulars, int day, int months) {
        LedgerEntry entry = entry(particulars);
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, months);
        date.set(Calendar.DAY_OF_MONTH, day);
        entry.setEntrydate(date.getTimeInMillis());
        db().getLedgerEntryDao().updateSingle(entry);
    }

    /** Taps the main screen's status bar button with the id (the app bar has a filter view too). */
    private void tap(int id) throws Exception {
        app.fragment(StatusBarMenuFragment.class).requireView().findViewById(id).performClick();
    }

    /** Taps the group button and applies the grouping of the chip. */
    private void group(int chip) throws Exception {
        tap(R.id.group);
        DialogFragment dialog = app.showing("Group");
        dialog.requireView().findViewById(chip).performClick();
        dialog.requireView().findViewById(R.id.apply).performClick();
    }

    /** The particulars of the entries the entries tab lists, top to bottom. */
    private List<String> particularsShown() {
        List<String> texts = new ArrayList<>();
        for (EntryListItem item : adapter.snapshot().getItems()) {
            if (item instanceof EntryListItem.EntryItem) {
                texts.add(((EntryListItem.EntryItem) item).getLedgerEntryDataObject().getParticulars());
            }
        }
        return texts;
    }

    /** The group headers the entries tab lists, top to bottom. */
    private List<String> headersShown() {
        List<String> texts = new ArrayList<>();
        for (EntryListItem item : adapter.snapshot().getItems()) {
            if (item instanceof EntryListItem.EntrySeparator) {
                texts.add(((EntryListItem.EntrySeparator) item).getHeader());
            }
        }
        return texts;
    }
}
