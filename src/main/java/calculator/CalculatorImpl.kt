package calculator

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import os.NumberFormatHelper
import os.pokledlite.R

/**
 * The calculator behind CalculatorDialog: keys come in by name ("one".."nine", "zero",
 * "decimal", "plus", "minus", "multiply", "divide"), the display goes out through [calculator].
 * [value] is the number on the display as text, [lastKey] the kind of the last key ("digit",
 * "decimal", "operation", "equals", "error"). An operation after a typed number first works out
 * the pending one, so "2 + 3 +" shows 5. A failed operation (division by zero, a result too big
 * to show) shows the error text, buzzes and starts over. Results are shown with the calculator's
 * own Formatter, which keeps the sign and zero; [numberFormatHelper] is not needed for that.
 */
class CalculatorImpl(
    private val calculator: ICalculator,
    private val context: Context,
    private val vibrator: Vibrator,
    numberFormatHelper: NumberFormatHelper
) {
    var value: String = ZERO
    var lastKey: String = ""
    private var baseValue = 0.0
    private var lastOperation: String? = null

    fun numpadClicked(id: String) {
        val key = when (id) {
            "zero" -> "0"; "one" -> "1"; "two" -> "2"; "three" -> "3"; "four" -> "4"
            "five" -> "5"; "six" -> "6"; "seven" -> "7"; "eight" -> "8"; "nine" -> "9"
            "decimal" -> "."
            else -> return
        }
        // After an operation, a result or an error the next key starts a new number.
        if (lastKey != "digit" && lastKey != "decimal") value = ZERO
        value = when {
            key == "." && value.contains(".") -> value
            key != "." && value == ZERO -> key
            else -> value + key
        }
        lastKey = if (key == ".") "decimal" else "digit"
        calculator.setValue(value, context)
    }

    fun handleOperation(operation: String) {
        if (lastOperation != null && (lastKey == "digit" || lastKey == "decimal")) {
            if (!calculate()) return
        } else if (lastKey != "operation") {
            baseValue = currentValue()
        }
        lastOperation = operation
        lastKey = "operation"
        calculator.setFormula(Formatter.INSTANCE.doubleToString(baseValue) + " " + SIGNS[operation], context)
    }

    fun handleEquals() {
        if (lastOperation == null || lastKey == "operation") return
        if (calculate()) {
            lastOperation = null
            lastKey = "equals"
            calculator.setFormula("", context)
        }
    }

    /** Removes the last typed character; a result or an error is cleared to 0. */
    fun handleClear() {
        value = if (lastKey == "digit" || lastKey == "decimal") value.dropLast(1) else ZERO
        if (value.isEmpty() || value == "-") value = ZERO
        lastKey = "digit"
        calculator.setValue(value, context)
    }

    fun handleReset() {
        value = ZERO
        lastKey = ""
        baseValue = 0.0
        lastOperation = null
        calculator.setFormula("", context)
        calculator.setValue(value, context)
    }

    /** Applies the pending operation to the base and the displayed value; false after an error. */
    private fun calculate(): Boolean {
        val second = currentValue()
        val operation: Operation = when (lastOperation) {
            "plus" -> AdditionOperation(baseValue, second)
            "minus" -> SubtractionOperation(baseValue, second)
            "multiply" -> MultiplicationOperation(baseValue, second)
            "divide" -> DivisionOperation(baseValue, second)
            else -> return true
        }
        return try {
            val result = operation.result
            if (result.isNaN() || result.isInfinite()) throw ArithmeticException("Result out of range")
            baseValue = result
            value = Formatter.INSTANCE.doubleToString(result)
            calculator.setValue(value, context)
            true
        } catch (e: ArithmeticException) {
            showError()
            false
        }
    }

    private fun showError() {
        baseValue = 0.0
        lastOperation = null
        value = ZERO
        lastKey = "error"
        calculator.setFormula("", context)
        calculator.setValue(context.getString(R.string.diag_error), context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(ERROR_BUZZ_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(ERROR_BUZZ_MS)
        }
    }

    private fun currentValue(): Double = Formatter.INSTANCE.stringToDouble(value) ?: 0.0

    companion object {
        private const val ZERO = "0"
        private const val ERROR_BUZZ_MS = 150L
        private val SIGNS = mapOf("plus" to "+", "minus" to "-", "multiply" to "×", "divide" to "÷")
    }
}
