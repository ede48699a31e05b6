/*
 * Sets thirteen dependency fields on an OnboardingFragment that was constructed elsewhere. The
 * providers passed to the constructor or to create are stored unchanged. injectMembers pulls one
 * value from each provider and hands it to the matching static inject method, which writes the
 * fragment's field directly. Each static method can also be called alone to set or replace a
 * single field. Because the fields are assigned from this class, they must be visible from the
 * fragments.onboarding package. Whether a given get() returns a fresh or a shared object is up to
 * that provider.
 */
package fragments.onboarding;

import android.content.SharedPreferences;

import com.calledor.pl.uiwidgets.progress.ModalDialogManager;
import com.e8.data.LedgerDb;
import com.google.gson.Gson;

import dagger.MembersInjector;

import data.DataSyncHelper;
import data.HttpHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.DateTimeHelper;
import os.DeviceMetadataHelper;
import os.FileHelper;
import os.Helper;
import os.MetadataHelper;
import os.RemoteConfigHelper;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  /**
   * The thirteen provider fields map one-to-one to the fragment fields of the same type. They are
   * read only inside injectMembers.
   */
  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<SharedPreferences> sharedPreferenceProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<DataSyncHelper> dataSyncHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<MetadataHelper> metadataHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ModalDialogManager> modalDialogManagerProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is created until
   * injectMembers runs. Arguments are positional, so a caller must keep the same order as create.
   */
  public OnboardingFragment_MembersInjector(Provider<HttpHelper> httpHelperProvider,
      Provider<Helper> helperProvider, Provider<SharedPreferences> sharedPreferenceProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<DataSyncHelper> dataSyncHelperProvider, Provider<FileHelper> fileHelperProvider,
      Provider<MetadataHelper> metadataHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<Gson> gsonProvider,
      Provider<ModalDialogManager> modalDialogManagerProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider, Provider<LedgerDb> ledgerDbProvider) {
    this.httpHelperProvider = httpHelperProvider;
    this.helperProvider = helperProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.dataSyncHelperProvider = dataSyncHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.metadataHelperProvider = metadataHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.gsonProvider = gsonProvider;
    this.modalDialogManagerProvider = modalDialogManagerProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.ledgerDbProvider = ledgerDbProvider;
  }

  /**
   * Static entry point that passes its thirteen providers, in the same order, to the constructor.
   */
  public static MembersInjector<OnboardingFragment> create(
      Provider<HttpHelper> httpHelperProvider, Provider<Helper> helperProvider,
      Provider<SharedPreferences> sharedPreferenceProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<DataSyncHelper> dataSyncHelperProvider, Provider<FileHelper> fileHelperProvider,
      Provider<MetadataHelper> metadataHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<Gson> gsonProvider,
      Provider<ModalDialogManager> modalDialogManagerProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider, Provider<LedgerDb> ledgerDbProvider) {
    return new OnboardingFragment_MembersInjector(httpHelperProvider, helperProvider, sharedPreferenceProvider, appSettingsHelperProvider, deviceMetadataHelperProvider, dataSyncHelperProvider, fileHelperProvider, metadataHelperProvider, remoteConfigHelperProvider, gsonProvider, modalDialogManagerProvider, dateTimeHelperProvider, ledgerDbProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so injecting the same fragment twice fetches
   * all values again and overwrites every field. If a get() throws, the fields assigned before it
   * are already set and the later ones keep their old values.
   */
  @Override
  public void injectMembers(OnboardingFragment instance) {
    injectHttpHelper(instance, httpHelperProvider.get());
    injectHelper(instance, helperProvider.get());
    injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
    injectDeviceMetadataHelper(instance, deviceMetadataHelperProvider.get());
    injectDataSyncHelper(instance, dataSyncHelperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectMetadataHelper(instance, metadataHelperProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectModalDialogManager(instance, modalDialogManagerProvider.get());
    injectDateTimeHelper(instance, dateTimeHelperProvider.get());
    injectLedgerDb(instance, ledgerDbProvider.get());
  }

  /**
   * Each inject method is a plain assignment with no null check, so a null value is stored as-is.
   */
  public static void injectHttpHelper(OnboardingFragment instance, HttpHelper httpHelper) {
    instance.httpHelper = httpHelper;
  }

  public static void injectHelper(OnboardingFragment instance, Helper helper) {
    instance.helper = helper;
  }

  public static void injectSharedPreference(OnboardingFragment instance,
      SharedPreferences sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }

  public static void injectAppSettingsHelper(OnboardingFragment instance,
      AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  public static void injectDeviceMetadataHelper(OnboardingFragment instance,
      DeviceMetadataHelper deviceMetadataHelper) {
    instance.deviceMetadataHelper = deviceMetadataHelper;
  }

  public static void injectDataSyncHelper(OnboardingFragment instance,
      DataSyncHelper dataSyncHelper) {
    instance.dataSyncHelper = dataSyncHelper;
  }

  public static void injectFileHelper(OnboardingFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectMetadataHelper(OnboardingFragment instance, MetadataHelper metadataHelper) {
    instance.metadataHelper = metadataHelper;
  }

  public static void injectRemoteConfigHelper(OnboardingFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectGson(OnboardingFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectModalDialogManager(OnboardingFragment instance,
      ModalDialogManager modalDialogManager) {
    instance.modalDialogManager = modalDialogManager;
  }

  public static void injectDateTimeHelper(OnboardingFragment instance,
      DateTimeHelper dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }

  /**
   * Last step of injectMembers; after it, every field listed in the constructor has been written
   * once.
   */
  public static void injectLedgerDb(OnboardingFragment instance, LedgerDb ledgerDb) {
    instance.ledgerDb = ledgerDb;
  }
}
