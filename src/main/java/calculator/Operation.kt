/*
 * One result value for each calculator operation; CalculatorImpl reads it.
 */
package calculator

interface Operation {
    val result: Double
}
