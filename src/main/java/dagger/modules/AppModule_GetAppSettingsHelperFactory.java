/*
 * Supplies AppSettingsHelper by calling AppModule.getAppSettingsHelper with a Context,
 * DeviceMetadataHelper, Gson, SystemUtil and SharedPreferences. The five Providers are stored at
 * construction and queried only inside get, in that order. A failing dependency therefore surfaces
 * only when get is called. The result is not cached, and a null from the module throws.
 */
package dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.e8.common.SystemUtil;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.DeviceMetadataHelper;

public final class AppModule_GetAppSettingsHelperFactory implements Factory<AppSettingsHelper> {
  private final AppModule module;

  /**
   * Queried on each get; the factory holds no Context between calls.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SystemUtil> systemUtilProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_GetAppSettingsHelperFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<SystemUtil> systemUtilProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.gsonProvider = gsonProvider;
    this.systemUtilProvider = systemUtilProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppSettingsHelper get() {
    // Resolves all five dependencies before calling the module; an exception from any Provider
    // stops the call.
    return getAppSettingsHelper(
        module,
        contextProvider.get(),
        deviceMetadataHelperProvider.get(),
        gsonProvider.get(),
        systemUtilProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static AppModule_GetAppSettingsHelperFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<SystemUtil> systemUtilProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_GetAppSettingsHelperFactory(
        module,
        contextProvider,
        deviceMetadataHelperProvider,
        gsonProvider,
        systemUtilProvider,
        sharedPreferencesProvider);
  }

  /**
   * Static form for callers that already hold the five values, with the same null rule.
   */
  public static AppSettingsHelper getAppSettingsHelper(
      AppModule instance,
      Context context,
      DeviceMetadataHelper deviceMetadataHelper,
      Gson gson,
      SystemUtil systemUtil,
      SharedPreferences sharedPreferences) {
    // Throws NullPointerException when getAppSettingsHelper returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.getAppSettingsHelper(
            context, deviceMetadataHelper, gson, systemUtil, sharedPreferences));
  }
}
