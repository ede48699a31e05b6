/*
 * Immutable holder of two float totals and a count, with data-class value equality.
 */
package entity

data class EntrySummary(
    val db: Float,
    val cb: Float,
    val count: Int
)
