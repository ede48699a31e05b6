package com.e8.common.enums

// Operation that user can perform on the report
enum class ReportOperationType {

    // Dialog state for saving report
    SAVE,

    // Dialog state for sharing the report
    SHARE,

    // Dialog state for viewing the report
    VIEW,

    // Report needs to be deleted from provided location
    DELETE,

    // Nothing
    NONE,

    // Report needs to be opened instead of viewing- for excel or any thing else which cn not be displayed
    OPEN,

    // Printing report
    PRINT
}
