/*
 * Holds one ledger entry row for display: four constructor values plus mutable, mostly nullable
 * detail fields. Because it is a data class, the generated equals and hashCode cover only id, cid,
 * entrydate and dateheader. isSame is the fuller field-by-field comparison.
 */
package com.e8.dtos

data class LedgerEntryDataObject(
        val id: Long, var cid: Long,
        val entrydate: Long,
        val dateheader: String) {
    var type: Int? = null
    var particulars: String? = null
    var amount: Float? = null
    var balance: Float? = null
    var taxAmount: Float? = null
    var custamount: Float? = null
    var sec: Int = 0
    var accountid: Long? = null
    var lemetadata: String? = null
    var first_name: String? = null//party name
    var accountname: String? = null
    var iobid: Long = 0//inventory order id
    var rid: Long = 0//refundid
    var syncstatus: Int = 0
    var createdby: String? = null
    var pid: Long = 0//paymentid
    var mergedfrom: String? = null
    var recid: String? = null
    var customercategory: String? = null
    var isSelected: Boolean = false
    var isSegmentEnd: Boolean = false

    /**
     * Returns true only when every listed field matches, including isSelected, so toggling
     * selection makes two entries differ. dateheader, sec, createdby, mergedfrom and isSegmentEnd
     * are not compared, so entries that differ only in those count as the same.
     */
    fun isSame(first: LedgerEntryDataObject): Boolean {
        if (first.id != id ||
                first.cid != cid ||
                first.entrydate != entrydate ||
                first.accountid != accountid ||
                first.particulars != particulars ||
                first.type != type ||
                first.amount != amount ||
                first.taxAmount != taxAmount ||
                first.balance != balance ||
                first.custamount != custamount ||
                first.lemetadata != lemetadata ||
                first.first_name != first_name ||
                first.accountname != accountname ||
                first.iobid != iobid ||
                first.rid != rid ||
                first.pid != pid ||
                first.recid != recid ||
                first.customercategory != customercategory ||
                first.isSelected != isSelected ||
                first.syncstatus != syncstatus) {
            return false
        }
        return true
    }

}
