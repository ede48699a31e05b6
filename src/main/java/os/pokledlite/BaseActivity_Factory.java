/*
 * Builds a fully wired BaseActivity from twenty-five Provider objects, one per dependency the
 * activity holds. The constructor and the static create method only store the providers, and
 * nothing is fetched until get() runs. get() makes a bare instance through newInstance(), then for
 * each dependency in a fixed order pulls a value from its provider and passes it to the matching
 * static setter in BaseActivity_MembersInjector, which writes the activity field. The field writes
 * live in that one place and are shared with the injector's injectMembers, so this class only
 * decides where the values come from.
 */
package os.pokledlite;

import android.content.Context;
import android.content.SharedPreferences;

import billing.BillingHelper;

import com.calledor.pl.uiwidgets.progress.ModalDialogManager;
import com.e8.data.LedgerDBChangeTracker;
import com.e8.data.NotificationsDb;
import com.google.gson.Gson;

import dagger.internal.Factory;

import data.DataSyncHelper;
import data.HttpHelper;
import data.SharedPermissionHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.BannerMessageHelper;
import os.DateTimeHelper;
import os.DeviceMetadataHelper;
import os.Encryptor;
import os.FileHelper;
import os.Helper;
import os.MainMenuHelper;
import os.MetadataHelper;
import os.NotificationHelper;
import os.NumberFormatHelper;
import os.PLImageHelper;
import os.PhotoChooser;
import os.RemoteConfigHelper;
import os.ReportHelper;

/**
 * Implements Dagger's Factory, so get() is the single entry point callers use; the only state is
 * the final provider fields, set once in the constructor and never replaced.
 */
public final class BaseActivity_Factory implements Factory<BaseActivity> {
  /**
   * Every provider field is read only inside get(); holding providers instead of values defers
   * obtaining each dependency until an activity is actually built.
   */
  private final Provider<SharedPermissionHelper> sharedPermissionHelperProvider;

  private final Provider<MetadataHelper> metadataHelperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<BillingHelper> billingHelperProvider;

  private final Provider<DataSyncHelper> dataSyncHelperProvider;

  private final Provider<MainMenuHelper> mainMenuHelperProvider;

  private final Provider<NumberFormatHelper> numberFormatHelperProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<PLImageHelper> imageHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Encryptor> encryptorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationsDb> notificationsDbProvider;

  private final Provider<BannerMessageHelper> bannerMessageHelperProvider;

  private final Provider<PhotoChooser> photoChooserProvider;

  private final Provider<ModalDialogManager> modalDialogManagerProvider;

  private final Provider<LedgerDBChangeTracker> ledgerDbTrackerProvider;

  /**
   * Stores the providers without calling them and without null checks, so a null provider only
   * shows up as a NullPointerException in get(). Each parameter has a distinct Provider type, so
   * passing arguments in the wrong order fails to compile instead of wiring the wrong dependency.
   */
  public BaseActivity_Factory(
      Provider<SharedPermissionHelper> sharedPermissionHelperProvider,
      Provider<MetadataHelper> metadataHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<HttpHelper> httpHelperProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<Helper> helperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<BillingHelper> billingHelperProvider,
      Provider<DataSyncHelper> dataSyncHelperProvider,
      Provider<MainMenuHelper> mainMenuHelperProvider,
      Provider<NumberFormatHelper> numberFormatHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<PLImageHelper> imageHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Encryptor> encryptorProvider,
      Provider<Context> contextProvider,
      Provider<NotificationsDb> notificationsDbProvider,
      Provider<BannerMessageHelper> bannerMessageHelperProvider,
      Provider<PhotoChooser> photoChooserProvider,
      Provider<ModalDialogManager> modalDialogManagerProvider,
      Provider<LedgerDBChangeTracker> ledgerDbTrackerProvider) {
    // The order of these assignments has no effect; each field is independent and none is read
    // before get().
    this.sharedPermissionHelperProvider = sharedPermissionHelperProvider;
    this.metadataHelperProvider = metadataHelperProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.httpHelperProvider = httpHelperProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.helperProvider = helperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.billingHelperProvider = billingHelperProvider;
    this.dataSyncHelperProvider = dataSyncHelperProvider;
    this.mainMenuHelperProvider = mainMenuHelperProvider;
    this.numberFormatHelperProvider = numberFormatHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.encryptorProvider = encryptorProvider;
    this.contextProvider = contextProvider;
    this.notificationsDbProvider = notificationsDbProvider;
    this.bannerMessageHelperProvider = bannerMessageHelperProvider;
    this.photoChooserProvider = photoChooserProvider;
    this.modalDialogManagerProvider = modalDialogManagerProvider;
    this.ledgerDbTrackerProvider = ledgerDbTrackerProvider;
  }

