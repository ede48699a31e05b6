/*
 * Maps each kind of custom-field target to a fixed integer code.
 */
package com.e8.dtos

enum class CustomFieldTargetType(val type: Int) {
    ENTRY(0),
    PARTY(1),
    INVOICE(2),
    QUOTATIONS(3),
    PRODUCT(4),
    BUSINESS(5)
}
