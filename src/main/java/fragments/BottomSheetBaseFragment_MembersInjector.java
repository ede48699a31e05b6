/*
 * Fills the dependency fields of a BottomSheetBaseFragment from twenty-one javax.inject Providers,
 * following Dagger's MembersInjector contract. The providers are captured once, through the
 * constructor or create, and kept in final fields. Each later call to injectMembers asks every
 * provider for a value and writes it straight into the matching fragment field through one of the
 * static inject methods. The only state kept between calls is the providers themselves, so one
 * injector can serve many fragment instances. The fragment's fields must be visible within this
 * package, because they are assigned directly rather than through setters.
 */
package fragments;

import ViewModels.EntriesViewModelFactory;

import android.content.Context;
import android.content.SharedPreferences;

import billing.BillingHelper;

import com.calledor.pl.uiwidgets.progress.ModalDialogManager;
import com.e8.data.LedgerDb;
import com.google.gson.Gson;

import dagger.MembersInjector;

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
 * Holds one Provider per injected fragment field and cannot change once built. No provider is
 * called until injectMembers runs, so building the injector triggers no provider.
 */
public final class BottomSheetBaseFragment_MembersInjector implements MembersInjector<BottomSheetBaseFragment> {
  /**
   * Supplies the view-model factory for the fragment's vmFactory field. The provider fields below
   * follow the same one-provider-per-field pattern, in the same order as the constructor
   * parameters.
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

  /**
   * Typed as MainMenuHelper even though it feeds the fragment's contextMenuHelper field, so that
   * fragment field's type must accept a MainMenuHelper.
   */
  private final Provider<MainMenuHelper> contextMenuHelperProvider;

  private final Provider<PLImageHelper> imageHelperProvider;

