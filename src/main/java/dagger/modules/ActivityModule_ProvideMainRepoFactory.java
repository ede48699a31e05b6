/*
 * Builds a MainRepository for the Dagger graph from ActivityModule.provideMainRepo, after first
 * resolving a LedgerDb through its provider. create stores the module and the provider. Each get
 * asks the provider for a LedgerDb and then passes it to the module, so whether one LedgerDb is
 * shared depends on the provider supplied.
 */
package dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import db.LedgerDb;

import javax.inject.Provider;

import repository.MainRepository;

public final class ActivityModule_ProvideMainRepoFactory implements Factory<MainRepository> {
  private final ActivityModule module;

  private final Provider<LedgerDb> ledgerDbProvider;

  public ActivityModule_ProvideMainRepoFactory(
      ActivityModule module, Provider<LedgerDb> ledgerDbProvider) {
    this.module = module;
    this.ledgerDbProvider = ledgerDbProvider;
  }

  @Override
  public MainRepository get() {
    return provideMainRepo(module, ledgerDbProvider.get());
  }

  public static ActivityModule_ProvideMainRepoFactory create(
      ActivityModule module, Provider<LedgerDb> ledgerDbProvider) {
    return new ActivityModule_ProvideMainRepoFactory(module, ledgerDbProvider);
  }

  public static MainRepository provideMainRepo(ActivityModule instance, LedgerDb ledgerDb) {
    // A null result from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideMainRepo(ledgerDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
