package os;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Interest on a party's balance, as the balance interest dialogs ask BusinessCalculationHelper for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BusinessCalculationHelperTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final BusinessCalculationHelper helper = new BusinessCalculationHelper();

    @Test
    public void compoundInterestCountsWholePeriodsBetweenTheDates() {
        // 360 days are 12 months; 12% a year compounded monthly: 1000 * 1.01^12 - 1000.
        assertEquals(126.83, helper.CalculateIOB(1000f, 3, 3, 1, 12.0, 0L, 360 * DAY, 1), 0);
        // 59 days are one whole 30-day month.
        assertEquals(10.0, helper.CalculateIOB(1000f, 3, 3, 1, 12.0, 0L, 59 * DAY, 1), 0);
    }

    @Test
    public void simpleInterestOnTheBalanceWhateverItsSignOrDateOrder() {
        // Two whole years at 12% simple; a debit balance gives the same interest, dates in either order.
        assertEquals(240.0, helper.CalculateIOB(-1000f, 4, 4, 0, 12.0, 730 * DAY, 0L, 1), 0);
        // Ten days at 1% a day, rounded to two decimals.
        assertEquals(33.33, helper.CalculateIOB(333.333f, 1, 1, 0, 1.0, 0L, 10 * DAY, 1), 0);
    }
}
