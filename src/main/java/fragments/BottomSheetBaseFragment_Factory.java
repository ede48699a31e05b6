/*
 * Builds BottomSheetBaseFragment objects for Dagger. get() creates a new fragment through the
 * no-argument constructor, then fills 21 fields through the static setters of
 * BottomSheetBaseFragment_MembersInjector, each from its own javax.inject Provider. The
 * constructor or create captures the providers once, and every get() reads them again, so each
 * call yields a new fragment with newly resolved dependencies. Because the actual field writes
 * live in the members injector, this factory and that class must agree on setter names and
 * parameter types.
 */
package fragments;

import ViewModels.EntriesViewModelFactory;

import android.content.Context;
import android.content.SharedPreferences;

import billing.BillingHelper;

import com.calledor.pl.uiwidgets.progress.ModalDialogManager;
import com.e8.data.LedgerDb;
import com.google.gson.Gson;

import dagger.internal.Factory;

import data.DataSyncHelper;
import data.HttpHelper;
import data.SharedPermissionHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.BusinessCalculationHelper;
import os.DateTimeHelper;
import os.DeviceMetadataHelper;
import os.FileHelper;
import os.Helper;
import os.MainMenuHelper;
import os.NotificationHelper;
import os.NumberFormatHelper;
import os.PLImageHelper;
import os.RemoteConfigHelper;

/**
 * The class is final and all of its fields are final, so one factory keeps the same providers
 * however many fragments it builds.
 */
public final class BottomSheetBaseFragment_Factory implements Factory<BottomSheetBaseFragment> {
  /**
   * Providers are stored unresolved and none is read until get() runs. Compared with
   * BaseFragment's injector, this set also includes BusinessCalculationHelper and LedgerDb.
   */
  private final Provider<EntriesViewModelFactory> vmFactoryProvider;

  private final Provider<SharedPermissionHelper> sharedPermissionHelperProvider;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<NumberFormatHelper> numberFormatHelperProvider;

  private final Provider<MainMenuHelper> contextMenuHelperProvider;

  private final Provider<PLImageHelper> imageHelperProvider;

  private final Provider<Context> plAppContextProvider;

  private final Provider<DataSyncHelper> dataSyncHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BillingHelper> billingHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<BusinessCalculationHelper> businessCalculationHelperProvider;

  private final Provider<LedgerDb> ledgerDbProvider;

  private final Provider<ModalDialogManager> modalDialogManagerProvider;

  /**
   * Stores the 21 providers as given without null checks. A null provider would show up as a
   * NullPointerException inside get().
   */
  public BottomSheetBaseFragment_Factory(Provider<EntriesViewModelFactory> vmFactoryProvider,
      Provider<SharedPermissionHelper> sharedPermissionHelperProvider,
      Provider<HttpHelper> httpHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider, Provider<Helper> helperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<NumberFormatHelper> numberFormatHelperProvider,
      Provider<MainMenuHelper> contextMenuHelperProvider,
      Provider<PLImageHelper> imageHelperProvider, Provider<Context> plAppContextProvider,
      Provider<DataSyncHelper> dataSyncHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<BillingHelper> billingHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<BusinessCalculationHelper> businessCalculationHelperProvider,
      Provider<LedgerDb> ledgerDbProvider,
      Provider<ModalDialogManager> modalDialogManagerProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.sharedPermissionHelperProvider = sharedPermissionHelperProvider;
    this.httpHelperProvider = httpHelperProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.helperProvider = helperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.numberFormatHelperProvider = numberFormatHelperProvider;
    this.contextMenuHelperProvider = contextMenuHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.plAppContextProvider = plAppContextProvider;
    this.dataSyncHelperProvider = dataSyncHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.billingHelperProvider = billingHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.businessCalculationHelperProvider = businessCalculationHelperProvider;
    this.ledgerDbProvider = ledgerDbProvider;
    this.modalDialogManagerProvider = modalDialogManagerProvider;
  }

  /**
   * Construction happens before injection, so the fragment's constructor runs while every injected
   * field is still null and cannot use them. Each call returns a distinct instance. If any
   * provider throws, the exception escapes get() and the partly filled fragment is never returned.
   */
  @Override
  public BottomSheetBaseFragment get() {
    BottomSheetBaseFragment instance = newInstance();
    // Setters run in constructor-parameter order. The order only matters if one provider's get()
    // has side effects that another provider relies on.
    BottomSheetBaseFragment_MembersInjector.injectVmFactory(instance, vmFactoryProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectSharedPermissionHelper(instance, sharedPermissionHelperProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectHttpHelper(instance, httpHelperProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectDeviceMetadataHelper(instance, deviceMetadataHelperProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectHelper(instance, helperProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectNotificationHelper(instance, notificationHelperProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectContextMenuHelper(instance, contextMenuHelperProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    // The Context placed in plAppContext comes from its own provider on every call.
    BottomSheetBaseFragment_MembersInjector.injectPlAppContext(instance, plAppContextProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectDataSyncHelper(instance, dataSyncHelperProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectBillingHelper(instance, billingHelperProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectBusinessCalculationHelper(instance, businessCalculationHelperProvider.get());
    // ledgerDbProvider.get() is called once per fragment. Whether fragments share one LedgerDb
    // depends on how that binding is scoped.
    BottomSheetBaseFragment_MembersInjector.injectLedgerDb(instance, ledgerDbProvider.get());
    BottomSheetBaseFragment_MembersInjector.injectModalDialogManager(instance, modalDialogManagerProvider.get());
    // The fragment is returned only after all 21 setters have run.
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor. The distinct Provider types of the
   * parameters turn a misordered argument into a compile error.
   */
  public static BottomSheetBaseFragment_Factory create(
      Provider<EntriesViewModelFactory> vmFactoryProvider,
      Provider<SharedPermissionHelper> sharedPermissionHelperProvider,
      Provider<HttpHelper> httpHelperProvider,
      Provider<AppSettingsHelper> appSettingsHelperProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<Helper> helperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<NumberFormatHelper> numberFormatHelperProvider,
      Provider<MainMenuHelper> contextMenuHelperProvider,
      Provider<PLImageHelper> imageHelperProvider,
      Provider<Context> plAppContextProvider,
      Provider<DataSyncHelper> dataSyncHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<BillingHelper> billingHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<BusinessCalculationHelper> businessCalculationHelperProvider,
      Provider<LedgerDb> ledgerDbProvider,
      Provider<ModalDialogManager> modalDialogManagerProvider) {
    return new BottomSheetBaseFragment_Factory(vmFactoryProvider, sharedPermissionHelperProvider, httpHelperProvider, appSettingsHelperProvider, deviceMetadataHelperProvider, helperProvider, fileHelperProvider, notificationHelperProvider, dateTimeHelperProvider, numberFormatHelperProvider, contextMenuHelperProvider, imageHelperProvider, plAppContextProvider, dataSyncHelperProvider, sharedPreferencesProvider, gsonProvider, billingHelperProvider, remoteConfigHelperProvider, businessCalculationHelperProvider, ledgerDbProvider, modalDialogManagerProvider);
  }

  /**
   * Plain construction with no injection. A fragment obtained here has all 21 dependency fields
   * unset until the members injector fills them. get() creates its instance through this method.
   */
  public static BottomSheetBaseFragment newInstance() {
    return new BottomSheetBaseFragment();
  }
}
