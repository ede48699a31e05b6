/*
 * Base type holding both operands of a two-value operation.
 */
package calculator

open class BinaryOperation protected constructor(protected var baseValue: Double, protected var secondValue: Double)
