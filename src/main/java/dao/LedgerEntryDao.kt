/*
 * Declares the Room queries over LEDGERENTRY that the ledger database exposes: CRUD, soft deletes
 * through isActive, paged lists for screens, plain lists for printing, and balance aggregates.
 * Many reads join Customer and customercat, and customercat.bppostion decides two things: whether
 * CBAMOUNT or DBAMOUNT counts as the balance, and how ctype values split into Credit and Debit.
 * Many reads keep only isActive=1 rows, so the status updates hide entries without removing them.
 * Real deletes fire the cascade triggers the database builder creates, where those triggers exist.
 */
package dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import com.e8.dtos.Balances
import com.e8.dtos.LedgerEntryDataObject
import com.e8.entities.dbEntities.Customer
import com.e8.entities.dbEntities.CustomerCategory
import com.e8.entities.dbEntities.LedgerEntry
import entity.EntrySummary
import entity.TrialBalanceEntry
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface LedgerEntryDao {
    /**
     * Opening sums ctype=1 amounts up to startDate and closing sums them up to endDate, both
     * inclusive. The outer select repeats those totals on every row, and the first row is mapped.
     * Example: ctype=1 amounts of 100 at t=5 and 50 at t=15, with start 10 and end 20, give
     * opening 100 and closing 150.
     */
    @Query("SELECT date_millis,(SELECT SUM(amount) from LEDGERENTRY where ctype=1 and date_millis<=:startDate) as opening, (SELECT SUM(amount) from LEDGERENTRY where ctype=1 and date_millis<=:endDate) as closing  FROM LEDGERENTRY")
    fun getAllBalanceByDate(
        startDate: Long,
        endDate: Long
    ): entity.EntrySummary

    /**
     * Same totals as above, but only the custid customer's ctype=1 entries are summed.
     */
    @Query("SELECT date_millis,(SELECT SUM(amount) from LEDGERENTRY where ctype=1 and cid=:custid and date_millis<=:startDate) as opening, (SELECT SUM(amount) from LEDGERENTRY where ctype=1 and cid=:custid and date_millis<=:endDate) as closing  FROM LEDGERENTRY")
    fun getAllBalanceByDateAndCustomer(
        custid: Long,
        startDate: Long,
        endDate: Long
    ): entity.EntrySummary

    @Query("SELECT *  FROM LEDGERENTRY ORDER BY date_millis asc ")
    fun getAllEntries(): Maybe<List<LedgerEntry?>?>?

    @Query("SELECT * FROM LEDGERENTRY WHERE cid=:cid ORDER BY date_millis asc ")
    fun getLedgerEntries(cid: Long): Maybe<List<LedgerEntry>>

    //insert
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllLedgerEntry(entries: List<LedgerEntry>): Array<Long>

    /**
     * Under IGNORE, a conflicting row is skipped and the returned row id is -1 instead of an
     * exception being thrown.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertLedgerEntry(entry: LedgerEntry): Long

    //update
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(entries: List<LedgerEntry>)

    /**
     * A row whose new values break a constraint is left unchanged without an error.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateSingle(entry: LedgerEntry)

    @Delete
    fun deleteLedgerEntry(entries: List<LedgerEntry>)

    @Query("DELETE FROM LEDGERENTRY WHERE cid in (:ids)")
    fun deleteMultipleById(ids: String): Int

    /**
     * Returns the number of rows removed. Each removed entry fires the LedgerEntry cascade
     * triggers where they exist.
     */
    @Query("DELETE FROM LEDGERENTRY WHERE cid in (:customerId)")
    fun deleteAllByCustomerId(customerId: Long): Int

    /**
     * Empties the table and returns the count removed. The per-row cascade triggers fire here too.
     */
    @Query("DELETE FROM LEDGERENTRY")
    fun clearAll(): Int

    /**
     * Soft delete: the row and its dependants stay, but every isActive=1 query below skips it.
     * date('now') stores a UTC 'YYYY-MM-DD' string, so later ordering by modified_on separates
     * entries by day only.
     */
    @Query("UPDATE LEDGERENTRY set isActive=0, modified_on=date('now') WHERE ID=:id")
    fun deleteEntry(id: Long): Int

    /**
     * Returns null when no row has that ID.
     */
    @Query("SELECT * FROM LEDGERENTRY WHERE ID=:id LIMIT 1")
    fun getLedgerEntry(id: Long): LedgerEntry?

    @Query("UPDATE LEDGERENTRY set isActive=:recordstatus,modified_on=date('now') WHERE ID=:leid")
    fun updateLedgerEntryStatus(leid: Long, recordstatus: Int = 0): Int

    /**
     * The inner join with ACCOUNTS means an entry whose accid has no account yields no row.
     */
    @Query("SELECT leid as ID, LEDGERENTRY.particulars as Particulars from LEDGERENTRY,ACCOUNTS where LEDGERENTRY.accid=ACCOUNTS.accid and LEDGERENTRY.leid=:id order by LEDGERENTRY.date_millis desc limit 1")
    fun getLedgerEntryForAdmin(id: Long): LedgerEntryDataObject

    /**
     * The caller supplies the SQL. Because it is built separately from the paged query below, the
     * count matches the list only when both are built from the same filter.
     */
    @RawQuery(observedEntities = arrayOf(LedgerEntry::class, Customer::class, CustomerCategory::class))
    fun getEntriesForSearchCount(query: SimpleSQLiteQuery?): Int

    /**
     * The observed entities let Room invalidate the PagingSource whenever LedgerEntry, Customer or
     * CustomerCategory rows change.
     */
    @RawQuery(observedEntities = arrayOf(LedgerEntry::class, Customer::class, CustomerCategory::class))
    fun getEntriesForSearch(query: SimpleSQLiteQuery): PagingSource<Int, LedgerEntryDataObject>

    /**
     * Credit and Debit depend on bppostion. Under 0, ctype 1 is credit, ctype 0 is debit, and
     * ctype 2 counts in neither. Under 1, ctype 2 counts in both. Balance is always +amount for
     * ctype 1, -amount for ctype 0, and 0 for ctype 2. Example: amounts of 100 (ctype 1), 30
     * (ctype 0) and 20 (ctype 2) give Credit 120, Debit 50 and Balance 70 under bppostion 1, and
     * Credit 100, Debit 30 and Balance 70 under bppostion 0. The constant columns fill the
     * remaining LedgerEntryDataObject fields.
     */
    @Query(
        "SELECT LEDGERENTRY.date_MILLIS as day, 0 as leid, SUM(CASE \n" +
                "WHEN LEDGERENTRY.ctype=1 AND customercat.bppostion=0 then LEDGERENTRY.amount\n" +
                "WHEN LEDGERENTRY.ctype in (1,2) AND customercat.bppostion=1 then LEDGERENTRY.amount\n" +
                "end) as  Credit,\n" +
                "SUM(CASE \n" +
                "WHEN LEDGERENTRY.ctype=0 AND customercat.bppostion=0 then LEDGERENTRY.amount\n" +
                "WHEN LEDGERENTRY.ctype in (0,2) AND customercat.bppostion=1 then LEDGERENTRY.amount\n" +
                "end) as  Debit,\n" +
                "SUM(CASE \nWHEN LEDGERENTRY.ctype=1 then LEDGERENTRY.amount \nWHEN LEDGERENTRY.ctype=0 then -1*LEDGERENTRY.amount \nWHEN LEDGERENTRY.ctype=2 then 0*LEDGERENTRY.amount end)" +
                " as Balance, 0 as timestamp, '' as Particulars, '' as modifiedtrantime, 1 as type from LEDGERENTRY, customer,customercat Where Customer.CID=LEDGERENTRY.CID and customer.custcat=customercat.ccatID and LEDGERENTRY.date_MILLIS>=:startdate and LEDGERENTRY.date_MILLIS<=:enddate GROUP by date  Order by ctrantime asc "
    )
    fun getGroupedEntries(
        startdate: Long, enddate: Long
    ): PagingSource<Int, LedgerEntryDataObject>

    /**
     * Grouping by cid, aliased as day, yields one row per customer. bamount is the largest
     * CBAMOUNT (bppostion 0) or DBAMOUNT (bppostion 1), falling back to amount and then 0 when the
     * column is null. Entries without a matching customer or category are dropped by the joins.
     */
    @Query(
        "SELECT LEDGERENTRY.cid as day,  MAX(CASE WHEN customercat.bppostion=0 then COALESCE(LEDGERENTRY.CBAMOUNT,LEDGERENTRY.amount, 0) WHEN customercat.bppostion=1 THEN Coalesce(LEDGERENTRY.DBAMOUNT,LEDGERENTRY.amount,0)  end) AS bamount, 0 as leid, SUM(CASE \n" +
                "WHEN LEDGERENTRY.ctype=1 AND customercat.bppostion=0 then LEDGERENTRY.amount\n" +
                "WHEN LEDGERENTRY.ctype in (1,2) AND customercat.bppostion=1 then LEDGERENTRY.amount\n" +
                "end) as  Credit,SUM(CASE \n" +
                "WHEN LEDGERENTRY.ctype=0 AND customercat.bppostion=0 then LEDGERENTRY.amount\n" +
                "WHEN LEDGERENTRY.ctype in (0,2) AND customercat.bppostion=1 then LEDGERENTRY.amount\n" +
                "end) as  Debit," +
                "SUM(CASE \nWHEN LEDGERENTRY.ctype=1 then LEDGERENTRY.amount \nWHEN LEDGERENTRY.ctype=0 then -1*LEDGERENTRY.amount \nWHEN LEDGERENTRY.ctype=2 then 0*LEDGERENTRY.amount end)" +
                " as Balance, LEDGERENTRY.modified_on as timestamp, '' as Particulars, '' as modifiedtrantime, 1 as type from LEDGERENTRY,customer,customercat Where Customer.CID=LEDGERENTRY.CID and Customer.custcat=customercat.ccatID and LEDGERENTRY.date_MILLIS>=:startdate and LEDGERENTRY.date_MILLIS<=:enddate GROUP by day  Order by ctrantime asc "
    )
    fun getBalances(startdate: Long, enddate: Long): List<Balances>


    /**
     * Restricted to one customer, so at most one row comes back. Unlike getBalances, the bppostion
     * 1 fallback uses -amount, and the sums are named NewCredit and NewDebit.
     */
    @Query(
        "SELECT LEDGERENTRY.cid as day,  MAX(CASE WHEN customercat.bppostion=0 then COALESCE(LEDGERENTRY.CBAMOUNT,LEDGERENTRY.amount,0) WHEN customercat.bppostion=1 THEN coalesce(LEDGERENTRY.DBAMOUNT,-LEDGERENTRY.amount, 0)  end) AS bamount, 0 as leid, SUM(CASE \n" +
                "WHEN LEDGERENTRY.ctype=1 AND customercat.bppostion=0 then LEDGERENTRY.amount\n" +
                "WHEN LEDGERENTRY.ctype in (1,2) AND customercat.bppostion=1 then LEDGERENTRY.amount\n" +
                "end) as  NewCredit,SUM(CASE \n" +
                "WHEN LEDGERENTRY.ctype=0 AND customercat.bppostion=0 then LEDGERENTRY.amount\n" +
                "WHEN LEDGERENTRY.ctype in (0,2) AND customercat.bppostion=1 then LEDGERENTRY.amount\n" +
                "end) as NewDebit," +
                "SUM(CASE \nWHEN LEDGERENTRY.ctype=1 then LEDGERENTRY.amount \nWHEN LEDGERENTRY.ctype=0 then -1*LEDGERENTRY.amount \nWHEN LEDGERENTRY.ctype=2 then 0*LEDGERENTRY.amount end)" +
                " as Balance, LEDGERENTRY.modified_on as timestamp, '' as Particulars, '' as modifiedtrantime, 1 as type from LEDGERENTRY,customer,customercat Where Customer.CID=LEDGERENTRY.CID and Customer.custcat=customercat.ccatID and LEDGERENTRY.CID=:custid and LEDGERENTRY.date_MILLIS>=:startdate and LEDGERENTRY.date_MILLIS<=:enddate GROUP by day  Order by ctrantime asc"
    )
    fun getBalancesByCustId(
        custid: Long, startdate: Long, enddate: Long
    ): List<Balances>

    @Query(
        "SELECT LEDGERENTRY.*,customer.FirstName as customerNameArray,ledgerentry.has_inv as hasinv " + "FROM Customer,LEDGERENTRY Where Customer.CID=LEDGERENTRY.CID and LEDGERENTRY.CID=:customerid and LEDGERENTRY.isActive=1 and LEDGERENTRY.date_MILLIS>=:startdate and LEDGERENTRY.date_MILLIS<=:enddate ORDER BY LEDGERENTRY.modified_on desc"
    )
    /**
     * Only active entries of one customer inside the inclusive date range are returned, with the
     * most recently modified first.
     */
    fun getLedgerEntrieWithDatesByCustomerId(
        customerid: Long, startdate: Long, enddate: Long, sort: Int
    ): PagingSource<Int, LedgerEntryDataObject>

    @Query(
        "SELECT LEDGERENTRY.*,customer.Firstname as CustomerNameArray,ledgerentry.has_inv as hasinv " + "FROM Customer,LEDGERENTRY  Where Customer.CID=LEDGERENTRY.CID and LEDGERENTRY.isActive=1 and LEDGERENTRY.date_MILLIS>=:startdate and LEDGERENTRY.date_MILLIS<=:enddate ORDER BY LEDGERENTRY.modified_on desc"
    )
    /**
     * Same filter and order as the per-customer list, across all customers.
     */
    fun getLedgerEntriesByDateRangeSortedByType(
        startdate: Long, enddate: Long, sort: Int
    ): PagingSource<Int, LedgerEntryDataObject>


    /**
     * Every row sharing the mainleid gets the new type and amount, not just one entry.
     */
    @Query("update LEDGERENTRY set ctype=:type, amount=:amount where mainleid=:id")
    fun updateMainEntryAmount(id: Long, amount: Float, type: Int, metadata: String)

    @Query("SELECT * FROM LEDGERENTRY WHERE CID=:custid")
    fun getCustomerEntryForBalanceSnapshot(
        custid: Long, startDate: Long, endDate: Long
    ): List<LedgerEntry>

    /**
     * Returns active entries dated at or after syncDate, oldest first.
     */
    @Query("SELECT * FROM LEDGERENTRY WHERE date_millis>=:syncDate and isActive=1 ORDER BY date_millis asc")
    fun GetEntriesForBalanceSync(syncDate: Long): List<LedgerEntry?>


    /**
     * Only rows of either customer whose metadata is still empty are stamped; rows already
     * carrying metadata keep it. Returns the count changed.
     */
    @Query("update ledgerentry set metadata=:metadata WHERE (cid=:newcid and metadata='') OR (cid=:cid and metadata='')")
    fun updateMerge(cid: Long, newcid: Long, metadata: String = ""): Int

    /**
     * Returns the bamount of the latest ctype=1 entry at or before the timestamp, skipping entries
     * whose metadata is a custom field key.
     */
    @Query("SELECT bamount FROM LEDGERENTRY where ctype=1 and (date_millis<=:timestamp) and metadata not in (select key from customfieldmetadata) order by date_millis desc limit 1")
    fun getLastBalanceAmount(timestamp: Long): Double

    /**
     * The date filter uses date_MILLIS, but "latest" is picked by ctrantime. The balance column,
     * CBAMOUNT or DBAMOUNT, follows the customer's category bppostion, falling back to amount and
     * then 0.
     */
    @Query("SELECT CASE WHEN customercat.bppostion=0 then COALESCE(LEDGERENTRY.CBAMOUNT,LEDGERENTRY.amount, 0) WHEN customercat.bppostion=1 THEN COALESCE(LEDGERENTRY.DBAMOUNT,LEDGERENTRY.amount,0)  end FROM LEDGERENTRY,customer,customercat where ledgerentry.cid=Customer.CID and customer.custcat=customercat.ccatID and LEDGERENTRY.CID=:custId and date_MILLIS<=:timestamp  order by ctrantime desc limit 1")
    fun getLastCustomerBalanceAmount(custId: Long, timestamp: Long): Float

    /**
     * Returns the bamount of the newest active entry within the inclusive range.
     */
    @Query("SELECT bamount FROM LEDGERENTRY where isActive=1 and date_millis >= :stdate and date_millis <= :enddate order by date_millis desc limit 1")
    fun getYearlyBalance(stdate: Long, enddate: Long): Float

    /**
     * Returns the number of rows written, 0 when no entry has that leid.
     */
    @Query("update LEDGERENTRY set tamount=:tamount,bamount=:bal where leid=:leid")
    fun updateLedgerEntryForBalanceSync(
        leid: Long, tamount: Float, bal: Float
    ): Int

    /**
     * Overwrites every editable field of one entry. recordstatus defaults to 0, so a call that
     * omits it also sets isActive to 0.
     */
    @Query("UPDATE LEDGERENTRY set cid=:cid, date_millis=:date, ctype=:type, amount=:amount, tamount=:tamount, iamount=:iamount, bamount=:bal, particulars=:particulars, accid=:accid, isActive=:recordstatus, modified_on=date('now') WHERE leid=:leid")
    fun updateLedgerEntry(
        leid: Long,
        cid: Long,
        date: Long,
        type: Int,
        amount: Float,
        tamount: Float,
        iamount: Float,
        bal: Float,
        particulars: String,
        accid: Long,
        recordstatus: Int = 0,
        cretedby: String = ""
    ): Int

    /**
     * A status of 1 brings an entry back into the isActive=1 queries; 0 hides it like deleteEntry.
     */
    @Query("UPDATE LEDGERENTRY set isActive=:status, modified_on=date('now') WHERE ID=:id")
    fun updateRecordStatus(id: Long, status: Int)

    /**
     * Every row sharing the mainleid gets the same metadata.
     */
    @Query("update LEDGERENTRY set metadata=:metadata where mainleid=:id")
    fun updateMainEntryMetdata(id: Long, metadata: String)

    /**
     * A plain list instead of a PagingSource, ordered oldest first by entry date rather than by
     * modification.
     */
    @Query("SELECT LEDGERENTRY.*,customer.Firstname as CustomerNameArray,ledgerentry.has_inv as hasinv FROM Customer,LEDGERENTRY Where Customer.CID=LEDGERENTRY.CID and LEDGERENTRY.isActive=1 and LEDGERENTRY.date_MILLIS>=:startdate and LEDGERENTRY.date_MILLIS<=:enddate ORDER BY LEDGERENTRY.date_MILLIS asc")
    fun getPrintEntriesByDate(
        startdate: Long,
        enddate: Long,
        sort: Int
    ): List<LedgerEntryDataObject>

    @Query("SELECT LEDGERENTRY.*,customer.Firstname as CustomerNameArray,ledgerentry.has_inv as hasinv FROM Customer,LEDGERENTRY Where Customer.CID=LEDGERENTRY.CID and LEDGERENTRY.CID=:customerid and LEDGERENTRY.isActive=1 and LEDGERENTRY.date_MILLIS>=:startdate and LEDGERENTRY.date_MILLIS<=:enddate ORDER BY LEDGERENTRY.date_MILLIS asc")
    fun getPrintEntriesByCustomer(
        customerid: Long,
        startdate: Long,
        enddate: Long,
        sort: Int
    ): List<LedgerEntryDataObject>

    /**
     * Entries whose customer or account row is missing are not counted. The Single emits the count
     * once.
     */
    @Query(
        "SELECT COUNT(ledgerentry.leid) from ledgerentry,customer,accounts where ledgerentry.cid=customer.cid and ledgerentry.accid=accounts.accid and ledgerentry.isactive=1 and ledgerentry.accid=:categoryID "
    )
    fun getEntriesCountByCategory(categoryID: Long): Single<Int>

    /**
     * The sums take amount only where the category settings' scaleBamount or scalePamount flag is
     * true. Being an aggregate without GROUP BY, the query yields one row, so its ORDER BY has no
     * effect.
     */
    @Query("SELECT SUM((CASE WHEN customcatsettings.scaleBamount = true then LEDGERENTRY.amount end)) as BAmount, SUM((CASE WHEN customcatsettings.scalePamount = true then LEDGERENTRY.amount end)) AS PAmount from LEDGERENTRY,customer,customercat,customcatsettings where customer.cid=LEDGERENTRY.cid and customer.CUSTCAT=customercat.ccatid and customcatsettings.custcatcode=customercat.ccatid and LEDGERENTRY.CID=:custid order by strftime('%s', LEDGERENTRY.date_MILLIS,'unixepoch') asc")
    fun GetBalanceByCustomerID(
        custid: Long
    ): Float

    /**
     * Sums the bppostion-selected balance column of one customer's entries in one account, with
     * null columns falling back to amount and then 0.
     */
    @Query("SELECT SUM((CASE WHEN customercat.bppostion=0 then COALESCE(LEDGERENTRY.CBAMOUNT,LEDGERENTRY.amount, 0) WHEN customercat.bppostion=1 THEN COALESCE(LEDGERENTRY.DBAMOUNT,LEDGERENTRY.amount,0)  end)) as amount  from LEDGERENTRY,customer,customercat where customer.cid=LEDGERENTRY.cid and customer.CUSTCAT=customercat.ccatid and LEDGERENTRY.CID=:custid and LEDGERENTRY.accid=:accountId order by strftime('%s', LEDGERENTRY.date_MILLIS,'unixepoch') asc")
    fun GetBalanceByAccountCategory(
        custid: Long,
        accountId: Long
    ): Single<Float>

    /**
     * One row per customer that has an entry with empty metadata in the range. dbalance adds two
     * parts: the sum of dbamount over that customer's empty-metadata entries up to endDate, and
     * the CBAMOUNT-or-amount of the ctype=1 row with metadata under the customer's highest
     * mainleid up to endDate. cbalance mirrors this with cbamount, ctype=0 and -amount. In SQL,
     * adding NULL gives NULL, so a customer missing either part gets a null balance.
     */
    @Query("select ledgerentry.date_millis,(select sum(dbamount) from ledgerentry as l where l.CID=customer.CID and l.date_MILLIS<=:endDate and metadata='')+(select COALESCE(CBAMOUNT,LEDGERENTRY.amount,LEDGERENTRY.amount,0) from ledgerentry where mainleid in (select max(mainleid) from ledgerentry where CID=customer.CID and date_millis<=:endDate) and metadata!='' and ctype=1) as dbalance,(select sum(cbamount) from ledgerentry as r where r.CID=customer.CID and r.date_MILLIS<=:endDate and metadata='')+ (select COALESCE(DBAMOUNT,-1*LEDGERENTRY.amount,LEDGERENTRY.amount,0) from ledgerentry where mainleid in (select max(mainleid) from ledgerentry where CID=customer.CID and date_millis<=:endDate) and metadata!='' and ctype=0) as cbalance from customer,ledgerentry where ledgerentry.metadata='' and customer.CID=ledgerentry.CID and ledgerentry.date_MILLIS>=:startDate and ledgerentry.date_MILLIS<=:endDate group by customer.CID order by ledgerentry.date_MILLIS asc")
    fun getTrialBalanceByDate(startDate: Long, endDate: Long): Maybe<List<TrialBalanceEntry>>
}
