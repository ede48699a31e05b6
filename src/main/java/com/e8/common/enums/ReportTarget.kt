package com.e8.common.enums

/**
 * SUMMARRY keeps this spelling, and name and valueOf use it exactly as written.
 */
enum class ReportTarget {

    // Nothing
    NONE,

    // Report of entry
    ENTRY,

    // Report of party
    PARTY,

    // Report of summary
    SUMMARRY,

    // Report of an individual party
    SINGLEPARTY

}
