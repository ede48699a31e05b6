/*
 * Computes simple or compound interest on the absolute amount over the span between two
 * millisecond timestamps, rounded to two decimals.
 */
package os

class BusinessCalculationHelper {

    fun CalculateIOB(amount: Float, timeperiod: Int, calperiod: Int, interestType: Int, interestRate: Double, slong: Long, elong:Long, factor:Int = 1): Double {
        val pRate = interestRate / 100
        val amt = Math.abs(amount)
        // Whole days with the Long remainder dropped; argument order does not matter.
        val dateDifference = Math.abs(slong - elong) / (24 * 60 * 60 * 1000)
        var period = 1.toDouble()
        if (calperiod == 1) {
            period = (dateDifference.toFloat()).toDouble()
        }
        if (calperiod == 2) {
            // Truncates, so 13 days count as 1 week. Any calperiod outside 1 to 4 leaves period at
            // 1.
            period = (dateDifference / 7).toDouble()
        }
        if (calperiod == 3) {
            period = (dateDifference / 30).toDouble()
        }
        if (calperiod == 4) {
            if(factor == 1) {
                period = (dateDifference / 365).toDouble()
            }
            else{
                // Keeps the fraction: 182 days give about 0.4986 years, against 0 when factor is
                // 1.
                period = (dateDifference.toFloat() / 365).toDouble()
            }
        }
        var inteval = 0
        if (timeperiod == 2) {
            inteval = 52
        }
        if (timeperiod == 3) {
            inteval = 12
        }
        if (timeperiod == 4) {
            inteval = 1
        }
        if (timeperiod == 1) {
            inteval = 365
        }
        var interestvalue: Double
        if(interestType == 0) {
            interestvalue = (amt * pRate * period)
        }
        else {
            // The exponent is period in calperiod units. For example, 1000 at 12% with calperiod
            // 3, timeperiod 3 and 12 months gives 1000·1.01^12 − 1000 ≈ 126.83.
            interestvalue = (Math.pow((1 + (pRate / inteval)), period) * amt) - amt
        }
        return (Math.round(interestvalue * 100.0)/100.0)
    }

}
