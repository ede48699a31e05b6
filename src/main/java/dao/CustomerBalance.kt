/*
 * Carries a customer id with two Float balance figures, both defaulting to zero.
 */
package dao

data class CustomerBalance(
    val cid: Long,
    val dbalance: Float = 0f,
    val cbalance: Float = 0f
)
