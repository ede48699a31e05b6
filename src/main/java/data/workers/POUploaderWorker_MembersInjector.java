/*
 * Fills the seven injected fields of a POUploaderWorker from javax.inject providers, following
 * Dagger's MembersInjector contract. The constructor or the static create factory stores one
 * provider per dependency. injectMembers then calls get() on each provider in turn and passes the
 * result to a matching static inject method, which only assigns the package-private field. The
 * static methods can also be called alone to set a single field, for example with a test double.
 * Nothing is cached here, so each injectMembers call asks every provider again.
 */
package data.workers;

import com.google.gson.Gson;

import dagger.MembersInjector;

import data.HttpHelper;

import db.LedgerDb;
import db.NotificationsDb;

import helpers.AppSettingsHelper;
import helpers.DateTimeHelper;
import helpers.FileHelper;

import javax.inject.Provider;

public final class POUploaderWorker_MembersInjector implements MembersInjector<POUploaderWorker> {
  /**
   * One provider per worker field; whether get() yields a shared or a fresh object depends on how
   * the binding is scoped, not on this class.
   */
  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  private final Provider<NotificationsDb> notificationDbProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<Gson> gsonProvider;

  public POUploaderWorker_MembersInjector(Provider<HttpHelper> httpHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider, Provider<LedgerDb> ledgerDbProvider,
      Provider<NotificationsDb> notificationDbProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider, Provider<Gson> gsonProvider) {
    this.httpHelperProvider = httpHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.ledgerDbProvider = ledgerDbProvider;
    this.notificationDbProvider = notificationDbProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor; it adds no
   * checks and returns a new injector on each call.
   */
  public static MembersInjector<POUploaderWorker> create(Provider<HttpHelper> httpHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider, Provider<LedgerDb> ledgerDbProvider,
      Provider<NotificationsDb> notificationDbProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider, Provider<Gson> gsonProvider) {
    return new POUploaderWorker_MembersInjector(httpHelperProvider, fileHelperProvider, appSettingsHelperProvider, ledgerDbProvider, notificationDbProvider, dateTimeHelperProvider, gsonProvider);
  }

  @Override
  public void injectMembers(POUploaderWorker instance) {
    // Fields are filled in this fixed order; if any provider's get() throws, the fields after it
    // stay unset on the worker.
    injectHttpHelper(instance, httpHelperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
    injectLedgerDb(instance, ledgerDbProvider.get());
    injectNotificationDb(instance, notificationDbProvider.get());
    injectDateTimeHelper(instance, dateTimeHelperProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectHttpHelper(POUploaderWorker instance, HttpHelper httpHelper) {
    // This is a direct field write, so POUploaderWorker must keep httpHelper visible to this
    // package; the same holds for every inject method below.
    instance.httpHelper = httpHelper;
  }

  public static void injectFileHelper(POUploaderWorker instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectAppSettingsHelper(POUploaderWorker instance,
      AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  public static void injectLedgerDb(POUploaderWorker instance, LedgerDb ledgerDb) {
    instance.ledgerDb = ledgerDb;
  }

  public static void injectNotificationDb(POUploaderWorker instance,
      NotificationsDb notificationDb) {
    instance.notificationDb = notificationDb;
  }

  public static void injectDateTimeHelper(POUploaderWorker instance,
      DateTimeHelper dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }

  public static void injectGson(POUploaderWorker instance, Gson gson) {
    instance.gson = gson;
  }
}
