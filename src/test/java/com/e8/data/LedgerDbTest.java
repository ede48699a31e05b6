/*
 * Exercises the ledger database through its DAOs, opening it the way the app does: the file name
 * goes into the default preferences and DatabaseModule provides the database. Each test opens its
 * own file through open, which also stores the instance in db for the @After hook to close. The
 * helpers insert parties, entries and sub-entries with just the fields the queries read.
 * twoEntries builds the common fixture and returns its ids in a fixed order. The last test
 * rewrites a file into its version 8 shape and checks that reopening it migrates it to version 19.
 */
package com.e8.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.preference.PreferenceManager;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.e8.dtos.CustomFieldTargetType;
import com.e8.entities.dbEntities.AccountCategory;
import com.e8.entities.dbEntities.CustomFieldValues;
import com.e8.entities.dbEntities.Customer;
import com.e8.entities.dbEntities.CustomerCategory;
import com.e8.entities.dbEntities.InterestOnBalance;
import com.e8.dtos.CompositePaymentInfo;
import com.e8.entities.dbEntities.LedgerEntry;
import com.e8.entities.dbEntities.LedgerEntryStaged;
import com.e8.entities.dbEntities.LedgerEntryReceipts;
import com.e8.entities.dbEntities.PaymentInfo;
import com.e8.entities.dbEntities.PaymentType;
import com.e8.entities.dbEntities.Payments;
import com.e8.entities.dbEntities.SavedParticularsCategory;
import com.e8.entities.dbEntities.SubLedgerEntry;
import com.e8.entities.dbEntities.Product;
import com.e8.entities.dbEntities.ProductUnit;

import dagger.modules.DatabaseModule;

