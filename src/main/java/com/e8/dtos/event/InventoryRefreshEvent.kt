/*
 * Data class with one flag; equality compares refreshNeeded values.
 */
package com.e8.dtos.event

data class InventoryRefreshEvent(
    val refreshNeeded: Boolean
)
