/*
 * Serves a ledger-entry screen: it pages entries out of the local database, saves, edits and
 * deletes entries with their receipts, interest, payments, custom fields and sub-ledger rows, and
 * builds PDF or Excel reports. The fields for search, customer, date range, sort order and group
 * mode are shared state. The paging factories, balance queries and report builder read them when
 * they run, so callers set them first. refreshDb must supply the database before any query runs.
 * Writes are handed to ioThread, and their results reach observers through LiveData posted with
 * postValue, which works from any thread.
 */
package ViewModels

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.sqlite.db.SimpleSQLiteQuery
import com.e8.api.PLEntry
import com.e8.common.PLConstants
import com.e8.common.enums.DataOrder
import com.e8.common.enums.EntriesGroupTypeEnum
import com.e8.common.enums.ModuleType
import com.e8.common.enums.PLContentType
import com.e8.common.enums.ReportFormatType
import com.e8.data.LedgerDb
import com.e8.dtos.CustomFieldTargetType
import com.e8.dtos.LedgerEntryDataObject
import com.e8.dtos.event.SearchEvent
import com.e8.entities.dbEntities.AccountCategory
import com.e8.entities.dbEntities.CustomFieldValues
import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.DataSyncLog
import com.e8.entities.dbEntities.InterestOnBalance
import com.e8.entities.dbEntities.LedgerEntry
import com.e8.entities.dbEntities.LedgerEntryReceipts
import com.e8.entities.dbEntities.LedgerEntryStaged
import com.e8.entities.dbEntities.PaymentInfo
import com.e8.entities.dbEntities.Payments
import com.e8.entities.dbEntities.SubLedgerEntry
import com.google.gson.Gson
import data.DataSyncHelper
import data.HttpHelper
import entity.EntrySummary
import entity.PlBitmapPayload
import fragments.homefragments.EntryListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import os.AppSettingsHelper
import os.DateTimeHelper
import os.DeviceMetadataHelper
import os.FileHelper
import os.Helper
import os.ioThread
import os.pl.reports.EntryListReportGenerator

/**
 * Collaborators are passed in through the constructor, and the database is supplied later through
 * refreshDb, so one instance can be pointed at a different LedgerDb without being rebuilt.
 */
