/*
 * Room access for staged ledger rows: inserts and updates that skip conflicts, deletes by ID or by
 * a list of cid values, and an isSync status shared by getAll, clearAll and updateSyncStatus.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.e8.entities.dbEntities.LedgerEntryStaged

@Dao
interface LedgerEntryStagedDao {
    //insert
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(entries: List<LedgerEntryStaged>): Array<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entry: LedgerEntryStaged): Long

    //update
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(entries: List<LedgerEntryStaged>)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateSingle(entry: LedgerEntryStaged)

    @Query("DELETE FROM staged_ledgerentry where ID=:id")
    fun delete(id: String): Int

    /**
     * The id list is stripped of spaces, wrapped in commas and searched for ",cid,". Example: "3,
     * 7" becomes ",3,7,", which matches cid 7 but not 17.
     */
    @Query("DELETE FROM staged_ledgerentry WHERE instr(',' || REPLACE(:ids, ' ', '') || ',', ',' || cid || ',') > 0")
    fun deleteMultipleById(ids: String): Int

    @Query("DELETE FROM staged_ledgerentry WHERE isSync=1")
    fun clearAll()

    /**
     * Reads statuses 0 and 2, while clearAll removes only 1.
     */
    @Query("SELECT * from staged_ledgerentry where isSync in (2,0)")
    fun getAll(): List<LedgerEntryStaged>

    @Query("UPDATE staged_ledgerentry set isSync=:status WHERE ID=:id")
    fun updateSyncStatus(id: String, status: Int): Int
}
