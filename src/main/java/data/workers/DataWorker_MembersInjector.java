/*
 * Sets the eleven dependency fields of a DataWorker from stored providers, one provider per field.
 * The constructor or the static create method keeps the providers. injectMembers then asks each
 * provider for a value and passes it to the matching static inject method, which writes the
 * package-private field directly. The static methods can also be called on their own to set a
 * single field.
 */
package data.workers;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import data.BackUpRestoreHelper;
import data.HttpHelper;

import db.LedgerDb;
import db.NotificationsDb;

import helpers.AccountHelper;
import helpers.AppSettingsHelper;
import helpers.DateTimeHelper;
import helpers.FileHelper;
import helpers.Helper;

import javax.inject.Provider;

/**
 * Holds no state other than the providers, so one instance can fill any number of workers and asks
 * the providers again on each call.
 */
public final class DataWorker_MembersInjector implements MembersInjector<DataWorker> {
  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<BackUpRestoreHelper> backUpRestoreHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<NotificationsDb> notificationDbProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public DataWorker_MembersInjector(
      Provider<HttpHelper> httpHelperProvider,
      Provider<BackUpRestoreHelper> backUpRestoreHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<LedgerDb> ledgerDbProvider,
      Provider<Helper> helperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<NotificationsDb> notificationDbProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    this.httpHelperProvider = httpHelperProvider;
    this.backUpRestoreHelperProvider = backUpRestoreHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.gsonProvider = gsonProvider;
    this.ledgerDbProvider = ledgerDbProvider;
    this.helperProvider = helperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.notificationDbProvider = notificationDbProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  /**
   * Does the same as the constructor and returns the result typed as MembersInjector<DataWorker>.
   */
  public static MembersInjector<DataWorker> create(
      Provider<HttpHelper> httpHelperProvider,
      Provider<BackUpRestoreHelper> backUpRestoreHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<LedgerDb> ledgerDbProvider,
      Provider<Helper> helperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccountHelper> accountHelperProvider,
      Provider<NotificationsDb> notificationDbProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new DataWorker_MembersInjector(
        httpHelperProvider,
        backUpRestoreHelperProvider,
        fileHelperProvider,
        appSettingsHelperProvider,
        gsonProvider,
        ledgerDbProvider,
        helperProvider,
        sharedPreferencesProvider,
        accountHelperProvider,
        notificationDbProvider,
        dateTimeHelperProvider);
  }

  /**
   * Fills a DataWorker that has already been built and never constructs one itself.
   */
  @Override
  public void injectMembers(DataWorker instance) {
    // Each get() is made once per call, in field declaration order. Whether it returns a fresh
    // object or a shared one depends on how the provider is bound, not on this class. A provider
    // that throws stops injection partway and leaves the fields after it unset.
    injectHttpHelper(instance, httpHelperProvider.get());
    injectBackUpRestoreHelper(instance, backUpRestoreHelperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLedgerDb(instance, ledgerDbProvider.get());
    injectHelper(instance, helperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAccountHelper(instance, accountHelperProvider.get());
    injectNotificationDb(instance, notificationDbProvider.get());
    injectDateTimeHelper(instance, dateTimeHelperProvider.get());
  }

  /**
   * These setters assign directly, which needs the target fields to be non-private and in package
   * data.workers; making a field of DataWorker private would stop this class from compiling.
   */
  public static void injectHttpHelper(DataWorker instance, HttpHelper httpHelper) {
    instance.httpHelper = httpHelper;
  }

  public static void injectBackUpRestoreHelper(DataWorker instance,
      BackUpRestoreHelper backUpRestoreHelper) {
    instance.backUpRestoreHelper = backUpRestoreHelper;
  }

  public static void injectFileHelper(DataWorker instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectAppSettingsHelper(DataWorker instance,
      AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  public static void injectGson(DataWorker instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectLedgerDb(DataWorker instance, LedgerDb ledgerDb) {
    instance.ledgerDb = ledgerDb;
  }

  public static void injectHelper(DataWorker instance, Helper helper) {
    instance.helper = helper;
  }

  public static void injectSharedPreferences(DataWorker instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAccountHelper(DataWorker instance, AccountHelper accountHelper) {
    instance.accountHelper = accountHelper;
  }

  /**
   * No null check is made, so whatever the provider returned is stored as is.
   */
  public static void injectNotificationDb(DataWorker instance, NotificationsDb notificationDb) {
    instance.notificationDb = notificationDb;
  }

  public static void injectDateTimeHelper(DataWorker instance, DateTimeHelper dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }
}
