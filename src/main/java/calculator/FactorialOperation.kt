/*
 * Computes a factorial by repeated multiplication, dropping any fraction first, so 4.7 gives 4! =
 * 24.
 */
package calculator

class FactorialOperation(value: Double) : UnaryOperation(value), Operation {

    override val result: Double
        get() {

            if (value == 0.0 || value == 1.0) {
                return 1.0
            }

            var result = 1.0
            for (i in 1..value.toInt()) {
                result *= i.toDouble()
            }

            return result
        }
}
