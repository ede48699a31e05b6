/*
 * Fills five fields of an existing FileBackupRestoreHelper for Dagger field injection: context,
 * helper, appSettingsHelper, fileHelper and ledgerDb. injectMembers draws one value from each
 * provider and hands it to a static inject method. That method assigns the field directly, so
 * these fields must be reachable from package data.
 */
package data;

import android.content.Context;

import com.e8.data.LedgerDb;

import dagger.MembersInjector;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.FileHelper;
import os.Helper;

public final class FileBackupRestoreHelper_MembersInjector implements MembersInjector<FileBackupRestoreHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  public FileBackupRestoreHelper_MembersInjector(Provider<Context> contextProvider,
      Provider<Helper> helperProvider, Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<FileHelper> fileHelperProvider, Provider<LedgerDb> ledgerDbProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.ledgerDbProvider = ledgerDbProvider;
  }

  public static MembersInjector<FileBackupRestoreHelper> create(
      Provider<Context> contextProvider, Provider<Helper> helperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<FileHelper> fileHelperProvider, Provider<LedgerDb> ledgerDbProvider) {
    return new FileBackupRestoreHelper_MembersInjector(
        contextProvider, helperProvider, appSettingsHelperProvider, fileHelperProvider, ledgerDbProvider);
  }

  @Override
  public void injectMembers(FileBackupRestoreHelper instance) {
    injectContext(instance, contextProvider.get());
    injectHelper(instance, helperProvider.get());
    injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectLedgerDb(instance, ledgerDbProvider.get());

  }

  /**
   * The static inject methods let a caller set one field from a value it already holds, without
   * going through any provider.
   */
  public static void injectContext(FileBackupRestoreHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectHelper(FileBackupRestoreHelper instance, Helper helper) {
    instance.helper = helper;
  }

  public static void injectAppSettingsHelper(
          FileBackupRestoreHelper instance, AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }
  public static void injectFileHelper(
          FileBackupRestoreHelper instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }
  public static void injectLedgerDb(
          FileBackupRestoreHelper instance, LedgerDb ledgerDb) {
    instance.ledgerDb = ledgerDb;
  }
}
