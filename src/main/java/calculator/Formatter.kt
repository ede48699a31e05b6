package calculator

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class Formatter {

    companion object {
        val INSTANCE = Formatter()
    }

    /**
     * Returns a double value as String using '.' as decimal separator
     * and ',' as grouping separator, with up to 12 fraction digits
     */
    fun doubleToString(value: Double): String {

        val otherSymbols = DecimalFormatSymbols(Locale.US)
        otherSymbols.decimalSeparator = '.'
        otherSymbols.groupingSeparator = ','

        val formatter = DecimalFormat()
        formatter.maximumFractionDigits=12
        formatter.decimalFormatSymbols = otherSymbols
        formatter.isGroupingUsed=true

        return formatter.format(value)
    }

    /**
     * Returns a String as Double value after removing the ',' group symbol
     */
    fun stringToDouble(str: String): Double? {
        return str.replace(",", "").toDouble()
    }
}
