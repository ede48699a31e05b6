package com.e8.common.enums

/**
 * FORCE is declared first, so its ordinal is 0 and it compares as less than NORMAL.
 */
enum class ChooseLanguageMode {

    // User can not go back ir given control of App will be blocked - first time installation
    FORCE,

    // Routine or normal operation re-set of PIN or email
    NORMAL,

    // User requires to change the email should not change the pin
    EMAILONLY,

    // User requires to change the pin should not require to change the email
    SETUP,

    // When user has missed the PIN on database creating time/cloud restore time
    EMAILPIN_MISSING

}
