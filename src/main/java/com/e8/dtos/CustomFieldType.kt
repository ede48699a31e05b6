/*
 * Maps each kind of custom-field value to a fixed integer code.
 */
package com.e8.dtos

enum class CustomFieldType(val type: Int) {
    TEXT(0),
    NUMBER(1),
    DECIMAL_NUMBER(2),
    TRUE_FALSE(3),
    DATE(4),
}
