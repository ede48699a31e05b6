/*
 * Supplies an OkHttpClient to Dagger, built by the module from three dependencies: app settings,
 * device metadata and a SystemUtil. The constructor and create() only store the module and the
 * three providers, so no dependency is resolved until get(). Each get() pulls one instance from
 * each provider and hands them to the static provideOkHttpClient, which calls the module.
 */
package dagger.modules;

import com.e8.common.SystemUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import os.AppSettingsHelper;
import os.DeviceMetadataHelper;

public final class InfrastructureModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final InfrastructureModule module;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<SystemUtil> systemUtilProvider;

  public InfrastructureModule_ProvideOkHttpClientFactory(InfrastructureModule module,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<SystemUtil> systemUtilProvider) {
    this.module = module;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.systemUtilProvider = systemUtilProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are asked again on every call, so any reuse of these helpers depends on
    // how those providers are scoped.
    return provideOkHttpClient(module, appSettingsHelperProvider.get(), deviceMetadataHelperProvider.get(), systemUtilProvider.get());
  }

  public static InfrastructureModule_ProvideOkHttpClientFactory create(
      InfrastructureModule module, Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<SystemUtil> systemUtilProvider) {
    return new InfrastructureModule_ProvideOkHttpClientFactory(module, appSettingsHelperProvider, deviceMetadataHelperProvider, systemUtilProvider);
  }

  public static OkHttpClient provideOkHttpClient(InfrastructureModule instance,
      AppSettingsHelper appSettingsHelper, DeviceMetadataHelper deviceMetadataHelper,
      SystemUtil systemUtil) {
    // Callers that already hold the three dependencies can use this static method and skip the
    // providers. A null return from the module still raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(appSettingsHelper, deviceMetadataHelper, systemUtil));
  }
}
