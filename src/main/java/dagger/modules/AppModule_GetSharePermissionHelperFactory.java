/*
 * Supplies a SharedPermissionHelper by resolving a LedgerDb and an AppSettingsHelper from their
 * providers and passing them to AppModule.getSharePermissionHelper. Each get() call repeats this,
 * so this factory on its own never reuses one helper instance. A null result from the module
 * raises NullPointerException.
 */
package dagger.modules;

import com.e8.data.LedgerDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.SharedPermissionHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;

public final class AppModule_GetSharePermissionHelperFactory implements Factory<SharedPermissionHelper> {
  private final AppModule module;

  private final Provider<LedgerDb> ledgerDbProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  public AppModule_GetSharePermissionHelperFactory(AppModule module,
      Provider<LedgerDb> ledgerDbProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider) {
    this.module = module;
    this.ledgerDbProvider = ledgerDbProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
  }

  @Override
  public SharedPermissionHelper get() {
    // The ledger provider is queried before the settings provider, so a failure in the first keeps
    // the second from running.
    return getSharePermissionHelper(module, ledgerDbProvider.get(), appSettingsHelperProvider.get());
  }

  public static AppModule_GetSharePermissionHelperFactory create(AppModule module,
      Provider<LedgerDb> ledgerDbProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider) {
    return new AppModule_GetSharePermissionHelperFactory(module, ledgerDbProvider, appSettingsHelperProvider);
  }

  public static SharedPermissionHelper getSharePermissionHelper(AppModule instance,
      LedgerDb ledgerDb, AppSettingsHelper appSettingsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.getSharePermissionHelper(ledgerDb, appSettingsHelper));
  }
}
