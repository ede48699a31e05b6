package com.e8.common.enums

/**
 * Names mix lowercase screen names with StatusBar, BottomMenu and MainScreen; name and valueOf
 * keep this exact casing, so string matches must use it too.
 */
enum class ModuleType {

    // Ledger entry
    entry,

    // Party or vendor details or reports
    party,

    // Product invoice entry, quotation-etc
    invoice,

    // Semi invoice
    quotations,

    // Product listing
    inventory,

    // Reports generation
    report,

    // Sales
    sales,

    // None
    none,

    // Report screen for single party
    partyreport,

    //Entire summary report screen
    summaryreport,

    //Saved PDF or excel reports
    savedreport,

    // Status bar enable disable is required
    StatusBar,

    // Bottom menu is required
    BottomMenu,

    // New bottom menu is required
    MainScreen

}
