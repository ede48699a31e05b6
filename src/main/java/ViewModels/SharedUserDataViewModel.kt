package ViewModels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.e8.api.PLEntry
import com.e8.common.PLConstants
import com.e8.data.LedgerDb
import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.LedgerEntryStaged
import com.google.gson.Gson
import data.DataSyncHelper
import data.HttpHelper
import os.AppSettingsHelper
import os.DateTimeHelper
import os.FileHelper
import os.Helper
import os.ioThread
import java.util.Collections

class SharedUserDataViewModel(
    val ledgerDb: LedgerDb,
    val dateTimeHelper: DateTimeHelper,
    val  dataSyncHelper: DataSyncHelper,
    val appSettingsHelper: AppSettingsHelper,
    val httpHelper: HttpHelper,
    val fileHelper: FileHelper,
    val helper: Helper,
    val gson: Gson
) : ViewModel() {
    companion object {
        private const val TAG = "EntriesViewModel"
    }

    private var _sharedDataSet = MutableLiveData<List<LedgerEntryStaged>>()
    val sharedDataSet: LiveData<List<LedgerEntryStaged>> = _sharedDataSet

    private var dbList = HashMap<String, LedgerDb>()

    fun getSharedEntries(){
        ioThread {
            val list = ledgerDb.ledgerEntryStagedDao.getAll()
            // Every result is posted, including an empty table, so observers see the current list.
            _sharedDataSet.postValue(list)
        }
    }

    fun rejectSharedEntry(changedEntries: List<LedgerEntryStaged>, callback: () -> Unit) {
        ioThread {
            var ids= changedEntries.map { it.id }
            // Every given id goes to the backend with status 9. No local table is touched here.
            httpHelper.updateSharedEntityStatus(ids,PLConstants.SU_ENTRY_REJECTED){
                callback.invoke()
            }
        }
    }

    fun acceptSharedEntry(changedEntries: List<LedgerEntryStaged>,callback: () -> Unit){
        ioThread{
            // filled from a parallel stream, so it has to be thread-safe
            var updatedRemoteList= Collections.synchronizedList(mutableListOf<String>())

            // An entry whose database can't be resolved is skipped. An exception inside one entry
            // is caught below, so that entry stays staged and is not reported to the backend.
            changedEntries.parallelStream().forEach { entry->
                val currentDb = getCachedDbByBusiness(entry.businessid) ?: return@forEach
                //direct insertion after conflict resolution
                try {

                    when(entry.operation){
                        PLConstants.OP_NEW -> {
                            //first check if customer exists in db or not
                            var newEntry= PLEntry.toLedgerEntry(entry)
                            // A missing customer is rebuilt from the entry's metadata JSON. If
                            // that JSON is null, the non-null assertion throws and the entry is
                            // skipped.
                            val alreadyCust= currentDb.customerDao.getCustomerById(newEntry.customer_id)
                            if(alreadyCust ==null){
                                var  cust = gson.fromJson(newEntry.metadata, Customer::class.java)
                                currentDb.customerDao.insertCustomer(cust!!)
                            }
                            newEntry.accountid=newEntry.accountid
                            newEntry.createdby=entry.creatorid
                            currentDb.ledgerEntryDao.insertLedgerEntry(newEntry)
                            //conflict resolved, deleted it
                            currentDb.ledgerEntryStagedDao.delete(entry.id)
                            //now update backend status
                            updatedRemoteList.add(entry.id)
                        }
                        PLConstants.OP_EDIT ->{
                            var newEntry= PLEntry.toLedgerEntry(entry)
                            //now update existing entry with new one
                            //keep the account id of the existing entry
                            var primaryAcc= currentDb.ledgerEntryDao.getLedgerEntry(newEntry.id)
                            // The account id comes from the row already stored. If no such row
                            // exists, the exception skips this entry.
                            newEntry.accountid=primaryAcc!!.accountid
                            newEntry.createdby=entry.creatorid
                            currentDb.ledgerEntryDao.updateLedgerEntry(newEntry.id, newEntry.customer_id, newEntry.entrydate,
                                newEntry.type, newEntry.amount, newEntry.taxAmount, newEntry.interestAmount, newEntry.balance,newEntry.particulars!!,
                                newEntry.accountid, cretedby = entry.creatorid!!)
                            //delete from staged table
                            currentDb.ledgerEntryStagedDao.delete(entry.id)
                            updatedRemoteList.add(entry.id)

                        }
                        PLConstants.OP_DELETE ->{
                            //extract the id
                            val raw =  entry.id
                            //delete the entry
                            val idStr = raw.substring(raw.lastIndexOf("-") + 1)
                            currentDb.ledgerEntryDao.deleteEntry(idStr.toLong())
                            //remove the id from staged table
                            currentDb.ledgerEntryStagedDao.delete(raw)
                            //mark the entry as status updated
                            updatedRemoteList.add(raw)
                        }
                        else ->{}
                    }

                }
                catch (e: Exception){
                    e.printStackTrace()
                }
            }
            //mark the accepted entities with status 2 on the backend
            if(updatedRemoteList.isNotEmpty()){
                // Status 2 is sent only for entries handled without error. The block below runs
                // only when the backend call answers.
                httpHelper.updateSharedEntityStatus(updatedRemoteList,PLConstants.SU_ENTRY_APPROVED){
                    //mark the entries as confirmed in their databases
                    changedEntries.filter { updatedRemoteList.contains(it.id) }.forEach { changedEntry ->
                        val currentDb = getCachedDbByBusiness(changedEntry.businessid) ?: return@forEach
                        //extract id from status id
                        val raw = changedEntry.id
                        // The id is parsed the same way as for deletes, for every entry handled without error.
                        val idStr = raw.substring(raw.lastIndexOf("-") + 1)
                        ioThread {
                            currentDb.ledgerEntryDao.updateRecordStatus(idStr.toLong(), PLConstants.SU_ENTRY_APPROVED)
                        }
                    }

                    //start pushing data
                    dbList.map { entry ->
                        //push the backup file
                        val dbName = entry.key + ".db"
                        val file= fileHelper.GetFileAsStream("data/data/os.pokledlite/databases/" + dbName, false)
                        httpHelper.InitiateDatabackup(entry.key, file,{data ->
                            Log.i(TAG, "Data backed up:" + entry.key)
                        })
                        helper.syncCurrentYearBalance(entry.value)
                    }

                    callback.invoke()
                }
            }else{
                // The callback still runs when nothing was applied.
                callback.invoke()
            }



        }
    }

    //returns the database of a business; databases other than the current one are opened offline and cached
    @Synchronized
    private fun getCachedDbByBusiness(businessId: String?): LedgerDb? {
        val resolvedDbId = appSettingsHelper.getResolvedDbId(businessId)
        // Both ids are resolved before comparing, so a raw or resolved id of the current business
        // maps to the open ledgerDb. That database is cached too, so it joins the backup loop.
        if (resolvedDbId == appSettingsHelper.getResolvedDbId(appSettingsHelper.databaseIdFromSP)) {
            dbList.put(resolvedDbId,ledgerDb)
            return ledgerDb
        }

        if (dbList.containsKey(resolvedDbId)) {
            return dbList[resolvedDbId]
        }

        val offlineDb = helper.getOfflineDatabase("${resolvedDbId}.db")
        dbList.put(resolvedDbId,offlineDb)
        return offlineDb
    }

    fun acceptAndSwitch(entries: List<LedgerEntryStaged>) {
        entries.size
    }

    fun getCustomerName(payload: LedgerEntryStaged, isSameDb: Boolean,callback:(String)-> Unit) {
        ioThread {
            var businessId = appSettingsHelper.getResolvedDbId(payload.businessid)
            var dbInstance : LedgerDb
            if(isSameDb){
                 dbInstance = ledgerDb
            } else{
                // A fresh offline database is opened on every call. It is not taken from dbList.
                dbInstance= helper.getOfflineDatabase(businessId + ".db")
            }
            val customer=dbInstance.customerDao.getCustomerById(payload.cid.toLong())
            if(customer !=null){
                // The callback runs on the io thread. When the customer exists but has no first
                // name, the callback gets an empty string.
                callback.invoke(customer.first_name ?: "")
            }else{
                callback("")
            }

        }
    }

    fun getBusinessName(bid: String, callback: (Pair<String,String>) -> Unit){
        ioThread {
            //get pl business
            var businessList=  appSettingsHelper.LoadBusinessFromDB()
            // The business with the shortest id counts as the default.
            var defaultBus= businessList?.minBy { it.id.length }

            if(bid == "default"){
                // For "default", the pair's first value is the literal "default", not the business
                // id.
                defaultBus?.let { callback.invoke(Pair("default",it.name)) }
                return@ioThread
            }
            var desiredBus=businessList?.find { it -> it.id.equals(bid) }
            // An unknown bid or a null business list leaves the callback uncalled.
            desiredBus?.let {
                callback.invoke(Pair(it.id,it.name))
            }
        }
    }
}
