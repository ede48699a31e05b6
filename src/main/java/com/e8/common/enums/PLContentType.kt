package com.e8.common.enums

/**
 * EntryReceipt is also the name of an AdvanceReportType constant; the two belong to unrelated
 * types.
 */
enum class PLContentType {

    // Reports
    Reports,

    // Invoices
    Invoices,

    // Receipts
    Receipts,

    // Invoice receipts
    InvoiceReceipts,

    // Products
    Products,

    // Party profile images
    PartyImages,

    //Login/Account profile images
    AccountImages,

    // Entry receipt images
    EntryReceipt

}
