/*
 * Builds DateTimeHelper instances from a Context and an AppSettingsHelper taken from providers.
 * get() asks both providers on every call and constructs a new DateTimeHelper each time, so this
 * factory holds no cached instance. newInstance is for callers that already hold both values.
 */
package os;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateTimeHelper_Factory implements Factory<DateTimeHelper> {
  private final Provider<Context> plContextProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  public DateTimeHelper_Factory(Provider<Context> plContextProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider) {
    this.plContextProvider = plContextProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
  }

  @Override
  public DateTimeHelper get() {
    // The Context is fetched before the AppSettingsHelper, which matches the constructor's
    // parameter order.
    return newInstance(plContextProvider.get(), appSettingsHelperProvider.get());
  }

  public static DateTimeHelper_Factory create(Provider<Context> plContextProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider) {
    return new DateTimeHelper_Factory(plContextProvider, appSettingsHelperProvider);
  }

  /**
   * Pure constructor call with no provider lookup.
   */
  public static DateTimeHelper newInstance(Context plContext,
      AppSettingsHelper appSettingsHelper) {
    return new DateTimeHelper(plContext, appSettingsHelper);
  }
}
