/*
 * Checks each calculator operation's getResult against hand-worked values. The tests cover
 * argument order for the binary operations, an exception for a zero divisor, and factorial from
 * its base cases upward.
 */
package calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The calculator's operations, as CalculatorImpl applies them to the base and the typed value. */
public class OperationsTest {

    @Test
    public void binaryOperationsWorkOnBaseThenSecondValue() {
        assertEquals(5.5, new AdditionOperation(2, 3.5).getResult(), 0);
        // Subtraction shows the order: 2 - 3.5 = -1.5, so the first argument is the base and the
        // second the typed value.
        assertEquals(-1.5, new SubtractionOperation(2, 3.5).getResult(), 0);
        assertEquals(7.0, new MultiplicationOperation(2, 3.5).getResult(), 0);
        assertEquals(0.25, new DivisionOperation(1, 4).getResult(), 0);
    }

    @Test
    public void divisionByZeroIsAnError() {
        // The test requires an ArithmeticException for both a non-zero and a zero dividend, rather
        // than the infinity or NaN that plain double division yields.
        assertThrows(ArithmeticException.class, () -> new DivisionOperation(3, 0).getResult());
        assertThrows(ArithmeticException.class, () -> new DivisionOperation(0, 0).getResult());
    }

    @Test
    public void factorialOfZeroAndOneIsOneAndGrowsByProduct() {
        assertEquals(1.0, new FactorialOperation(0).getResult(), 0);
        assertEquals(1.0, new FactorialOperation(1).getResult(), 0);
        // 5! = 5 × 4 × 3 × 2 × 1 = 120.
        assertEquals(120.0, new FactorialOperation(5).getResult(), 0);
    }
}
