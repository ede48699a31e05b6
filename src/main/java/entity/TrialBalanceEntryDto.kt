/*
 * A trial-balance row with two float amounts and a category, without an id.
 */
package entity

class TrialBalanceEntryDto {

    var damount: Float = 0f
    var camount: Float = 0f
    var category: String = ""
}
