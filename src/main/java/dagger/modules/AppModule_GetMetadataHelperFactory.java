/*
 * Supplies MetadataHelper from AppModule.getMetadataHelper using eight dependencies. Besides
 * SharedPreferences, DeviceMetadataHelper, Helper, Gson and AppSettingsHelper, these include an
 * Encryptor, an HttpHelper and a DataSyncHelper. The eight Providers are kept from construction,
 * and each is asked once per get, in parameter order, before the module runs. The static
 * getMetadataHelper does the same from ready values. Results are not cached, and a null from the
 * module throws.
 */
package dagger.modules;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.DataSyncHelper;
import data.HttpHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.DeviceMetadataHelper;
import os.Encryptor;
import os.Helper;
import os.MetadataHelper;

public final class AppModule_GetMetadataHelperFactory implements Factory<MetadataHelper> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Resolved only on get, like every dependency of this factory.
   */
  private final Provider<Encryptor> encryptorProvider;

  /**
   * If this Provider is backed by AppModule_GetHttpHelperFactory, fetching it also resolves that
   * factory's eight dependencies.
   */
  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<DataSyncHelper> dataSyncHelperProvider;

  /**
   * Stores the module and Providers without null checks.
   */
  public AppModule_GetMetadataHelperFactory(
      AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<Helper> helperProvider,
      Provider<Gson> gsonProvider,
      Provider<Encryptor> encryptorProvider,
      Provider<HttpHelper> httpHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<DataSyncHelper> dataSyncHelperProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.helperProvider = helperProvider;
    this.gsonProvider = gsonProvider;
    this.encryptorProvider = encryptorProvider;
    this.httpHelperProvider = httpHelperProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.dataSyncHelperProvider = dataSyncHelperProvider;
  }

  @Override
  public MetadataHelper get() {
    // Arguments evaluate left to right, so an exception from one Provider skips the later ones and
    // the module call.
    return getMetadataHelper(
        module,
        sharedPreferencesProvider.get(),
        deviceMetadataHelperProvider.get(),
        helperProvider.get(),
        gsonProvider.get(),
        encryptorProvider.get(),
        httpHelperProvider.get(),
        appSettingsHelperProvider.get(),
        dataSyncHelperProvider.get());
  }

  public static AppModule_GetMetadataHelperFactory create(
      AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<Helper> helperProvider,
      Provider<Gson> gsonProvider,
      Provider<Encryptor> encryptorProvider,
      Provider<HttpHelper> httpHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<DataSyncHelper> dataSyncHelperProvider) {
    return new AppModule_GetMetadataHelperFactory(
        module,
        sharedPreferencesProvider,
        deviceMetadataHelperProvider,
        helperProvider,
        gsonProvider,
        encryptorProvider,
        httpHelperProvider,
        appSettingsHelperProvider,
        dataSyncHelperProvider);
  }

  /**
   * Static entry point taking resolved values, for callers that already hold all eight.
   */
  public static MetadataHelper getMetadataHelper(
      AppModule instance,
      SharedPreferences sharedPreferences,
      DeviceMetadataHelper deviceMetadataHelper,
      Helper helper,
      Gson gson,
      Encryptor encryptor,
      HttpHelper httpHelper,
      AppSettingsHelper appSettingsHelper,
      DataSyncHelper dataSyncHelper) {
    // Throws NullPointerException if getMetadataHelper returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.getMetadataHelper(
            sharedPreferences,
            deviceMetadataHelper,
            helper,
            gson,
            encryptor,
            httpHelper,
            appSettingsHelper,
            dataSyncHelper));
  }
}
