/*
 * Fills the four injected fields of a ReportUploadWorker from javax.inject providers, following
 * Dagger's MembersInjector contract. The constructor or create keeps the providers, and
 * injectMembers takes one value from each and assigns it through a static method.
 */
package data.workers;

import com.e8.data.LedgerDb;

import dagger.MembersInjector;

import data.HttpHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.FileHelper;

public final class ReportUploadWorker_MembersInjector implements MembersInjector<ReportUploadWorker> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again.
   */
  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  public ReportUploadWorker_MembersInjector(Provider<FileHelper> fileHelperProvider,
      Provider<HttpHelper> httpHelperProvider, Provider<LedgerDb> ledgerDbProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider) {
    this.fileHelperProvider = fileHelperProvider;
    this.httpHelperProvider = httpHelperProvider;
    this.ledgerDbProvider = ledgerDbProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
  }

  public static MembersInjector<ReportUploadWorker> create(
      Provider<FileHelper> fileHelperProvider, Provider<HttpHelper> httpHelperProvider,
      Provider<LedgerDb> ledgerDbProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider) {
    return new ReportUploadWorker_MembersInjector(fileHelperProvider, httpHelperProvider, ledgerDbProvider, appSettingsHelperProvider);
  }

  @Override
  public void injectMembers(ReportUploadWorker instance) {
    // Fields are set in this order, which differs from the worker's declaration order; if any
    // get() throws, the later fields stay unset.
    injectFileHelper(instance, fileHelperProvider.get());
    injectHttpHelper(instance, httpHelperProvider.get());
    injectLedgerDb(instance, ledgerDbProvider.get());
    injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
  }

  public static void injectFileHelper(ReportUploadWorker instance, FileHelper fileHelper) {
    // This is a plain write to a package-private field, so the worker must keep these fields
    // visible to this package.
    instance.fileHelper = fileHelper;
  }

  public static void injectHttpHelper(ReportUploadWorker instance, HttpHelper httpHelper) {
    instance.httpHelper = httpHelper;
  }

  public static void injectLedgerDb(ReportUploadWorker instance, LedgerDb ledgerDb) {
    instance.ledgerDb = ledgerDb;
  }

  public static void injectAppSettingsHelper(ReportUploadWorker instance,
      AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }
}
