/*
 * Gives the product of its two operands as the result.
 */
package calculator

class MultiplicationOperation(baseValue: Double, secondValue: Double) : BinaryOperation(baseValue, secondValue), Operation {

    override val result: Double
        get() = baseValue * secondValue
}