  /**
   * Supplies the Context written to plAppContext; whatever this provider returns is stored as is,
   * with no conversion or check.
   */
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
   * Stores the providers without calling them and without null checks. A null provider passes
   * silently here and only fails with a NullPointerException when injectMembers calls get on it.
   */
  public BottomSheetBaseFragment_MembersInjector(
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
    // Each assignment pairs a parameter with the field of the same name. Every Provider type
    // argument differs, so crossing two of these assignments fails to compile instead of sending a
    // dependency to the wrong field.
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
   * Static factory that returns the same injector the constructor would build, typed as the
   * MembersInjector interface so callers depend only on injectMembers.
   */
  public static MembersInjector<BottomSheetBaseFragment> create(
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
    // Arguments are forwarded in constructor parameter order, and the distinct Provider types turn
    // any reordering into a compile error.
    return new BottomSheetBaseFragment_MembersInjector(vmFactoryProvider,
        sharedPermissionHelperProvider, httpHelperProvider, appSettingsHelperProvider,
        deviceMetadataHelperProvider, helperProvider, fileHelperProvider,
        notificationHelperProvider, dateTimeHelperProvider, numberFormatHelperProvider,
        contextMenuHelperProvider, imageHelperProvider, plAppContextProvider,
        dataSyncHelperProvider, sharedPreferencesProvider, gsonProvider, billingHelperProvider,
        remoteConfigHelperProvider, businessCalculationHelperProvider, ledgerDbProvider,
        modalDialogManagerProvider);
  }

  /**
   * Resolves every provider once per call and assigns the results in declaration order, vmFactory
   * first and modalDialogManager last. Calling it twice on the same fragment calls each provider
   * again and overwrites all twenty-one fields. Whether the new values are the same objects
   * depends on how each provider is bound. If a get call throws, the fields assigned before it
   * keep their new values and the later ones are left untouched.
   */
  @Override
  public void injectMembers(BottomSheetBaseFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
    injectSharedPermissionHelper(instance, sharedPermissionHelperProvider.get());
    injectHttpHelper(instance, httpHelperProvider.get());
    injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
    injectDeviceMetadataHelper(instance, deviceMetadataHelperProvider.get());
    injectHelper(instance, helperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectDateTimeHelper(instance, dateTimeHelperProvider.get());
    injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
    injectContextMenuHelper(instance, contextMenuHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectPlAppContext(instance, plAppContextProvider.get());
    injectDataSyncHelper(instance, dataSyncHelperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
    injectBillingHelper(instance, billingHelperProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectBusinessCalculationHelper(instance, businessCalculationHelperProvider.get());
    injectLedgerDb(instance, ledgerDbProvider.get());
    // Last assignment. Once it returns, every listed field has been written, and a null returned
    // by any provider is stored as null.
    injectModalDialogManager(instance, modalDialogManagerProvider.get());
  }

  /**
   * Each static inject method writes one field with no checks, so a caller can set a single
   * dependency, such as a replacement in a test, without building the whole injector.
   * injectMembers routes every field through these methods.
   */
  public static void injectVmFactory(BottomSheetBaseFragment instance,
      EntriesViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectSharedPermissionHelper(BottomSheetBaseFragment instance,
      SharedPermissionHelper sharedPermissionHelper) {
    instance.sharedPermissionHelper = sharedPermissionHelper;
  }

  public static void injectHttpHelper(BottomSheetBaseFragment instance, HttpHelper httpHelper) {
    instance.httpHelper = httpHelper;
  }

  public static void injectAppSettingsHelper(BottomSheetBaseFragment instance,
      AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  public static void injectDeviceMetadataHelper(BottomSheetBaseFragment instance,
      DeviceMetadataHelper deviceMetadataHelper) {
    instance.deviceMetadataHelper = deviceMetadataHelper;
  }

  public static void injectHelper(BottomSheetBaseFragment instance, Helper helper) {
    instance.helper = helper;
  }

  public static void injectFileHelper(BottomSheetBaseFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectNotificationHelper(BottomSheetBaseFragment instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectDateTimeHelper(BottomSheetBaseFragment instance,
      DateTimeHelper dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }

  public static void injectNumberFormatHelper(BottomSheetBaseFragment instance,
      NumberFormatHelper numberFormatHelper) {
    instance.numberFormatHelper = numberFormatHelper;
  }

  /**
   * Takes a MainMenuHelper for the contextMenuHelper field, matching the provider paired with that
   * field above.
   */
  public static void injectContextMenuHelper(BottomSheetBaseFragment instance,
      MainMenuHelper contextMenuHelper) {
    instance.contextMenuHelper = contextMenuHelper;
  }

  public static void injectImageHelper(BottomSheetBaseFragment instance,
      PLImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  /**
   * Stores the supplied Context reference directly; nothing here checks which kind of Context it
   * is.
   */
  public static void injectPlAppContext(BottomSheetBaseFragment instance, Context plAppContext) {
    instance.plAppContext = plAppContext;
  }

  public static void injectDataSyncHelper(BottomSheetBaseFragment instance,
      DataSyncHelper dataSyncHelper) {
    instance.dataSyncHelper = dataSyncHelper;
  }

  /**
   * Stored directly like the other fields, so the provider decides which preferences the fragment
   * reads and writes.
   */
  public static void injectSharedPreferences(BottomSheetBaseFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Stores the Gson instance as given, so any serialization settings come from the provider.
   */
  public static void injectGson(BottomSheetBaseFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectBillingHelper(BottomSheetBaseFragment instance,
      BillingHelper billingHelper) {
    instance.billingHelper = billingHelper;
  }

  public static void injectRemoteConfigHelper(BottomSheetBaseFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectBusinessCalculationHelper(BottomSheetBaseFragment instance,
      BusinessCalculationHelper businessCalculationHelper) {
    instance.businessCalculationHelper = businessCalculationHelper;
  }

  /**
   * Stores the LedgerDb reference handed in; this method neither opens nor closes it.
   */
  public static void injectLedgerDb(BottomSheetBaseFragment instance, LedgerDb ledgerDb) {
    instance.ledgerDb = ledgerDb;
  }

  public static void injectModalDialogManager(BottomSheetBaseFragment instance,
      ModalDialogManager modalDialogManager) {
    // Assigns the dialog manager, the final field that injectMembers writes.
    instance.modalDialogManager = modalDialogManager;
  }
}
