package com.e8.common.enums

/**
 * Save, Share and Delete concern PDFs according to their comments, while Rotate applies to an
 * image.
 */
enum class UserOperationType {

    // Save PDF
    Save,

    // Share PDF
    Share,

    // Delete PDF
    Delete,

    //Rotate Image
    Rotate
}