  /**
   * Calls every provider's get() again on each invocation, so whether two activities receive the
   * same helper object depends on how each provider is scoped, not on this method. Values are
   * written by plain field assignment with no checks, so a provider that returns null leaves the
   * matching field null.
   */
  @Override
  public BaseActivity get() {
    // The instance must exist before any setter can write into it; newInstance() performs no
    // injection, so the object is not wired until the calls below have run.
    BaseActivity instance = newInstance();
    // Each argument is fetched immediately before its setter, so a provider that throws aborts
    // get() midway. For example, if contextProvider.get() throws, the nineteen dependencies before
    // it have already been written, but the exception propagates and the half-filled instance is
    // never returned.
    BaseActivity_MembersInjector.injectSharedPermissionHelper(instance, sharedPermissionHelperProvider.get());
    BaseActivity_MembersInjector.injectMetadataHelper(instance, metadataHelperProvider.get());
    BaseActivity_MembersInjector.injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
    BaseActivity_MembersInjector.injectHttpHelper(instance, httpHelperProvider.get());
    BaseActivity_MembersInjector.injectReportHelper(instance, reportHelperProvider.get());
    BaseActivity_MembersInjector.injectDeviceMetadataHelper(instance, deviceMetadataHelperProvider.get());
    BaseActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    BaseActivity_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
    BaseActivity_MembersInjector.injectNotificationHelper(instance, notificationHelperProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    BaseActivity_MembersInjector.injectBillingHelper(instance, billingHelperProvider.get());
    BaseActivity_MembersInjector.injectDataSyncHelper(instance, dataSyncHelperProvider.get());
    BaseActivity_MembersInjector.injectMainMenuHelper(instance, mainMenuHelperProvider.get());
    BaseActivity_MembersInjector.injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
    BaseActivity_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
    BaseActivity_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectEncryptor(instance, encryptorProvider.get());
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectNotificationsDb(instance, notificationsDbProvider.get());
    BaseActivity_MembersInjector.injectBannerMessageHelper(instance, bannerMessageHelperProvider.get());
    BaseActivity_MembersInjector.injectPhotoChooser(instance, photoChooserProvider.get());
    BaseActivity_MembersInjector.injectModalDialogManager(instance, modalDialogManagerProvider.get());
    // The ledger tracker is the last of the twenty-five writes; a new dependency needs a field, a
    // constructor parameter, a create parameter and a setter call here, plus the matching parts in
    // the injector.
    BaseActivity_MembersInjector.injectLedgerDbTracker(instance, ledgerDbTrackerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; it forwards every argument in the same position, so the
   * two parameter lists must stay identical.
   */
  public static BaseActivity_Factory create(
      Provider<SharedPermissionHelper> sharedPermissionHelperProvider,
      Provider<MetadataHelper> metadataHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<HttpHelper> httpHelperProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<Helper> helperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<BillingHelper> billingHelperProvider,
      Provider<DataSyncHelper> dataSyncHelperProvider,
      Provider<MainMenuHelper> mainMenuHelperProvider,
      Provider<NumberFormatHelper> numberFormatHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<PLImageHelper> imageHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Encryptor> encryptorProvider,
      Provider<Context> contextProvider,
      Provider<NotificationsDb> notificationsDbProvider,
      Provider<BannerMessageHelper> bannerMessageHelperProvider,
      Provider<PhotoChooser> photoChooserProvider,
      Provider<ModalDialogManager> modalDialogManagerProvider,
      Provider<LedgerDBChangeTracker> ledgerDbTrackerProvider) {
    return new BaseActivity_Factory(sharedPermissionHelperProvider, metadataHelperProvider, appSettingsHelperProvider, httpHelperProvider, reportHelperProvider, deviceMetadataHelperProvider, helperProvider, fileHelperProvider, notificationHelperProvider, remoteConfigHelperProvider, billingHelperProvider, dataSyncHelperProvider, mainMenuHelperProvider, numberFormatHelperProvider, dateTimeHelperProvider, imageHelperProvider, gsonProvider, sharedPreferencesProvider, encryptorProvider, contextProvider, notificationsDbProvider, bannerMessageHelperProvider, photoChooserProvider, modalDialogManagerProvider, ledgerDbTrackerProvider);
  }

  /**
   * Returns an activity without touching any of its injected fields; callers that use it directly
   * must wire the dependencies themselves, for example through
   * BaseActivity_MembersInjector.injectMembers.
   */
  public static BaseActivity newInstance() {
    return new BaseActivity();
  }
}
