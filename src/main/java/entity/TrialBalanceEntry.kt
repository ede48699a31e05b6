/*
 * One trial-balance row with an id, two float amounts and a category.
 */
package entity

class TrialBalanceEntry {

    var id: Long = 0
    var cb: Float = 0f
    var db: Float = 0f
    var category: String = ""

}
