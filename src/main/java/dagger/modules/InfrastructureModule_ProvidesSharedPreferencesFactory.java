/*
 * Supplies SharedPreferences to Dagger by passing the application to the module's
 * providesSharedPreferences. The application provider is stored at construction and only queried
 * inside get(). The static helper throws NullPointerException rather than returning null.
 */
package dagger.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import os.pokledlite.PLApplication;

public final class InfrastructureModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final InfrastructureModule module;

  private final Provider<PLApplication> applicationProvider;

  public InfrastructureModule_ProvidesSharedPreferencesFactory(InfrastructureModule module,
      Provider<PLApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The application is re-read on every call. Any caching of the preferences object must
    // therefore come from the module method or the component's scoping, not from this factory.
    return providesSharedPreferences(module, applicationProvider.get());
  }

  public static InfrastructureModule_ProvidesSharedPreferencesFactory create(
      InfrastructureModule module, Provider<PLApplication> applicationProvider) {
    return new InfrastructureModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences providesSharedPreferences(InfrastructureModule instance,
      PLApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(application));
  }
}
