/*
 * Builds a database through DatabaseModule, fills it with raw SQL, and checks the four counts that
 * getAllEntitiesCount returns. The rows are chosen so that each count differs from a plain row
 * count where it can: three entries of which two have type 1, one invoice, and no products.
 */
package com.e8.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dagger.modules.DatabaseModule;

import entity.EntityCounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The counts the free-limit check reads: the given query's columns mapped onto EntityCounts. */
@RunWith(RobolectricTestRunner.class)
public class FreeLimitCountsTest {

    @Test
    public void countsPartiesTypeOneEntriesInvoicesAndProducts() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes the preference synchronously, so the module reads this file name when it
        // provides the database just after.
        prefs.edit().putString("CURRENTDBNAME", "counts").commit();
        DatabaseModule module = new DatabaseModule();
        LedgerDb db = module.provideLedgerDb(context, prefs, module.provideLedgerDBChangeTracker());
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // The category and the account category go in first, with id 1, because the parties and
        // the entries below refer to them by that id.
        sql.execSQL("insert into CustomerCategory(catid, name) values (1, 'c')");
        sql.execSQL("insert into AccountCategory(id, catype) values (1, 'cash')");
        sql.execSQL("insert into Customer(cid, first_name, categoryid) values (1, 'a', 1), (2, 'b', 1)");
        // Three entries with types 0, 1 and 1. The expected entry count of 2 shows that only the
        // type 1 rows are counted.
        for (int type : new int[]{0, 1, 1}) {
            sql.execSQL("insert into LedgerEntry(customer_id, entrydate, type, amount, taxAmount, balance, accountid,"
                    + " interestAmount, recordstatus, isdeleted) values (1, 0, " + type + ", 5, 0, 0, 1, 0, 0, 0)");
        }
        sql.execSQL("insert into Invoice(order_id, customer_id, invoice_date) values (0, 1, 0)");

        // blockingGet waits for the single query result, so the assertions run on finished counts.
        EntityCounts counts = db.getRawDao().getAllEntitiesCount().blockingGet();
        assertEquals(2, counts.getCustomerCount());
        assertEquals(2, counts.getEntryCount());
        assertEquals(1, counts.getInvoiceCount());
        assertEquals(0, counts.getProductCount());
        // Closing releases the file so a later test can open the database again.
        db.close();
    }
}
