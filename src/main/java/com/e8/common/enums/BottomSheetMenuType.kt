/*
 * Declares 28 data-free constants, one per menu kind; ordinals follow declaration order, so
 * inserting one shifts every later ordinal, e.g. CashMemo is 27.
 */
package com.e8.common.enums

enum class BottomSheetMenuType {

    QuickAccount,
    AddParty,
    AddEntry,
    AddBusiness,
    AddCustomerCategory,
    AddEntryCategory,
    Reminder,
    ViewReceipt,
    ViewInvoiceReceipt,
    ContactSupport,
    AddPaymentEntry,
    AddInvoice,
    AddQuote,
    AddProduct,
    ProductCategory,
    Calculator,
    PartyImport,
    TrialBalance,
    PaymentHistory,
    CopyInvoice,
    CopyQuotation,
    BusinessDetails,
    PurchaseProduct,
    PrintAllEntries,
    ExportAllEntries,
    LogEntries,
    Settings,
    CashMemo

}
