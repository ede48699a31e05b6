/*
 * Assigns BaseActivity's twenty-five dependency fields, either all at once on an existing instance
 * or one at a time through static setters. An injector is built with one Provider per field,
 * through the constructor or create, and injectMembers then asks each provider for a value and
 * passes it to the matching static setter. BaseActivity_Factory.get() calls the same static
 * setters directly, so both paths share one set of field writes. Unlike the factory, this class
 * never creates an activity; it only fills one that already exists.
 */
package os.pokledlite;

import android.content.Context;
import android.content.SharedPreferences;

import billing.BillingHelper;

import com.calledor.pl.uiwidgets.progress.ModalDialogManager;
import com.e8.data.LedgerDBChangeTracker;
import com.e8.data.NotificationsDb;
import com.google.gson.Gson;

import dagger.MembersInjector;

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
 * Implements Dagger's MembersInjector, whose contract is to fill the injectable members of an
 * object created elsewhere; the only state is the final provider fields.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Same twenty-five provider types, in the same order, as in BaseActivity_Factory; none is called
   * until injectMembers runs.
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
   * Only stores the providers; there is no null check, so a null provider surfaces as a
   * NullPointerException the first time injectMembers reaches it.
   */
  public BaseActivity_MembersInjector(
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
    // Nothing here touches a BaseActivity, so constructing an injector has no effect on any
    // activity.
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
   * Returns the interface type rather than this class, so callers depend only on injectMembers;
   * arguments go to the constructor in the same positions.
   */
  public static MembersInjector<BaseActivity> create(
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
    return new BaseActivity_MembersInjector(sharedPermissionHelperProvider, metadataHelperProvider, appSettingsHelperProvider, httpHelperProvider, reportHelperProvider, deviceMetadataHelperProvider, helperProvider, fileHelperProvider, notificationHelperProvider, remoteConfigHelperProvider, billingHelperProvider, dataSyncHelperProvider, mainMenuHelperProvider, numberFormatHelperProvider, dateTimeHelperProvider, imageHelperProvider, gsonProvider, sharedPreferencesProvider, encryptorProvider, contextProvider, notificationsDbProvider, bannerMessageHelperProvider, photoChooserProvider, modalDialogManagerProvider, ledgerDbTrackerProvider);
  }

  /**
   * Writes into the given instance in place and returns nothing; calling it twice on the same
   * activity fetches every provider again and overwrites all twenty-five fields. A null instance
   * fails with a NullPointerException inside the first setter, after
   * sharedPermissionHelperProvider.get() has already run.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // Each value is fetched just before it is written, so if one provider throws, earlier fields
    // are already set and later ones keep whatever they held; for example, a failure in
    // gsonProvider leaves the first sixteen fields updated and the last eight untouched.
    injectSharedPermissionHelper(instance, sharedPermissionHelperProvider.get());
    injectMetadataHelper(instance, metadataHelperProvider.get());
    injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
    injectHttpHelper(instance, httpHelperProvider.get());
    injectReportHelper(instance, reportHelperProvider.get());
    injectDeviceMetadataHelper(instance, deviceMetadataHelperProvider.get());
    injectHelper(instance, helperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectBillingHelper(instance, billingHelperProvider.get());
    injectDataSyncHelper(instance, dataSyncHelperProvider.get());
    injectMainMenuHelper(instance, mainMenuHelperProvider.get());
    injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
    injectDateTimeHelper(instance, dateTimeHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectEncryptor(instance, encryptorProvider.get());
    // The context field receives whatever Context this provider supplies; nothing in this class
    // ties it to the instance being filled.
    injectContext(instance, contextProvider.get());
    injectNotificationsDb(instance, notificationsDbProvider.get());
    injectBannerMessageHelper(instance, bannerMessageHelperProvider.get());
    injectPhotoChooser(instance, photoChooserProvider.get());
    injectModalDialogManager(instance, modalDialogManagerProvider.get());
    // Last write; the order here matches BaseActivity_Factory.get(), so a failing provider leaves
    // the same set of fields written on both paths.
    injectLedgerDbTracker(instance, ledgerDbTrackerProvider.get());
  }

  /**
   * Each static setter is a bare field assignment with no null check and no return value; because
   * it writes from outside BaseActivity, the target field must be non-private and visible to
   * package os.pokledlite.
   */
  public static void injectSharedPermissionHelper(
      BaseActivity instance, SharedPermissionHelper sharedPermissionHelper) {
    instance.sharedPermissionHelper = sharedPermissionHelper;
  }

  public static void injectMetadataHelper(BaseActivity instance, MetadataHelper metadataHelper) {
    instance.metadataHelper = metadataHelper;
  }

  public static void injectAppSettingsHelper(
      BaseActivity instance, AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  public static void injectHttpHelper(BaseActivity instance, HttpHelper httpHelper) {
    instance.httpHelper = httpHelper;
  }

  public static void injectReportHelper(BaseActivity instance, ReportHelper reportHelper) {
    instance.reportHelper = reportHelper;
  }

  public static void injectDeviceMetadataHelper(
      BaseActivity instance, DeviceMetadataHelper deviceMetadataHelper) {
    instance.deviceMetadataHelper = deviceMetadataHelper;
  }

  /**
   * Same pattern as the other setters; passing null sets the field to null.
   */
  public static void injectHelper(BaseActivity instance, Helper helper) {
    instance.helper = helper;
  }

  public static void injectFileHelper(BaseActivity instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectNotificationHelper(
      BaseActivity instance, NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectRemoteConfigHelper(
      BaseActivity instance, RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectBillingHelper(BaseActivity instance, BillingHelper billingHelper) {
    instance.billingHelper = billingHelper;
  }

  /**
   * Writes only the field; the data sync helper passed in is not inspected or started here.
   */
  public static void injectDataSyncHelper(BaseActivity instance, DataSyncHelper dataSyncHelper) {
    instance.dataSyncHelper = dataSyncHelper;
  }

  public static void injectMainMenuHelper(BaseActivity instance, MainMenuHelper mainMenuHelper) {
    instance.mainMenuHelper = mainMenuHelper;
  }

  public static void injectNumberFormatHelper(
      BaseActivity instance, NumberFormatHelper numberFormatHelper) {
    instance.numberFormatHelper = numberFormatHelper;
  }

  public static void injectDateTimeHelper(BaseActivity instance, DateTimeHelper dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }

  /**
   * The parameter type is PLImageHelper while the field is named imageHelper, so the field must be
   * declared with a type that a PLImageHelper can be assigned to.
   */
  public static void injectImageHelper(BaseActivity instance, PLImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  /**
   * The Gson object is stored as given; this class does not configure or replace it.
   */
  public static void injectGson(BaseActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(
      BaseActivity instance, SharedPreferences sharedPreferences) {
    // The SharedPreferences value comes from its own provider, so this setter does not pick which
    // preferences file the activity uses.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectEncryptor(BaseActivity instance, Encryptor encryptor) {
    instance.encryptor = encryptor;
  }

  /**
   * The injector keeps no reference to the Context after this assignment; only the provider that
   * produced it stays held in the injector.
   */
  public static void injectContext(BaseActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectNotificationsDb(BaseActivity instance, NotificationsDb notificationsDb) {
    instance.notificationsDb = notificationsDb;
  }

  public static void injectBannerMessageHelper(
      BaseActivity instance, BannerMessageHelper bannerMessageHelper) {
    instance.bannerMessageHelper = bannerMessageHelper;
  }

  public static void injectPhotoChooser(BaseActivity instance, PhotoChooser photoChooser) {
    instance.photoChooser = photoChooser;
  }

  public static void injectModalDialogManager(BaseActivity instance,
      ModalDialogManager modalDialogManager) {
    instance.modalDialogManager = modalDialogManager;
  }

  /**
   * Last of the setters used by both injectMembers and BaseActivity_Factory.get(); being public
   * and static is what lets the factory call them without an injector instance.
   */
  public static void injectLedgerDbTracker(BaseActivity instance,
      LedgerDBChangeTracker ledgerDbTracker) {
    instance.ledgerDbTracker = ledgerDbTracker;
  }
}
