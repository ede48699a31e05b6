/*
 * Holds three float amounts together with a date header string.
 */
package com.e8.dtos

class Balances {
    var db: Float = 0.0f;
    var cb: Float = 0.0f;
    var tb: Float = 0.0f;
    var dateheader: String = ""
}
