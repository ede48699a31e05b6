/*
 * Supplies a LedgerDBChangeTracker from DatabaseModule.provideLedgerDBChangeTracker, which takes
 * no dependencies, so the factory holds only the module.
 */
package dagger.modules;

import com.e8.data.LedgerDBChangeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideLedgerDBChangeTrackerFactory implements Factory<LedgerDBChangeTracker> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideLedgerDBChangeTrackerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public LedgerDBChangeTracker get() {
    // Each get() invokes the module again, and a null return is turned into a
    // NullPointerException.
    return provideLedgerDBChangeTracker(module);
  }

  public static DatabaseModule_ProvideLedgerDBChangeTrackerFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideLedgerDBChangeTrackerFactory(module);
  }

  public static LedgerDBChangeTracker provideLedgerDBChangeTracker(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLedgerDBChangeTracker());
  }
}
