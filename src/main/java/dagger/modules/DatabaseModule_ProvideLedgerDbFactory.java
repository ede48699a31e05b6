/*
 * Supplies the LedgerDb that DatabaseModule builds from a Context, SharedPreferences and a
 * LedgerDBChangeTracker. Construction stores the three providers without calling them. get()
 * resolves them in that order and passes them to the static provideLedgerDb, which calls the
 * module and rejects a null result. The tracker comes from its own provider, so which tracker the
 * database receives depends on how that provider is wired.
 */
package dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.e8.data.LedgerDBChangeTracker;
import com.e8.data.LedgerDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLedgerDbFactory implements Factory<LedgerDb> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The tracker handed to the module as changeTracker; it is resolved in the same get() call as
   * the database is built.
   */
  private final Provider<LedgerDBChangeTracker> ledgerDBChangeTrackerProvider;

  public DatabaseModule_ProvideLedgerDbFactory(DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LedgerDBChangeTracker> ledgerDBChangeTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ledgerDBChangeTrackerProvider = ledgerDBChangeTrackerProvider;
  }

  @Override
  public LedgerDb get() {
    // The Context is resolved first, the preferences second and the tracker last; an exception
    // from one provider leaves the later ones uncalled, and no database is built.
    return provideLedgerDb(module, contextProvider.get(), sharedPreferencesProvider.get(), ledgerDBChangeTrackerProvider.get());
  }

  public static DatabaseModule_ProvideLedgerDbFactory create(DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LedgerDBChangeTracker> ledgerDBChangeTrackerProvider) {
    return new DatabaseModule_ProvideLedgerDbFactory(module, contextProvider, sharedPreferencesProvider, ledgerDBChangeTrackerProvider);
  }

  public static LedgerDb provideLedgerDb(DatabaseModule instance, Context context,
      SharedPreferences sharedPreferences, LedgerDBChangeTracker changeTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideLedgerDb(context, sharedPreferences, changeTracker));
  }
}
