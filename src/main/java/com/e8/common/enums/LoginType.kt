package com.e8.common.enums

/**
 * EMAILPIN_MISSING also exists in ChooseLanguageMode; constants of the two types are never equal,
 * even though their names match.
 */
enum class LoginType {

    // For reseting the email or PIN or both
    FRESHINSTALL,

    // Email is already set, only PIN is required- means only part of info is searched
    ONLYEMAIL,

    // only PIN is available
    EMAILPIN_MISSING,

    // Pin is already set, now required for log in
    NORMALLOGIN,

    // Skip the login screen
    SKIPLOGIN,

    // User has performed sign-out
    SIGNEDOUT,

    // User PIN is reset
    PINNULL,

    // None - random or un used
    NONE

}
