/*
 * Static setters that assign each dependency to its matching field on an AppBaseWorker instance.
 * Each method writes one field and does nothing else: there is no null check and no return value,
 * so the worker keeps whatever reference it is handed. A field stays unset until its inject method
 * has run, so the worker must not read these fields before injection is done. The private
 * constructor leaves the class as a holder of static methods only.
 */
package data.workers;

import android.content.SharedPreferences;
import com.e8.data.LedgerDb;
import com.e8.data.NotificationsDb;
import com.google.gson.Gson;
import data.DataSyncHelper;
import data.HttpHelper;
import os.AppSettingsHelper;
import os.BannerMessageHelper;
import os.DateTimeHelper;
import os.DeviceMetadataHelper;
import os.Encryptor;
import os.FileHelper;
import os.Helper;
import os.PLImageHelper;

/**
 * Sets the @Inject fields of AppBaseWorker that the component fills.
 */
public final class AppBaseWorker_MembersInjector {
  private AppBaseWorker_MembersInjector() {
  }

  /**
   * The assignment is direct, so each target field on AppBaseWorker has to be non-private and
   * visible within package data.workers.
   */
  public static void injectEncryptor(AppBaseWorker instance, Encryptor encryptor) {
    instance.encryptor = encryptor;
  }

  public static void injectGson(AppBaseWorker instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectFileHelper(AppBaseWorker instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectHttpHelper(AppBaseWorker instance, HttpHelper httpHelper) {
    instance.httpHelper = httpHelper;
  }

  public static void injectLedgerDb(AppBaseWorker instance, LedgerDb ledgerDb) {
    instance.ledgerDb = ledgerDb;
  }

  public static void injectNotificationsDb(AppBaseWorker instance, NotificationsDb notificationsDb) {
    instance.notificationsDb = notificationsDb;
  }

  public static void injectDateTimeHelper(AppBaseWorker instance, DateTimeHelper dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }

  public static void injectAppSettingsHelper(AppBaseWorker instance, AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  /**
   * Here the field that takes the image helper is named PLImageHelper, after its type.
   * BaseDialogFragment names the same kind of field imageHelper.
   */
  public static void injectPLImageHelper(AppBaseWorker instance, PLImageHelper PLImageHelper) {
    instance.PLImageHelper = PLImageHelper;
  }

  public static void injectSharedPreferences(AppBaseWorker instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectHelper(AppBaseWorker instance, Helper helper) {
    instance.helper = helper;
  }

  public static void injectBannerMessageHelper(AppBaseWorker instance, BannerMessageHelper bannerMessageHelper) {
    instance.bannerMessageHelper = bannerMessageHelper;
  }

  public static void injectDataSyncHelper(AppBaseWorker instance, DataSyncHelper dataSyncHelper) {
    instance.dataSyncHelper = dataSyncHelper;
  }

  public static void injectDeviceMetadataHelper(AppBaseWorker instance, DeviceMetadataHelper deviceMetadataHelper) {
    instance.deviceMetadataHelper = deviceMetadataHelper;
  }
}
