/*
 * Supplies Helper instances to Dagger. The constructor or create() stores one provider per Helper
 * dependency, and each get() asks every provider for its current value and passes the seven values
 * to Helper's constructor. The factory caches nothing between calls.
 */
package os;

import android.content.Context;
import com.e8.data.LedgerDb;
import com.e8.data.NotificationsDb;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new Helper from the current provider values.
 */
public final class Helper_Factory implements Factory<Helper> {
  /**
   * Providers are kept rather than their values, so each dependency is fetched when get() runs,
   * not when the factory is built.
   */
  private final Provider<Context> plAppContextProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<NotificationsDb> notificationsDbProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<NumberFormatHelper> numberFormatHelperProvider;

  /**
   * Only stores the providers and calls none of them, so a provider may be passed before its value
   * can be produced.
   */
  public Helper_Factory(Provider<Context> plAppContextProvider,
      Provider<LedgerDb> ledgerDbProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<NotificationsDb> notificationsDbProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<NumberFormatHelper> numberFormatHelperProvider) {
    this.plAppContextProvider = plAppContextProvider;
    this.ledgerDbProvider = ledgerDbProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.notificationsDbProvider = notificationsDbProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.numberFormatHelperProvider = numberFormatHelperProvider;
  }

  @Override
  public Helper get() {
    // Reads the seven providers left to right in Helper's parameter order; whether each value is
    // new or shared on every call is up to that provider, not this factory.
    return new Helper(plAppContextProvider.get(), ledgerDbProvider.get(), appSettingsHelperProvider.get(), deviceMetadataHelperProvider.get(), notificationsDbProvider.get(), dateTimeHelperProvider.get(), numberFormatHelperProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same providers in the same order.
   */
  public static Helper_Factory create(Provider<Context> plAppContextProvider,
      Provider<LedgerDb> ledgerDbProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<NotificationsDb> notificationsDbProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<NumberFormatHelper> numberFormatHelperProvider) {
    return new Helper_Factory(plAppContextProvider, ledgerDbProvider, appSettingsHelperProvider, deviceMetadataHelperProvider, notificationsDbProvider, dateTimeHelperProvider, numberFormatHelperProvider);
  }
}
