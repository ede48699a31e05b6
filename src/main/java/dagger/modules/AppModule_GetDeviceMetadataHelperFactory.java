/*
 * Supplies DeviceMetadataHelper by passing the Context from its Provider to
 * AppModule.getDeviceMetadataHelper on each get, and rejects a null result with
 * NullPointerException.
 */
package dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import os.DeviceMetadataHelper;

public final class AppModule_GetDeviceMetadataHelperFactory implements Factory<DeviceMetadataHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_GetDeviceMetadataHelperFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceMetadataHelper get() {
    // The Context is fetched per call, so none is held between calls; each get returns whatever
    // the module produces for that call.
    return getDeviceMetadataHelper(module, contextProvider.get());
  }

  public static AppModule_GetDeviceMetadataHelperFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_GetDeviceMetadataHelperFactory(module, contextProvider);
  }

  public static DeviceMetadataHelper getDeviceMetadataHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getDeviceMetadataHelper(context));
  }
}
