/*
 * Immutable record of id, pin and nullable fbtk, compared by value.
 */
package models

data class RegisterPackeData(
    val id: String,
    val pin: String,
    val fbtk: String?
)
