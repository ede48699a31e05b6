/*
 * Contract for feeding values and formulas into a calculator.
 */
package calculator

import android.content.Context

interface ICalculator {

    fun setValue(value: String, context : Context)

    fun setValueDouble(value: Double)

    fun setFormula(value: String, context : Context)
}
