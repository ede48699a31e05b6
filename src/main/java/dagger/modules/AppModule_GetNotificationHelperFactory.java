/*
 * Builds a NotificationHelper on demand by handing fourteen dependencies to
 * AppModule.getNotificationHelper. The constructor and create only store the module and the
 * providers, and nothing is resolved until get() runs. get() then asks each provider for a value
 * in the order the parameters are listed. It forwards those values to the static
 * getNotificationHelper, which calls the module and rejects a null result. The static method can
 * also be called directly with ready-made arguments, which skips the providers entirely.
 */
package dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import billing.BillingHelper;

import com.e8.data.LedgerDb;
import com.e8.data.NotificationsDb;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.DataSyncHelper;
import data.HttpHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.DateTimeHelper;
import os.DeviceMetadataHelper;
import os.FileHelper;
import os.Helper;
import os.NotificationHelper;
import os.RemoteConfigHelper;

public final class AppModule_GetNotificationHelperFactory implements Factory<NotificationHelper> {
  /**
   * Module whose getNotificationHelper does the actual construction; get() calls it on this same
   * instance every time.
   */
  private final AppModule module;

  /**
   * The factory keeps providers, not their values, so each get() fetches values at call time; no
   * built helper is stored here, so repeated get() calls run the module method again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsDb> notificationsDbProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BillingHelper> billingHelperProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<DataSyncHelper> dataSyncHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  /**
   * Only assigns fields and calls no provider, so a null provider passed here goes unnoticed until
   * get() dereferences it.
   */
  public AppModule_GetNotificationHelperFactory(AppModule module, Provider<Context> contextProvider,
      Provider<NotificationsDb> notificationsDbProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<Helper> helperProvider, Provider<HttpHelper> httpHelperProvider,
      Provider<Gson> gsonProvider, Provider<BillingHelper> billingHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<DataSyncHelper> dataSyncHelperProvider,
      Provider<FileHelper> fileHelperProvider, Provider<LedgerDb> ledgerDbProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationsDbProvider = notificationsDbProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.helperProvider = helperProvider;
    this.httpHelperProvider = httpHelperProvider;
    this.gsonProvider = gsonProvider;
    this.billingHelperProvider = billingHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.dataSyncHelperProvider = dataSyncHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.ledgerDbProvider = ledgerDbProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public NotificationHelper get() {
    // Java evaluates arguments left to right, so providers are queried from context first through
    // remoteConfigHelper last; if any provider throws, the later providers are not called and the
    // module method never runs.
    return getNotificationHelper(module, contextProvider.get(), notificationsDbProvider.get(), sharedPreferencesProvider.get(), deviceMetadataHelperProvider.get(), helperProvider.get(), httpHelperProvider.get(), gsonProvider.get(), billingHelperProvider.get(), dateTimeHelperProvider.get(), dataSyncHelperProvider.get(), fileHelperProvider.get(), ledgerDbProvider.get(), appSettingsHelperProvider.get(), remoteConfigHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter list; each call returns a new
   * factory that holds references to the given providers.
   */
  public static AppModule_GetNotificationHelperFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<NotificationsDb> notificationsDbProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<Helper> helperProvider, Provider<HttpHelper> httpHelperProvider,
      Provider<Gson> gsonProvider, Provider<BillingHelper> billingHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<DataSyncHelper> dataSyncHelperProvider,
      Provider<FileHelper> fileHelperProvider, Provider<LedgerDb> ledgerDbProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new AppModule_GetNotificationHelperFactory(module, contextProvider, notificationsDbProvider, sharedPreferencesProvider, deviceMetadataHelperProvider, helperProvider, httpHelperProvider, gsonProvider, billingHelperProvider, dateTimeHelperProvider, dataSyncHelperProvider, fileHelperProvider, ledgerDbProvider, appSettingsHelperProvider, remoteConfigHelperProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that holds the dependencies can build the
   * helper without any providers.
   */
  public static NotificationHelper getNotificationHelper(AppModule instance, Context context,
      NotificationsDb notificationsDb, SharedPreferences sharedPreferences,
      DeviceMetadataHelper deviceMetadataHelper, Helper helper, HttpHelper httpHelper, Gson gson,
      BillingHelper billingHelper, DateTimeHelper dateTimeHelper, DataSyncHelper dataSyncHelper,
      FileHelper fileHelper, LedgerDb ledgerDb, AppSettingsHelper appSettingsHelper,
      RemoteConfigHelper remoteConfigHelper) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws NullPointerException otherwise, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.getNotificationHelper(context, notificationsDb, sharedPreferences, deviceMetadataHelper, helper, httpHelper, gson, billingHelper, dateTimeHelper, dataSyncHelper, fileHelper, ledgerDb, appSettingsHelper, remoteConfigHelper));
  }
}
