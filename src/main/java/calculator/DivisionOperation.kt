/*
 * Gives the base operand divided by the second operand.
 */
package calculator

class DivisionOperation(baseValue: Double, secondValue: Double) : BinaryOperation(baseValue, secondValue), Operation {

    /** Throws ArithmeticException when dividing by zero. */
    override val result: Double
        get() {
            // Dividing a Double by zero gives Infinity or NaN instead of throwing.
            if (secondValue == 0.0) {
                throw ArithmeticException("Division by zero")
            }
            return baseValue / secondValue
        }
}
