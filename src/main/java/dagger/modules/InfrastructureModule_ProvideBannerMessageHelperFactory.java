/*
 * Supplies a BannerMessageHelper from InfrastructureModule.provideBannerMessageHelper, using a
 * Context and an AppSettingsHelper drawn from the stored providers. Nothing is resolved at
 * construction. get() fetches the Context first and the settings helper second. The static method
 * throws NullPointerException if the module returns null.
 */
package dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.BannerMessageHelper;

public final class InfrastructureModule_ProvideBannerMessageHelperFactory implements Factory<BannerMessageHelper> {
  private final InfrastructureModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  public InfrastructureModule_ProvideBannerMessageHelperFactory(InfrastructureModule module,
      Provider<Context> contextProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
  }

  @Override
  public BannerMessageHelper get() {
    return provideBannerMessageHelper(module, contextProvider.get(), appSettingsHelperProvider.get());
  }

  public static InfrastructureModule_ProvideBannerMessageHelperFactory create(
      InfrastructureModule module, Provider<Context> contextProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider) {
    return new InfrastructureModule_ProvideBannerMessageHelperFactory(module, contextProvider, appSettingsHelperProvider);
  }

  /**
   * Callable directly with resolved values, without providers; each call reaches the module again.
   */
  public static BannerMessageHelper provideBannerMessageHelper(InfrastructureModule instance,
      Context context, AppSettingsHelper appSettingsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerMessageHelper(context, appSettingsHelper));
  }
}
