/*
 * Builds DataSyncHelper objects for Dagger from seven dependency providers. create only wraps the
 * providers in a factory. Each get call asks every provider for one value and passes the values to
 * newInstance, which calls the DataSyncHelper constructor with them in a fixed order.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.e8.data.LedgerDb;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.DeviceMetadataHelper;

public final class DataSyncHelper_Factory implements Factory<DataSyncHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Only stores the providers. None is asked for a value here, so each dependency is resolved when
   * get runs, not when the factory is built.
   */
  public DataSyncHelper_Factory(Provider<Context> contextProvider,
      Provider<HttpHelper> httpHelperProvider, Provider<LedgerDb> ledgerDbProvider,
      Provider<Gson> gsonProvider, Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.httpHelperProvider = httpHelperProvider;
    this.ledgerDbProvider = ledgerDbProvider;
    this.gsonProvider = gsonProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DataSyncHelper get() {
    // Nothing is cached here, so each call yields a new DataSyncHelper. Whether it shares its
    // dependencies with other instances depends on what each provider returns.
    return newInstance(
        contextProvider.get(),
        httpHelperProvider.get(),
        ledgerDbProvider.get(),
        gsonProvider.get(),
        deviceMetadataHelperProvider.get(),
        appSettingsHelperProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static DataSyncHelper_Factory create(Provider<Context> contextProvider,
      Provider<HttpHelper> httpHelperProvider, Provider<LedgerDb> ledgerDbProvider,
      Provider<Gson> gsonProvider, Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataSyncHelper_Factory(
        contextProvider,
        httpHelperProvider,
        ledgerDbProvider,
        gsonProvider,
        deviceMetadataHelperProvider,
        appSettingsHelperProvider,
        sharedPreferencesProvider);
  }

  /**
   * Lets a caller that already holds all seven dependencies build a helper without providers. The
   * arguments go to the constructor unchanged, in the order listed.
   */
  public static DataSyncHelper newInstance(Context context, HttpHelper httpHelper,
      LedgerDb ledgerDb, Gson gson, DeviceMetadataHelper deviceMetadataHelper,
      AppSettingsHelper appSettingsHelper, SharedPreferences sharedPreferences) {
    return new DataSyncHelper(context, httpHelper, ledgerDb, gson, deviceMetadataHelper, appSettingsHelper, sharedPreferences);
  }
}
