package com.e8.common.enums

/**
 * There are two constants, so a when over SyncMode is exhaustive with Upload and Download.
 */
enum class SyncMode {

    // Saving the database to cloud
    Upload,

    // Retrieving the data from cloud
    Download

}
