package com.e8.common.enums

/**
 * Ordinal follows declaration order; append new types after DESIGNTEMPLATE to keep existing
 * ordinals.
 */
enum class EntityType {

    // Customer
    CUSTOMER,

    // Ledger entry
    LEDGERENTRY,

    // Reports
    REPORTS,

    // Receipts
    RECEIPTS,

    // Products
    PRODUCT,

    // Customer orders
    ORDER,

    // Invoice generated
    INVOICE,

    // New business
    NEWBUSINESS,

    // Invoice/Quotation design
    DESIGNTEMPLATE

}
