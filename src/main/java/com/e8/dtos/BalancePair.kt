/*
 * Holds three float totals; isValid and getBalance use only db and cb.
 */
package com.e8.dtos

class BalancePair {
    var db: Float = 0f
    var cb: Float = 0f
    var tb: Float = 0f

    fun isValid(): Boolean {
        return db > 0 || cb > 0;
    }

    fun getBalance():Double{
        return Math.abs(db - cb).toDouble();
    }
}
