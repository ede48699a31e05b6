package com.e8.common.enums

/**
 * google, facebook and email each have separate signup and login constants; qrcodesignin has only
 * one.
 */
enum class OnboardingMode {

    // Signup through google
    googlesignup,

    // Signup through facebook
    facebooksignup,

    // Signup through email
    emailsignup,

    // Login via google
    googlelogin,

    // Login via facebook
    facebooklogin,

    // Login via email and pin
    emaillogin,

    //QR code based sign in
    qrcodesignin,

    // None
    none,

}
