package com.e8.common.enums

/**
 * NONE sits in the middle at ordinal 4; FORCE, ONLYLOGIN, EMAILCHANGE and DBCORRUPT follow it at
 * ordinals 5 to 8.
 */
enum class RegistrationType {
    // Registration for signup
    SIGNUP,

    // Registration for deferred signup
    DEFERRED,

    // Registration for enabling pin now
    ENABLEPIN,

    // Registration for resetting the PIN or email
    RESET,

    // Nothing
    NONE,

    // Registration for first launch of app after install or DB corrupted
    FORCE,

    // Registration for login only
    ONLYLOGIN,

    // Registration for changing the email
    EMAILCHANGE,

    // Registration when the database is corrupted
    DBCORRUPT

}
