/*
 * Holds counts of customers, entries, reports, products, invoices, receipts and accounts, plus
 * optional extra text.
 */
package entity

class EntityCounts {

    var customerCount: Int = 0
    var entryCount: Int = 0
    var reportCount: Int = 0
    var productCount: Int = 0
    var invoiceCount: Int = 0
    var receiptsCount: Int = 0
    var accountCount: Int = 0
    var extra: String? = null
}
