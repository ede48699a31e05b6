/*
 * Joins an invoice's fields with its customer name, receipt, item count and amount, and offers a
 * content check between two rows.
 */
package entity

import android.text.TextUtils
import com.e8.common.enums.SortType
import com.e8.entities.dbEntities.InvoiceReceipts

class InvoiceWithCustomer {
    var invid: Long = 0
    var customer_id: Long = 0
    var cid: Long = 0
    var pid: Long = 0
    var invoice_date: Long = 0
    var type: Long = 0
    var details: String? = null
    var icmetadata: String? = null
    var customerName: String? = null
    var orderName: String? = null
    var receipt: InvoiceReceipts? = null
    var itemcount: Int = 0
    var amount: Float = 0f
    var sortType: SortType? = null
    var isSelected:Boolean = false

    /**
     * Matches metadata ignoring case, with this side's null or empty metadata read as empty text,
     * then item count, receipt equality, type and receipt local path; ids, amount and names are
     * not compared.
     */
    fun IsSame(newItem: InvoiceWithCustomer): Boolean {
        return ( if (TextUtils.isEmpty(icmetadata)) "" else icmetadata!! )
            .equals(newItem.icmetadata, ignoreCase = true) && itemcount == newItem.itemcount && receipt == newItem.receipt && this.type == newItem.type && receipt?.localPath == newItem.receipt?.localPath
    }
}