import entity.CompositeProduct;
import entity.EntrySummary;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ledger database opened through DatabaseModule, as the app opens it. The module keeps one
 * cached instance per selected file name, so each test selects a file of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class LedgerDbTest {
    /**
     * The instance that the latest open returned. close uses it after each test, and the helpers
     * write through it, so open must run before them.
     */
    private LedgerDb db;

    private LedgerDb open(String name) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit rather than apply, so that the module sees the new file name when provideLedgerDb
        // reads it on the next lines.
        prefs.edit().putString("CURRENTDBNAME", name).commit();
        DatabaseModule module = new DatabaseModule();
        db = module.provideLedgerDb(context, prefs, module.provideLedgerDBChangeTracker());
        return db;
    }

    @After
    public void close() {
        if (db != null) db.close();
    }

    /**
     * Every party goes into category 1, the first category a test inserts, and the call returns
     * the new row id.
     */
    private long party(String name) {
        Customer c = new Customer();
        c.setFirst_name(name);
        c.setCategoryid(1);
        return db.getCustomerDao().insertCustomer(c);
    }

    /**
     * Only the fields the balance and summary queries read are set. The returned value is the
     * entry's row id.
     */
    private long entry(long cid, long account, int type, float amount, long date) {
        LedgerEntry e = new LedgerEntry();
        e.setCustomer_id(cid);
        e.setAccountid(account);
        e.setType(type);
        e.setAmount(amount);
        e.setEntrydate(date);
        return db.getLedgerEntryDao().insertLedgerEntry(e);
    }

    /** Two parties and their entries 1 and 2, as the entry jobs leave them. */
    private long[] twoEntries() {
        CustomerCategory cat = new CustomerCategory();
        cat.setName("Customers");
        db.getCustomerCategoryDao().insertCategory(cat);
        AccountCategory cash = new AccountCategory();
        cash.setName("Cash");
        // Inserting the account category yields a Single of its new id, which every entry of the
        // fixture uses as its account.
        long account = db.getCustomerAccoutsCategoryDao().insertCategory(cash).blockingGet();
        long a = party("A");
        long b = party("B");
        // The layout is {A's entry, B's entry, A's id, B's id}. The tests index it as e[0] to
        // e[3], with amounts 500 and 80 both dated 1000.
        return new long[]{entry(a, account, 1, 500f, 1000L), entry(b, account, 1, 80f, 1000L), a, b};
    }

    /**
     * Every sub-entry has amount 10. The metadata argument is what tells the entry's original row,
     * marked "oe", apart from its other parts, which have none.
     */
    private long sub(long entry, String metadata) {
        SubLedgerEntry s = new SubLedgerEntry();
        s.setLeid(entry);
        s.setAmount(10f);
        s.setMetadata(metadata);
        return db.getSubLedgerEntryDao().insert(s);
    }

    @Test
    public void partiesAndEntriesGiveSortedPartiesAndBalances() {
        open("parties");
        CustomerCategory cat = new CustomerCategory();
        cat.setName("Customers");
        db.getCustomerCategoryDao().insertCategory(cat);
        AccountCategory cash = new AccountCategory();
        cash.setName("Cash");
        long account = db.getCustomerAccoutsCategoryDao().insertCategory(cash).blockingGet();
        long bravo = party("bravo");
        long alpha = party("Alpha");
        // Names are inserted out of order, with one starting with '$', so that the sort order is
        // tested.
        long special = party("$Cash");

        entry(alpha, account, 1, 100f, 1000L);
        entry(alpha, account, 0, -40f, 2000L);
        entry(bravo, account, 1, 5f, 3000L);

        List<Customer> parties = db.getCustomerDao().getCustomers().blockingGet();
        // The list comes back as "$Cash", "Alpha", "bravo", whatever order the rows were inserted
        // in.
        assertEquals("$Cash", parties.get(0).getFirst_name());
        assertEquals("Alpha", parties.get(1).getFirst_name());
        assertEquals("bravo", parties.get(2).getFirst_name());
        assertEquals("Alpha", db.getCustomerDao().getCustomerById(alpha).getFullName());

        // Alpha's balance in the cash account is 100 + (-40) = 60.
        assertEquals(60f, db.getLedgerEntryDao().GetBalanceByAccountCategory(alpha, account).blockingGet(), 0.001f);
        // The range 0 to 2500 holds Alpha's entries at 1000 and 2000 but not bravo's at 3000. That
        // gives a count of 2, a cb of 100 from the type 1 entry and a db of 40 from the type 0
        // entry, reported as a positive amount.
        EntrySummary summary = db.getLedgerEntryDao().getAllBalanceByDate(0L, 2500L);
        assertEquals(2, summary.getCount());
        assertEquals(100f, summary.getCb(), 0.001f);
        assertEquals(40f, summary.getDb(), 0.001f);

        // Deleting by id reports one row, which leaves 2 of the 3 parties.
        assertEquals(1, db.getCustomerDao().deleteCustomerById(special));
        assertEquals(2, db.getCustomerDao().getCustomerCount());
    }

    @Test
    public void productsComeWithTheirUnitAndAreFoundByBarcode() {
        open("products");
        ProductUnit unit = new ProductUnit();
        unit.setPuname("kg");
        long unitId = db.getProductUnitDao().insert(unit);
        Product rice = new Product();
        rice.setName("Rice");
        // Salt gets no unit, so the listing must still return a product whose unit is missing.
        rice.setUnitId((int) unitId);
        rice.setUpcCode("8901");
        db.getProductDao().insertProduct(rice);
        Product salt = new Product();
        salt.setName("Salt");
        db.getProductDao().insertProduct(salt);

        List<CompositeProduct> all = db.getProductDao().getAllProductsWithUnits().blockingGet();
        assertEquals("Rice", all.get(0).getProduct().getName());
        assertEquals("kg", all.get(0).getProductUnit().getPuname());
        // Salt's unit comes back null, so products without a unit are still listed.
        assertEquals(null, all.get(1).getProductUnit());
        assertEquals("Rice", db.getProductDao().getProductByUpc("8901").blockingGet().getName());
        // The raw count sees both products, including the one with no unit.
        assertEquals(2, db.getRawDao().getAllEntitiesCount().blockingGet().getProductCount());
    }

    @Test
    public void subEntriesAreTheirEntrysRowsAndTheOriginalIsTheEntrysOwn() {
        open("subentries");
        long[] e = twoEntries();
        sub(e[1], "oe"); // row 1: the second entry's sub-entries were opened first
        sub(e[0], "oe");
        long part = sub(e[0], null);
        // Row 1 is B's original. The lookup for A returns a row whose leid is A's entry, so it is
        // restricted to the given entry rather than returning the first row marked "oe".
        assertEquals(e[0], db.getSubLedgerEntryDao().getOriginalEntry(e[0]).blockingGet().getLeid());
        // Deleting the unmarked part removes one row, which leaves only A's original among A's
        // sub-entries.
        assertEquals(1, db.getSubLedgerEntryDao().delete(part));
        assertEquals(1, db.getSubLedgerEntryDao().getAllByLedgerEntryId(e[0]).blockingGet().size());
    }

    @Test
    public void anEntrysPaymentAndReceiptsAndAPartysSavedParticularsAreFoundByTheirOwner() {
        open("payments");
        long[] e = twoEntries();
        PaymentType card = new PaymentType();
        card.setId(1);
        card.setName("Debit card");
        db.getPaymentTypeDao().insert(card);
        // Round i gives entry e[i] a payment of 500 or 80 with its own payment info "Card i". It
        // also gives A's entry a receipt, so A ends with two receipts, and gives party e[2 + i]
        // the particular "Rent i".
        for (int i = 0; i < 2; i++) {
            PaymentInfo info = new PaymentInfo();
            info.setPitype(1);
            info.setName("Card " + i);
            Payments payment = new Payments();
            payment.setPaymentinfoid(db.getPaymentInfoDao().insert(info));
            payment.setEid(e[i]);
            payment.setAmount(i == 0 ? 500f : 80f);
            db.getPaymentsDao().insert(payment);
            LedgerEntryReceipts receipt = new LedgerEntryReceipts();
            receipt.setLedgerentry_id(e[0]);
            db.getLedgerEntryReceiptsDao().insertLedgerEntryReceipts(receipt);
            SavedParticularsCategory particular = new SavedParticularsCategory();
            particular.setCustomerId(e[2 + i]);
            particular.setName("Rent " + i);
            db.getSavedParticularsDao().insert(particular);
        }
        // The payment info's type name is "Debit card", taken from the PaymentType row whose id 1
        // matches pitype.
        CompositePaymentInfo paid = db.getPaymentsDao().getPaymentDetailTextByEntryId(e[1]);
        assertEquals("Card 1", paid.getPaymentInfo().getName());
        assertEquals("Debit card", paid.getPaymentInfo().getPaymentType());
        assertEquals(80f, paid.getPayments().getAmount(), 0f);
        assertEquals(2, db.getLedgerEntryReceiptsDao().getLedgerEntriesReceiptsByLedgerEntryId(e[0]).blockingGet().size());
        assertEquals(0, db.getLedgerEntryReceiptsDao().getLedgerEntriesReceiptsByLedgerEntryId(e[1]).blockingGet().size());
        // e[3] is party B, which was saved only "Rent 1" in the second round.
        List<SavedParticularsCategory> mine = db.getSavedParticularsDao().getSavedParticularsByCustId(e[3]).blockingGet();
        assertEquals(1, mine.size());
        assertEquals("Rent 1", mine.get(0).getName());
        assertEquals(2, db.getSavedParticularsDao().getSavedParticulars().blockingGet().size());
    }

    /** Deleting an entry deletes its own custom field values, not a party's under the same id. */
    @Test
    public void aDeletedEntryTakesOnlyItsOwnCustomFieldValues() {
        open("customvalues");
        long[] e = twoEntries();
        assertEquals(e[0], e[2]); // party A's id is also the id of its first entry
        // Both values are stored under the same parent id, one aimed at the entry and one at the
        // party, and only their target type tells them apart.
        for (CustomFieldTargetType target : new CustomFieldTargetType[]{CustomFieldTargetType.ENTRY, CustomFieldTargetType.PARTY}) {
            CustomFieldValues value = new CustomFieldValues();
            value.setParentId(e[0]);
            value.setTargetEntity(target.getType());
            value.setFieldkey("ref");
            value.setValue(target.name());
            db.getCustomFieldDao().insertValue(value);
        }
        // This deletes every entry of party A, which is the single entry e[0].
        db.getLedgerEntryDao().deleteLedgerEntry(db.getLedgerEntryDao().getLedgerEntries(e[2]).blockingGet());
        // Of the two values under id e[0], only the one whose target type is PARTY remains.
        List<CustomFieldValues> left = db.getCustomFieldDao().getAllValueById(e[0]);
        assertEquals(1, left.size());
        assertEquals("PARTY", left.get(0).getValue());
    }

    @Test
    public void favouritePartyCategoriesAreThoseMarkedInTheirMetadata() {
        open("favourites");
        for (String name : new String[]{"Retail", "Wholesale"}) {
            CustomerCategory c = new CustomerCategory();
            c.setName(name);
            c.setMetadata(name.equals("Wholesale") ? "fav" : null); // as the category dialog's star sets it
            db.getCustomerCategoryDao().insertCategory(c);
        }
        // Only the category whose metadata is "fav" is returned; the one with null metadata is
        // left out.
        List<CustomerCategory> favourites = db.getCustomerCategoryDao().getFavCategoriesForManage().blockingGet();
        assertEquals(1, favourites.size());
        assertEquals("Wholesale", favourites.get(0).getName());
    }

    /** A second interest row under a taken id fails and keeps the first; ids joined by commas each reach their staged entry. */
    @Test
    public void writesByIdKeepATakenIdAndReachEachJoinedId() {
        open("ids.db");
        int cid = (int) party("Alice");
        InterestOnBalance first = new InterestOnBalance();
        first.setId(5);
        first.setRate(2.0);
        first.setCustomer_id(cid);
        db.getInterestOnBalanceDao().insert(first);
        InterestOnBalance clash = new InterestOnBalance();
        clash.setId(5);
        clash.setRate(9.0);
        clash.setCustomer_id(cid);
        // The clashing insert throws instead of replacing the row, and the stored rate stays 2.0.
        assertThrows(SQLiteException.class, () -> db.getInterestOnBalanceDao().insert(clash));
        assertEquals(2.0, db.getInterestOnBalanceDao().get(5).getRate(), 0);

        for (String id : new String[]{"a", "b", "c"}) {
            LedgerEntryStaged staged = new LedgerEntryStaged();
            staged.setId(id);
            // All three staged rows start with a sync status of -1.
            staged.setSyncstatus(-1);
            db.getLedgerEntryStagedDao().insert(staged);
        }
        // "a, b" with a space after the comma reaches both rows, so 2 rows change and "c" is
        // untouched.
        assertEquals(2, db.getLedgerEntryStagedDao().updateSyncStatus("a, b", 1));
        // getAll returns only "c", the one row still at -1 after the update.
        List<LedgerEntryStaged> unsent = db.getLedgerEntryStagedDao().getAll();
        assertEquals(1, unsent.size());
        assertEquals("c", unsent.get(0).getId());
    }

    @Test
    public void versionEightFileMigratesKeepsItsEntriesAndInvoiceTriggersAndValidates() {
        Context context = RuntimeEnvironment.getApplication();
        // Make a version 19 file, then turn the tables the later migrations rebuild back into
        // their version 8 form.
        open("old.db").getOpenHelper().getWritableDatabase();
        open("other.db"); // selecting another file closes old.db and drops the module's cached instance
        // The file is opened directly with the platform API so that its schema can be edited
        // without the migrations running.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath("old.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // These tables are dropped and those the version 8 shape needs are recreated below in
        // their old column layout.
        for (String t : new String[]{"LedgerEntry", "LedgerEntryStaged", "SubLedgerEntry", "LogEntry", "CustomFieldValues", "CustomFieldMetadata", "DataSyncLog", "Product", "InvoiceItem", "Invoice"}) {
            old.execSQL("DROP TABLE " + t);
        }
        old.execSQL("CREATE TABLE `CustomerAccounts` (`acid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountcategoryid` INTEGER NOT NULL, `customerid` INTEGER NOT NULL, `accountname` TEXT, `openingDate` INTEGER NOT NULL, `acbalance` REAL NOT NULL, `balancetype` INTEGER NOT NULL, `customeraccountmetadata` TEXT)");
        old.execSQL("CREATE TABLE `LedgerEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `entrydate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `taxAmount` REAL NOT NULL, `interestAmount` REAL NOT NULL, `balance` REAL NOT NULL, `particulars` TEXT, `accountid` INTEGER NOT NULL, `lemetadata` TEXT)");
        old.execSQL("CREATE TABLE `Product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typecode` INTEGER, `name` TEXT, `price` REAL NOT NULL, `retailPrice` REAL NOT NULL, `color` TEXT, `size` TEXT, `description` TEXT, `metadata` TEXT, `brandModel` TEXT, `quantity` INTEGER NOT NULL, `upcCode` TEXT, `upcCodeBitmap` TEXT, `unitId` INTEGER)");
        old.execSQL("CREATE TABLE `Invoice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` INTEGER NOT NULL, `invoice_date` INTEGER NOT NULL, `details` TEXT, `metadata` TEXT, `receipt` TEXT)");
        old.execSQL("CREATE TABLE `Orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        old.execSQL("CREATE TABLE `OrderItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL)");
        old.execSQL("CREATE TABLE `InvoiceItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_id` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `title` TEXT, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `calc_product_cost` REAL NOT NULL, `calc_vat_payable` REAL NOT NULL, `calc_total_cost` REAL NOT NULL, `details` TEXT, `metadata` TEXT)");
        old.execSQL("INSERT INTO Customer (cid, first_name, categoryid) VALUES (7, 'Old party', 1)");
        // The values follow the old column order: id 1, party 7, date 1000, type 1, amount 25.5,
        // tax 0, interest 0, balance 25.5, particulars "old", account 1 and lemetadata "m".
        old.execSQL("INSERT INTO LedgerEntry VALUES (1, 7, 1000, 1, 25.5, 0, 0, 25.5, 'old', 1, 'm')");
        // Setting the user version to 8 makes the next open run every migration from 8 to 19.
        old.setVersion(8);
        old.close();

        open("old.db");
        LedgerEntry migrated = db.getLedgerEntryDao().getLedgerEntries(7).blockingGet().get(0);
        assertEquals(25.5f, migrated.getAmount(), 0.001f);
        // The old lemetadata value "m" is carried into the entry's metadata.
        assertEquals("m", migrated.getMetadata());
        // The old table had no record status column, so the migrated entry has 0.
        assertEquals(0, migrated.getRecordstatus());
        SupportSQLiteDatabase now = db.getOpenHelper().getReadableDatabase();
        assertEquals(19, now.getVersion());
        // The invoice table rebuilt on the way keeps the triggers that clear an invoice's items and receipts.
        Cursor triggers = now.query("SELECT count(*) FROM sqlite_master WHERE type = 'trigger' AND tbl_name = 'Invoice'");
        triggers.moveToFirst();
        // Two triggers on Invoice: one for an invoice's items and one for its receipts.
        assertEquals(2, triggers.getInt(0));
        triggers.close();
    }
}
