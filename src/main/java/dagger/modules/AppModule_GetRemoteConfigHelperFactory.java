/*
 * Supplies a RemoteConfigHelper that AppModule builds from a FirebaseRemoteConfig,
 * SharedPreferences, a DeviceMetadataHelper and a Helper. The constructor and create only store
 * the four providers. get() resolves them, remote config first, and passes them to the static
 * getRemoteConfigHelper. That method invokes the module and turns a null result into a
 * NullPointerException. No instance is kept between get() calls.
 */
package dagger.modules;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import os.DeviceMetadataHelper;
import os.Helper;
import os.RemoteConfigHelper;

public final class AppModule_GetRemoteConfigHelperFactory implements Factory<RemoteConfigHelper> {
  private final AppModule module;

  /**
   * Source of the Firebase Remote Config client handed to the module; it is looked up again on
   * each get().
   */
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<Helper> helperProvider;

  public AppModule_GetRemoteConfigHelperFactory(AppModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<Helper> helperProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public RemoteConfigHelper get() {
    // If any provider throws, the ones after it are skipped and the module is not invoked.
    return getRemoteConfigHelper(module, remoteConfigProvider.get(), sharedPreferencesProvider.get(), deviceMetadataHelperProvider.get(), helperProvider.get());
  }

  public static AppModule_GetRemoteConfigHelperFactory create(AppModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<Helper> helperProvider) {
    return new AppModule_GetRemoteConfigHelperFactory(module, remoteConfigProvider, sharedPreferencesProvider, deviceMetadataHelperProvider, helperProvider);
  }

  /**
   * Callable directly with resolved values, so no providers are involved on this path.
   */
  public static RemoteConfigHelper getRemoteConfigHelper(AppModule instance,
      FirebaseRemoteConfig remoteConfig, SharedPreferences sharedPreferences,
      DeviceMetadataHelper deviceMetaDataHelper, Helper helper) {
    return Preconditions.checkNotNullFromProvides(instance.getRemoteConfigHelper(remoteConfig, sharedPreferences, deviceMetaDataHelper, helper));
  }
}
