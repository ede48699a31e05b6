package com.e8.common.enums

/**
 * NONE keeps database order; the trailing comma after it is allowed and adds no constant.
 */
enum class DataOrder {

    // Sort in ascending order - A to Z or 1-9 or early to latest etc
    ASC,

    // Sort in descending order - Z to A or 9-1 or latest to early etc
    DESC,

    // No sorting is applied- keep as per data base
    NONE,

}
