/*
 * Room DAO for payments that also works out a display label for each payment. The label queries
 * left-join ledgerentry through txid and invoice through invoiceId, so a payment keeps its row
 * even when neither link exists. Invoice text takes precedence over the ledger particular. Writes
 * are insert with rollback on a key clash, and delete by object, by transaction id or by invoice
 * id.
 */
package com.e8.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.e8.dtos.CompositePaymentInfo
import com.e8.entities.dbEntities.Payments

import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface PaymentsDao {

    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    fun insert(payments: Payments):Long

    /**
     * ledgerpart is the linked invoice's name when that is non-null, and otherwise the ledger
     * particular. billnumber and voucherId turn null into '', so an unlinked payment gets empty
     * strings.
     */
    @Query("SELECT payments.*,ifnull(invoicePart,npn) as ledgerpart,ifnull(billnumber,'') as billnumber," +
            "ifnull(voucherId,'') as voucherId FROM payments" +
            " left join (select id,particular as npn,voucherId from ledgerentry) p on payments.txid = p.id" +
            " left join (select id,name as invoicePart,billnumber from invoice) i on payments.invoiceId = i.id")
    fun getAll(): Maybe<List<CompositePaymentInfo>>
    
    /**
     * Reads only the payments columns; fields of CompositePaymentInfo outside that table are not
     * filled by this query.
     */
    @Query("SELECT * FROM payments where cid =:cid")
    fun getAllByCustomerId(cid:Long): Maybe<List<CompositePaymentInfo>>

    @Delete
    fun delete(vararg payments: Payments)

    /**
     * Removes every payment tied to that ledger entry id.
     */
    @Query("delete from payments where txId = :trxId")
    fun deleteByTxId(trxId:Long)

    @Query("delete from payments where invoiceId = :invoiceId")
    fun deletePaymentByInvoiceId(invoiceId:Long)

    /**
     * Builds the same label as getAll, limited to payments with this txid; when several match,
     * Room returns the first row.
     */
    @Query("select *,ifnull(invoicePart,npn) as ledgerpart,ifnull(billnumber,'') as billnumber," +
            "ifnull(voucherId,'') as voucherId from payments" +
            " left join (select id,particular as npn,voucherId from ledgerentry) p on payments.txid = p.id " +
            "left join (select id,name as invoicePart,billnumber from invoice) i on payments.invoiceId = i.id where txid = :txid")
    fun getPaymentDetailTextByEntryId(txid: Long): CompositePaymentInfo

    @Query("select *,ifnull(invoicePart,npn) as ledgerpart,ifnull(billnumber,'') as billnumber," +
            "ifnull(voucherId,'') as voucherId from payments" +
            " left join (select id,particular as npn,voucherId from ledgerentry) p on payments.txid = p.id " +
            "left join (select id,name as invoicePart,billnumber from invoice) i on payments.invoiceId = i.id " +
            "where txid = :txid")
    /**
     * Filters on payments.txid exactly as getPaymentDetailTextByEntryId does, and emits the result
     * through a Single.
     */
    fun getPaymentDetailTextByInvoiceId(txid: Long): Single<CompositePaymentInfo>


    /**
     * name is the invoice name when it is non-empty. Otherwise, if metadata contains an R in
     * either case (LIKE ignores case), name is villageName, a space and roadName, which is null if
     * either part is null. Otherwise name is metadata from its second character, so "X42" gives
     * "42".
     */
    @Query("select *,ifnull(name,particular) as ledgerpart from " +
            "payments " +
            "left join (select id,particular as npn from ledgerentry) p on payments.txid = p.id " +
            "left join (select id,billnumber," +
            "(case when name is null or name = ''  then (case when metadata is not null and metadata like '%R%'" +
            " then (case when villageName is not null then villageName || ' ' || roadName else villageName end)"+ 
            " else subStr(metadata,2,length(metadata)) " +
            "end) else name end) as name from invoice) i on payments.invoiceId = i.id" +
            " where txid = :txid")
    fun getPaymentNameByCustId(txid: Long): Single<CompositePaymentInfo>
}
