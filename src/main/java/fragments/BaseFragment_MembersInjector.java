/*
 * Fills the dependency fields of an already built BaseFragment from 23 javax.inject Providers
 * under Dagger's MembersInjector contract, with one provider for each field. The constructor or
 * create captures the providers once. Each injectMembers call then asks every provider for a value
 * and passes it to a matching public static setter that writes one field. This class never
 * constructs a fragment, so it must run after the instance exists and before any code reads those
 * fields, which are null until then.
 */
package fragments;

import ViewModels.EntriesViewModelFactory;

import android.content.Context;
import android.content.SharedPreferences;

import billing.BillingHelper;

import com.calledor.pl.uiwidgets.progress.ModalDialogManager;
import com.google.gson.Gson;

import dagger.MembersInjector;

import data.DataSyncHelper;
import data.HttpHelper;
import data.SharedPermissionHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.BannerMessageHelper;
import os.DateTimeHelper;
import os.DeviceMetadataHelper;
import os.FileHelper;
import os.Helper;
import os.MainMenuHelper;
import os.MetadataHelper;
import os.NotificationHelper;
import os.NumberFormatHelper;
import os.PLImageHelper;
import os.PhotoChooser;
import os.RemoteConfigHelper;
import os.pokledlite.PLApplication;

/**
 * Every field is final and set only in the constructor, so a single injector keeps the same
 * providers for its whole life and can be applied to any number of fragments.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * The fields hold Providers rather than values, so nothing is resolved until injectMembers runs,
   * and each injection calls get() again. Whether repeated calls return one shared object or a new
   * one each time depends on how the binding is scoped, not on this class.
   */
  private final Provider<SharedPermissionHelper> sharedPermissionHelperProvider;

  private final Provider<EntriesViewModelFactory> vmFactoryProvider;

  private final Provider<BillingHelper> billingHelperProvider;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<NumberFormatHelper> numberFormatHelperProvider;

  /**
   * The provider's type is MainMenuHelper while the field name says contextMenu. Dagger matches on
   * the type, so the name does not affect which object is supplied.
   */
  private final Provider<MainMenuHelper> contextMenuHelperProvider;

  private final Provider<PLImageHelper> imageHelperProvider;

  /**
   * This Context provider and plApplicationProvider below are independent. Nothing here makes the
   * two return the same object.
   */
  private final Provider<Context> plAppContextProvider;

  private final Provider<DataSyncHelper> dataSyncHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PhotoChooser> photoChooserProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<PLApplication> plApplicationProvider;

  private final Provider<ModalDialogManager> modalDialogManagerProvider;

  private final Provider<BannerMessageHelper> bannerMessageHelperProvider;

  private final Provider<MetadataHelper> metadataHelperProvider;

  /**
   * Stores the 23 providers exactly as passed, with no null checks. A null provider would only
   * surface later, as a NullPointerException when injectMembers calls get() on it.
   */
  public BaseFragment_MembersInjector(
      Provider<SharedPermissionHelper> sharedPermissionHelperProvider,
      Provider<EntriesViewModelFactory> vmFactoryProvider,
      Provider<BillingHelper> billingHelperProvider,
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
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<PhotoChooser> photoChooserProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<PLApplication> plApplicationProvider,
      Provider<ModalDialogManager> modalDialogManagerProvider,
      Provider<BannerMessageHelper> bannerMessageHelperProvider,
      Provider<MetadataHelper> metadataHelperProvider) {
    this.sharedPermissionHelperProvider = sharedPermissionHelperProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.billingHelperProvider = billingHelperProvider;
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
    this.photoChooserProvider = photoChooserProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.plApplicationProvider = plApplicationProvider;
    this.modalDialogManagerProvider = modalDialogManagerProvider;
    this.bannerMessageHelperProvider = bannerMessageHelperProvider;
    this.metadataHelperProvider = metadataHelperProvider;
  }

  /**
   * Static entry point that does the same as the constructor. Each parameter has a distinct
   * Provider type, so passing the arguments in the wrong order fails to compile instead of wiring
   * the wrong dependency.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<SharedPermissionHelper> sharedPermissionHelperProvider,
      Provider<EntriesViewModelFactory> vmFactoryProvider,
      Provider<BillingHelper> billingHelperProvider,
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
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<PhotoChooser> photoChooserProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<PLApplication> plApplicationProvider,
      Provider<ModalDialogManager> modalDialogManagerProvider,
      Provider<BannerMessageHelper> bannerMessageHelperProvider,
      Provider<MetadataHelper> metadataHelperProvider) {
    return new BaseFragment_MembersInjector(sharedPermissionHelperProvider, vmFactoryProvider, billingHelperProvider, httpHelperProvider, appSettingsHelperProvider, deviceMetadataHelperProvider, helperProvider, fileHelperProvider, notificationHelperProvider, dateTimeHelperProvider, numberFormatHelperProvider, contextMenuHelperProvider, imageHelperProvider, plAppContextProvider, dataSyncHelperProvider, sharedPreferencesProvider, gsonProvider, photoChooserProvider, remoteConfigHelperProvider, plApplicationProvider, modalDialogManagerProvider, bannerMessageHelperProvider, metadataHelperProvider);
  }

  /**
   * Works one dependency at a time, in a fixed order. On each line the provider's get() runs first
   * and the static setter runs second. If a get() throws, the fields handled before it stay set
   * and the later ones keep their previous values, leaving the fragment partly injected. A null
   * instance fails with a NullPointerException at the first setter, but only after
   * sharedPermissionHelperProvider.get() has already run.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectSharedPermissionHelper(instance, sharedPermissionHelperProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectBillingHelper(instance, billingHelperProvider.get());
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
    injectPhotoChooser(instance, photoChooserProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    // plApplication and plAppContext are filled by separate get() calls, so they may refer to
    // different objects.
    injectPlApplication(instance, plApplicationProvider.get());
    injectModalDialogManager(instance, modalDialogManagerProvider.get());
    injectBannerMessageHelper(instance, bannerMessageHelperProvider.get());
    injectMetadataHelper(instance, metadataHelperProvider.get());
  }

  /**
   * Each static setter writes straight into a BaseFragment field, so that field cannot be private
   * and must be visible within package fragments. Calling a setter on its own changes only that
   * one field and leaves the others untouched.
   */
  public static void injectSharedPermissionHelper(BaseFragment instance,
      SharedPermissionHelper sharedPermissionHelper) {
    instance.sharedPermissionHelper = sharedPermissionHelper;
  }

  public static void injectVmFactory(BaseFragment instance, EntriesViewModelFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectBillingHelper(BaseFragment instance, BillingHelper billingHelper) {
    instance.billingHelper = billingHelper;
  }

  /**
   * Stores whatever HttpHelper it is given, including null, with no check.
   */
  public static void injectHttpHelper(BaseFragment instance, HttpHelper httpHelper) {
    instance.httpHelper = httpHelper;
  }

  public static void injectAppSettingsHelper(BaseFragment instance,
      AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  public static void injectDeviceMetadataHelper(BaseFragment instance,
      DeviceMetadataHelper deviceMetadataHelper) {
    instance.deviceMetadataHelper = deviceMetadataHelper;
  }

  public static void injectHelper(BaseFragment instance, Helper helper) {
    instance.helper = helper;
  }

  public static void injectFileHelper(BaseFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectNotificationHelper(BaseFragment instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectDateTimeHelper(BaseFragment instance, DateTimeHelper dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }

  public static void injectNumberFormatHelper(BaseFragment instance,
      NumberFormatHelper numberFormatHelper) {
    instance.numberFormatHelper = numberFormatHelper;
  }

  public static void injectContextMenuHelper(BaseFragment instance,
      MainMenuHelper contextMenuHelper) {
    instance.contextMenuHelper = contextMenuHelper;
  }

  public static void injectImageHelper(BaseFragment instance, PLImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  /**
   * Accepts any Context and stores it as is. The setter does not check which kind of Context it
   * receives.
   */
  public static void injectPlAppContext(BaseFragment instance, Context plAppContext) {
    instance.plAppContext = plAppContext;
  }

  public static void injectDataSyncHelper(BaseFragment instance, DataSyncHelper dataSyncHelper) {
    instance.dataSyncHelper = dataSyncHelper;
  }

  public static void injectSharedPreferences(BaseFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Overwrites any value already in the field. A second injectMembers call on the same fragment
   * therefore replaces every dependency, not only the ones that were unset.
   */
  public static void injectGson(BaseFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPhotoChooser(BaseFragment instance, PhotoChooser photoChooser) {
    instance.photoChooser = photoChooser;
  }

  public static void injectRemoteConfigHelper(BaseFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  /**
   * The PLApplication reference comes from its own provider, independent of the Context stored by
   * injectPlAppContext.
   */
  public static void injectPlApplication(BaseFragment instance, PLApplication plApplication) {
    instance.plApplication = plApplication;
  }

  public static void injectModalDialogManager(BaseFragment instance,
      ModalDialogManager modalDialogManager) {
    instance.modalDialogManager = modalDialogManager;
  }

  public static void injectBannerMessageHelper(BaseFragment instance,
      BannerMessageHelper bannerMessageHelper) {
    instance.bannerMessageHelper = bannerMessageHelper;
  }

  /**
   * This is the last field injectMembers fills. A new BaseFragment dependency is only supplied if
   * it gets its own provider field, constructor and create parameter, setter, and a line in
   * injectMembers.
   */
  public static void injectMetadataHelper(BaseFragment instance, MetadataHelper metadataHelper) {
    instance.metadataHelper = metadataHelper;
  }
}
