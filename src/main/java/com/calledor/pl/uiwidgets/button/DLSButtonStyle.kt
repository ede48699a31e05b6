/*
 * Maps the string values "primary" and "secondary" to button styles. getStyle throws
 * IllegalStateException for null or any other string.
 */
package com.calledor.pl.uiwidgets.button

enum class DLSButtonStyle(val style: String) {
    PRIMARY("primary"),
    SECONDARY("secondary");

    val styleString: String
        get() = style

    companion object {
        fun getStyle(style: String?): DLSButtonStyle {
            return values().find { it.style == style } ?:
            throw IllegalStateException("Style has to be one of the allowed styles")
        }
    }
}
