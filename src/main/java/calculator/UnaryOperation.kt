/*
 * A base class holding one mutable operand; only subclasses can construct it.
 */
package calculator

open class UnaryOperation protected constructor(protected var value: Double)
