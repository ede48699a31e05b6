/*
 * Supplies a LedgerEntryFragmentRepository to the Dagger graph by delegating to
 * ActivityModule.provideLedgerEntryFragmentRepository. The graph calls create once with the
 * module, then calls get whenever the dependency is needed. Each get calls the module method
 * again, because this factory stores no instance.
 */
package dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import repository.LedgerEntryFragmentRepository;

public final class ActivityModule_ProvideLedgerEntryFragmentRepositoryFactory implements Factory<LedgerEntryFragmentRepository> {
  private final ActivityModule module;

  public ActivityModule_ProvideLedgerEntryFragmentRepositoryFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LedgerEntryFragmentRepository get() {
    return provideLedgerEntryFragmentRepository(module);
  }

  public static ActivityModule_ProvideLedgerEntryFragmentRepositoryFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideLedgerEntryFragmentRepositoryFactory(module);
  }

  public static LedgerEntryFragmentRepository provideLedgerEntryFragmentRepository(
      ActivityModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLedgerEntryFragmentRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
