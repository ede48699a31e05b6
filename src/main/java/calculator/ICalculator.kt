package calculator

import android.content.Context

interface ICalculator {

    fun setValue(value: String, op : Context)

    fun setValueDouble(value: Double)

    fun setFormula(value: String, op : Context)
}
