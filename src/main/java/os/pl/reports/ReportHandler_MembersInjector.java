/*
 * Fills the @Inject fields of a ReportHandler from one Provider per field. create and the
 * constructor only store the eleven providers. injectMembers then asks each provider for a value
 * and assigns it through a matching static inject method, in the same order as the fields are
 * declared. The static methods write ReportHandler's package-private fields directly, which works
 * because both classes share the os.pl.reports package. They can also be called one at a time to
 * set a single field.
 */
package os.pl.reports;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import data.HttpHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.BannerMessageHelper;
import os.DateTimeHelper;
import os.DeviceMetadataHelper;
import os.FileHelper;
import os.Helper;
import os.MainMenuHelper;
import os.NumberFormatHelper;

public final class ReportHandler_MembersInjector implements MembersInjector<ReportHandler>
{
  /**
   * Each provider is kept rather than its value, so a value is fetched only when injectMembers
   * runs, not when the injector is built.
   */
  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<MainMenuHelper> contextMenuHelperProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<NumberFormatHelper> numberFormatHelperProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BannerMessageHelper> bannerMessageHelperProvider;

  public ReportHandler_MembersInjector(Provider<HttpHelper> httpHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<MainMenuHelper> contextMenuHelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<NumberFormatHelper> numberFormatHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider, Provider<Gson> gsonProvider,
      Provider<Helper> helperProvider, Provider<FileHelper> fileHelperProvider,
      Provider<Context> contextProvider,
      Provider<BannerMessageHelper> bannerMessageHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.contextMenuHelperProvider = contextMenuHelperProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.numberFormatHelperProvider = numberFormatHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.gsonProvider = gsonProvider;
    this.helperProvider = helperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.contextProvider = contextProvider;
    this.bannerMessageHelperProvider = bannerMessageHelperProvider;
  }

  /**
   * This only delegates to the constructor, and the argument order must match the constructor's
   * parameter order one for one. Swapping two providers of the same type would compile but fill
   * the wrong field.
   */
  public static MembersInjector<ReportHandler> create(
      Provider<HttpHelper> httpHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<MainMenuHelper> contextMenuHelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<NumberFormatHelper> numberFormatHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider, Provider<Gson> gsonProvider,
      Provider<Helper> helperProvider, Provider<FileHelper> fileHelperProvider,
      Provider<Context> contextProvider,
      Provider<BannerMessageHelper> bannerMessageHelperProvider) {
    return new ReportHandler_MembersInjector(httpHelperProvider, appSettingsHelperProvider, contextMenuHelperProvider, deviceMetadataHelperProvider, numberFormatHelperProvider, dateTimeHelperProvider, gsonProvider, helperProvider, fileHelperProvider, contextProvider, bannerMessageHelperProvider);
  }

  @Override
  public void injectMembers(ReportHandler instance) {
    injectHttpHelper(instance, httpHelperProvider.get());
    injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
    // The MainMenuHelper value lands in the field named contextMenuHelper. The setter name follows
    // the field, not the type.
    injectContextMenuHelper(instance, contextMenuHelperProvider.get());
    injectDeviceMetadataHelper(instance, deviceMetadataHelperProvider.get());
    injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
    injectDateTimeHelper(instance, dateTimeHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHelper(instance, helperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    // Context is set in the same pass as the helpers, so anything that reads instance.context
    // before injectMembers finishes sees null.
    injectContext(instance, contextProvider.get());
    injectBannerMessageHelper(instance, bannerMessageHelperProvider.get());
  }

  /**
   * Each setter assigns with no null check, so a provider returning null leaves that ReportHandler
   * field null.
   */
  public static void injectHttpHelper(ReportHandler instance, HttpHelper httpHelper) {
    instance.httpHelper = httpHelper;
  }

  public static void injectAppSettingsHelper(ReportHandler instance,
      AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  public static void injectContextMenuHelper(ReportHandler instance,
      MainMenuHelper contextMenuHelper) {
    instance.contextMenuHelper = contextMenuHelper;
  }

  public static void injectDeviceMetadataHelper(ReportHandler instance,
      DeviceMetadataHelper deviceMetadataHelper) {
    instance.deviceMetadataHelper = deviceMetadataHelper;
  }

  public static void injectNumberFormatHelper(ReportHandler instance,
      NumberFormatHelper numberFormatHelper) {
    instance.numberFormatHelper = numberFormatHelper;
  }

  public static void injectDateTimeHelper(ReportHandler instance,
      DateTimeHelper dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }

  public static void injectGson(ReportHandler instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectHelper(ReportHandler instance, Helper helper) {
    instance.helper = helper;
  }

  public static void injectFileHelper(ReportHandler instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  /**
   * Assigning the field directly needs no reflection, but only because the field has default
   * access in the same package.
   */
  public static void injectContext(ReportHandler instance, Context context) {
    instance.context = context;
  }

  public static void injectBannerMessageHelper(ReportHandler instance,
      BannerMessageHelper bannerMessageHelper) {
    instance.bannerMessageHelper = bannerMessageHelper;
  }
}
