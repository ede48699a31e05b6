/*
 * Gives the sum of its two operands as the result.
 */
package calculator

class AdditionOperation(baseValue: Double, secondValue: Double) : BinaryOperation(baseValue, secondValue), Operation {

    override val result: Double
        get() = baseValue + secondValue
}
