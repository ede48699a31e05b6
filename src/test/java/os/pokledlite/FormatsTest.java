/*
 * Checks the main screen's NumberFormatHelper and DateTimeHelper, each run against a stub server
 * on a fixed port. The amount test changes the currency format setting in place and calls
 * initFormats after each change, so later assertions use the new format. The results it expects:
 * negative amounts shown without a sign, zero shown as an empty string, the symbol placed after
 * the amount, and unparseable text read as zero. The date test checks formatting and the span of a
 * year filter.
 */
package os.pokledlite;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e8.common.enums.FetchFilter;

import os.DateTimeHelper;
import os.NumberFormatHelper;
import stubserver.StubServer;

/**
 * Amount and date formats as the main screen's injected helpers apply the business's settings
 * (Splash loads them and the formats on a later start).
 */
@RunWith(RobolectricTestRunner.class)
public class FormatsTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // Port 8085 is fixed, so the server is stopped after every test to free it for the next
        // one.
        server = StubServer.start(8085);
        main = (MainActivity) MainScreen.open(new ActivityFollower());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void amountsFollowTheCurrencyFormatSetting() {
        NumberFormatHelper format = main.getNumberFormatHelper();
        // -1234.5 shows as "1,234.50": the sign is dropped and two decimals are kept.
        assertEquals("1,234.50", format.getFormattedAmountWithoutSymbol(-1234.5f));
        assertEquals("1,234.50 $", format.getFormattedAmountWithSymbol(1234.5f));
        // Zero shows as an empty string, not "0.00".
        assertEquals("", format.getFormattedAmountWithoutSymbol(0f));

        main.getAppSettingsHelper().getSettings().setSETTINGS_ID_CURRENCYFORMAT("No-Decimals");
        // Called after each change so the helper applies the new setting.
        format.initFormats();
        // 1234.56 shows as "1,234": the decimals are cut off, not rounded up to 1,235.
        assertEquals("1,234", format.getFormattedAmountWithoutSymbol(1234.56f));
        main.getAppSettingsHelper().getSettings().setSETTINGS_ID_CURRENCYFORMAT("without-commas");
        format.initFormats();
        assertEquals("1234.56", format.getFormattedAmountWithoutSymbol(1234.56f));

        assertEquals(1234.5f, format.getFloatFromFormattedAmount("1,234.50"), 0f);
        // Blank or non-numeric text reads as 0 instead of throwing.
        assertEquals(0f, format.getFloatFromFormattedAmount(" "), 0f);
        assertEquals(0f, format.getFloatFromFormattedAmount("abc"), 0f);
    }

    @Test
    public void datesUseTheDateFormatSettingAndYearFiltersSpanTheYear() {
        DateTimeHelper dates = main.getDateTimeHelper();
        // Calendar-style month: 2 is March, so 5 March 2024 shows as day/month/year.
        assertEquals("05/03/2024", dates.getFormattedDateFromYMD(2024, 2, 5));

        Calendar from = Calendar.getInstance();
        // With the Alldata filter and the year 2024, the range starts at midnight on 1 January.
        from.setTimeInMillis(dates.GetFromEpocByQueryFilter(FetchFilter.Alldata, 2024));
        assertEquals(2024, from.get(Calendar.YEAR));
        assertEquals(1, from.get(Calendar.DAY_OF_YEAR));
        assertEquals(0, from.get(Calendar.HOUR_OF_DAY));
        Calendar to = Calendar.getInstance();
        to.setTimeInMillis(dates.GetToEpocByQueryFilter(FetchFilter.Alldata, 2024));
        // The range ends on day 366, since 2024 is a leap year, during the 23rd hour.
        assertEquals(366, to.get(Calendar.DAY_OF_YEAR));
        assertEquals(23, to.get(Calendar.HOUR_OF_DAY));
    }
}
