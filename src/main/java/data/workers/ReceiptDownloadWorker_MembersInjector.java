/*
 * Fills the nine injected fields of a ReceiptDownloadWorker from javax.inject providers, following
 * Dagger's MembersInjector contract. The constructor or the static create factory keeps one
 * provider per dependency. injectMembers pulls a value from each provider with get() and passes it
 * to a static inject method that only assigns the matching package-private field. The static
 * methods also work alone for setting a single field.
 */
package data.workers;

import com.google.gson.Gson;

import dagger.MembersInjector;

import data.BackUpRestoreHelper;
import data.HttpHelper;

import db.LedgerDb;
import db.NotificationsDb;

import helpers.AppSettingsHelper;
import helpers.DateTimeHelper;
import helpers.FileHelper;
import helpers.ImageHelper;

import javax.inject.Provider;

public final class ReceiptDownloadWorker_MembersInjector implements MembersInjector<ReceiptDownloadWorker> {
  /**
   * Each provider is asked anew on every injectMembers call; whether that gives a shared or a new
   * object depends on the binding's scope.
   */
  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<BackUpRestoreHelper> backUpRestoreHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  private final Provider<NotificationsDb> notificationDbProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public ReceiptDownloadWorker_MembersInjector(Provider<HttpHelper> httpHelperProvider,
      Provider<BackUpRestoreHelper> backUpRestoreHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<FileHelper> fileHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider, Provider<Gson> gsonProvider,
      Provider<LedgerDb> ledgerDbProvider, Provider<NotificationsDb> notificationDbProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
    this.backUpRestoreHelperProvider = backUpRestoreHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.gsonProvider = gsonProvider;
    this.ledgerDbProvider = ledgerDbProvider;
    this.notificationDbProvider = notificationDbProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  /**
   * Static factory mirroring the constructor's parameter order; it performs no validation and
   * returns a new injector on each call.
   */
  public static MembersInjector<ReceiptDownloadWorker> create(
      Provider<HttpHelper> httpHelperProvider,
      Provider<BackUpRestoreHelper> backUpRestoreHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<FileHelper> fileHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider, Provider<Gson> gsonProvider,
      Provider<LedgerDb> ledgerDbProvider, Provider<NotificationsDb> notificationDbProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new ReceiptDownloadWorker_MembersInjector(httpHelperProvider, backUpRestoreHelperProvider, imageHelperProvider, fileHelperProvider, appSettingsHelperProvider, gsonProvider, ledgerDbProvider, notificationDbProvider, dateTimeHelperProvider);
  }

  @Override
  public void injectMembers(ReceiptDownloadWorker instance) {
    // A get() that throws stops this sequence and leaves every later field unset on the worker.
    injectHttpHelper(instance, httpHelperProvider.get());
    injectBackUpRestoreHelper(instance, backUpRestoreHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLedgerDb(instance, ledgerDbProvider.get());
    injectNotificationDb(instance, notificationDbProvider.get());
    injectDateTimeHelper(instance, dateTimeHelperProvider.get());
  }

  public static void injectHttpHelper(ReceiptDownloadWorker instance, HttpHelper httpHelper) {
    // This is a plain field write, so ReceiptDownloadWorker has to keep these fields non-private
    // and in this package for every inject method here to compile.
    instance.httpHelper = httpHelper;
  }

  public static void injectBackUpRestoreHelper(ReceiptDownloadWorker instance,
      BackUpRestoreHelper backUpRestoreHelper) {
    instance.backUpRestoreHelper = backUpRestoreHelper;
  }

  public static void injectImageHelper(ReceiptDownloadWorker instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectFileHelper(ReceiptDownloadWorker instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectAppSettingsHelper(ReceiptDownloadWorker instance,
      AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  public static void injectGson(ReceiptDownloadWorker instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectLedgerDb(ReceiptDownloadWorker instance, LedgerDb ledgerDb) {
    // ledgerDb supplies both receipt DAOs the worker reads, so it must be set before doWork runs
    // in either mode.
    instance.ledgerDb = ledgerDb;
  }

  public static void injectNotificationDb(ReceiptDownloadWorker instance,
      NotificationsDb notificationDb) {
    // notificationDb receives the in-app message written after a download run that fetched at
    // least one file.
    instance.notificationDb = notificationDb;
  }

  public static void injectDateTimeHelper(ReceiptDownloadWorker instance,
      DateTimeHelper dateTimeHelper) {
    // dateTimeHelper supplies the formatted date stamped on that message.
    instance.dateTimeHelper = dateTimeHelper;
  }
}
