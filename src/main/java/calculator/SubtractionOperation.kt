/*
 * Gives the base operand minus the second operand as the result.
 */
package calculator

class SubtractionOperation(baseValue: Double, secondValue: Double) : BinaryOperation(baseValue, secondValue), Operation {

    override val result: Double
        get() = baseValue - secondValue
}
