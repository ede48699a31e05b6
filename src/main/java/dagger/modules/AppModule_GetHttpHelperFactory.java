/*
 * Supplies HttpHelper from AppModule.getHttpHelper using eight dependencies: SharedPreferences,
 * DeviceMetadataHelper, Helper, Gson, FileHelper, a Retrofit.Builder, AppSettingsHelper and
 * RemoteConfigHelper. Providers are stored at construction, and each is queried once per get, in
 * that parameter order, before the module is called. The static getHttpHelper takes
 * already-resolved values instead. Nothing is cached here, and a null from the module throws
 * NullPointerException.
 */
package dagger.modules;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.HttpHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.DeviceMetadataHelper;
import os.FileHelper;
import os.Helper;
import os.RemoteConfigHelper;

import retrofit2.Retrofit;

public final class AppModule_GetHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FileHelper> fileHelperProvider;

  /**
   * A Retrofit.Builder, not a finished Retrofit, is what reaches the module.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  /**
   * Comes from its own Provider; the component that wires this factory decides whether it is the
   * same instance other factories receive.
   */
  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  /**
   * Arguments are stored unchecked; a null Provider fails only when get reaches it.
   */
  public AppModule_GetHttpHelperFactory(
      AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<Helper> helperProvider,
      Provider<Gson> gsonProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.helperProvider = helperProvider;
    this.gsonProvider = gsonProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public HttpHelper get() {
    // Provider calls run left to right, so if an earlier dependency throws, the later ones are not
    // fetched and the module is not called.
    return getHttpHelper(
        module,
        sharedPreferencesProvider.get(),
        deviceMetadataHelperProvider.get(),
        helperProvider.get(),
        gsonProvider.get(),
        fileHelperProvider.get(),
        retrofitBuilderProvider.get(),
        appSettingsHelperProvider.get(),
        remoteConfigHelperProvider.get());
  }

  public static AppModule_GetHttpHelperFactory create(
      AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<Helper> helperProvider,
      Provider<Gson> gsonProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new AppModule_GetHttpHelperFactory(
        module,
        sharedPreferencesProvider,
        deviceMetadataHelperProvider,
        helperProvider,
        gsonProvider,
        fileHelperProvider,
        retrofitBuilderProvider,
        appSettingsHelperProvider,
        remoteConfigHelperProvider);
  }

  /**
   * Works without a factory instance when all eight values are already in hand; the argument order
   * matches the module method.
   */
  public static HttpHelper getHttpHelper(
      AppModule instance,
      SharedPreferences sharedPreferences,
      DeviceMetadataHelper deviceMetadataHelper,
      Helper helper,
      Gson gson,
      FileHelper fileHelper,
      Retrofit.Builder retrofitBuilder,
      AppSettingsHelper appSettingsHelper,
      RemoteConfigHelper remoteConfigHelper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.getHttpHelper(
            sharedPreferences,
            deviceMetadataHelper,
            helper,
            gson,
            fileHelper,
            retrofitBuilder,
            appSettingsHelper,
            remoteConfigHelper));
  }
}
