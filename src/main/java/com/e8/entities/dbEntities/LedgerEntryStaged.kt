/*
 * Room table of ledger entries together with sync status and operation codes, keyed by a string id
 * that the caller supplies. The id defaults to empty and is not generated, so a distinct id must
 * be set before each insert, or rows will collide on the key.
 */
package com.e8.entities.dbEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
public class LedgerEntryStaged() {
    @PrimaryKey
    public var id: String = ""

    /**
     * Indexed so staged rows can be selected by business without a full scan.
     */
    @ColumnInfo(index = true)
    public var businessid: String = ""
    public var creatorid: String? = null
    public var cid: Int = 0
    public var rid: String? = null
    public var ts: Long = 0
    public var type: Int = 0
    public var amount: Float = 0f
    public var customerbalance: Float = 0f
    public var balance: Float = 0f
    public var particulars: String? = ""
    public var accountid: Long = 0
    public var syncstatus: Int = 0
    public var operation: Int = 0
    public var metadata: String? = ""
    public var accountname: String? = ""
    public var customername: String? = ""


    @Ignore
    public var isSelected: Boolean = false
    /**
     * Builds one line per stored field, each line after the first starting with ", ", for example
     * "id: a\n, businessid: b\n"; isSelected is left out.
     */
    public override fun toString(): String {
        return StringBuilder().apply {
            append("id: $id").append("\n")
            append(", businessid: $businessid").append("\n")
            append(", creatorid: $creatorid").append("\n")
            append(", cid: $cid").append("\n")
            append(", rid: $rid").append("\n")
            append(", ts: $ts").append("\n")
            append(", type: $type").append("\n")
            append(", amount: $amount").append("\n")
            append(", customerbalance: $customerbalance").append("\n")
            append(", balance: $balance").append("\n")
            append(", particulars: $particulars").append("\n")
            append(", accountid: $accountid").append("\n")
            append(", syncstatus: $syncstatus").append("\n")
            append(", operation: $operation").append("\n")
            append(", metadata: $metadata").append("\n")
            append(", accountname: $accountname").append("\n")
            append(", customername: $customername").append("\n")
        }.toString()

    }

}
