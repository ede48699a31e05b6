/*
 * Carries one customer's ledger figures: balance, debit and credit totals and counts, interest, a
 * count and a profile picture.
 */
package entity

class CustomerLedgerWithDetails() {

    var customerid: Long = 0
    var fullname: String = ""
    var balance: Float = 0f
    var debitTotal: Float = 0f
    var creditTotal: Float = 0f
    var debitcount: Int = 0
    var creditcount: Int = 0
    var interest: Float = 0f
    var iobcount: Int = 0
    var profile_pic : String? = ""

}