class EntriesViewModel(
    private val application: Application,
    val dateTimeHelper: DateTimeHelper,
    val dataSyncHelper: DataSyncHelper,
    val appSettingsHelper: AppSettingsHelper,
    val httpHelper: HttpHelper,
    val fileHelper: FileHelper,
    val helper: Helper,
    val gson: Gson,
    val deviceMetadataHelper: DeviceMetadataHelper
) : ViewModel() {
    /**
     * Holds only the log tag used by deleteLedgerEntry.
     */
    companion object {
        private const val TAG = "EntriesViewModel"
    }

    /**
     * lateinit, so any DAO access before refreshDb throws UninitializedPropertyAccessException;
     * the paging lambdas read it only when a PagingSource is created, not at construction.
     */
    private lateinit var _ledgerDb: LedgerDb
    /**
     * When non-null, the main pager runs the search query instead of the customer or date queries,
     * and isSearch reports true.
     */
    var _searchParams: SearchEvent? = null
    var selectedCustomerId: Long? = null
    /**
     * Passed straight to the DAO queries; invalidate sets 1 for ascending and 2 otherwise, and the
     * initial 0 matches neither.
     */
    var sortType: Int = 0
    /**
     * Together with endTime this bounds every date-range query; the defaults 0 and Long.MAX_VALUE
     * cover all entry dates.
     */
    var startTime: Long = 0L
    /**
     * Starts at NONE, which makes getHeaderString fall through to its plain formatted-date branch.
     */
    private var _groupMode: EntriesGroupTypeEnum = EntriesGroupTypeEnum.NONE

    /**
     * Set to true at the end of each saveEntry run and never reset here.
     */
    private val _entriesDirty = MutableLiveData<Boolean>()
    val entriesDirty: LiveData<Boolean> get() = _entriesDirty

    /**
     * Set to true only when checkUnsyncedEntries has stored a non-empty list of shared entries in
     * the staging table.
     */
    private val _entriesAvailable = MutableLiveData<Boolean>()
    val entriesAvailable: LiveData<Boolean> get() = _entriesAvailable

    /**
     * Carries the format that was asked for together with the bytes from createReport, so the
     * observer knows how to save or share them.
     */
    private val _entryReportBytes = MutableLiveData<Pair<ReportFormatType, ByteArray?>?>()
    val entryReportBytes: LiveData<Pair<ReportFormatType, ByteArray?>?> = _entryReportBytes

    var endTime: Long = Long.MAX_VALUE

    /**
     * Only stores the new range and order. Paged lists pick them up the next time the pager builds
     * a new PagingSource, so the caller still has to trigger a refresh. For example, DataOrder.ASC
     * gives sortType 1, and any other value gives 2.
     */
    fun invalidate(st : Long, et : Long, sot: DataOrder){
        startTime = st
        endTime = et
        sortType =  if(sot== DataOrder.ASC) 1 else 2
    }

    /**
     * Paging 3 calls pagingSourceFactory again on every refresh, so each new source reads the
     * current search, customer and range fields. Search takes priority over customer, and customer
     * takes priority over the plain date range. Pages hold 30 rows, at most 200 are kept in
     * memory, and no placeholders are shown.
     */
    private val allEntries: Flow<PagingData<EntryListItem>> = Pager(
        config = PagingConfig(
            pageSize = 30,
            maxSize = 200,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            val searchParams = _searchParams
            if (searchParams != null) {
                // Builds the SQL with its bound arguments fresh on each refresh, so edits to the
                // SearchEvent take effect on the next source.
                _ledgerDb.ledgerEntryDao.getEntriesForSearch(getSearchQuery(searchParams))
            } else if (selectedCustomerId != null) {
                // The null check above and this read of selectedCustomerId are separate, so
                // changing the field between them would make !! throw.
                _ledgerDb.ledgerEntryDao.getLedgerEntrieWithDatesByCustomerId(
                    selectedCustomerId!!,
                    startTime,
                    endTime,
                    sortType
                )
            } else {
                _ledgerDb.ledgerEntryDao.getLedgerEntriesByDateRangeSortedByType(
                    startTime,
                    endTime,
                    sortType
                )
            }
        }
    ).flow.map { pagingData ->
        pagingData.map { ledgerEntryDataObject ->
            EntryListItem.EntryItem(ledgerEntryDataObject)
        }
    }

    /**
     * Grouped paging ignores search, customer and sort order and filters only by startTime and
     * endTime. The paged flow and this view model are both handed to
     * AllGroupedEntriesSeparatorFlow.
     */
    private val allGroupedEntries: Flow<PagingData<EntryListItem>> = AllGroupedEntriesSeparatorFlow(Pager(
        config = PagingConfig(
            pageSize = 30,
            maxSize = 200,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            _ledgerDb.ledgerEntryDao.getGroupedEntries(startTime, endTime)
        }
    ).flow.map { pagingData ->
        pagingData.map { ledgerEntryDataObject ->
            EntryListItem.EntryItem(ledgerEntryDataObject)
        }
    }, this)

    /**
     * Passing null returns the pager to customer or date mode on its next refresh.
     */
    fun setSearchParams(searchEvent: SearchEvent?) {
        this._searchParams = searchEvent
    }

    fun getGroupMode(): EntriesGroupTypeEnum {
        return _groupMode
    }

    /**
     * YEAR grouping widens the range to all dates so that every year can appear. Other modes leave
     * the current range untouched.
     */
    fun setGroupParams(groupMode: EntriesGroupTypeEnum) {
        _groupMode = groupMode
        if(groupMode == EntriesGroupTypeEnum.YEAR){
            startTime = 0L
            endTime = Long.MAX_VALUE
        }
    }

    fun getAllEntries(): Flow<PagingData<EntryListItem>> {
        return allEntries
    }

    fun getAllGroupedEntries(): Flow<PagingData<EntryListItem>> {
        return allGroupedEntries
    }

    /**
     * Work runs inside ioThread, and callback, when given, is invoked from the HTTP result lambda
     * rather than from the caller's thread.
     */
    fun checkUnsyncedEntries(callback: ((Boolean) -> Unit)? = null) {
        ioThread {
            // Non-shared users pull every shared entry into the local staging table, while shared
            // users only update the sync status of their own entries.
            if (!appSettingsHelper.isSharedUser()) {
                httpHelper.getAllSharedEntries {
                    if (it.isNotEmpty()) {
                        // Each remote item's ledgerEntry is taken as the staged row and given that
                        // item's syncstatus and operation.
                        val entriesStaged = mutableListOf<LedgerEntryStaged>()
                        it.map {
                            val ledgerEntryStaged = it.ledgerEntry
                            ledgerEntryStaged.syncstatus = it.syncstatus
                            ledgerEntryStaged.operation = it.operation
                            entriesStaged.add(ledgerEntryStaged)
                        }
                        // Clearing before inserting replaces the staged set completely, so earlier
                        // staged rows do not linger. An empty response skips both calls and keeps
                        // the old rows.
                        _ledgerDb.ledgerEntryStagedDao.clearAll()
                        _ledgerDb.ledgerEntryStagedDao.insertAll(entriesStaged)
                        _entriesAvailable.postValue(true)
                    }
                    // Reports whether anything came back; an empty list gives false and posts
                    // nothing.
                    callback?.invoke(it.isNotEmpty())
                }
            } else {
                httpHelper.getMyEntries {
                    if (it.isNotEmpty()) {
                        it.forEach {
                            val sharedEntryId: String = it.ledgerEntry.id
                            // The local id is the text after the last hyphen. For example,
                            // "ab-7-42" yields 42, and an id with no hyphen is used whole because
                            // lastIndexOf returns -1. A tail that is not numeric makes toLong
                            // throw.
                            val hyphenIndex: Int = sharedEntryId.lastIndexOf("-")
                            val localId: String = sharedEntryId.substring(hyphenIndex + 1)
                            _ledgerDb.ledgerEntryDao
                                .updateRecordStatus(localId.toLong(), it.syncstatus)
                        }
                        callback?.invoke(true)
                    } else {
                        callback?.invoke(false)
                    }
                }
            }
        }
    }

    /**
     * True exactly when search parameters are set, which matches the branch the main pager takes.
     */
    fun isSearch(): Boolean {
        return _searchParams != null
    }

    /**
     * Queries the database directly, so it belongs on a worker thread. Totals use the selected
     * customer when one is set, otherwise all customers, within the current date range.
     */
    fun getBalanceCounts(): EntrySummary {
        selectedCustomerId?.let {
            return _ledgerDb.ledgerEntryDao
                .getAllBalanceByDateAndCustomer(it, startTime, endTime)
        }
        return _ledgerDb.ledgerEntryDao.getAllBalanceByDate(startTime, endTime)
    }

    /**
     * value and the field its branch reads must be non-null, or !! throws a NullPointerException.
     * WEEK, MONTH and YEAR all delegate to getGroupTitleByEpoch with the current mode, PARTY uses
     * the customer's first name, and CATEGORY uses the account name.
     */
    internal fun getHeaderString(value: EntryListItem.EntryItem?): String {
        return when (_groupMode) {
            EntriesGroupTypeEnum.WEEK -> dateTimeHelper.getGroupTitleByEpoch(
                value?.ledgerEntryDataObject?.entrydate!!,
                _groupMode
            )

            EntriesGroupTypeEnum.MONTH -> dateTimeHelper.getGroupTitleByEpoch(
                value?.ledgerEntryDataObject?.entrydate!!,
                _groupMode
            )

            EntriesGroupTypeEnum.YEAR -> dateTimeHelper.getGroupTitleByEpoch(
                value?.ledgerEntryDataObject?.entrydate!!,
                _groupMode
            )

            EntriesGroupTypeEnum.PARTY -> value?.ledgerEntryDataObject?.first_name!!
            EntriesGroupTypeEnum.CATEGORY -> value?.ledgerEntryDataObject?.accountname!!
            else -> dateTimeHelper.GetFormattedDate(value?.ledgerEntryDataObject?.entrydate!!)
        }
    }

    /**
     * Requires search parameters to be set. The count is computed and passed to func synchronously
     * on the calling thread.
     */
    fun getSearResultCount(func: (Int) -> Unit) {
        func(_ledgerDb.ledgerEntryDao
            .getEntriesForSearchCount(getSearchQuery(_searchParams!!, true)))
    }

    /**
     * The count and row queries share the same joins and differ only in the select list, so the
     * same WHERE tail fits both.
     */
    private fun getSearchQuery(searchParams: SearchEvent, forCount: Boolean = false): SimpleSQLiteQuery {
        var query = if(forCount) {
            "SELECT count(*) FROM LedgerEntry l inner join Customer c on l.customer_id  = c.cid inner join CustomerCategory cc on cc.catid = c.categoryid LEFT JOIN AccountCategory ac on l.accountid = ac.id LEFT join InterestOnBalance iob on l.id=iob.ledgerentry_id LEFT join Reminders r on r.ledgerentry_id = l.id LEFT JOIN Payments p on p.eid = l.id LEFT JOIN LedgerEntryReceipts ler on ler.ledgerentry_id = l.id WHERE "
        } else {
            "SELECT strftime('%Y%m%d', entrydate/1000,'unixepoch') as dateheader,l.id,l.customer_id as cid,l.entrydate,l.accountid,l.particulars,l.type,l.amount,l.taxAmount as custamount,l.balance,l.lemetadata,c.first_name,ac.catype as accountname,cc.name as customercategory,iob.iobid,r.id as rid,p.id as pid,ler.id as recid FROM LedgerEntry l inner join Customer c on l.customer_id  = c.cid inner join CustomerCategory cc on cc.catid = c.categoryid LEFT JOIN AccountCategory ac on l.accountid = ac.id LEFT join InterestOnBalance iob on l.id=iob.ledgerentry_id LEFT join Reminders r on r.ledgerentry_id = l.id LEFT JOIN Payments p on p.eid = l.id LEFT JOIN LedgerEntryReceipts ler on ler.ledgerentry_id = l.id WHERE  "
        }
        // Tracks whether a condition has been written yet, so that " or " goes only between
        // conditions and never in front of the first.
        var isApplicable = false
        // search terms are passed as bind arguments
        val args = mutableListOf<Any>()
        // Each non-empty term becomes a LIKE with the term wrapped in % as a bound argument. For
        // example, particular "rent" and balance "50" give "lower(particulars) LIKE ? or l.balance
        // LIKE ?" with args "%rent%" and "%50%".
        searchParams.particular?.let {
            if (it.isNotEmpty()) {
                query += "lower(particulars)"
                query += " LIKE ?"
                args.add("%$it%")
                isApplicable = true
            }
        }

        searchParams.amount?.let {
            if (it.isNotEmpty()) {
                if(isApplicable){
                    query += " or "
                }
                query += "l.amount"
                query += " LIKE ?"
                args.add("%$it%")
                isApplicable = true
            }
        }

        searchParams.balance?.let {
            if (it.isNotEmpty()) {
                if(isApplicable){
                    query += " or "
                }
                query += "l.balance"
                query += " LIKE ?"
                args.add("%$it%")
                isApplicable = true
            }
        }
        // With no usable term, "1 = 1" completes the dangling WHERE, so every joined row matches.
        if (!isApplicable) {
            query += "1 = 1"
        }
        Log.d("Sql", "getSearchQuery: $query")
        return SimpleSQLiteQuery(query, args.toTypedArray())
    }

    /**
     * Assumes it is called with a fully built LedgerEntry. An id of 0 means a new row, and any
     * other id updates that row.
     */
    fun saveEntry(
        ledgerEntry: LedgerEntry,
        selectedCategory: AccountCategory,
        customer: Customer,
        compositePaymentInfo: PaymentInfo?,
        interestOnBalance: InterestOnBalance?,
        receiptPayload: List<PlBitmapPayload>,
        customFields: List<CustomFieldValues>? = null
    ) {
        ioThread {
            // Decided before upsertEntry runs, because an insert replaces an id of 0 with the new
            // row id.
            val isUpdate = if (ledgerEntry.id == 0L) PLConstants.OP_NEW else PLConstants.OP_EDIT
            ledgerEntry.accountid = selectedCategory.id
            // Shared users save with recordstatus -1 and all other users with 0.
            ledgerEntry.recordstatus =  if (appSettingsHelper.isSharedUser()) -1 else 0
            ledgerEntry.createdby = appSettingsHelper.userID
            val entryId = upsertEntry(ledgerEntry)
            // Writing the generated id back lets saveReceipt, the interest link and the sync call
            // below reference the new row.
            if (ledgerEntry.id == 0L) {
                ledgerEntry.id = entryId
            }
            dataSyncHelper.SyncCurrentYearBalance(ledgerEntry.entrydate)

            appSettingsHelper.updateFilterYears(ledgerEntry.entrydate, ModuleType.entry)

            saveReceipt(ledgerEntry, receiptPayload)

            // The interest record is linked to the saved entry before saveIob, which needs
            // ledgerentry_id to find the entry.
            interestOnBalance?.let {
                it.ledgerentry_id = ledgerEntry.id
                saveIob(it, customer)

            }
            // A composite payment adds a Payments row carrying the entry's amount, type 1 and the
            // current time.
            compositePaymentInfo?.let {
                _ledgerDb.paymentsDao.insert(
                    Payments().apply {
                        amount = ledgerEntry.amount
                        type = 1
                        paymentinfoid = it.piid
                        cxid = customer.id
                        eid = entryId
                        ts = System.currentTimeMillis()
                    }
                )
            }

            // Deleting first and then inserting makes the stored custom fields match the given
            // list exactly; a null list leaves the entry with none.
            _ledgerDb.customFieldDao.deleteAllByParentId(entryId)
            customFields?.forEach {
                it.parentId = entryId
                it.targetEntity = CustomFieldTargetType.ENTRY.type
                _ledgerDb.customFieldDao.insertValue(it)
            }

            // Recomputes running balances over the entry's sub-ledger rows in the order the DAO
            // returns them. Type 1 adds and any other type subtracts, so amounts 100 (type 1) and
            // 30 (type 0) store 100 and then 70.
            _ledgerDb.subLedgerEntryDao.getAllByLedgerEntryId(entryId).blockingGet()
                ?.let { subLedgerEntries ->
                    var balance = 0F
                    subLedgerEntries.forEach {
                        balance += (it.amount * if (it.type == 1) 1 else -1)
                        _ledgerDb.subLedgerEntryDao.updateBalance(it.id, balance)
                    }
                }

            // Non-shared users get a silent backup. Shared users push the entry to the cloud
            // instead, which requires the category name and customer first name to be non-null.
            if (!appSettingsHelper.isSharedUser()) {
                dataSyncHelper.RequestBackupSilent()
            }else{
                dataSyncHelper.syncCloudData(
                    ledgerEntry,
                    selectedCategory.name!!,
                    selectedCategory.id, isUpdate, customer.first_name!!, ""
                )
            }
            _entriesDirty.postValue(true)
        }
    }

    /**
     * Each payload becomes its own receipt row. Only payloads with a bitmap are uploaded, and the
     * rest stay local.
     */
    fun saveReceipt(ledgerEntry: LedgerEntry, receiptPayload: List<PlBitmapPayload>) {
        ioThread {
            receiptPayload.map { payload ->
                val receipt = LedgerEntryReceipts()
                receipt.ledgerentry_id = ledgerEntry.id
                receipt.id = payload.id
                receipt.localPath = payload.localPath
                // The id returned by the insert names the uploaded content, so the upload must
                // happen after the insert.
                val receiptId = _ledgerDb.ledgerEntryReceiptsDao.insertLedgerEntryReceipts(receipt)
                receipt.id = receiptId
                payload.bitmap?.let { bitmap ->
                    httpHelper.SaveContentToCloud(
                        bitmap,
                        payload.localPath,
                        PLContentType.Receipts,
                        receiptId.toString()
                    ) {
                        // A null upload result leaves the row without metadata and keeps the local
                        // file. On success the row is updated and the local file is deleted.
                        it?.let {
                            receipt.metadata = it
                            receipt.serverPath = payload.localPath
                            _ledgerDb.ledgerEntryReceiptsDao.update(receipt)
                            fileHelper.DeleteReceipt(payload.localPath)
                        }
                    }

                }
            }
        }
    }

    /**
     * A null payload does nothing. Only payloads with id 0, meaning not yet stored, are inserted;
     * existing receipts are ignored.
     */
    fun saveReceiptForEdit(entry:LedgerEntryDataObject, receiptPayload: PlBitmapPayload?) {
        receiptPayload?.let {
            ioThread {
                if (receiptPayload.id == 0L) {
                    val receipt = LedgerEntryReceipts()
                    receipt.ledgerentry_id = entry.id
                    receipt.id = receiptPayload.id
                    receipt.localPath = receiptPayload.localPath
                    val receiptId = _ledgerDb.ledgerEntryReceiptsDao
                        .insertLedgerEntryReceipts(receipt)
                    // The upload is requested through the sync helper using the new row id, and
                    // then a silent backup follows.
                    dataSyncHelper.RequestReceiptUpload(receiptId, PLConstants.OP_EDIT)
                    dataSyncHelper.RequestBackupSilent()
                }
            }
        }

    }

    /**
     * Writes or updates the entry and its change and sync logs, then returns the row id, which is
     * new for an insert and unchanged for an update. It runs inside the callers' ioThread blocks.
     */
    private fun upsertEntry(ledgerEntry: LedgerEntry): Long {
        ledgerEntry.createdby = appSettingsHelper.userID
        if (ledgerEntry.id == 0L) {
            with(_ledgerDb) {
                ledgerEntryDao.insertLedgerEntry(ledgerEntry).let {
                    // An insert log is written only when particulars is non-null.
                    ledgerEntry.particulars?.let { particular ->
                        helper.addInsertLog(
                            it,
                            PLConstants.LE_EntityType_Entry,
                            particular
                        )
                    }
                    // Each new entry gets a sync log row with entityType 0 and this device's id.
                    dataSyncLogDao.insert(DataSyncLog().apply {
                        this.entityId = it
                        entityType = 0
                        deviceId = deviceMetadataHelper.GetDeviceId()
                    })
                    return it
                }
            }
        } else {
            with(_ledgerDb) {
                // The entry is read before the update so that the update log can hold its JSON
                // both before and after the change.
                val oldEntry = ledgerEntryDao.getLedgerEntry(ledgerEntry.id)
                // particulars and createdby must be non-null here, or !! throws before anything is
                // written.
                ledgerEntryDao.updateLedgerEntry(
                    ledgerEntry.id,
                    ledgerEntry.customer_id,
                    ledgerEntry.entrydate,
                    ledgerEntry.type,
                    ledgerEntry.amount,
                    ledgerEntry.taxAmount,
                    ledgerEntry.interestAmount,
                    ledgerEntry.balance,
                    ledgerEntry.particulars!!,
                    ledgerEntry.accountid,
                    ledgerEntry.recordstatus,
                    ledgerEntry.createdby!!
                ).let {
                    helper.addUpdateLog(
                        ledgerEntry.id,
                        PLConstants.LE_EntityType_Entry,
                        gson.toJson(oldEntry),
                        gson.toJson(ledgerEntry)
                    )

                    // Creates a sync log row if the entry has none. Otherwise it only refreshes
                    // the modified timestamp of the existing row.
                    val syncId = dataSyncLogDao.getSyncLogByEid(ledgerEntry.id)
                    if (syncId.isNullOrEmpty()) {
                        dataSyncLogDao.insert(DataSyncLog().apply {
                            this.entityId = ledgerEntry.id
                            entityType = 0
                            deviceId = deviceMetadataHelper.GetDeviceId()
                        })
                    } else {
                        dataSyncLogDao.updateModifiedTs(System.currentTimeMillis(), syncId)
                    }
                    // If the entry has an original sub-ledger row, that row is overwritten to
                    // mirror the edited entry's text, amount, type and date.
                    subLedgerEntryDao.getOriginalEntry(ledgerEntry.id).blockingGet()
                        ?.let { subLedger ->
                            subLedgerEntryDao.update(SubLedgerEntry().apply {
                                this.id = subLedger.id
                                this.leid = ledgerEntry.id
                                this.particulars = ledgerEntry.particulars
                                this.amount = ledgerEntry.amount
                                this.type = ledgerEntry.type
                                this.entrydate = ledgerEntry.entrydate
                                this.metadata = "oe"
                            }
                            )

                        }
                }
                return ledgerEntry.id
            }
        }
    }

    /**
     * payload supplies the ids of dependent rows: interest, reminder, payment and a
     * comma-separated list of receipt ids.
     */
    fun deleteLedgerEntry(payload: LedgerEntryDataObject) {
        ioThread {
            // Read before deletion because the row is gone afterwards, yet its id and fields are
            // still needed for the sync log and the cloud post.
            val ledgerEntry = _ledgerDb.ledgerEntryDao.getLedgerEntry(payload.id)
            try {
                // Dependent rows are removed before the entry itself.
                _ledgerDb.subLedgerEntryDao.deleteAllByEntryId(payload.id)
                _ledgerDb.interestOnBalanceDao.deleteById(payload.iobid)
                _ledgerDb.reminderDao.deleteById(payload.rid)
                _ledgerDb.paymentsDao.delete(Payments().apply { id = payload.pid })
                // recid is a comma-separated id list, so "4,9" deletes receipts 4 and 9. A null
                // recid deletes no receipts.
                payload.recid
                    ?.split(",")
                    ?.toTypedArray()
                    ?.forEach {
                        _ledgerDb.ledgerEntryReceiptsDao
                            .deleteLedgerEntryReceipts(it.toLong())
                    }
                _ledgerDb.ledgerEntryDao.deleteEntry(payload.id)
                dataSyncHelper.SyncCurrentYearBalance(payload.entrydate)
                helper.addDeleteLog(
                    payload.id,
                    PLConstants.LE_EntityType_Entry,
                    gson.toJson(payload)
                )
                // Marks the deletion for sync. A new log row gets isDeleted true, while an
                // existing row only has its timestamp touched.
                val syncId = _ledgerDb.dataSyncLogDao.getSyncLogByEid(ledgerEntry!!.id)
                if (syncId.isNullOrEmpty()) {
                    _ledgerDb.dataSyncLogDao.insert(DataSyncLog().apply {
                        this.entityId = ledgerEntry!!.id
                        entityType = 0
                        this.isDeleted = true
                        deviceId = deviceMetadataHelper.GetDeviceId()
                    })
                } else {
                    _ledgerDb.dataSyncLogDao.updateModifiedTs(System.currentTimeMillis(), syncId)
                }
            }catch (ex:Exception){
                Log.e(TAG, "deleteLedgerEntry: ",ex)
            }

            if(!appSettingsHelper.isSharedUser()) {
                dataSyncHelper.RequestBackupSilent()
            }else{
                // The shared-user path requires that the entry was found, and it posts an
                // OP_DELETE built from the row read before deletion.
                ledgerEntry!!.createdby = appSettingsHelper.userID
                val plEntry = PLEntry.fromLedgerEntry(
                    appSettingsHelper.databaseIdFromSP.toString(),
                    PLConstants.OP_DELETE,
                    ledgerEntry,
                    "",
                    0,
                    "",
                    appSettingsHelper.parentUserID,
                    ""
                )
                httpHelper.postEntry(plEntry) {}
            }
        }
    }

    fun DeleteIobForLedgerEntry(selectedIob: InterestOnBalance) {
        ioThread {
            _ledgerDb.interestOnBalanceDao.delete(selectedIob)
        }
    }

    /**
     * Must be called before any database method. Pagers also use the new database from their next
     * PagingSource.
     */
    fun refreshDb(ledgerDb: LedgerDb) {
        _ledgerDb = ledgerDb
    }

    /**
     * Needs a non-null ledgerentry_id whose entry exists, or !! throws inside ioThread. A null id
     * does nothing at all.
     */
    fun saveIob(selectedIob: InterestOnBalance, customer: Customer?) {
        ioThread {
            selectedIob.ledgerentry_id?.let { leId ->
                _ledgerDb.ledgerEntryDao.getLedgerEntry(leId)!!.let {
                    selectedIob.metadata = it.metadata
                    // A new record, with id 0, takes the entry's customer id and is inserted. An
                    // existing record with a negative customer_id is deleted, and any other
                    // existing record is not written locally.
                    if (selectedIob.id == 0L) {
                        selectedIob.customer_id = it.customer_id.toInt()
                        _ledgerDb.interestOnBalanceDao.insert(selectedIob)
                    } else if (selectedIob.customer_id < 0) {
                        _ledgerDb.interestOnBalanceDao.deleteById(selectedIob.id)
                    }

                    // Sent whenever the entry was found, whatever the local branch did. A null
                    // customer or name is sent as the text "null", because toString on a null
                    // gives that.
                    httpHelper.SendIobData(
                        selectedIob,
                        customer?.fullName.toString(),
                        it.particulars.toString()
                    ) {

                    }
                }

            }
        }
    }

    /**
     * Reads from the same date, order and customer fields as the pager, so the report follows the
     * current filters. The last argument tells the generator whether the report is for one
     * customer.
     */
    fun createReportFromList(header: String, isExcel: Boolean = false) {
        ioThread {
            val entries = if (selectedCustomerId == null) {
                _ledgerDb.ledgerEntryDao
                    .getPrintEntriesByDate(startTime, endTime, sortType)
            } else {
                _ledgerDb.ledgerEntryDao
                    .getPrintEntriesByCustomer(selectedCustomerId!!, startTime, endTime, sortType)
            }
            _entryReportBytes.postValue(
                Pair(
                    if (isExcel) ReportFormatType.EXCEL else ReportFormatType.PDF,
                    EntryListReportGenerator(
                        header,
                        entries,
                        if (isExcel) ReportFormatType.EXCEL else ReportFormatType.PDF,
                        application.applicationContext,
                        selectedCustomerId != null
                    ).createReport()
                )
            )
        }
    }

    /**
     * Runs on the caller's thread, not in ioThread, and does nothing when no customer is selected.
     * The running balance is stored in each entry's taxAmount, with type 0 subtracting and every
     * other type adding.
     */
    fun updateCustomerBalanceSnapshot() {
        try {
            selectedCustomerId?.let { customerId ->
                val entries =
                    _ledgerDb.ledgerEntryDao.getCustomerEntryForBalanceSnapshot(
                        customerId,
                        startTime,
                        endTime
                    )
                val refreshed = mutableListOf<LedgerEntry>()
                var previousBalance = 0F
                val iterator = entries.listIterator()
                for ((index, entry) in iterator.withIndex()) {
                    // The first entry uses its amount as given, and later entries use the absolute
                    // value. For example, 100 (type 1), then 40 (type 0), then -20 (type 1) store
                    // 100, 60 and 80.
                    if (index == 0) {
                        previousBalance = entry.amount * if (entry.type == 0) -1 else 1
                        entry.taxAmount = previousBalance
                    } else {
                        previousBalance += Math.abs(entry.amount) * if (entry.type == 0) -1 else 1
                        entry.taxAmount = previousBalance
                    }
                    refreshed.add(entry)
                }
                // Everything is written in one update call after the loop. An exception before
                // this point means no balances are written, and the empty catch hides it.
                _ledgerDb.ledgerEntryDao.update(refreshed)
            }
        } catch (e: Exception) {
        }

    }
}
