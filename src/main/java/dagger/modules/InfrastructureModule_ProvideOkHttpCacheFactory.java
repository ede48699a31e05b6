/*
 * Supplies an OkHttp Cache to Dagger by passing the application, taken from its provider, to the
 * module's provideOkHttpCache. The constructor and create() only store the module and provider, so
 * nothing is resolved until get() runs.
 */
package dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

import os.pokledlite.PLApplication;

public final class InfrastructureModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final InfrastructureModule module;

  private final Provider<PLApplication> applicationProvider;

  public InfrastructureModule_ProvideOkHttpCacheFactory(InfrastructureModule module,
      Provider<PLApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The application is fetched on every call. The static helper then throws NullPointerException
    // if the module returns null, so no null Cache is ever returned.
    return provideOkHttpCache(module, applicationProvider.get());
  }

  public static InfrastructureModule_ProvideOkHttpCacheFactory create(InfrastructureModule module,
      Provider<PLApplication> applicationProvider) {
    return new InfrastructureModule_ProvideOkHttpCacheFactory(module, applicationProvider);
  }

  public static Cache provideOkHttpCache(InfrastructureModule instance, PLApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpCache(application));
  }
}
