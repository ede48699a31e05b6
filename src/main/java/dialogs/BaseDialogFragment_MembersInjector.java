/*
 * Static setters that assign each dependency to its matching field on a BaseDialogFragment
 * instance. Each method writes one field directly, with no null check and no other effect, so the
 * fragment holds exactly the reference it was given. Fields stay unset until their inject method
 * runs, so the fragment must not read them before injection is done. Several types set here are
 * also set on AppBaseWorker. Where a binding is a singleton, such as Gson, SharedPreferences,
 * BannerMessageHelper and BusinessCalculationHelper in InfrastructureModule, both classes receive
 * the same instance. The private constructor leaves the class as a holder of static methods.
 */
package dialogs;

import ViewModels.EntriesViewModelFactory;
import android.content.Context;
import android.content.SharedPreferences;
import billing.BillingHelper;
import com.calledor.pl.uiwidgets.progress.ModalDialogManager;
import com.e8.common.SystemUtil;
import com.e8.data.NotificationsDb;
import com.google.gson.Gson;
import data.DataSyncHelper;
import data.HttpHelper;
import os.AppSettingsHelper;
import os.BannerMessageHelper;
import os.BusinessCalculationHelper;
import os.DateTimeHelper;
import os.DeviceMetadataHelper;
import os.FileHelper;
import os.Helper;
import os.MainMenuHelper;
import os.MetadataHelper;
import os.NotificationHelper;
import os.NumberFormatHelper;
import os.PLImageHelper;
import os.PhotoChooser;
import os.RemoteConfigHelper;

/**
 * Sets the @Inject fields of BaseDialogFragment that the component fills.
 */
public final class BaseDialogFragment_MembersInjector {
  private BaseDialogFragment_MembersInjector() {
  }

  /**
   * The assignment is direct, so each target field on BaseDialogFragment has to be non-private and
   * visible within package dialogs.
   */
  public static void injectMetadataHelper(BaseDialogFragment instance, MetadataHelper metadataHelper) {
    instance.metadataHelper = metadataHelper;
  }

  public static void injectVmFactory(BaseDialogFragment instance, EntriesViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectHttpHelper(BaseDialogFragment instance, HttpHelper httpHelper) {
    instance.httpHelper = httpHelper;
  }

  public static void injectAppSettingsHelper(BaseDialogFragment instance, AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  public static void injectDeviceMetadataHelper(BaseDialogFragment instance, DeviceMetadataHelper deviceMetadataHelper) {
    instance.deviceMetadataHelper = deviceMetadataHelper;
  }

  public static void injectHelper(BaseDialogFragment instance, Helper helper) {
    instance.helper = helper;
  }

  public static void injectFileHelper(BaseDialogFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectNotificationHelper(BaseDialogFragment instance, NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectDateTimeHelper(BaseDialogFragment instance, DateTimeHelper dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }

  public static void injectNumberFormatHelper(BaseDialogFragment instance, NumberFormatHelper numberFormatHelper) {
    instance.numberFormatHelper = numberFormatHelper;
  }

  /**
   * A MainMenuHelper lands in a field named contextMenuHelper. Field name and type differ, so
   * search by the type when tracing where it is used.
   */
  public static void injectContextMenuHelper(BaseDialogFragment instance, MainMenuHelper contextMenuHelper) {
    instance.contextMenuHelper = contextMenuHelper;
  }

  /**
   * The PLImageHelper goes to a field named imageHelper, while AppBaseWorker names its field of
   * the same type PLImageHelper.
   */
  public static void injectImageHelper(BaseDialogFragment instance, PLImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  /**
   * Filled from the graph's Context binding, such as AppModule's, whose provider rejects null
   * before the value reaches this field.
   */
  public static void injectPlAppContext(BaseDialogFragment instance, Context plAppContext) {
    instance.plAppContext = plAppContext;
  }

  public static void injectDataSyncHelper(BaseDialogFragment instance, DataSyncHelper dataSyncHelper) {
    instance.dataSyncHelper = dataSyncHelper;
  }

  public static void injectBusinessCalculationHelper(BaseDialogFragment instance, BusinessCalculationHelper businessCalculationHelper) {
    instance.businessCalculationHelper = businessCalculationHelper;
  }

  public static void injectSharedPreferences(BaseDialogFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectNotificationsDb(BaseDialogFragment instance, NotificationsDb notificationsDb) {
    instance.notificationsDb = notificationsDb;
  }

  public static void injectGson(BaseDialogFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRemoteConfigHelper(BaseDialogFragment instance, RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectPhotoChooser(BaseDialogFragment instance, PhotoChooser photoChooser) {
    instance.photoChooser = photoChooser;
  }

  public static void injectModalDialogManager(BaseDialogFragment instance, ModalDialogManager modalDialogManager) {
    instance.modalDialogManager = modalDialogManager;
  }

  public static void injectBannerMessageHelper(BaseDialogFragment instance, BannerMessageHelper bannerMessageHelper) {
    instance.bannerMessageHelper = bannerMessageHelper;
  }

  public static void injectBillingHelper(BaseDialogFragment instance, BillingHelper billingHelper) {
    instance.billingHelper = billingHelper;
  }

  public static void injectSystemUtil(BaseDialogFragment instance, SystemUtil systemUtil) {
    instance.systemUtil = systemUtil;
  }
}
