/*
 * Supplies an EntriesViewModelFactory built by ActivityModule.provideEntriesVM from ten
 * dependencies. The constructor and create only store the module and ten Providers. Nothing is
 * resolved until get, which asks each Provider for a value in parameter order and hands the
 * results to the static provideEntriesVM. That static method can also be called directly with
 * ready-made objects, and it throws if the module returns null. No result is cached, so each get
 * yields whatever the module returns on that call.
 */
package dagger.modules;

import ViewModels.EntriesViewModelFactory;

import com.e8.data.LedgerDb;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.DataSyncHelper;
import data.HttpHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.DateTimeHelper;
import os.DeviceMetadataHelper;
import os.FileHelper;
import os.Helper;
import os.pokledlite.PLApplication;

public final class ActivityModule_ProvideEntriesVMFactory implements Factory<EntriesViewModelFactory> {
  private final ActivityModule module;

  /**
   * Providers, not values, are kept so each dependency is fetched only when get runs.
   */
  private final Provider<PLApplication> plApplicationProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<DataSyncHelper> dataSyncHelperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FileHelper> filehelperProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  /**
   * No argument is checked here; a null Provider fails with NullPointerException only when get
   * calls it.
   */
  public ActivityModule_ProvideEntriesVMFactory(
      ActivityModule module,
      Provider<PLApplication> plApplicationProvider,
      Provider<LedgerDb> ledgerDbProvider,
      Provider<HttpHelper> httpHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<DataSyncHelper> dataSyncHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<Helper> helperProvider,
      Provider<Gson> gsonProvider,
      Provider<FileHelper> filehelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider) {
    this.module = module;
    this.plApplicationProvider = plApplicationProvider;
    this.ledgerDbProvider = ledgerDbProvider;
    this.httpHelperProvider = httpHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.dataSyncHelperProvider = dataSyncHelperProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.helperProvider = helperProvider;
    this.gsonProvider = gsonProvider;
    this.filehelperProvider = filehelperProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
  }

  @Override
  public EntriesViewModelFactory get() {
    // Each call fetches every dependency afresh; whether that yields new objects depends on how
    // each Provider is scoped.
    return provideEntriesVM(
        module,
        plApplicationProvider.get(),
        ledgerDbProvider.get(),
        httpHelperProvider.get(),
        dateTimeHelperProvider.get(),
        dataSyncHelperProvider.get(),
        appSettingsHelperProvider.get(),
        helperProvider.get(),
        gsonProvider.get(),
        filehelperProvider.get(),
        deviceMetadataHelperProvider.get());
  }

  /**
   * Equivalent to the constructor, storing the same eleven arguments.
   */
  public static ActivityModule_ProvideEntriesVMFactory create(
      ActivityModule module,
      Provider<PLApplication> plApplicationProvider,
      Provider<LedgerDb> ledgerDbProvider,
      Provider<HttpHelper> httpHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<DataSyncHelper> dataSyncHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<Helper> helperProvider,
      Provider<Gson> gsonProvider,
      Provider<FileHelper> filehelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider) {
    return new ActivityModule_ProvideEntriesVMFactory(
        module,
        plApplicationProvider,
        ledgerDbProvider,
        httpHelperProvider,
        dateTimeHelperProvider,
        dataSyncHelperProvider,
        appSettingsHelperProvider,
        helperProvider,
        gsonProvider,
        filehelperProvider,
        deviceMetadataHelperProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds all ten dependencies; the
   * argument order matches the module method.
   */
  public static EntriesViewModelFactory provideEntriesVM(
      ActivityModule instance,
      PLApplication plApplication,
      LedgerDb ledgerDb,
      HttpHelper httpHelper,
      DateTimeHelper dateTimeHelper,
      DataSyncHelper dataSyncHelper,
      AppSettingsHelper appSettingsHelper,
      Helper helper,
      Gson gson,
      FileHelper filehelper,
      DeviceMetadataHelper deviceMetadataHelper) {
    // Throws NullPointerException if provideEntriesVM returns null; the arguments themselves are
    // passed through unchecked.
    return Preconditions.checkNotNullFromProvides(
        instance.provideEntriesVM(
            plApplication,
            ledgerDb,
            httpHelper,
            dateTimeHelper,
            dataSyncHelper,
            appSettingsHelper,
            helper,
            gson,
            filehelper,
            deviceMetadataHelper));
  }
}
