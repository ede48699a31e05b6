/*
 * Sets the seven dependency fields of an InvoiceUploaderWorker from stored providers.
 * injectMembers gets a value from each provider and passes it to a static inject method that
 * assigns the package-private field.
 */
package data.workers;

import com.e8.data.LedgerDb;
import com.e8.data.NotificationsDb;
import com.google.gson.Gson;

import dagger.MembersInjector;

import data.HttpHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.DateTimeHelper;
import os.FileHelper;

/**
 * Keeps only the providers, so one instance can fill any number of workers, asking the providers
 * again each time.
 */
public final class InvoiceUploaderWorker_MembersInjector implements MembersInjector<InvoiceUploaderWorker> {
  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  private final Provider<NotificationsDb> notificationDbProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers; nothing is obtained from them until injectMembers runs.
   */
  public InvoiceUploaderWorker_MembersInjector(
      Provider<HttpHelper> httpHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<LedgerDb> ledgerDbProvider,
      Provider<NotificationsDb> notificationDbProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<Gson> gsonProvider) {
    this.httpHelperProvider = httpHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.ledgerDbProvider = ledgerDbProvider;
    this.notificationDbProvider = notificationDbProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Same as calling the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<InvoiceUploaderWorker> create(
      Provider<HttpHelper> httpHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<LedgerDb> ledgerDbProvider,
      Provider<NotificationsDb> notificationDbProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<Gson> gsonProvider) {
    return new InvoiceUploaderWorker_MembersInjector(
        httpHelperProvider,
        fileHelperProvider,
        appSettingsHelperProvider,
        ledgerDbProvider,
        notificationDbProvider,
        dateTimeHelperProvider,
        gsonProvider);
  }

  /**
   * Fills a worker that has already been built and never constructs one.
   */
  @Override
  public void injectMembers(InvoiceUploaderWorker instance) {
    // Gets run in field order, once per call. A provider that throws leaves the later fields
    // unset, and whether instances are shared or new depends on the provider bindings.
    injectHttpHelper(instance, httpHelperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
    injectLedgerDb(instance, ledgerDbProvider.get());
    injectNotificationDb(instance, notificationDbProvider.get());
    injectDateTimeHelper(instance, dateTimeHelperProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Direct assignment needs these fields to stay non-private and in package data.workers; a
   * private field would not compile here.
   */
  public static void injectHttpHelper(InvoiceUploaderWorker instance, HttpHelper httpHelper) {
    instance.httpHelper = httpHelper;
  }

  public static void injectFileHelper(InvoiceUploaderWorker instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectAppSettingsHelper(InvoiceUploaderWorker instance,
      AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  public static void injectLedgerDb(InvoiceUploaderWorker instance, LedgerDb ledgerDb) {
    instance.ledgerDb = ledgerDb;
  }

  public static void injectNotificationDb(InvoiceUploaderWorker instance,
      NotificationsDb notificationDb) {
    instance.notificationDb = notificationDb;
  }

  public static void injectDateTimeHelper(InvoiceUploaderWorker instance,
      DateTimeHelper dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }

  /**
   * No null check is made, so whatever the provider returns is stored.
   */
  public static void injectGson(InvoiceUploaderWorker instance, Gson gson) {
    instance.gson = gson;
  }
}
