/*
 * Checks the report screens by writing parties and entries straight into the database, driving the
 * reports tab, and reading the Excel file each report hands to a chooser back with Apache POI. The
 * chooser intent's inner intent carries the file's Uri; read opens it through the content resolver
 * and turns the first sheet into rows of Doubles and strings that are compared whole or by column.
 * A shadow replaces PdfDocument's native drawing so reports can be built, and PDF requests are
 * checked only by file name and type. After each test the storage-permission screens the app
 * started are run and closed before the stub server stops.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.e8.common.enums.PLContentType;
import com.e8.common.enums.ReportFormatType;
import com.e8.data.LedgerDb;
import com.e8.entities.dbEntities.Customer;
import com.e8.entities.dbEntities.LedgerEntry;
import com.e8.entities.dbEntities.UserReports;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import dialogs.ShareViewSaveDialog;
import fragments.homefragments.ReportsDetailsFragment;
import fragments.reportsfragment.ReportsEntryFragment;
import fragments.reportsfragment.ReportsSavedFragment;
import fragments.reportsfragment.ReportsSummaryFragment;
import stubserver.StubServer;

/**
 * Reports from the main screen: the all-party summary, one party's ledger, saved reports and the
 * entries' export, read back from the Excel files the app writes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReportsTest.ShadowPdfDocumentWithoutNative.class)
public class ReportsTest {
    private StubServer server;
    private AppCompatActivity main;
    /**
     * The database the app uses now; the tests insert parties and entries through its DAOs.
     */
    private LedgerDb db;
    /**
     * Set by twoPartiesWithEntries; asha is the inserted id and now the base time of the entry
     * dates.
     */
    private long asha;
    private long now;

    /**
     * PdfDocument draws and writes its pages in native code that Robolectric lacks (startPage
     * throws "document is closed!"), and every report starts its first page when it is built, in
     * either format; here a page is drawn on a bitmap and no PDF is written.
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocumentWithoutNative {
        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
            // Page's constructor taking a Canvas and a PageInfo is not public, so it is opened by
            // reflection.
            Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            page.setAccessible(true);
            // The canvas draws onto a bitmap of the page's own size, so drawing code runs without
            // native PDF support.
            return page.newInstance(new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888)), info);
        }

        /**
         * Finishing, writing and closing do nothing, as no PDF bytes exist.
         */
        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void writeTo(OutputStream out) {
        }

        @Implementation
        protected void close() {
        }
    }

    @Before
    public void openMainScreen() throws Exception {
        server = StubServer.start(8085);
        main = (AppCompatActivity) MainScreen.open(new ActivityFollower());
        db = PLApplication.components.getCurrentDb();
    }

    @After
    public void stopServer() throws Exception {
        // Viewing a report asks Dexter for storage access through Dexter's own screen; that screen
        // is run and closed here, as Android would, so the request ends (an open one refuses all later ones).
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().startsWith("com.karumi")) {
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().destroy();
            }
        }
        server.stop();
    }

    /** Asha (with an address, as the party dialog stores one): credit 500 and debit 200; Ben: debit 300. */
    private void twoPartiesWithEntries() {
        asha = party("Asha", "Market St");
        long ben = party("Ben", null);
        now = System.currentTimeMillis();
        // Type 1 is a credit and 0 a debit, as the report rows show; the dates 3000, 2000 and 1000
        // ms before now fix the order Goods sold, Cash paid, Advance.
        entry(asha, 1, 500f, "Goods sold", now - 3000);
        entry(asha, 0, 200f, "Cash paid", now - 2000);
        entry(ben, 0, 300f, "Advance", now - 1000);
    }

    @Test
    public void allPartyBalanceSummaryAsExcelHoldsEachPartysTotals() throws Exception {
        twoPartiesWithEntries();
        List<List<Object>> rows = read(summaryReport());
        // Numbers read as Doubles, so Sl. No is 1.0. Asha: credits 500 less debits 200 gives 300.
        // Ben has only a 300 debit and shows a balance of 300, and his null address is written as
        // an empty cell.
        assertEquals(Arrays.asList(Arrays.asList("Sl. No", "Name", "Address", "Total Debits", "Total Credits", "Balance"),
                Arrays.asList(1.0, "Asha", "Market St", 200.0, 500.0, 300.0),
                Arrays.asList(2.0, "Ben", "", 300.0, 0.0, 300.0)), rows);
    }

    @Test
    public void onePartysLedgerAsEntryListAndMonthlyForms() throws Exception {
        twoPartiesWithEntries();
        ReportsEntryFragment reports = reportsPage(1, ReportsEntryFragment.class);
        RecyclerView parties = reports.requireView().findViewById(R.id.lstallEntries);
        assertTrue(ActivityFollower.waitFor(() -> parties.getAdapter().getItemCount() == 2));
        View ashaRow = partyRow(parties, "Asha");

        ashaRow.findViewById(R.id.excelReport).performClick();
        List<List<Object>> entries = read(Screens.shown(main, "SSVD"));
        assertEquals(Arrays.asList("Id", "Date", "Particulars", "Type", "Amount", "Balance"), entries.get(0));
        // The header plus Asha's two entries; Ben's entry is not in her ledger.
        assertEquals(3, entries.size());
        // Columns 2 to 4 are Particulars, Type and Amount; Id and Date vary between runs and are
        // skipped.
        assertEquals(Arrays.asList("Goods sold", "Credit", 500.0), entries.get(1).subList(2, 5));
        assertEquals(Arrays.asList("Cash paid", "Debit", 200.0), entries.get(2).subList(2, 5));

        ashaRow.findViewById(R.id.ctaSelectReportType).performClick();
        // The "mdr" choice switches the row's next Excel report to the monthly form.
        Screens.shown(main, "PRTS").requireView().findViewById(R.id.mdr).performClick();
        ashaRow.findViewById(R.id.excelReport).performClick();
        List<List<Object>> monthly = read(Screens.shown(main, "SSVD"));
        // The expected month is formatted in UTC with the root locale, so it does not depend on
        // the host's zone or language.
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.ROOT);
        month.setTimeZone(TimeZone.getTimeZone("UTC"));
        // One monthly row: Asha's id as a Double, a total of 200 from her one debit, the month of
        // Cash paid and a count of 1.
        assertEquals(Arrays.asList(Arrays.asList("Id", "Total", "Month", "Count"),
                Arrays.asList((double) asha, 200.0, month.format(new Date(now - 2000)), 1.0)), monthly);

        // The monthly summary is a PDF only, which the host can't write: its request is checked.
        ashaRow.findViewById(R.id.ctaSelectReportType).performClick();
        Screens.shown(main, "PRTS").requireView().findViewById(R.id.msr).performClick();
        ashaRow.findViewById(R.id.pdfReport).performClick();
        ShareViewSaveDialog summary = Screens.shown(main, "SSVD");
        // The request is named after the party and asks for PDF.
        assertEquals("Asha", summary.getFilename());
        assertEquals(ReportFormatType.PDF, summary.getFileType());
    }

    @Test
    public void aSavedReportIsListedReopenedAndDeleted() throws Exception {
        twoPartiesWithEntries();
        // Saving the summary report's dialog stores a UserReports row; 0 to Long.MAX_VALUE covers
        // every report.
        summaryReport().requireView().findViewById(R.id.save).performClick();
        assertTrue(ActivityFollower.waitFor(() -> db.getUserReportsDao().getAllReports(0, Long.MAX_VALUE).blockingGet().size() == 1));

        ReportsSavedFragment saved = reportsPage(2, ReportsSavedFragment.class);
        RecyclerView list = saved.requireView().findViewById(R.id.lstSavedReports);
        View row = Screens.row(list, 0);
        UserReports report = db.getUserReportsDao().getAllReports(0, Long.MAX_VALUE).blockingGet().get(0);
        // The list row shows the stored report's name.
        assertEquals(report.getName(), ((android.widget.TextView) row.findViewById(R.id.txtFileName)).getText().toString());
        row.performClick();
        List<List<Object>> rows = read(chosenFile());
        // Row 1 is Asha's summary row, read from the file the reopened report hands to the
        // chooser.
        assertEquals(Arrays.asList(1.0, "Asha", "Market St", 200.0, 500.0, 300.0), rows.get(1));
        // Once uploaded, a report whose file is gone is downloaded again where the list opens it.
        assertTrue(ActivityFollower.waitFor(() -> db.getUserReportsDao().getReportsById(report.getId()).blockingGet().getMetadata() != null));
        // The stored local path resolves to the file under the Reports content type; deleting it
        // makes the next tap fetch it again.
        File file = saved.getFileHelper().getFileByType(report.getLocalPath(), PLContentType.Reports);
        assertTrue(file.delete());
        Screens.row(list, 0).performClick();
        assertTrue(ActivityFollower.waitFor(file::exists));

        row.findViewById(R.id.btnDelete).performClick();
        assertTrue(ActivityFollower.waitFor(() -> list.getAdapter().getItemCount() == 0));
        // Deleting from the row clears both the list and the stored report.
        assertTrue(db.getUserReportsDao().getAllReports(0, Long.MAX_VALUE).blockingGet().isEmpty());
    }

    @Test
    public void theEntriesAreExportedToExcelFromTheMenu() throws Exception {
        twoPartiesWithEntries();
        main.findViewById(R.id.frmMenu).performClick();
        Screens.shown(main, "Menu").requireView().findViewById(R.id.exportexcel).performClick();
        List<List<Object>> rows = read(Screens.shown(main, "SSVD"));
        // The header and all three entries of both parties.
        assertEquals(4, rows.size());
        List<Object> particulars = new ArrayList<>();
        double total = 0;
        for (List<Object> row : rows.subList(1, 4)) {
            particulars.add(row.get(2));
            total += (Double) row.get(4);
        }
        // Row order is not checked, only that every particular is present. Amounts 500, 200 and
        // 300 sum to 1000.
        assertTrue(particulars.containsAll(Arrays.asList("Goods sold", "Cash paid", "Advance")));
        assertEquals(1000.0, total, 0.001);
    }

    @Test
    public void withNoEntriesThePartyReportsListNoPartyAndShowTheEmptyMessage() throws Exception {
        party("Asha", null);
        ReportsEntryFragment reports = reportsPage(1, ReportsEntryFragment.class);
        // With a party but no entries the list stays empty and the empty message is shown.
        View empty = reports.requireView().findViewById(R.id.emptyElement);
        assertTrue(ActivityFollower.waitFor(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals(0, ((RecyclerView) reports.requireView().findViewById(R.id.lstallEntries)).getAdapter().getItemCount());
    }

    // --- helpers ---

    /** Asks the summary page for the all-party balance report as Excel; returns its share dialog. */
    private ShareViewSaveDialog summaryReport() throws Exception {
        ReportsSummaryFragment summary = reportsPage(0, ReportsSummaryFragment.class);
        summary.requireView().findViewById(R.id.excel).performClick();
        // The Excel format is picked first, then the full report.
        summary.requireView().findViewById(R.id.fullReport).performClick();
        return Screens.shown(main, "SSVD");
    }

    /** Views the report of the dialog and reads the file handed to the chooser. */
    private List<List<Object>> read(ShareViewSaveDialog dialog) throws Exception {
        // Viewing starts the chooser; the dialog's view is awaited until gone before the file is
        // read.
        dialog.requireView().findViewById(R.id.view).performClick();
        Uri file = chosenFile();
        assertTrue(ActivityFollower.waitFor(() -> dialog.getView() == null));
        return read(file);
    }

    /** The file of the next chooser the app starts. */
    private Uri chosenFile() throws Exception {
        Intent[] chooser = new Intent[1];
        assertTrue(ActivityFollower.waitFor(() -> (chooser[0] = shadowOf(main).getNextStartedActivity()) != null));
        // The chooser wraps the viewing intent in EXTRA_INTENT, whose data is the report file's
        // Uri.
        return ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getData();
    }

    /** The rows of the first sheet of the .xlsx file: numbers as Double, the rest as text. */
    private List<List<Object>> read(Uri file) throws Exception {
        List<List<Object>> rows = new ArrayList<>();
        try (XSSFWorkbook book = new XSSFWorkbook(main.getContentResolver().openInputStream(file))) {
            for (Row row : book.getSheetAt(0)) {
                List<Object> cells = new ArrayList<>();
                for (Cell cell : row) {
                    // Any cell that is not numeric is read as text, and the row iterator skips
                    // cells that were never created.
                    cells.add(cell.getCellType() == CellType.NUMERIC ? (Object) cell.getNumericCellValue() : cell.getStringCellValue());
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    private View partyRow(RecyclerView parties, String name) throws Exception {
        for (int i = 0; i < parties.getAdapter().getItemCount(); i++) {
            View row = Screens.row(parties, i);
            if (name.contentEquals(((android.widget.TextView) row.findViewById(R.id.partyName)).getText())) {
                return row;
            }
        }
        // A missing party fails the test with its name.
        throw new AssertionError("no row of " + name);
    }

    private long party(String name, String address) {
        Customer c = new Customer();
        c.setFirst_name(name);
        c.setAddress(address);
        // Category 1 is used for every inserted party; the DAO returns the new row id.
        c.setCategoryid(1);
        return db.getCustomerDao().insertCustomer(c);
    }

    private void entry(long party, int type, float amount, String particulars, long date) {
        LedgerEntry e = new LedgerEntry();
        e.setCustomer_id(party);
        e.setType(type);
        e.setAmount(amount);
        e.setParticulars(particulars);
        e.setEntrydate(date);
        db.getLedgerEntryDao().insertLedgerEntry(e);
    }

    /** Opens the main screen's reports tab and its page (summary, parties, saved). */
    private <T extends Fragment> T reportsPage(int page, Class<T> type) throws Exception {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(4).select();
        Object[] found = new Object[1];
        assertTrue(ActivityFollower.waitFor(() -> (found[0] = PartiesAndEntriesTest.find(main.getSupportFragmentManager(), ReportsDetailsFragment.class)) != null
                && ((Fragment) found[0]).getView() != null));
        ((TabLayout) ((Fragment) found[0]).requireView().findViewById(R.id.tabsSummary)).getTabAt(page).select();
        // The assertion message names the page type that never showed.
        assertTrue(type.getSimpleName(), ActivityFollower.waitFor(() -> (found[0] = PartiesAndEntriesTest.find(main.getSupportFragmentManager(), type)) != null
                && ((Fragment) found[0]).getView() != null));
        return type.cast(found[0]);
    }

}
