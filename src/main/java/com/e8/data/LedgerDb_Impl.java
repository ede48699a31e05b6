/*
 * Builds and checks the SQLite layout of the ledger through Room, and hands out DAOs that are
 * shared once built. createOpenHelper wraps a RoomOpenHelper delegate. Its createAllTables builds
 * the tables on a new file, dropAllTables clears them for a destructive rebuild, onValidateSchema
 * compares each table with the layout it expects, and onOpen prepares change tracking before the
 * builder's callbacks run. clearAllTables empties all tracked tables in one transaction and then
 * compacts the file. The DAO getters create each DAO on its first call and return that same
 * instance afterwards.
 */
package com.e8.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.e8.data.dao.IOBDao;
import com.e8.data.dao.IOBDao_Impl;
import com.e8.data.dao.PlAppSettingsDao;
import com.e8.data.dao.PlAppSettingsDao_Impl;
import dao.LedgerEntryDao;
import dao.LedgerEntryDao_Impl;
import com.e8.data.dao.LogEntryDao;
import com.e8.data.dao.LogEntryDao_Impl;
import com.e8.data.dao.ReminderDao;
import com.e8.data.dao.ReminderDao_Impl;
import com.e8.data.dao.CustomerDao;
import com.e8.data.dao.CustomerDao_Impl;
import com.e8.data.dao.PaymentInfoDao;
import com.e8.data.dao.PaymentInfoDao_Impl;
import com.e8.data.dao.PaymentsDao;
import com.e8.data.dao.PaymentsDao_Impl;
import com.e8.data.dao.InvoiceReceiptsDao;
import com.e8.data.dao.InvoiceReceiptsDao_Impl;
import com.e8.data.dao.InvoiceDao;
import com.e8.data.dao.InvoiceDao_Impl;
import com.e8.data.dao.InvoiceItemDao;
import com.e8.data.dao.InvoiceItemDao_Impl;
import com.e8.data.dao.ProductDao;
import com.e8.data.dao.ProductDao_Impl;
import com.e8.data.dao.LedgerReceiptsDao;
import com.e8.data.dao.LedgerReceiptsDao_Impl;
import com.e8.data.dao.CustomFieldDao;
import com.e8.data.dao.CustomFieldDao_Impl;
import com.e8.data.dao.UserReportsDao;
import com.e8.data.dao.UserReportsDao_Impl;
import com.e8.data.dao.DataSyncLogDao;
import com.e8.data.dao.DataSyncLogDao_Impl;
import com.e8.data.dao.ProductTypeDao;
import com.e8.data.dao.ProductTypeDao_Impl;
import com.e8.data.dao.ProductUnitDao;
import com.e8.data.dao.ProductUnitDao_Impl;
import com.e8.data.dao.RawDao;
import com.e8.data.dao.RawDao_Impl;
import dao.LedgerEntryStagedDao;
import dao.LedgerEntryStagedDao_Impl;
import com.e8.data.dao.CustomerCategoryDao;
import com.e8.data.dao.CustomerCategoryDao_Impl;
import com.e8.data.dao.SavedParticularsDao;
import com.e8.data.dao.SavedParticularsDao_Impl;
import com.e8.data.dao.PaymentTypeDao;
import com.e8.data.dao.PaymentTypeDao_Impl;
import com.e8.data.dao.SubLedgerEntryDao;
import com.e8.data.dao.SubLedgerEntryDao_Impl;
import com.e8.data.dao.CustomerAccoutsCategoryDao;
import com.e8.data.dao.CustomerAccoutsCategoryDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the ledger at schema version 19. The tables created and validated here are
 * those that the registered migrations build at version 19, so a file made by an older version
 * migrates and then validates against the same layout.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LedgerDb_Impl extends LedgerDb {
  // Each DAO field starts as null and is set once by its getter below. volatile lets the getter's
  // unlocked null check see an instance that another thread has finished building.
  private volatile IOBDao _interestOnBalanceDao;

  private volatile PlAppSettingsDao _appSettingsDao;

  private volatile LedgerEntryDao _ledgerEntryDao;

  private volatile LogEntryDao _logEntryDao;

  private volatile ReminderDao _reminderDao;

  private volatile CustomerDao _customerDao;

  private volatile PaymentInfoDao _paymentInfoDao;

  private volatile PaymentsDao _paymentsDao;

  private volatile InvoiceReceiptsDao _invoiceReceiptsDao;

  private volatile InvoiceDao _invoiceDao;

  private volatile InvoiceItemDao _invoiceItemDao;

  private volatile ProductDao _productDao;

  private volatile LedgerReceiptsDao _ledgerEntryReceiptsDao;

  private volatile CustomFieldDao _customFieldDao;

  private volatile UserReportsDao _userReportsDao;

  private volatile DataSyncLogDao _dataSyncLogDao;

  private volatile ProductTypeDao _productTypeDao;

  private volatile ProductUnitDao _productUnitDao;

  private volatile RawDao _rawDao;

  private volatile LedgerEntryStagedDao _ledgerEntryStagedDao;

  private volatile CustomerCategoryDao _customerCategoryDao;

  private volatile SavedParticularsDao _savedParticularsDao;

  private volatile PaymentTypeDao _paymentTypeDao;

  private volatile SubLedgerEntryDao _subLedgerEntryDao;

  private volatile CustomerAccoutsCategoryDao _customerAccoutsCategoryDao;

  // RoomDatabase calls this while it is being set up. It returns the helper that opens the file,
  // and the file is opened only when a database is first asked of that helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 19 is the schema version given to RoomOpenHelper. The two hash strings passed with this
    // delegate are what it compares with the hash stored in room_master_table. When the layout
    // changes, the version, the create statements, the checks in onValidateSchema and the hashes
    // must all change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(19) {
      // Runs on a file with no tables, and after dropAllTables during a destructive rebuild. Every
      // statement uses IF NOT EXISTS, so a table that already exists is left as it is, rows and
      // all.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // customer_id points at Customer.cid and accountid at AccountCategory.id. With NO ACTION,
        // SQLite changes no entry when the row it points at is updated or deleted. SQLite accepts
        // a reference to a table created later in this list, so the order of these statements does
        // not matter for foreign keys. AUTOINCREMENT stops the ids of deleted rows from being
        // handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LedgerEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `entrydate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `taxAmount` REAL NOT NULL, `balance` REAL NOT NULL, `particulars` TEXT, `accountid` INTEGER NOT NULL, `interestAmount` REAL NOT NULL, `recordstatus` INTEGER NOT NULL, `mergedfrom` TEXT, `lemetadata` TEXT, `createdby` TEXT, `isdeleted` INTEGER NOT NULL, FOREIGN KEY(`customer_id`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`accountid`) REFERENCES `AccountCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // keyid, not id, is the primary key, so each settings key has at most one row. id is a
        // plain NOT NULL integer with no automatic value, so every insert must give it one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlAppSettings` (`id` INTEGER NOT NULL, `keyid` INTEGER NOT NULL, `value` TEXT, PRIMARY KEY(`keyid`))");
        // ledgerentry_id is required but has no foreign key, unlike customer_id, so SQLite does
        // not tie it to any LedgerEntry row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `ledgerentry_id` INTEGER NOT NULL, `reminderDate` INTEGER NOT NULL, `metadata` TEXT, FOREIGN KEY(`customer_id`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // categoryid is NOT NULL and references CustomerCategory.catid, so every party row carries
        // a category id. createdDate is the only nullable integer in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT, `email` TEXT, `address` TEXT, `phone_number` TEXT, `profile_pic` TEXT, `state` TEXT, `city` TEXT, `country` TEXT, `categoryid` INTEGER NOT NULL, `gstno` TEXT, `createdDate` INTEGER, `town` TEXT, `customermetadata` TEXT, FOREIGN KEY(`categoryid`) REFERENCES `CustomerCategory`(`catid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // None of the three indexes is unique, so two parties may share an email or a full name.
        // The name index lists first, middle and last name in that order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_customer_email` ON `Customer` (`email`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_customer_name` ON `Customer` (`first_name`, `middle_name`, `last_name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_customer_categoryid` ON `Customer` (`categoryid`)");
        // No foreign key points from this table or to it, and pitype is the only required column
        // besides the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentInfo` (`piid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pitype` INTEGER NOT NULL, `paymentType` TEXT, `qrcode` TEXT, `ifsccode` TEXT, `name` TEXT, `branch` TEXT, `accountnumber` TEXT, `institutionname` TEXT, `accounttype` TEXT)");
        // paymentinfoid, cxid, eid, invid and poid are all required integers with no foreign key,
        // so SQLite does not check them against any table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Payments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `paymentinfoid` INTEGER NOT NULL, `cxid` INTEGER NOT NULL,`eid` INTEGER NOT NULL ,`invid` INTEGER NOT NULL,`poid` INTEGER NOT NULL, `ts` INTEGER NOT NULL, `amount` REAL NOT NULL)");
        // Each row ties a localPath and a serverPath, both nullable, to one invoice through
        // invoice_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InvoiceReceipts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_id` INTEGER NOT NULL, `localPath` TEXT, `serverPath` TEXT, `metadata` TEXT, FOREIGN KEY(`invoice_id`) REFERENCES `Invoice`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // amount falls back to 0 when an insert leaves it out. Invoice declares no foreign key, so
        // customer_id and order_id are not checked against other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Invoice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` INTEGER NOT NULL,`customer_id` INTEGER NOT NULL, `invoice_date` INTEGER NOT NULL, `details` TEXT, `metadata` TEXT, `receipt` TEXT, `amount` REAL NOT NULL DEFAULT 0)");
        // calc_product_cost, calc_vat_payable and calc_total_cost are stored as NOT NULL columns
        // next to quantity and price, so the database does not compute them. invoice_id, order_id
        // and product_id carry no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InvoiceItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_id` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `title` TEXT, `quantity` REAL NOT NULL, `price` REAL NOT NULL, `calc_product_cost` REAL NOT NULL, `calc_vat_payable` REAL NOT NULL, `calc_total_cost` REAL NOT NULL, `details` TEXT, `metadata` TEXT)");
        // typecode and unitId are nullable references to ProductType.id and ProductUnit.puid, so a
        // product may have neither. createdDate falls back to 0 when an insert leaves it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typecode` INTEGER, `name` TEXT, `price` REAL NOT NULL, `retailPrice` REAL NOT NULL, `color` TEXT, `size` TEXT, `description` TEXT, `metadata` TEXT, `brandModel` TEXT, `quantity` REAL NOT NULL, `createdDate` INTEGER NOT NULL DEFAULT 0,`upcCode` TEXT, `upcCodeBitmap` TEXT, `unitId` INTEGER, FOREIGN KEY(`typecode`) REFERENCES `ProductType`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`unitId`) REFERENCES `ProductUnit`(`puid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Same layout as InvoiceReceipts, except that each row points at a LedgerEntry through
        // ledgerentry_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LedgerEntryReceipts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ledgerentry_id` INTEGER NOT NULL, `localPath` TEXT, `serverPath` TEXT, `metadata` TEXT, FOREIGN KEY(`ledgerentry_id`) REFERENCES `LedgerEntry`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Every column is NOT NULL, the text ones included, so an insert must give each of them a
        // value. key has no unique constraint, so two rows may share a key. The backticks let key,
        // which is also an SQLite keyword, serve as a column name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomFieldMetadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `type` INTEGER NOT NULL, `isMandatory` INTEGER NOT NULL,`adddefault` INTEGER NOT NULL ,`targetEntity` INTEGER NOT NULL, `groupId` TEXT NOT NULL, `businessType` INTEGER NOT NULL)");
        // fieldkey is plain text with no foreign key to CustomFieldMetadata, and parentId with
        // targetEntity is not tied to any table either.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomFieldValues` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `targetEntity` INTEGER NOT NULL, `fieldkey` TEXT NOT NULL, `type` INTEGER NOT NULL, `value` TEXT NOT NULL)");
        // content is a BLOB, so a report's bytes can be held in the row itself next to localPath
        // and serverPath. size is required, while createdDate may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserReports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `localPath` TEXT, `serverPath` TEXT, `name` TEXT, `reportType` INTEGER NOT NULL, `formatType` TEXT, `size` INTEGER NOT NULL, `createdDate` INTEGER, `content` BLOB, `metadata` TEXT)");
        // The key is the text id, so SQLite assigns no ids here and each insert must supply one. A
        // second row with an id that already exists breaks the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DataSyncLog` (`id` TEXT NOT NULL, `entityId` INTEGER NOT NULL,`entityType` INTEGER NOT NULL, `modifiedTs` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // id lacks NOT NULL, but as an INTEGER PRIMARY KEY it is the rowid, so inserting null gets
        // the next id rather than a null key. Both name and description may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `description` TEXT, `name` TEXT)");
        // Same pattern as ProductType: puid is the rowid, and multiplier is a nullable integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductUnit` (`puid` INTEGER PRIMARY KEY AUTOINCREMENT, `puname` TEXT, `multiplier` INTEGER)");
        // The primary key is text and there are no foreign keys. A staged row names its party by
        // cid and carries accountname and customername as text, so it needs no matching Customer
        // or AccountCategory row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LedgerEntryStaged` (`id` TEXT PRIMARY KEY NOT NULL, `businessid` TEXT NOT NULL,`creatorid` TEXT,`cid` INTEGER NOT NULL, `ts` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `customerbalance` REAL NOT NULL,`balance` REAL NOT NULL, `particulars` TEXT, `rid` TEXT, `accountid` INTEGER NOT NULL, `syncstatus` INTEGER NOT NULL, `operation` INTEGER NOT NULL, `metadata` TEXT,`accountname` TEXT,`customername` TEXT)");
        // iobcustomerid is required and references Customer.cid. ledgerentry_id references
        // LedgerEntry.id but may be null, so a row need not point at any entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InterestOnBalance` (`iobid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rate` REAL NOT NULL, `startDate` INTEGER NOT NULL, `timePeriod` INTEGER NOT NULL, `calculationPeriod` INTEGER NOT NULL, `iobcustomerid` INTEGER NOT NULL, `ledgerentry_id` INTEGER, `interestType` INTEGER NOT NULL, `metadata` TEXT, FOREIGN KEY(`iobcustomerid`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ledgerentry_id`) REFERENCES `LedgerEntry`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Customer.categoryid points at this table through catid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerCategory` (`catid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `metadata` TEXT)");
        // data is declared with an explicit NULL and is the only nullable column. entityid and
        // entitytype are plain integers with no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LogEntry` (`logid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logtype` INTEGER NOT NULL, `entityid` INTEGER NOT NULL, `entitytype` INTEGER NOT NULL,`ts` INTEGER NOT NULL,`data` TEXT NULL)");
        // This is the only ON DELETE CASCADE in the layout. Where foreign keys are enforced,
        // deleting a Customer row also deletes the rows here whose customer_id names it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedParticularsCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `customer_id` INTEGER NOT NULL, `metadata` TEXT, FOREIGN KEY(`customer_id`) REFERENCES `Customer`(`cid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A plain lookup table: no foreign key points from it or to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT)");
        // Each row hangs under one ledger entry through leid and carries its own entrydate, type,
        // amount and balance.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubLedgerEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `leid` INTEGER NOT NULL, `entrydate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `balance` REAL NOT NULL, `particulars` TEXT, `metadata` TEXT, FOREIGN KEY(`leid`) REFERENCES `LedgerEntry`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // LedgerEntry.accountid points at this table, and catype is nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catype` TEXT, `metadata` TEXT)");
        // One row a party: its debits (type 0) and credits (other types) summed, ts its last entry's date;
        // deleted entries (isdeleted = 1) count in neither.
        // The type gives the sign, so amounts count unsigned (a transfer between parties stores them negated).
        _db.execSQL("CREATE VIEW IF NOT EXISTS `balanceforcustomers` AS SELECT customer_id AS cid, SUM(CASE WHEN type = 0 THEN ABS(amount) ELSE 0 END) AS dbalance, SUM(CASE WHEN type <> 0 THEN ABS(amount) ELSE 0 END) AS cbalance, MAX(entrydate) AS ts FROM LedgerEntry WHERE isdeleted = 0 GROUP BY customer_id");
        // Room's own bookkeeping table for the layout hash. It is not in the InvalidationTracker
        // list and dropAllTables does not drop it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this id, so running the statement again
        // overwrites the hash instead of adding a row. The string equals the first hash passed to
        // RoomOpenHelper below; an open that finds a different stored hash is refused.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b063bdd5898b58ac27b1f89bbf4c57d4')");
      }

      // Used when RoomOpenHelper rebuilds the file instead of migrating it. Every table and the
      // view are dropped, then createAllTables makes them again, so all rows are lost.
      // room_master_table stays, and createAllTables overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The view is dropped too, so that createAllTables can make it again over the new
        // LedgerEntry table.
        _db.execSQL("DROP VIEW IF EXISTS `balanceforcustomers`");
        _db.execSQL("DROP TABLE IF EXISTS `LedgerEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `PlAppSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `Reminders`");
        _db.execSQL("DROP TABLE IF EXISTS `Customer`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Payments`");
        _db.execSQL("DROP TABLE IF EXISTS `InvoiceReceipts`");
        _db.execSQL("DROP TABLE IF EXISTS `Invoice`");
        _db.execSQL("DROP TABLE IF EXISTS `InvoiceItem`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `LedgerEntryReceipts`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomFieldMetadata`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomFieldValues`");
        _db.execSQL("DROP TABLE IF EXISTS `UserReports`");
        _db.execSQL("DROP TABLE IF EXISTS `DataSyncLog`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductType`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductUnit`");
        _db.execSQL("DROP TABLE IF EXISTS `LedgerEntryStaged`");
        _db.execSQL("DROP TABLE IF EXISTS `InterestOnBalance`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomerCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `LogEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedParticularsCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentType`");
        _db.execSQL("DROP TABLE IF EXISTS `SubLedgerEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountCategory`");
        // mCallbacks holds the RoomDatabase.Callback objects given to the builder and is null when
        // none were given. Each callback is told in the order it was added, after all the drops.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file. The builder's callbacks receive the fresh
      // database, so any rows they insert are the first in it.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create, migration and check.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before anything else here, so the database object can run
        // queries by the time the callbacks run.
        mDatabase = _db;
        // Sets up the tracking Room uses to tell observers that a table changed. It runs before
        // the callbacks, so writes the callbacks make are tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears Room's full-text sync triggers before any migration runs. This layout declares no
      // full-text tables, and the shadow table map below is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing runs after migrations here; the checks happen in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in turn, builds the layout this class expects and compares it with the
      // table on disk. The first table that differs ends the check with a message showing both
      // layouts, and RoomOpenHelper stops the open with that message. Tables are checked in the
      // order they are created.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The 15 matches the column count but only sizes the map; the entries put below decide
        // what is compared.
        final HashMap<String, TableInfo.Column> _columnsLedgerEntry = new HashMap<String, TableInfo.Column>(15);
        // The Column arguments are name, type, NOT NULL, primary-key position (1 for the first key
        // column, 0 for none), default value and origin. id is the only column at position 1,
        // which makes it the single-column key.
        _columnsLedgerEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("entrydate", new TableInfo.Column("entrydate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("taxAmount", new TableInfo.Column("taxAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("particulars", new TableInfo.Column("particulars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("accountid", new TableInfo.Column("accountid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("interestAmount", new TableInfo.Column("interestAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("recordstatus", new TableInfo.Column("recordstatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("mergedfrom", new TableInfo.Column("mergedfrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("lemetadata", new TableInfo.Column("lemetadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("createdby", new TableInfo.Column("createdby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. They are held in a set, so the
        // order of the adds does not matter.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLedgerEntry = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysLedgerEntry.add(new TableInfo.ForeignKey("AccountCategory", "NO ACTION", "NO ACTION", Arrays.asList("accountid"), Arrays.asList("id")));
        _foreignKeysLedgerEntry.add(new TableInfo.ForeignKey("Customer", "NO ACTION", "NO ACTION", Arrays.asList("customer_id"), Arrays.asList("cid")));
        // An empty index set means LedgerEntry must have no indexes on disk. A migration that adds
        // one without adding it here fails this check.
        final HashSet<TableInfo.Index> _indicesLedgerEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLedgerEntry = new TableInfo("LedgerEntry", _columnsLedgerEntry, _foreignKeysLedgerEntry, _indicesLedgerEntry);
        // Reads the live table's columns, foreign keys and indexes from SQLite. A missing table
        // reads back with no columns and fails the comparison.
        final TableInfo _existingLedgerEntry = TableInfo.read(_db, "LedgerEntry");
        // One difference anywhere in the columns, foreign keys or indexes fails the whole table,
        // and the tables after it are not checked.
        if (!_infoLedgerEntry.equals(_existingLedgerEntry)) {
          // The message names the table and its entity class and prints both layouts, so a refused
          // open shows what was expected against what was found.
          return new RoomOpenHelper.ValidationResult(false, "LedgerEntry(com.e8.entities.dbEntities.LedgerEntry).\n"
                  + " Expected:\n" + _infoLedgerEntry + "\n"
                  + " Found:\n" + _existingLedgerEntry);
        }
        final HashMap<String, TableInfo.Column> _columnsPlAppSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsPlAppSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Only keyid is at position 1. id is NOT NULL but at position 0, matching PRIMARY
        // KEY(keyid) in the create statement.
        _columnsPlAppSettings.put("keyid", new TableInfo.Column("keyid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlAppSettings.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlAppSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlAppSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlAppSettings = new TableInfo("PlAppSettings", _columnsPlAppSettings, _foreignKeysPlAppSettings, _indicesPlAppSettings);
        final TableInfo _existingPlAppSettings = TableInfo.read(_db, "PlAppSettings");
        if (!_infoPlAppSettings.equals(_existingPlAppSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "PlAppSettings(com.e8.entities.dbEntities.PlAppSettings).\n"
                  + " Expected:\n" + _infoPlAppSettings + "\n"
                  + " Found:\n" + _existingPlAppSettings);
        }
        // Five columns and one foreign key, on customer_id. ledgerentry_id is checked as a plain
        // required integer.
        final HashMap<String, TableInfo.Column> _columnsReminders = new HashMap<String, TableInfo.Column>(5);
        _columnsReminders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("ledgerentry_id", new TableInfo.Column("ledgerentry_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("reminderDate", new TableInfo.Column("reminderDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminders = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReminders.add(new TableInfo.ForeignKey("Customer", "NO ACTION", "NO ACTION", Arrays.asList("customer_id"), Arrays.asList("cid")));
        final HashSet<TableInfo.Index> _indicesReminders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminders = new TableInfo("Reminders", _columnsReminders, _foreignKeysReminders, _indicesReminders);
        final TableInfo _existingReminders = TableInfo.read(_db, "Reminders");
        if (!_infoReminders.equals(_existingReminders)) {
          return new RoomOpenHelper.ValidationResult(false, "Reminders(com.e8.entities.dbEntities.Reminders).\n"
                  + " Expected:\n" + _infoReminders + "\n"
                  + " Found:\n" + _existingReminders);
        }
        // Sixteen columns. createdDate is checked as the one nullable INTEGER, matching the create
        // statement.
        final HashMap<String, TableInfo.Column> _columnsCustomer = new HashMap<String, TableInfo.Column>(16);
        _columnsCustomer.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("middle_name", new TableInfo.Column("middle_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("categoryid", new TableInfo.Column("categoryid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("gstno", new TableInfo.Column("gstno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("town", new TableInfo.Column("town", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("customermetadata", new TableInfo.Column("customermetadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCustomer.add(new TableInfo.ForeignKey("CustomerCategory", "NO ACTION", "NO ACTION", Arrays.asList("categoryid"), Arrays.asList("catid")));
        // The names, the non-unique flag and the ASC orders must match the CREATE INDEX
        // statements. idx_customer_name compares its columns as an ordered list, so the same three
        // columns in another order fail.
        final HashSet<TableInfo.Index> _indicesCustomer = new HashSet<TableInfo.Index>(3);
        _indicesCustomer.add(new TableInfo.Index("idx_customer_categoryid", false, Arrays.asList("categoryid"), Arrays.asList("ASC")));
        _indicesCustomer.add(new TableInfo.Index("idx_customer_name", false, Arrays.asList("first_name", "middle_name", "last_name"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesCustomer.add(new TableInfo.Index("idx_customer_email", false, Arrays.asList("email"), Arrays.asList("ASC")));
        final TableInfo _infoCustomer = new TableInfo("Customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final TableInfo _existingCustomer = TableInfo.read(_db, "Customer");
        if (!_infoCustomer.equals(_existingCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "Customer(com.e8.entities.dbEntities.Customer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        // Ten columns and no foreign keys or indexes, so only the columns can fail this check.
        final HashMap<String, TableInfo.Column> _columnsPaymentInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsPaymentInfo.put("piid", new TableInfo.Column("piid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInfo.put("pitype", new TableInfo.Column("pitype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInfo.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInfo.put("qrcode", new TableInfo.Column("qrcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInfo.put("ifsccode", new TableInfo.Column("ifsccode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInfo.put("branch", new TableInfo.Column("branch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInfo.put("accountnumber", new TableInfo.Column("accountnumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInfo.put("institutionname", new TableInfo.Column("institutionname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInfo.put("accounttype", new TableInfo.Column("accounttype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentInfo = new TableInfo("PaymentInfo", _columnsPaymentInfo, _foreignKeysPaymentInfo, _indicesPaymentInfo);
        final TableInfo _existingPaymentInfo = TableInfo.read(_db, "PaymentInfo");
        if (!_infoPaymentInfo.equals(_existingPaymentInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentInfo(com.e8.entities.dbEntities.PaymentInfo).\n"
                  + " Expected:\n" + _infoPaymentInfo + "\n"
                  + " Found:\n" + _existingPaymentInfo);
        }
        // All nine columns are checked as NOT NULL, so a migration that made any of the link ids
        // nullable fails here.
        final HashMap<String, TableInfo.Column> _columnsPayments = new HashMap<String, TableInfo.Column>(9);
        _columnsPayments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("paymentinfoid", new TableInfo.Column("paymentinfoid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("cxid", new TableInfo.Column("cxid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("eid", new TableInfo.Column("eid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("invid", new TableInfo.Column("invid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("poid", new TableInfo.Column("poid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayments.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayments = new TableInfo("Payments", _columnsPayments, _foreignKeysPayments, _indicesPayments);
        final TableInfo _existingPayments = TableInfo.read(_db, "Payments");
        if (!_infoPayments.equals(_existingPayments)) {
          return new RoomOpenHelper.ValidationResult(false, "Payments(com.e8.entities.dbEntities.Payments).\n"
                  + " Expected:\n" + _infoPayments + "\n"
                  + " Found:\n" + _existingPayments);
        }
        // Same shape as the LedgerEntryReceipts check, but the foreign key goes from invoice_id to
        // Invoice.id.
        final HashMap<String, TableInfo.Column> _columnsInvoiceReceipts = new HashMap<String, TableInfo.Column>(5);
        _columnsInvoiceReceipts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceReceipts.put("invoice_id", new TableInfo.Column("invoice_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceReceipts.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceReceipts.put("serverPath", new TableInfo.Column("serverPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceReceipts.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceReceipts = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInvoiceReceipts.add(new TableInfo.ForeignKey("Invoice", "NO ACTION", "NO ACTION", Arrays.asList("invoice_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInvoiceReceipts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceReceipts = new TableInfo("InvoiceReceipts", _columnsInvoiceReceipts, _foreignKeysInvoiceReceipts, _indicesInvoiceReceipts);
        final TableInfo _existingInvoiceReceipts = TableInfo.read(_db, "InvoiceReceipts");
        if (!_infoInvoiceReceipts.equals(_existingInvoiceReceipts)) {
          return new RoomOpenHelper.ValidationResult(false, "InvoiceReceipts(com.e8.entities.dbEntities.InvoiceReceipts).\n"
                  + " Expected:\n" + _infoInvoiceReceipts + "\n"
                  + " Found:\n" + _existingInvoiceReceipts);
        }
        // Eight columns and no foreign keys. receipt is a nullable text column on the invoice
        // itself, separate from the InvoiceReceipts rows.
        final HashMap<String, TableInfo.Column> _columnsInvoice = new HashMap<String, TableInfo.Column>(8);
        _columnsInvoice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("invoice_date", new TableInfo.Column("invoice_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("receipt", new TableInfo.Column("receipt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoice.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoice = new TableInfo("Invoice", _columnsInvoice, _foreignKeysInvoice, _indicesInvoice);
        final TableInfo _existingInvoice = TableInfo.read(_db, "Invoice");
        if (!_infoInvoice.equals(_existingInvoice)) {
          return new RoomOpenHelper.ValidationResult(false, "Invoice(com.e8.entities.dbEntities.Invoice).\n"
                  + " Expected:\n" + _infoInvoice + "\n"
                  + " Found:\n" + _existingInvoice);
        }
        // Twelve columns. quantity, price and the three calc_ columns are the five NOT NULL REAL
        // columns.
        final HashMap<String, TableInfo.Column> _columnsInvoiceItem = new HashMap<String, TableInfo.Column>(12);
        _columnsInvoiceItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("invoice_id", new TableInfo.Column("invoice_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("calc_product_cost", new TableInfo.Column("calc_product_cost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("calc_vat_payable", new TableInfo.Column("calc_vat_payable", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("calc_total_cost", new TableInfo.Column("calc_total_cost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceItem.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoiceItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceItem = new TableInfo("InvoiceItem", _columnsInvoiceItem, _foreignKeysInvoiceItem, _indicesInvoiceItem);
        final TableInfo _existingInvoiceItem = TableInfo.read(_db, "InvoiceItem");
        if (!_infoInvoiceItem.equals(_existingInvoiceItem)) {
          return new RoomOpenHelper.ValidationResult(false, "InvoiceItem(com.e8.entities.dbEntities.InvoiceItem).\n"
                  + " Expected:\n" + _infoInvoiceItem + "\n"
                  + " Found:\n" + _existingInvoiceItem);
        }
        // typecode and unitId are checked as nullable, so a migration that made either of them NOT
        // NULL fails here.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(15);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("typecode", new TableInfo.Column("typecode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("retailPrice", new TableInfo.Column("retailPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("brandModel", new TableInfo.Column("brandModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("upcCode", new TableInfo.Column("upcCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("upcCodeBitmap", new TableInfo.Column("upcCodeBitmap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("unitId", new TableInfo.Column("unitId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both foreign keys use NO ACTION for delete and update; typecode points at ProductType.id
        // and unitId at ProductUnit.puid.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysProduct.add(new TableInfo.ForeignKey("ProductUnit", "NO ACTION", "NO ACTION", Arrays.asList("unitId"), Arrays.asList("puid")));
        _foreignKeysProduct.add(new TableInfo.ForeignKey("ProductType", "NO ACTION", "NO ACTION", Arrays.asList("typecode"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(com.e8.entities.dbEntities.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Same shape as the InvoiceReceipts check, tied to LedgerEntry through ledgerentry_id.
        final HashMap<String, TableInfo.Column> _columnsLedgerEntryReceipts = new HashMap<String, TableInfo.Column>(5);
        _columnsLedgerEntryReceipts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryReceipts.put("ledgerentry_id", new TableInfo.Column("ledgerentry_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryReceipts.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryReceipts.put("serverPath", new TableInfo.Column("serverPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryReceipts.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLedgerEntryReceipts = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLedgerEntryReceipts.add(new TableInfo.ForeignKey("LedgerEntry", "NO ACTION", "NO ACTION", Arrays.asList("ledgerentry_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLedgerEntryReceipts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLedgerEntryReceipts = new TableInfo("LedgerEntryReceipts", _columnsLedgerEntryReceipts, _foreignKeysLedgerEntryReceipts, _indicesLedgerEntryReceipts);
        final TableInfo _existingLedgerEntryReceipts = TableInfo.read(_db, "LedgerEntryReceipts");
        if (!_infoLedgerEntryReceipts.equals(_existingLedgerEntryReceipts)) {
          return new RoomOpenHelper.ValidationResult(false, "LedgerEntryReceipts(com.e8.entities.dbEntities.LedgerEntryReceipts).\n"
                  + " Expected:\n" + _infoLedgerEntryReceipts + "\n"
                  + " Found:\n" + _existingLedgerEntryReceipts);
        }
        // All ten columns are checked as NOT NULL, the text ones included.
        final HashMap<String, TableInfo.Column> _columnsCustomFieldMetadata = new HashMap<String, TableInfo.Column>(10);
        _columnsCustomFieldMetadata.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldMetadata.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldMetadata.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldMetadata.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldMetadata.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldMetadata.put("isMandatory", new TableInfo.Column("isMandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldMetadata.put("adddefault", new TableInfo.Column("adddefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldMetadata.put("targetEntity", new TableInfo.Column("targetEntity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldMetadata.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldMetadata.put("businessType", new TableInfo.Column("businessType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomFieldMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomFieldMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomFieldMetadata = new TableInfo("CustomFieldMetadata", _columnsCustomFieldMetadata, _foreignKeysCustomFieldMetadata, _indicesCustomFieldMetadata);
        final TableInfo _existingCustomFieldMetadata = TableInfo.read(_db, "CustomFieldMetadata");
        if (!_infoCustomFieldMetadata.equals(_existingCustomFieldMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomFieldMetadata(com.e8.entities.dbEntities.CustomFieldMetadata).\n"
                  + " Expected:\n" + _infoCustomFieldMetadata + "\n"
                  + " Found:\n" + _existingCustomFieldMetadata);
        }
        // Six columns, all NOT NULL, with no foreign keys or indexes.
        final HashMap<String, TableInfo.Column> _columnsCustomFieldValues = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomFieldValues.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldValues.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldValues.put("targetEntity", new TableInfo.Column("targetEntity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldValues.put("fieldkey", new TableInfo.Column("fieldkey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldValues.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldValues.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomFieldValues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomFieldValues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomFieldValues = new TableInfo("CustomFieldValues", _columnsCustomFieldValues, _foreignKeysCustomFieldValues, _indicesCustomFieldValues);
        final TableInfo _existingCustomFieldValues = TableInfo.read(_db, "CustomFieldValues");
        if (!_infoCustomFieldValues.equals(_existingCustomFieldValues)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomFieldValues(com.e8.entities.dbEntities.CustomFieldValues).\n"
                  + " Expected:\n" + _infoCustomFieldValues + "\n"
                  + " Found:\n" + _existingCustomFieldValues);
        }
        // content is checked as a nullable BLOB. size and reportType must be NOT NULL integers,
        // while formatType is nullable text.
        final HashMap<String, TableInfo.Column> _columnsUserReports = new HashMap<String, TableInfo.Column>(11);
        _columnsUserReports.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReports.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReports.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReports.put("serverPath", new TableInfo.Column("serverPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReports.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReports.put("reportType", new TableInfo.Column("reportType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReports.put("formatType", new TableInfo.Column("formatType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReports.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReports.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReports.put("content", new TableInfo.Column("content", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserReports.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserReports = new TableInfo("UserReports", _columnsUserReports, _foreignKeysUserReports, _indicesUserReports);
        final TableInfo _existingUserReports = TableInfo.read(_db, "UserReports");
        if (!_infoUserReports.equals(_existingUserReports)) {
          return new RoomOpenHelper.ValidationResult(false, "UserReports(com.e8.entities.dbEntities.UserReports).\n"
                  + " Expected:\n" + _infoUserReports + "\n"
                  + " Found:\n" + _existingUserReports);
        }
        // The key column id is TEXT at position 1, so a table with an integer key fails this
        // check.
        final HashMap<String, TableInfo.Column> _columnsDataSyncLog = new HashMap<String, TableInfo.Column>(6);
        _columnsDataSyncLog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLog.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLog.put("entityType", new TableInfo.Column("entityType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLog.put("modifiedTs", new TableInfo.Column("modifiedTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLog.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLog.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataSyncLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataSyncLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataSyncLog = new TableInfo("DataSyncLog", _columnsDataSyncLog, _foreignKeysDataSyncLog, _indicesDataSyncLog);
        final TableInfo _existingDataSyncLog = TableInfo.read(_db, "DataSyncLog");
        if (!_infoDataSyncLog.equals(_existingDataSyncLog)) {
          return new RoomOpenHelper.ValidationResult(false, "DataSyncLog(com.e8.entities.dbEntities.DataSyncLog).\n"
                  + " Expected:\n" + _infoDataSyncLog + "\n"
                  + " Found:\n" + _existingDataSyncLog);
        }
        // id is checked as keyed yet nullable, matching INTEGER PRIMARY KEY AUTOINCREMENT without
        // NOT NULL in the create statement. Adding NOT NULL there without changing this check
        // would fail the open.
        final HashMap<String, TableInfo.Column> _columnsProductType = new HashMap<String, TableInfo.Column>(3);
        _columnsProductType.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductType.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductType = new TableInfo("ProductType", _columnsProductType, _foreignKeysProductType, _indicesProductType);
        final TableInfo _existingProductType = TableInfo.read(_db, "ProductType");
        if (!_infoProductType.equals(_existingProductType)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductType(com.e8.entities.dbEntities.ProductType).\n"
                  + " Expected:\n" + _infoProductType + "\n"
                  + " Found:\n" + _existingProductType);
        }
        // Same as ProductType: puid is keyed and all three columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsProductUnit = new HashMap<String, TableInfo.Column>(3);
        _columnsProductUnit.put("puid", new TableInfo.Column("puid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductUnit.put("puname", new TableInfo.Column("puname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductUnit.put("multiplier", new TableInfo.Column("multiplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductUnit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductUnit = new TableInfo("ProductUnit", _columnsProductUnit, _foreignKeysProductUnit, _indicesProductUnit);
        final TableInfo _existingProductUnit = TableInfo.read(_db, "ProductUnit");
        if (!_infoProductUnit.equals(_existingProductUnit)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductUnit(com.e8.entities.dbEntities.ProductUnit).\n"
                  + " Expected:\n" + _infoProductUnit + "\n"
                  + " Found:\n" + _existingProductUnit);
        }
        // Seventeen columns, a text key, and no foreign keys or indexes.
        final HashMap<String, TableInfo.Column> _columnsLedgerEntryStaged = new HashMap<String, TableInfo.Column>(17);
        _columnsLedgerEntryStaged.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("businessid", new TableInfo.Column("businessid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("creatorid", new TableInfo.Column("creatorid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("customerbalance", new TableInfo.Column("customerbalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("particulars", new TableInfo.Column("particulars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("rid", new TableInfo.Column("rid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("accountid", new TableInfo.Column("accountid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("syncstatus", new TableInfo.Column("syncstatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("operation", new TableInfo.Column("operation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("accountname", new TableInfo.Column("accountname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntryStaged.put("customername", new TableInfo.Column("customername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLedgerEntryStaged = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLedgerEntryStaged = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLedgerEntryStaged = new TableInfo("LedgerEntryStaged", _columnsLedgerEntryStaged, _foreignKeysLedgerEntryStaged, _indicesLedgerEntryStaged);
        final TableInfo _existingLedgerEntryStaged = TableInfo.read(_db, "LedgerEntryStaged");
        if (!_infoLedgerEntryStaged.equals(_existingLedgerEntryStaged)) {
          return new RoomOpenHelper.ValidationResult(false, "LedgerEntryStaged(com.e8.entities.dbEntities.LedgerEntryStaged).\n"
                  + " Expected:\n" + _infoLedgerEntryStaged + "\n"
                  + " Found:\n" + _existingLedgerEntryStaged);
        }
        // Nine columns and two foreign keys, one to LedgerEntry and one to Customer.
        final HashMap<String, TableInfo.Column> _columnsInterestOnBalance = new HashMap<String, TableInfo.Column>(9);
        _columnsInterestOnBalance.put("iobid", new TableInfo.Column("iobid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestOnBalance.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestOnBalance.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestOnBalance.put("timePeriod", new TableInfo.Column("timePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestOnBalance.put("calculationPeriod", new TableInfo.Column("calculationPeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestOnBalance.put("iobcustomerid", new TableInfo.Column("iobcustomerid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ledgerentry_id is the only nullable integer here, so a row may exist without an entry.
        _columnsInterestOnBalance.put("ledgerentry_id", new TableInfo.Column("ledgerentry_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestOnBalance.put("interestType", new TableInfo.Column("interestType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestOnBalance.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterestOnBalance = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysInterestOnBalance.add(new TableInfo.ForeignKey("LedgerEntry", "NO ACTION", "NO ACTION", Arrays.asList("ledgerentry_id"), Arrays.asList("id")));
        _foreignKeysInterestOnBalance.add(new TableInfo.ForeignKey("Customer", "NO ACTION", "NO ACTION", Arrays.asList("iobcustomerid"), Arrays.asList("cid")));
        final HashSet<TableInfo.Index> _indicesInterestOnBalance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInterestOnBalance = new TableInfo("InterestOnBalance", _columnsInterestOnBalance, _foreignKeysInterestOnBalance, _indicesInterestOnBalance);
        final TableInfo _existingInterestOnBalance = TableInfo.read(_db, "InterestOnBalance");
        if (!_infoInterestOnBalance.equals(_existingInterestOnBalance)) {
          return new RoomOpenHelper.ValidationResult(false, "InterestOnBalance(com.e8.entities.dbEntities.InterestOnBalance).\n"
                  + " Expected:\n" + _infoInterestOnBalance + "\n"
                  + " Found:\n" + _existingInterestOnBalance);
        }
        // Three columns keyed by catid. The Customer check above expects this table and column as
        // the target of its foreign key.
        final HashMap<String, TableInfo.Column> _columnsCustomerCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsCustomerCategory.put("catid", new TableInfo.Column("catid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerCategory.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerCategory = new TableInfo("CustomerCategory", _columnsCustomerCategory, _foreignKeysCustomerCategory, _indicesCustomerCategory);
        final TableInfo _existingCustomerCategory = TableInfo.read(_db, "CustomerCategory");
        if (!_infoCustomerCategory.equals(_existingCustomerCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerCategory(com.e8.entities.dbEntities.CustomerCategory).\n"
                  + " Expected:\n" + _infoCustomerCategory + "\n"
                  + " Found:\n" + _existingCustomerCategory);
        }
        // data is checked as nullable, matching its explicit NULL in the create statement.
        final HashMap<String, TableInfo.Column> _columnsLogEntry = new HashMap<String, TableInfo.Column>(6);
        _columnsLogEntry.put("logid", new TableInfo.Column("logid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogEntry.put("logtype", new TableInfo.Column("logtype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogEntry.put("entityid", new TableInfo.Column("entityid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogEntry.put("entitytype", new TableInfo.Column("entitytype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogEntry.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogEntry.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogEntry = new TableInfo("LogEntry", _columnsLogEntry, _foreignKeysLogEntry, _indicesLogEntry);
        final TableInfo _existingLogEntry = TableInfo.read(_db, "LogEntry");
        if (!_infoLogEntry.equals(_existingLogEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "LogEntry(com.e8.entities.dbEntities.LogEntry).\n"
                  + " Expected:\n" + _infoLogEntry + "\n"
                  + " Found:\n" + _existingLogEntry);
        }
        // Four columns and one foreign key, from customer_id to Customer.cid.
        final HashMap<String, TableInfo.Column> _columnsSavedParticularsCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsSavedParticularsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedParticularsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedParticularsCategory.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedParticularsCategory.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedParticularsCategory = new HashSet<TableInfo.ForeignKey>(1);
        // This constructor takes onDelete before onUpdate, so CASCADE here is the delete action,
        // matching ON DELETE CASCADE in the create statement.
        _foreignKeysSavedParticularsCategory.add(new TableInfo.ForeignKey("Customer", "CASCADE", "NO ACTION", Arrays.asList("customer_id"), Arrays.asList("cid")));
        final HashSet<TableInfo.Index> _indicesSavedParticularsCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedParticularsCategory = new TableInfo("SavedParticularsCategory", _columnsSavedParticularsCategory, _foreignKeysSavedParticularsCategory, _indicesSavedParticularsCategory);
        final TableInfo _existingSavedParticularsCategory = TableInfo.read(_db, "SavedParticularsCategory");
        if (!_infoSavedParticularsCategory.equals(_existingSavedParticularsCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedParticularsCategory(com.e8.entities.dbEntities.SavedParticularsCategory).\n"
                  + " Expected:\n" + _infoSavedParticularsCategory + "\n"
                  + " Found:\n" + _existingSavedParticularsCategory);
        }
        // Three columns keyed by id, with no foreign keys in or out.
        final HashMap<String, TableInfo.Column> _columnsPaymentType = new HashMap<String, TableInfo.Column>(3);
        _columnsPaymentType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentType.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentType = new TableInfo("PaymentType", _columnsPaymentType, _foreignKeysPaymentType, _indicesPaymentType);
        final TableInfo _existingPaymentType = TableInfo.read(_db, "PaymentType");
        if (!_infoPaymentType.equals(_existingPaymentType)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentType(com.e8.entities.dbEntities.PaymentType).\n"
                  + " Expected:\n" + _infoPaymentType + "\n"
                  + " Found:\n" + _existingPaymentType);
        }
        // Eight columns and one foreign key, from leid to LedgerEntry.id.
        final HashMap<String, TableInfo.Column> _columnsSubLedgerEntry = new HashMap<String, TableInfo.Column>(8);
        _columnsSubLedgerEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubLedgerEntry.put("leid", new TableInfo.Column("leid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubLedgerEntry.put("entrydate", new TableInfo.Column("entrydate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubLedgerEntry.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubLedgerEntry.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubLedgerEntry.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubLedgerEntry.put("particulars", new TableInfo.Column("particulars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubLedgerEntry.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubLedgerEntry = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSubLedgerEntry.add(new TableInfo.ForeignKey("LedgerEntry", "NO ACTION", "NO ACTION", Arrays.asList("leid"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSubLedgerEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubLedgerEntry = new TableInfo("SubLedgerEntry", _columnsSubLedgerEntry, _foreignKeysSubLedgerEntry, _indicesSubLedgerEntry);
        final TableInfo _existingSubLedgerEntry = TableInfo.read(_db, "SubLedgerEntry");
        if (!_infoSubLedgerEntry.equals(_existingSubLedgerEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "SubLedgerEntry(com.e8.entities.dbEntities.SubLedgerEntry).\n"
                  + " Expected:\n" + _infoSubLedgerEntry + "\n"
                  + " Found:\n" + _existingSubLedgerEntry);
        }
        // The last table checked. LedgerEntry's foreign key on accountid points here.
        final HashMap<String, TableInfo.Column> _columnsAccountCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsAccountCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountCategory.put("catype", new TableInfo.Column("catype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountCategory.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountCategory = new TableInfo("AccountCategory", _columnsAccountCategory, _foreignKeysAccountCategory, _indicesAccountCategory);
        final TableInfo _existingAccountCategory = TableInfo.read(_db, "AccountCategory");
        if (!_infoAccountCategory.equals(_existingAccountCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountCategory(com.e8.entities.dbEntities.AccountCategory).\n"
                  + " Expected:\n" + _infoAccountCategory + "\n"
                  + " Found:\n" + _existingAccountCategory);
        }
        // Reached only when every table matched; the message is null because there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b063bdd5898b58ac27b1f89bbf4c57d4", "3c8e6327d9b4f066708dcc078dcade18");
    // Puts the callback into a helper configuration with the database name from the builder. A
    // null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory given to the builder decides which SQLite implementation opens the file; without
    // one, Room uses the framework helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes Room reports to observers. The names must match the table names
  // in createAllTables exactly.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no full-text shadow tables, and no view-to-table mapping is
    // given.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to any of these tables, made through this database, mark observers of that table as
    // invalid.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LedgerEntry", "PlAppSettings", "Reminders", "Customer", "PaymentInfo", "Payments", "InvoiceReceipts", "Invoice", "InvoiceItem", "Product", "LedgerEntryReceipts", "CustomFieldMetadata", "CustomFieldValues", "UserReports", "DataSyncLog", "ProductType", "ProductUnit", "LedgerEntryStaged", "InterestOnBalance", "CustomerCategory", "LogEntry", "SavedParticularsCategory", "PaymentType", "SubLedgerEntry", "AccountCategory");
  }

  // Deletes every row of the tracked tables in one transaction while keeping the tables, then
  // compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API 21 foreign-key checks are deferred; older releases switch foreign keys off for the
    // whole delete instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // One transaction makes the deletes all or nothing: if any of them fails, endTransaction
      // rolls back and no table is emptied.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Moves foreign-key checks to commit time, so deleting LedgerEntry before
        // LedgerEntryReceipts, SubLedgerEntry and InterestOnBalance, which point at it, does not
        // fail midway. By commit all of these tables are empty.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Tables are emptied in the order they are listed in createAllTables, not in the order of
      // their references.
      _db.execSQL("DELETE FROM `LedgerEntry`");
      _db.execSQL("DELETE FROM `PlAppSettings`");
      _db.execSQL("DELETE FROM `Reminders`");
      // Where foreign keys are enforced, this delete also removes SavedParticularsCategory rows
      // through its ON DELETE CASCADE, before that table's own delete below.
      _db.execSQL("DELETE FROM `Customer`");
      _db.execSQL("DELETE FROM `PaymentInfo`");
      _db.execSQL("DELETE FROM `Payments`");
      _db.execSQL("DELETE FROM `InvoiceReceipts`");
      _db.execSQL("DELETE FROM `Invoice`");
      _db.execSQL("DELETE FROM `InvoiceItem`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `LedgerEntryReceipts`");
      _db.execSQL("DELETE FROM `CustomFieldMetadata`");
      _db.execSQL("DELETE FROM `CustomFieldValues`");
      _db.execSQL("DELETE FROM `UserReports`");
      _db.execSQL("DELETE FROM `DataSyncLog`");
      _db.execSQL("DELETE FROM `ProductType`");
      _db.execSQL("DELETE FROM `ProductUnit`");
      _db.execSQL("DELETE FROM `LedgerEntryStaged`");
      _db.execSQL("DELETE FROM `InterestOnBalance`");
      _db.execSQL("DELETE FROM `CustomerCategory`");
      _db.execSQL("DELETE FROM `LogEntry`");
      _db.execSQL("DELETE FROM `SavedParticularsCategory`");
      _db.execSQL("DELETE FROM `PaymentType`");
      _db.execSQL("DELETE FROM `SubLedgerEntry`");
      _db.execSQL("DELETE FROM `AccountCategory`");
      // Only marks the transaction for commit; the commit itself happens in endTransaction.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, and commits or rolls back accordingly.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Switches foreign keys back on for the releases that had them switched off above.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had a transaction
      // open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters its implementation needs. Room checks these
  // against the converters given to the builder when the database is set up.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IOBDao.class, IOBDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlAppSettingsDao.class, PlAppSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LedgerEntryDao.class, LedgerEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogEntryDao.class, LogEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReminderDao.class, ReminderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDao.class, CustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentInfoDao.class, PaymentInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentsDao.class, PaymentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceReceiptsDao.class, InvoiceReceiptsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceDao.class, InvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceItemDao.class, InvoiceItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LedgerReceiptsDao.class, LedgerReceiptsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomFieldDao.class, CustomFieldDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserReportsDao.class, UserReportsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataSyncLogDao.class, DataSyncLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductTypeDao.class, ProductTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductUnitDao.class, ProductUnitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RawDao.class, RawDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LedgerEntryStagedDao.class, LedgerEntryStagedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerCategoryDao.class, CustomerCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SavedParticularsDao.class, SavedParticularsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentTypeDao.class, PaymentTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubLedgerEntryDao.class, SubLedgerEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerAccoutsCategoryDao.class, CustomerAccoutsCategoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, because no auto-migration is declared.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are returned, so each step up to version 19 comes from the migrations given
  // to the builder, or the file is rebuilt through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: after the first call, the unlocked read returns the instance.
  // The second check inside the lock stops two threads that both saw null from building two
  // instances.
  @Override
  public IOBDao getInterestOnBalanceDao() {
    // Because the field is volatile, this read sees the DAO once any thread has finished assigning
    // it.
    if (_interestOnBalanceDao != null) {
      return _interestOnBalanceDao;
    } else {
      // Locks on the database object itself, the same lock that every DAO getter here uses, so the
      // first calls of different getters also wait on one another.
      synchronized(this) {
        if(_interestOnBalanceDao == null) {
          // The interest-on-balance getter builds an IOBDao_Impl, handing it this database.
          _interestOnBalanceDao = new IOBDao_Impl(this);
        }
        return _interestOnBalanceDao;
      }
    }
  }

  @Override
  public PlAppSettingsDao getAppSettingsDao() {
    // The settings getter returns a PlAppSettingsDao_Impl, and every caller shares that one
    // instance.
    if (_appSettingsDao != null) {
      return _appSettingsDao;
    } else {
      synchronized(this) {
        if(_appSettingsDao == null) {
          _appSettingsDao = new PlAppSettingsDao_Impl(this);
        }
        return _appSettingsDao;
      }
    }
  }

  @Override
  public LedgerEntryDao getLedgerEntryDao() {
    // LedgerEntryDao comes from the dao package rather than com.e8.data.dao, as the imports show.
    if (_ledgerEntryDao != null) {
      return _ledgerEntryDao;
    } else {
      synchronized(this) {
        if(_ledgerEntryDao == null) {
          _ledgerEntryDao = new LedgerEntryDao_Impl(this);
        }
        return _ledgerEntryDao;
      }
    }
  }

  @Override
  public LogEntryDao getLogEntryDao() {
    if (_logEntryDao != null) {
      return _logEntryDao;
    } else {
      synchronized(this) {
        if(_logEntryDao == null) {
          _logEntryDao = new LogEntryDao_Impl(this);
        }
        return _logEntryDao;
      }
    }
  }

  @Override
  public ReminderDao getReminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      // The lock is held only while the first instance is built; later calls return through the
      // unlocked branch above.
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  @Override
  public CustomerDao getCustomerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets the instance this thread has just read or
        // built.
        return _customerDao;
      }
    }
  }

  @Override
  public PaymentInfoDao getPaymentInfoDao() {
    if (_paymentInfoDao != null) {
      return _paymentInfoDao;
    } else {
      synchronized(this) {
        if(_paymentInfoDao == null) {
          _paymentInfoDao = new PaymentInfoDao_Impl(this);
        }
        return _paymentInfoDao;
      }
    }
  }

  @Override
  public PaymentsDao getPaymentsDao() {
    // Like every getter here, this one never returns null: the field is assigned inside the lock
    // before it is returned.
    if (_paymentsDao != null) {
      return _paymentsDao;
    } else {
      synchronized(this) {
        if(_paymentsDao == null) {
          _paymentsDao = new PaymentsDao_Impl(this);
        }
        return _paymentsDao;
      }
    }
  }

  @Override
  public InvoiceReceiptsDao getInvoiceReceiptsDao() {
    if (_invoiceReceiptsDao != null) {
      return _invoiceReceiptsDao;
    } else {
      synchronized(this) {
        if(_invoiceReceiptsDao == null) {
          // This instance stays with the database object, so a second database object builds its
          // own.
          _invoiceReceiptsDao = new InvoiceReceiptsDao_Impl(this);
        }
        return _invoiceReceiptsDao;
      }
    }
  }

  @Override
  public InvoiceDao getInvoiceDao() {
    if (_invoiceDao != null) {
      return _invoiceDao;
    } else {
      synchronized(this) {
        if(_invoiceDao == null) {
          _invoiceDao = new InvoiceDao_Impl(this);
        }
        return _invoiceDao;
      }
    }
  }

  @Override
  public InvoiceItemDao getInvoiceItemDao() {
    if (_invoiceItemDao != null) {
      return _invoiceItemDao;
    } else {
      synchronized(this) {
        if(_invoiceItemDao == null) {
          // Same lazy, locked creation as the getters above.
          _invoiceItemDao = new InvoiceItemDao_Impl(this);
        }
        return _invoiceItemDao;
      }
    }
  }

  @Override
  public ProductDao getProductDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public LedgerReceiptsDao getLedgerEntryReceiptsDao() {
    if (_ledgerEntryReceiptsDao != null) {
      return _ledgerEntryReceiptsDao;
    } else {
      synchronized(this) {
        if(_ledgerEntryReceiptsDao == null) {
          // getLedgerEntryReceiptsDao builds a LedgerReceiptsDao_Impl; the getter name and the
          // class name differ.
          _ledgerEntryReceiptsDao = new LedgerReceiptsDao_Impl(this);
        }
        return _ledgerEntryReceiptsDao;
      }
    }
  }

  @Override
  public CustomFieldDao getCustomFieldDao() {
    if (_customFieldDao != null) {
      return _customFieldDao;
    } else {
      synchronized(this) {
        if(_customFieldDao == null) {
          _customFieldDao = new CustomFieldDao_Impl(this);
        }
        return _customFieldDao;
      }
    }
  }

  @Override
  public UserReportsDao getUserReportsDao() {
    if (_userReportsDao != null) {
      return _userReportsDao;
    } else {
      synchronized(this) {
        if(_userReportsDao == null) {
          // The reports DAO is built on its first request and shared from then on.
          _userReportsDao = new UserReportsDao_Impl(this);
        }
        return _userReportsDao;
      }
    }
  }

  @Override
  public DataSyncLogDao getDataSyncLogDao() {
    if (_dataSyncLogDao != null) {
      return _dataSyncLogDao;
    } else {
      synchronized(this) {
        if(_dataSyncLogDao == null) {
          // A thread that loses the race to build this DAO finds the field set at the second check
          // and returns the existing instance.
          _dataSyncLogDao = new DataSyncLogDao_Impl(this);
        }
        return _dataSyncLogDao;
      }
    }
  }

  @Override
  public ProductTypeDao getProductTypeDao() {
    if (_productTypeDao != null) {
      return _productTypeDao;
    } else {
      synchronized(this) {
        if(_productTypeDao == null) {
          _productTypeDao = new ProductTypeDao_Impl(this);
        }
        return _productTypeDao;
      }
    }
  }

  @Override
  public ProductUnitDao getProductUnitDao() {
    if (_productUnitDao != null) {
      return _productUnitDao;
    } else {
      synchronized(this) {
        if(_productUnitDao == null) {
          _productUnitDao = new ProductUnitDao_Impl(this);
        }
        return _productUnitDao;
      }
    }
  }

  @Override
  public RawDao getRawDao() {
    if (_rawDao != null) {
      return _rawDao;
    } else {
      synchronized(this) {
        if(_rawDao == null) {
          // RawDao has its own getter and converter entry, like the DAOs tied to a single table.
          _rawDao = new RawDao_Impl(this);
        }
        return _rawDao;
      }
    }
  }

  @Override
  public LedgerEntryStagedDao getLedgerEntryStagedDao() {
    if (_ledgerEntryStagedDao != null) {
      return _ledgerEntryStagedDao;
    } else {
      synchronized(this) {
        if(_ledgerEntryStagedDao == null) {
          // The staged entry DAO is imported from the dao package, like LedgerEntryDao.
          _ledgerEntryStagedDao = new LedgerEntryStagedDao_Impl(this);
        }
        return _ledgerEntryStagedDao;
      }
    }
  }

  @Override
  public CustomerCategoryDao getCustomerCategoryDao() {
    if (_customerCategoryDao != null) {
      return _customerCategoryDao;
    } else {
      synchronized(this) {
        if(_customerCategoryDao == null) {
          _customerCategoryDao = new CustomerCategoryDao_Impl(this);
        }
        return _customerCategoryDao;
      }
    }
  }

  @Override
  public SavedParticularsDao getSavedParticularsDao() {
    if (_savedParticularsDao != null) {
      return _savedParticularsDao;
    } else {
      synchronized(this) {
        if(_savedParticularsDao == null) {
          // Built once and shared by every caller of getSavedParticularsDao.
          _savedParticularsDao = new SavedParticularsDao_Impl(this);
        }
        return _savedParticularsDao;
      }
    }
  }

  @Override
  public PaymentTypeDao getPaymentTypeDao() {
    if (_paymentTypeDao != null) {
      return _paymentTypeDao;
    } else {
      synchronized(this) {
        if(_paymentTypeDao == null) {
          _paymentTypeDao = new PaymentTypeDao_Impl(this);
        }
        return _paymentTypeDao;
      }
    }
  }

  @Override
  public SubLedgerEntryDao getSubLedgerEntryDao() {
    if (_subLedgerEntryDao != null) {
      return _subLedgerEntryDao;
    } else {
      synchronized(this) {
        if(_subLedgerEntryDao == null) {
          // Same lazy, locked creation as the getters above.
          _subLedgerEntryDao = new SubLedgerEntryDao_Impl(this);
        }
        return _subLedgerEntryDao;
      }
    }
  }

  @Override
  public CustomerAccoutsCategoryDao getCustomerAccoutsCategoryDao() {
    if (_customerAccoutsCategoryDao != null) {
      return _customerAccoutsCategoryDao;
    } else {
      synchronized(this) {
        if(_customerAccoutsCategoryDao == null) {
          // The last getter builds CustomerAccoutsCategoryDao_Impl, spelled as its interface is,
          // with this database as its argument.
          _customerAccoutsCategoryDao = new CustomerAccoutsCategoryDao_Impl(this);
        }
        return _customerAccoutsCategoryDao;
      }
    }
  }

}
