package com.e8.common.enums

// This is just the operation type for the changing the PL language on the language selection screen.
enum class PLFormatDialogType {
    /**
     * There are only three options, so a when expression over this type needs three branches to be
     * exhaustive.
     */
    Symbol,
    Date,
    Currency
}
