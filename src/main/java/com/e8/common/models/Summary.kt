/*
 * Carries aggregate ledger figures: the party count with the lowest and highest balances, debit,
 * credit and balance totals, and entry, receipt, report, invoice and quotation counts.
 */
package com.e8.common.models

class Summary {
    var PartyCount: Int? = null
    var PartyMinBalanceAmount: Float? = null
    var PartyNameWithMinBalance: String? = null
    var PartyMaxBalanceAmount: Float? = null
    var PartyNameWithMaxBalance: String? = null
    var TotalDebit: Float? = null
    var TotalCredit: Float? = null
    var TotalBalance: Float? = null
    var LedgerEntryCount: Int? = null
    var ReceiptsCount: Int? = null
    var SavedReportCount: Int? = null

    /**
     * Invoice and quotation totals stay null until set, while their paid, unpaid, accepted and
     * rejected breakdowns start at zero.
     */
    var invoiceCount: Int? = null
    var paidInvoiceCount: Int = 0
    var unpaidInvoiceCount: Int = 0
    var quotationCount: Int? = null
    var acceptedQuotationCount: Int = 0
    var rejectedQuotationCount: Int = 0
}
