/*
 * Produces FileHelper objects in two steps. First the constructor receives the Context and the
 * DeviceMetadataHelper. Then the helper, ledgerDb and gson fields are set through
 * FileHelper_MembersInjector's static methods. Every get() call asks all five providers and
 * returns a new FileHelper.
 */
package os;

import android.content.Context;

import com.e8.data.LedgerDb;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileHelper_Factory implements Factory<FileHelper> {
  private final Provider<Context> plAppContextProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  private final Provider<Gson> gsonProvider;

  public FileHelper_Factory(Provider<Context> plAppContextProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider, Provider<Helper> helperProvider,
      Provider<LedgerDb> ledgerDbProvider, Provider<Gson> gsonProvider) {
    this.plAppContextProvider = plAppContextProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.helperProvider = helperProvider;
    this.ledgerDbProvider = ledgerDbProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FileHelper get() {
    // Constructor arguments come first, so FileHelper's constructor runs before helper, ledgerDb
    // and gson are assigned. Code in that constructor therefore cannot rely on those three fields.
    FileHelper instance = newInstance(plAppContextProvider.get(), deviceMetadataHelperProvider.get());
    // The field writes reuse the injector's static methods, so both classes set the fields the
    // same way. Changing a FileHelper field name means changing it there as well.
    FileHelper_MembersInjector.injectHelper(instance, helperProvider.get());
    FileHelper_MembersInjector.injectLedgerDb(instance, ledgerDbProvider.get());
    FileHelper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static FileHelper_Factory create(Provider<Context> plAppContextProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider, Provider<Helper> helperProvider,
      Provider<LedgerDb> ledgerDbProvider, Provider<Gson> gsonProvider) {
    return new FileHelper_Factory(plAppContextProvider, deviceMetadataHelperProvider, helperProvider, ledgerDbProvider, gsonProvider);
  }

  /**
   * Calls only the constructor; an object built this way has helper, ledgerDb and gson unset until
   * they are injected separately.
   */
  public static FileHelper newInstance(Context plAppContext,
      DeviceMetadataHelper deviceMetadataHelper) {
    return new FileHelper(plAppContext, deviceMetadataHelper);
  }
}
