package os;

import static org.junit.Assert.assertEquals;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import os.pokledlite.PLApplication;

/** A new business's ledger database, made the way onboarding makes it (AppSettingsHelper.setUpNewDb). */
@RunWith(RobolectricTestRunner.class)
public class NewLedgerDbTest {

    @Test
    public void setUpNewDbCreatesTheLedgerAndItsYearFilters() {
        // Robolectric creates no manifest providers; Android runs this one at app start.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "os.pokledlite.firebaseinitprovider");
        AppSettingsHelper settings = PLApplication.getComponents().getActivityComponent().getSettingsHelper();

        settings.setUpNewDb("Shop", false, false, "$", "dd/MM/yyyy");

        // The year filters read entries, invoices and quotations by their date columns.
        assertEquals(0, PLApplication.getComponents().getCurrentDb().getRawDao().getDistinctInvoiceYears().size());
        assertEquals(0, PLApplication.getComponents().getCurrentDb().getRawDao().getDistinctQuoteYears().size());
    }
}
