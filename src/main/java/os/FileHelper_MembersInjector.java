/*
 * Sets the helper, ledgerDb and gson fields on an existing FileHelper. injectMembers reads each
 * provider once per call and passes the values to the static inject methods. FileHelper_Factory
 * uses the same static methods directly after construction.
 */
package os;

import com.e8.data.LedgerDb;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileHelper_MembersInjector implements MembersInjector<FileHelper> {
  private final Provider<Helper> helperProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  private final Provider<Gson> gsonProvider;

  public FileHelper_MembersInjector(Provider<Helper> helperProvider,
      Provider<LedgerDb> ledgerDbProvider, Provider<Gson> gsonProvider) {
    this.helperProvider = helperProvider;
    this.ledgerDbProvider = ledgerDbProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<FileHelper> create(Provider<Helper> helperProvider,
      Provider<LedgerDb> ledgerDbProvider, Provider<Gson> gsonProvider) {
    return new FileHelper_MembersInjector(helperProvider, ledgerDbProvider, gsonProvider);
  }

  /**
   * Runs on an already constructed FileHelper. Each call calls get() on all three providers and
   * overwrites the three fields, in the order helper, ledgerDb, gson.
   */
  @Override
  public void injectMembers(FileHelper instance) {
    injectHelper(instance, helperProvider.get());
    injectLedgerDb(instance, ledgerDbProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Direct assignment with no null check; these static methods are the single place where the
   * field names are written.
   */
  public static void injectHelper(FileHelper instance, Helper helper) {
    instance.helper = helper;
  }

  public static void injectLedgerDb(FileHelper instance, LedgerDb ledgerDb) {
    instance.ledgerDb = ledgerDb;
  }

  public static void injectGson(FileHelper instance, Gson gson) {
    instance.gson = gson;
  }
}
