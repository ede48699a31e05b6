/*
 * Wraps a User with a string-to-int metadata map and derives licence and quota answers from both.
 * Licence state and per-content counts come from the outer map through getIntValue, which turns
 * any absent key into 0. Device count, which defaults to 1, and purchase expiry are parsed from
 * the user's own string metadata.
 */
package com.e8.dtos

import android.text.TextUtils
import com.e8.common.enums.PLContentType
import com.google.gson.annotations.SerializedName
import java.util.HashMap
import java.util.Locale

class UserMetaData(@SerializedName("User") val user: User, @SerializedName("Metadata") val metadata: HashMap<String, Int>)  {

    fun isValidUser(): Boolean {
        return user.let { !TextUtils.isEmpty(it.userId) && !TextUtils.isEmpty(user.pin) }
    }

    val isPaidActive: Boolean
        get() = getIntValue("licence") > 0

    val isPaidExpired: Boolean
        get() = getIntValue("licence") < 0

    fun GetAllowedDevices(): Int {
        return if (user.metadata?.get("devicecount") != null) {
            user.metadata?.get("devicecount")!!.toInt();
        } else 1;
    }

    /**
     * The key is lowercased before lookup, so callers may pass names in any case; an empty map or
     * a missing key yields 0.
     */
    private fun getIntValue(key: String): Int {
        if (metadata == null) {
            return 0
        }

        if (metadata.size == 0) {
            return 0
        }

        if (!metadata.containsKey(key.lowercase(Locale.ROOT))) {
            return 0
        }

        val isactive: Int? = metadata[key.lowercase(Locale.ROOT)]
        return isactive ?: 0
    }

    fun GetCustomerProfilePhotoCount(): Int {
        return getIntValue(PLContentType.PartyImages.toString());
    }

    fun GetProductCount(): Int {
        return getIntValue(PLContentType.Products.toString());
    }

    fun GetAccountCount(): Int {
        return getIntValue(PLContentType.AccountImages.toString());
    }

    /**
     * A licence value of 3 or a missing purchaseexpiry returns Integer.MAX_VALUE. Otherwise it
     * returns whole days left, truncated: 1.5 days ahead gives 1, and 2.5 days past gives -2.
     */
    fun isExpiringInFiveDays(): Int {
        if (metadata["licence"] == 3) {
            return Integer.MAX_VALUE
        }
        return if (user.metadata?.get("purchaseexpiry") != null) {
            ((user.metadata?.get("purchaseexpiry")!!
                .toLong() - System.currentTimeMillis()) / (1000 * 60 * 60 * 24)).toInt()

        } else Integer.MAX_VALUE
    }
}
