/*
 * Pairs the drawable resource ids for an icon's primary and secondary variants.
 */
package com.calledor.pl.uiwidgets.icon

data class DLSIcon(
    val lightModePrimaryResource: Int,
    val lightModeSecondaryResource: Int
)
