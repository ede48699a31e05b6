package com.e8.common.enums

/**
 * Only two states exist, so a when expression over this type is exhaustive with two branches.
 */
enum class CloudDataOperationType {

    // Current database is getting restored from backup
    DATARESTORE,

    // Current database is getting backed up
    DATABACKUP

}
