package com.e8.common.enums

/**
 * None is declared last with ordinal 3, and the three scan kinds take ordinals 0 to 2.
 */
enum class ScanType {

    //Scan on product selection or inventory
    Product,

    //Scan for transferring account
    AccountTransfer,

    //Scan for transferring party
    PartyTransfer,

    //none
    None

}
