/*
 * Holds the currency format, currency symbol and date format settings; isvalid is true only when
 * all three are non-null and non-empty.
 */
package com.e8.common.models

import android.text.TextUtils

class FormatData {
    var SETTINGS_ID_CURRENCYFORMAT :String? =null
    var CURRENCYSYMBOL : String? = null
    var SETTINGS_ID_DATEFORMAT :String? =null
    fun isvalid() : Boolean{
        return !(TextUtils.isEmpty(SETTINGS_ID_CURRENCYFORMAT) || TextUtils.isEmpty(CURRENCYSYMBOL) ||
                TextUtils.isEmpty(SETTINGS_ID_DATEFORMAT))
    }
}
