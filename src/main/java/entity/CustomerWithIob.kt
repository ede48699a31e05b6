/*
 * Holds a customer's id, name, balance, interest and a count, with setters that can be chained in
 * one expression.
 */
package entity

class CustomerWithIob {

    var customerId: Long = 0
    var customerName: String? = null
    var balance: Float = 0F
    var interest: Float = 0F
    var iobcount: Int = 0

    /**
     * Each _2 setter assigns its field and returns this same instance, so calls chain, e.g.
     * CustomerWithIob().setCustomerId_2(5).setBalance_2(10f) ends with customerId 5 and balance
     * 10.0.
     */
    fun setCustomerId_2(customerId: Long): CustomerWithIob {
        this.customerId = customerId
        return this
    }

    fun setCustomerName_2(customerName: String?): CustomerWithIob {
        this.customerName = customerName
        return this
    }

    fun setBalance_2(balance: Float): CustomerWithIob {
        this.balance = balance
        return this
    }

    fun setInterest_2(interest: Float): CustomerWithIob {
        this.interest = interest
        return this
    }

    fun setIobcount_2(iobcount: Int): CustomerWithIob {
        this.iobcount = iobcount
        return this
    }
}
