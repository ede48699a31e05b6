/*
 * Dagger members injector that fills five fields of a Splash instance, each from its own Provider.
 * The create method only wraps the constructor. injectMembers calls get() on every provider once
 * per call and passes each value to a static inject method that assigns the matching field. The
 * static methods can also be called directly to set a single field. Because get() runs on every
 * injection, whether Splash instances share a helper depends on how each provider is scoped.
 */
package os.pokledlite.splash;

import com.google.gson.Gson;

import dagger.MembersInjector;

import data.HttpHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.MetadataHelper;
import os.NumberFormatHelper;

public final class Splash_MembersInjector implements MembersInjector<Splash> {
  private final Provider<NumberFormatHelper> numberFormatHelperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<MetadataHelper> metadataHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HttpHelper> httpHelperProvider;

  /**
   * Only stores the providers, so no dependency is resolved until injectMembers runs.
   */
  public Splash_MembersInjector(Provider<NumberFormatHelper> numberFormatHelperProvider, Provider<AppSettingsHelper> appSettingsHelperProvider, Provider<MetadataHelper> metadataHelperProvider, Provider<Gson> gsonProvider, Provider<HttpHelper> httpHelperProvider) {  
    this.numberFormatHelperProvider = numberFormatHelperProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.metadataHelperProvider = metadataHelperProvider;
    this.gsonProvider = gsonProvider;
    this.httpHelperProvider = httpHelperProvider;
  }

  public static MembersInjector<Splash> create(Provider<NumberFormatHelper> numberFormatHelperProvider, Provider<AppSettingsHelper> appSettingsHelperProvider, Provider<MetadataHelper> metadataHelperProvider, Provider<Gson> gsonProvider, Provider<HttpHelper> httpHelperProvider) {  
    return new Splash_MembersInjector(numberFormatHelperProvider, appSettingsHelperProvider, metadataHelperProvider, gsonProvider, httpHelperProvider);
  }

  @Override
  public void injectMembers(Splash instance) {
    // Fields are set in this fixed order, so a provider that throws leaves every later field
    // unassigned.
    injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
    injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
    injectMetadataHelper(instance, metadataHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHttpHelper(instance, httpHelperProvider.get());
  }

  public static void injectNumberFormatHelper(Splash instance, NumberFormatHelper numberFormatHelper) {
    // Writes the field directly, so Splash must keep it non-private within this package.
    instance.numberFormatHelper = numberFormatHelper;
  }

  public static void injectAppSettingsHelper(Splash instance, AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  public static void injectMetadataHelper(Splash instance, MetadataHelper metadataHelper) {
    instance.metadataHelper = metadataHelper;
  }

  public static void injectGson(Splash instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectHttpHelper(Splash instance, HttpHelper httpHelper) {
    instance.httpHelper = httpHelper;
  }
}
