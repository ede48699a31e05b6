/*
 * Declares Room queries that read the ledger, tax, customer and invoice tables to build report
 * totals, per-party lists and daily or monthly series, plus a few writes on UserReports rows. Room
 * generates the implementation, and each method runs its own SQL, so no call order is needed.
 * Ranges are epoch-millisecond values compared with BETWEEN, so both ends are included. Day and
 * month buckets divide entrydate by 1000 and format it with SQLite's unixepoch modifier, which
 * works in UTC.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.e8.common.models.PartyAmount
import os.pl.reports.DailyReportEntity
import os.pl.reports.PartyReportData
import com.e8.dtos.reports.PartyReportOverallSummary
import com.e8.dtos.reports.PartyReportSummary
import os.pl.reports.PartySummaryReportData
import os.pl.reports.ReportEntity1
import com.e8.entities.dbEntities.Invoice
import com.e8.entities.dbEntities.UserReports
import io.reactivex.Maybe

@Dao
interface UserReportsDao {
    /**
     * The Maybe yields the new row id, and Room runs the insert when the Maybe is subscribed.
     */
    @Insert
    fun insertReport(userReport: UserReports): Maybe<Long>

    /**
     * Returns the number of rows changed, which is 0 when no row has this id; a null metadata
     * clears the column.
     */
    @Query("update UserReports set metadata=:metadata where id=:id")
    fun UpdateMetadata(id: Long, metadata: String?): Int

    @Update
    fun update(userReports: UserReports)

    @Delete
    fun deleteReports(vararg userReports: UserReports)

    /**
     * Completes without a value when no row has this id.
     */
    @Query("select * from UserReports where id=:id")
    fun getReportsById(id: Long): Maybe<UserReports>

    @Query("select * from UserReports")
    fun getAllReports(startTime: Long, endTime: Long): Maybe<List<UserReports>>


    /**
     * Sums ledger rows filtered by entrydate and tax rows filtered by paydate, both within the
     * range, keeping only the given type; union all keeps identical rows from both sides. Example:
     * a ledger amount of 100 and a tax amount of 30 of that type give 130.
     */
    @Query("select type, sum(amount) amount from (select type,amount from LedgerEntry where entrydate between :start and :end union all select type,amount from TaxEntry where paydate between :start and :end) A where type=:type group by type")
    fun getTotalAmountByType(type: Int, start: Long, end: Long): Float

    /**
     * Both sources are renamed to share a paydate column, then grouped per UTC day and type with
     * their amounts summed. Example: entrydate 86400000 becomes 86400 seconds, which falls on day
     * 02/01/1970.
     */
    @Query("select type, paydate as entrydate,sum(amount) amount from (select type,entrydate as paydate,amount from LedgerEntry where entrydate between :start and :end union all select type,paydate,amount from TaxEntry where paydate between :start and :end) A group by strftime('%d/%m/%Y',entrydate/1000,'unixepoch'),type ")
    fun getDailyBalanceByType(type: Int, start: Long, end: Long): Maybe<List<DailyReportEntity>>

    //get receipt count from journal
    @Query("select count(type) from LedgerEntry where type=8 and entrydate between :start and :end")
    fun getTotalReceiptsCount(start: Long, end: Long): Int

    @Query("select count(type) from LedgerEntry where  entrydate between :start and :end")
    fun getTotalReportsCount(start: Long, end: Long): Int



    //get all invoice from invoice entity

    @Query("Select * from Invoice where liveid is null and invoicedate between :start and :end")
    fun getTotalInvoiceByRange(start: Long, end: Long): List<Invoice>

    //get max credit balance for party
    @Query("select customer_id pid,particulars name ,cus.ledgerid as customerledgerid,sum(case when les.type in(1,4,5,12) and entrydate between :from and :to then les.amount else 0 end) as  amount  from LedgerEntry les join Customer cus on les.customer_id = cus.cid where cus.ledgerid is not null and entrydate between :from and :to group by customer_id  order by sum(case when les.type in(1,4,5,12) then les.amount else 0 end) DESC LIMIT 1")
    fun getMaxCreditBalanceForParty(from: Long, to: Long): PartyAmount?

    //get max debit balance for party
    @Query("select  customer_id pid,particulars name,cus.ledgerid as customerledgerid, sum(case when les.type in(1,4,5,12) and entrydate between :from and :to then amount else 0 end) as  amount  from LedgerEntry les join Customer cus on les.customer_id = cus.cid where cus.ledgerid is not null and entrydate between :from and :to  group by customer_id  order by sum(case when les.type in(1,4,5,12) then les.amount "
            + "else 0 end) ASC LIMIT 1")
    /**
     * Like the credit query above, this sums, per customer with a ledger id, the amounts of
     * entries whose type is listed, with other entries adding 0. It sorts ascending, so the one
     * row returned is the smallest sum, which can be 0. With no matching entries Room returns
     * null. Example: sums of 0, 40 and 90 return the party at 0.
     */
    fun getMaxDebitBalanceForParty(from: Long, to: Long): PartyAmount?

    @Query("select sum(balance) balance from CustomerAccounts join (select cid,max(entrydate) maxentrydate from LedgerEntry  where entrydate between :from and :to group by cid) B on CustomerAccounts.cid=B.cid")
    fun getTotalBalance(from: Long, to: Long): Float

    /**
     * Combines one row per account of the party's ledger entries with one row per ACCOUNTID of tax
     * entries, both within the range, then keeps the given type and sorts by metadata. With no
     * aggregate in the grouping, SQLite fills amount and balance from one row of each group, not
     * from a total. entrydate comes out as YYYY-MM-DD text.
     */
    @Query("select pid, particulars pname,customer_id customerledgerid,pmid,pmname,date(entrydate/1000,'unixepoch') entrydate,type,amount,balance from (select A.metadata,accountid pid,accountname particulars,customer_id customerledgerid,le.id pmid,customername pmname,le.entrydate ENTRYDATE,le.type type,le.amount,le.customerbalance balance from LedgerEntry le " + "join Customer cus on cus.cid=le.customer_id where  le.entrydate between :from and :to and le.customer_id=:id " + "group by le.accountid union all (select A.metadata,ACID pid,ACCOUNTNAME particulars,null customerledgerid,pid pmid,STORENAME pmname,entrydate ENTRYDATE,cas.type type,txamount amount,cas.balance from TaxEntry cas where entrydate between :from and :to group by ACCOUNTID)) A where type=:type order by A.metadata")
    fun getDailyBalanceByTypeByParty(type: Int, id: Long, from: Long, to: Long): Maybe<List<PartyReportData>>

    /**
     * Runs the same union over every customer, with one ledger row per customer_id, no type
     * filter, and entrydate left in milliseconds.
     */
    @Query("select pid pid, particulars pname,customer_id customerledgerid,pmid,pmname,entrydate,type,amount,balance from (select A.metadata,customer_id pid,particulars,customer_id customerledgerid,le.id pmid,customername pmname,le.entrydate ENTRYDATE,le.type type,le.amount,le.customerbalance balance from LedgerEntry le " + "join Customer cus on cus.cid=le.customer_id where  le.entrydate between :from and :to  group by le.customer_id " + "union all (select A.metadata,ACID pid,ACCOUNTNAME particulars,null customerledgerid,pid pmid,STORENAME pmname,entrydate ENTRYDATE,cas.type type,txamount amount,cas.balance from TaxEntry cas where entrydate between :from and :to group by ACCOUNTID)) A order by A.metadata")
    fun getAllPartyBalanceSummary(from: Long, to: Long): Maybe<List<PartyReportSummary>>

    /**
     * Returns one row per customer with a ledger id; each column sums the amounts whose type is in
     * its set and adds 0 otherwise. A type in two sets counts in both: an entry of type 5 for 40
     * adds 40 to PAYMENT and to CREDIT. The ledgerid test drops entries with no matching customer,
     * despite the left join.
     */
    @Query("select customer_id pid,particulars pname,SUM(CASE WHEN type in(6) THEN amount ELSE 0 END) OPENING ,SUM(CASE WHEN type IN(3,4,5,8,14) THEN amount ELSE 0 END) PAYMENT,SUM(CASE WHEN type IN(1,5,6,10) THEN amount ELSE 0 END) CREDIT," +
            "SUM(CASE WHEN type IN(2,12,13) THEN amount ELSE 0 END) RECEIPT," +
            "SUM(CASE WHEN type IN(9) THEN amount ELSE 0 END) DISCOUNT," +
            "SUM(CASE WHEN type IN(15) THEN amount ELSE 0 END) INTEREST " +
            " from LedgerEntry le left join Customer cus on cus.cid=le.customer_id where ledgerid is not null  and entrydate between :from and :to group by customer_id order by particulars")
    fun getAllPartyBalanceReportByDate(from: Long, to: Long): Maybe<List<PartyReportOverallSummary>>

    /**
     * Returns a party's entries in the range, oldest first with id breaking ties, capped at 25
     * rows; entrydate comes out as YYYY-MM-DD text.
     */
    @Query("select p.cid pid, l.id,date(l.entrydate/1000,'unixepoch') entrydate,l.type,l.particulars,p.particulars pname , l.amount, l.customerbalance  from LedgerEntry l left join  Customer p on p.cid=l.customer_id where p.cid=:id and l.entrydate between :from and :to order  by l.entrydate,l.id limit 25")
    fun getDailySummaryByParty(id: Long, from: Long, to: Long): Maybe<List<PartySummaryReportData>>

    /**
     * Returns one row per UTC day that has entries, summing the listed types; a day holding only
     * other types shows 0. The ISO date text sorts chronologically.
     */
    @Query("select date(entrydate/1000,'unixepoch') entrydate,sum(case when type in(1,2,3,4,5,7,8,9,10,11,12,19,6) then amount else 0 END) amount FROM LedgerEntry  where entrydate between :from AND :to group by date(entrydate/1000,'unixepoch') ORDER BY entrydate")
    fun getDailyBalance(from: Long, to: Long): Maybe<List<PartyReportSummary>>

    /**
     * Groups by month number alone, so March entries from two different years share one '03' row;
     * rows sort from '01' to '12'.
     */
    @Query("select strftime('%m',entrydate/1000,'unixepoch') entrydate,sum(case when type in(1,2,3,4,5,7,8,9,10,11,12,19,6) then amount else 0 END) amount FROM LedgerEntry  where entrydate between :from AND :to group by strftime('%m',entrydate/1000,'unixepoch') ORDER BY entrydate")
    fun getMonthlyBalance(from: Long, to: Long): Maybe<List<PartyReportSummary>>

    /**
     * Monthly form of the all-party union, kept to the given type. Prefixing '00' to sdate and
     * taking the last two characters keeps a two-digit month, so '03' stays '03'.
     */
    @Query("select pid pid, particulars pname,customer_id customerledgerid,pmid,pmname,SUBSTR('00'||sdate,-2) entrydate,type,amount,balance from (select A.metadata,customer_id pid,particulars,customer_id customerledgerid,le.id pmid,customername pmname,strftime('%m',le.entrydate/1000,'unixepoch') sdate,le.type type,le.amount,le.customerbalance balance from LedgerEntry le " + "join Customer cus on cus.cid=le.customer_id where  le.entrydate between :from and :to  group by le.customer_id " + "union all (select A.metadata,ACID pid,ACCOUNTNAME particulars,null customerledgerid,pid pmid,STORENAME pmname,strftime('%m',entrydate/1000,'unixepoch') sdate ,cas.type type,txamount amount,cas.balance from TaxEntry cas where entrydate between :from and :to group by ACCOUNTID)) A where type=:type order by A.metadata")
    fun getMonthlyBalanceByType(type: Int, from: Long, to: Long): Maybe<List<ReportEntity1>>

    /**
     * Works as above, but with the ledger side limited to the party id; the tax side still groups
     * every ACCOUNTID.
     */
    @Query("select pid pid, particulars pname,customer_id customerledgerid,pmid,pmname,SUBSTR('00'||sdate,-2) entrydate,type,amount,balance from (select A.metadata,customer_id pid,particulars,customer_id customerledgerid,le.id pmid,customername pmname,strftime('%m',le.entrydate/1000,'unixepoch') sdate,le.type type,le.amount,le.customerbalance balance from LedgerEntry le " + "join Customer cus on cus.cid=le.customer_id where  le.entrydate between :from and :to and le.customer_id=:id  group by le.customer_id " + "union all (select A.metadata,ACID pid,ACCOUNTNAME particulars,null customerledgerid,pid pmid,STORENAME pmname,strftime('%m',entrydate/1000,'unixepoch') sdate,cas.type type,txamount amount,cas.balance from TaxEntry cas where entrydate between :from and :to  group by ACCOUNTID)) A where type=:type order by A.metadata")
    fun getMonthlyBalanceByTypeByParty(type: Int, id: Long, from: Long, to: Long): Maybe<List<PartyReportData>>

    /**
     * Matches on the party id within the given range.
     */
    @Query("select  l.particulars as particulars," + " l.amount as amount, l.type as type ,l.entrydate as entrydate," + " l.customerbalance as customerbalance" + " from " + "LedgerEntry l " + "left join  Customer c on c.cid=l.customer_id " + "where l.customer_id= :id and l.entrydate between :from and :to")
    fun getMonthlySummaryByParty(id: Long, from: Long, to: Long): Maybe<List<PartySummaryReportData>>
}
