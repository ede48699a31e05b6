/*
 * Defines the Room database for the ledger. The entity list fixes its tables, and version 19 with
 * exportSchema on makes Room write the schema out at build time. Room generates the code behind
 * each abstract DAO property, and all of those DAOs share this instance's connection and
 * invalidation tracker. Callers can register a LedgerDBChangeTracker through setTracker to hear
 * about writes. Changing any listed entity changes the schema, and Room will only open an existing
 * file under a matching, higher version number.
 */
package com.e8.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.e8.data.dao.CustomFieldDao
import com.e8.data.dao.CustomerAccoutsCategoryDao
import com.e8.data.dao.CustomerCategoryDao
import com.e8.data.dao.CustomerDao
import com.e8.data.dao.DataSyncLogDao
import com.e8.data.dao.IOBDao
import com.e8.data.dao.InvoiceDao
import com.e8.data.dao.InvoiceItemDao
import com.e8.data.dao.InvoiceReceiptsDao
import com.e8.data.dao.LedgerReceiptsDao
import com.e8.data.dao.LogEntryDao
import com.e8.data.dao.PaymentInfoDao
import com.e8.data.dao.PaymentTypeDao
import com.e8.data.dao.PaymentsDao
import com.e8.data.dao.PlAppSettingsDao
import com.e8.data.dao.ProductDao
import com.e8.data.dao.ProductTypeDao
import com.e8.data.dao.ProductUnitDao
import com.e8.data.dao.RawDao
import com.e8.data.dao.ReminderDao
import com.e8.data.dao.SavedParticularsDao
import com.e8.data.dao.SubLedgerEntryDao
import com.e8.data.dao.UserReportsDao
import com.e8.entities.dbEntities.*

import dao.LedgerEntryDao
import dao.LedgerEntryStagedDao

import entity.*

@Database(
    entities = [LedgerEntry::class,
        PlAppSettings::class,
        Reminders::class,
        Customer::class,
        PaymentInfo::class,
        Payments::class,
        InvoiceReceipts::class,
        Invoice::class,
        InvoiceItem::class,
        Product::class,
        LedgerEntryReceipts::class,
        CustomFieldMetadata::class, CustomFieldValues::class,
        UserReports::class,
        DataSyncLog::class,
        ProductType::class,
        ProductUnit::class,
        LedgerEntryStaged::class,
        InterestOnBalance::class,
        CustomerCategory::class,
        LogEntry::class,
        SavedParticularsCategory::class,
        PaymentType::class,
        SubLedgerEntry::class,
        AccountCategory::class
    ],
    version = 19, exportSchema = true
)
/**
 * Date and ByteArray fields of the entities above are stored and read back through this
 * converter, so changing it changes how existing rows are read.
 */
@TypeConverters(PlTypeConverter::class)

abstract class LedgerDb : RoomDatabase() {
    // Room supplies the implementation of every abstract DAO property below, and each runs against
    // this one database instance.
    abstract val interestOnBalanceDao: IOBDao
    abstract val appSettingsDao: PlAppSettingsDao
    abstract val ledgerEntryDao: LedgerEntryDao
    abstract val logEntryDao: LogEntryDao
    abstract val reminderDao: ReminderDao
    abstract val customerDao: CustomerDao
    abstract val paymentInfoDao: PaymentInfoDao
    abstract val paymentsDao: PaymentsDao
    abstract val invoiceReceiptsDao: InvoiceReceiptsDao
    abstract val invoiceDao: InvoiceDao
    abstract val invoiceItemDao: InvoiceItemDao
    abstract val productDao: ProductDao
    abstract val ledgerEntryReceiptsDao: LedgerReceiptsDao
    abstract val customFieldDao: CustomFieldDao
    abstract val userReportsDao: UserReportsDao
    abstract val dataSyncLogDao: DataSyncLogDao
    abstract val productTypeDao: ProductTypeDao
    abstract val productUnitDao: ProductUnitDao
    abstract val rawDao: RawDao
    abstract val ledgerEntryStagedDao: LedgerEntryStagedDao
    abstract val customerCategoryDao: CustomerCategoryDao
    abstract val savedParticularsDao: SavedParticularsDao
    abstract val paymentTypeDao: PaymentTypeDao
    abstract val subLedgerEntryDao: SubLedgerEntryDao
    abstract val customerAccoutsCategoryDao:CustomerAccoutsCategoryDao


    // Set when the ledger is closed, so DatabaseModule never hands this instance out again.
    @Volatile
    var closed = false

    // The flag is written before super.close(), so another thread reading the volatile field sees
    // true before Room starts releasing the connection.
    override fun close() {
        closed = true
        super.close()
    }

    // The tracker is added to this instance's invalidation tracker. After a committed write
    // touches one of the tables the tracker was built with, Room calls its onInvalidated, which
    // runs the tracker's callback.
    fun setTracker(ledgerDBChangeTracker: LedgerDBChangeTracker) {

        invalidationTracker.apply {
            addObserver(ledgerDBChangeTracker)
        }

    }
}
