/*
 * Stores a user id and PIN and decides the sign-in status from them.
 */
package com.e8.common.models

import android.text.TextUtils

class RegistrationData {

    private var UserId: String? = null

    private var Pin: String? = null

    fun getUserId(): String? {
        return UserId
    }

    fun setUserId(userId: String?) {
        this.UserId = userId
    }

    fun getPin(): String? {
        return Pin
    }

    fun setPin(pin: String?) {
        this.Pin = pin
    }

    /**
     * Signing in needs a non-empty id and PIN, a PIN other than "notset" in any letter case, and
     * an id that differs from deviceID when case is ignored.
     */
    fun isUserSignedIn(deviceID: String?) : Boolean{
        return !(TextUtils.isEmpty(UserId) || TextUtils.isEmpty(Pin) ||
                Pin.equals("notset", ignoreCase = true) || UserId.equals(deviceID, ignoreCase = true))
    }
}
