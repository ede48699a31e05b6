package com.e8.common.enums

/**
 * NONE is uppercase while the other constants are capitalised, so valueOf needs the exact case.
 */
enum class SortType {

    // Date type
    Date,

    //Party name
    Partyname,

    //Type
    Type,

    //Balance
    Balance,

    //none
    NONE

}
