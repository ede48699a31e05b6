/*
 * Supplies ReportHelper instances to Dagger from a number-format provider and a date-time
 * provider, and constructs a new ReportHelper with the values read on every get().
 */
package os;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ReportHelper from the current provider values.
 */
public final class ReportHelper_Factory implements Factory<ReportHelper> {
  private final Provider<NumberFormatHelper> numberFormatHelperProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public ReportHelper_Factory(Provider<NumberFormatHelper> numberFormatHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.numberFormatHelperProvider = numberFormatHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public ReportHelper get() {
    // The number format helper comes first and the date-time helper second, in constructor order;
    // nothing is kept between calls.
    return new ReportHelper(numberFormatHelperProvider.get(), dateTimeHelperProvider.get());
  }

  public static ReportHelper_Factory create(Provider<NumberFormatHelper> numberFormatHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new ReportHelper_Factory(numberFormatHelperProvider, dateTimeHelperProvider);
  }
}
