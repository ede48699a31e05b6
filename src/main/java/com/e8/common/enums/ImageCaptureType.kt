package com.e8.common.enums

/**
 * Add_BY_SCAN uses mixed case; its name string is exactly "Add_BY_SCAN" for both name and valueOf.
 */
enum class ImageCaptureType {

    // Business profile image
    BUSINESSPROFILE,

    // Receipt Image
    RECEIPT,

    // Receipt Image - while editing
    RECEIPT_EDIT,

    // Party profile image
    PARTYPROFILE,

    // Product image
    PRODUCT,

    // Login profile images
    LOGINPROFILE,

    // Invoice Image
    INVOICERECEIPT,

    // Nothing
    NONE,

    //Add payment entry by scan
    Add_BY_SCAN

}
