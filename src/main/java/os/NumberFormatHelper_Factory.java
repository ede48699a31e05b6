/*
 * Supplies NumberFormatHelper instances to Dagger. Three providers are stored when the factory is
 * made, and each get() reads the context, the app settings helper and the date-time helper and
 * passes them to a new NumberFormatHelper.
 */
package os;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new NumberFormatHelper from the current provider values.
 */
public final class NumberFormatHelper_Factory implements Factory<NumberFormatHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public NumberFormatHelper_Factory(Provider<Context> contextProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public NumberFormatHelper get() {
    // Each call reads the providers again, so the new helper gets whatever each provider returns
    // at that moment.
    return new NumberFormatHelper(contextProvider.get(), appSettingsHelperProvider.get(), dateTimeHelperProvider.get());
  }

  public static NumberFormatHelper_Factory create(Provider<Context> contextProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new NumberFormatHelper_Factory(contextProvider, appSettingsHelperProvider, dateTimeHelperProvider);
  }
}
