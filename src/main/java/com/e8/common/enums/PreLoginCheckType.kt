package com.e8.common.enums

/**
 * Following enum is used for sending request for detection of DB in pre login check
 */
enum class PreLoginCheckType {

    // Migration not done but the DB is does not have the protected content set
    MigrationIssue,

    // Database does not exist- means its a fresh installation
    FirstLaunch,

    // Database exist- means its normal start of app
    NormalWithDB,

    // Database does not exist- might be cleared from the cache clear, or cloud restore did not complete well
    DbAbsent,

    // Nothing
    None
}
