/*
 * Builds and holds the app's dependency-injection object graph. A builder collects five modules
 * and fills in defaults for three of them. It then creates one component that wires factories into
 * providers. Most providers are wrapped in DoubleCheck, so each such object is built on its first
 * get() and then reused for the life of that component instance; a few call their module method on
 * every request. The public getters and inject methods draw from these providers, and the inject
 * methods pass values into screens, fragments, workers, report creators and helpers through their
 * members-injector classes. All providers are assigned during construction, in dependency order,
 * before any getter or inject call can run.
 */
package dagger.component;

import ViewModels.EntriesViewModelFactory;

import adapters.MainSectionsPagerAdapter;
import adapters.SummarySectionsPagerAdapter;

import android.content.Context;
import android.content.SharedPreferences;

import billing.BillingHelper;
import billing.BillingHelper_Factory;

import com.calledor.pl.uiwidgets.progress.ModalDialogManager;
import com.e8.common.SystemUtil;
import com.e8.data.LedgerDBChangeTracker;
import com.e8.data.LedgerDb;
import com.e8.data.NotificationDBChangeTracker;
import com.e8.data.NotificationsDb;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.modules.ActivityModule;
import dagger.modules.ActivityModule_ProvideDialogMAnagerFactory;
import dagger.modules.ActivityModule_ProvideEntriesVMFactory;
import dagger.modules.AppModule;
import dagger.modules.AppModule_GetAppSettingsHelperFactory;
import dagger.modules.AppModule_GetDeviceMetadataHelperFactory;
import dagger.modules.AppModule_GetHttpHelperFactory;
import dagger.modules.AppModule_GetMetadataHelperFactory;
import dagger.modules.AppModule_GetNotificationHelperFactory;
import dagger.modules.AppModule_GetPhotoChooserFactory;
import dagger.modules.AppModule_GetRemoteConfigHelperFactory;
import dagger.modules.AppModule_GetSharePermissionHelperFactory;
import dagger.modules.AppModule_ProvideContextFactory;
import dagger.modules.DatabaseModule;
import dagger.modules.DatabaseModule_ProvideLedgerDBChangeTrackerFactory;
import dagger.modules.DatabaseModule_ProvideLedgerDbFactory;
import dagger.modules.DatabaseModule_ProvideNotificationDBChangeTrackerFactory;
import dagger.modules.DatabaseModule_ProvideNotificationsDbFactory;
import dagger.modules.InfrastructureModule;
import dagger.modules.InfrastructureModule_ProvideApplicationFactory;
import dagger.modules.InfrastructureModule_ProvideBannerMessageHelperFactory;
import dagger.modules.InfrastructureModule_ProvideBusinessCalculationHelperFactory;
import dagger.modules.InfrastructureModule_ProvideGsonFactory;
import dagger.modules.InfrastructureModule_ProvideOkHttpClientFactory;
import dagger.modules.InfrastructureModule_ProvideRetrofitBuilderFactory;
import dagger.modules.InfrastructureModule_ProvideSysUtilFactory;
import dagger.modules.InfrastructureModule_ProvidesSharedPreferencesFactory;
import dagger.modules.RemoteConfigModule;
import dagger.modules.RemoteConfigModule_ProvideRemoteConfigFactory;

import data.DataHelper;
import data.DataSyncHelper;
import data.DataSyncHelper_Factory;
import data.FileBackupRestoreHelper;
import data.FileBackupRestoreHelper_MembersInjector;
import data.HttpHelper;
import data.SharedPermissionHelper;
import data.workers.AppBaseWorker;
import data.workers.AppBaseWorker_MembersInjector;
import data.workers.DBSyncWorker;
import data.workers.EntryReceiptSyncWorker;
import data.workers.InvoiceAndReceiptSyncWorker;
import data.workers.InvoiceUploaderWorker;
import data.workers.InvoiceUploaderWorker_MembersInjector;
import data.workers.ProductSyncWorker;
import data.workers.ReportUploadWorker;
import data.workers.ReportUploadWorker_MembersInjector;

import dialogs.BaseDialogFragment;
import dialogs.BaseDialogFragment_MembersInjector;

import fragments.BaseFragment;
import fragments.BaseFragment_MembersInjector;
import fragments.BottomSheetBaseFragment;
import fragments.BottomSheetBaseFragment_MembersInjector;
import fragments.onboarding.OnboardingFragment;
import fragments.onboarding.OnboardingFragment_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import os.AppSettingsHelper;
import os.BannerMessageHelper;
import os.BusinessCalculationHelper;
import os.DateTimeHelper;
import os.DateTimeHelper_Factory;
import os.DeviceMetadataHelper;
import os.Encryptor;
import os.Encryptor_Factory;
import os.FileHelper;
import os.FileHelper_Factory;
import os.Helper;
import os.Helper_Factory;
import os.MainMenuHelper;
import os.MainMenuHelper_Factory;
import os.MetadataHelper;
import os.NotificationHelper;
import os.NumberFormatHelper;
import os.NumberFormatHelper_Factory;
import os.PLImageHelper;
import os.PLImageHelper_Factory;
import os.PhotoChooser;
import os.RemoteConfigHelper;
import os.ReportHelper;
import os.ReportHelper_Factory;
import os.pl.reports.BaseInvoiceReportCreator;
import os.pl.reports.BaseInvoiceReportCreator_MembersInjector;
import os.pl.reports.BaseReportCreator;
import os.pl.reports.BaseReportCreator_MembersInjector;
import os.pl.reports.ReportHandler;
import os.pl.reports.ReportHandler_MembersInjector;
import os.pokledlite.BaseActivity;
import os.pokledlite.BaseActivity_MembersInjector;
import os.pokledlite.PLApplication;
import os.pokledlite.PocketLedgerMessagingService;
import os.pokledlite.PocketLedgerMessagingService_MembersInjector;
import os.pokledlite.splash.Splash;
import os.pokledlite.splash.Splash_MembersInjector;

import retrofit2.Retrofit;

/**
 * Entry point for obtaining a PLActivityComponent. The class cannot be instantiated and holds no
 * state, so callers always go through builder().
 */
public final class DaggerPLActivityComponent {
  private DaggerPLActivityComponent() {
  }

  /**
   * Returns a fresh Builder on each call. Separate builders produce independent components, and
   * each component keeps its own set of cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Each setter rejects null at once and returns the
   * builder for chaining. Calling a setter twice keeps only the last module passed.
   */
  public static final class Builder {
    /**
     * Required: build() fails if this is still null. It supplies the Context, device metadata,
     * settings, HTTP, metadata, notification and photo bindings.
     */
    private AppModule appModule;

    /**
     * Optional: build() creates a default ActivityModule when none was set. It backs the dialog
     * manager and the entries view-model factory.
     */
    private ActivityModule activityModule;

    /**
     * Required like appModule. It supplies Gson, SystemUtil, the application object,
     * SharedPreferences, the HTTP client and Retrofit builder, and the banner and
     * business-calculation helpers.
     */
    private InfrastructureModule infrastructureModule;

    /**
     * Optional: a no-argument instance is used when none was set. This module backs only the
     * FirebaseRemoteConfig binding.
     */
    private RemoteConfigModule remoteConfigModule;

    /**
     * Optional: build() creates a default instance. It supplies both databases and their change
     * trackers.
     */
    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module is reported
     * at the setter rather than later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule. An explicitly passed module replaces the default that build() would
     * otherwise create.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null rule as the other setters. There is no default for this module, so callers must
     * use this setter before build().
     */
    public Builder infrastructureModule(InfrastructureModule infrastructureModule) {
      this.infrastructureModule = Preconditions.checkNotNull(infrastructureModule);
      return this;
    }

    /**
     * Same null rule. Leaving this unset is allowed, because build() creates a default.
     */
    public Builder remoteConfigModule(RemoteConfigModule remoteConfigModule) {
      this.remoteConfigModule = Preconditions.checkNotNull(remoteConfigModule);
      return this;
    }

    /**
     * Same null rule. Leaving this unset is allowed, and build() then makes a default
     * DatabaseModule.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Validates and defaults the modules, then constructs the component, which wires every
     * provider right away. No object behind a DoubleCheck provider is created yet; that happens on
     * first use. Calling build() twice on the same builder yields two components that share the
     * module objects but not their cached instances.
     */
    public PLActivityComponent build() {
      // Throws IllegalStateException when appModule was never set. Unlike the activity, remote
      // config and database modules, this one has no fallback.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      // The infrastructure module must also be set explicitly. The checks run in this order, so
      // when both required modules are missing the error names AppModule.
      Preconditions.checkBuilderRequirement(infrastructureModule, InfrastructureModule.class);
      if (remoteConfigModule == null) {
        this.remoteConfigModule = new RemoteConfigModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Passes all five modules in the order of the implementation's parameter list. The activity
      // and remote config modules are used only while wiring providers and are not kept as fields
      // there.
      return new PLActivityComponentImpl(appModule, activityModule, infrastructureModule, remoteConfigModule, databaseModule);
    }
  }

  /**
   * Holds the provider for every binding and implements the component's getters and inject
   * methods. All providers are assigned once in initialize(), and the shown code never reassigns
   * them. Instances cached by DoubleCheck therefore live exactly as long as this component object.
   */
  private static final class PLActivityComponentImpl implements PLActivityComponent {
    private final PLActivityComponentImpl pLActivityComponentImpl = this;

    /**
     * These three modules are kept because several getters and inject methods call their static
     * provide methods directly instead of going through a provider.
     */
    private final AppModule appModule;

    private final DatabaseModule databaseModule;

    private final InfrastructureModule infrastructureModule;

    /**
     * Unscoped: every get() runs the module's context method again. Many scoped factories take
     * this provider as input.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Unscoped. The inject methods skip it and call the module's Gson method directly, so whether
     * consumers share one Gson depends on that module method.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Unscoped. It feeds the HTTP client and AppSettingsHelper, and two inject methods call the
     * module's SystemUtil method directly.
     */
    private Provider<SystemUtil> provideSysUtilProvider;

    /**
     * Unscoped. Inside this class it feeds the SharedPreferences and view-model factories, and
     * BaseFragment injection calls the module method directly.
     */
    private Provider<PLApplication> provideApplicationProvider;

    /**
     * Scoped with DoubleCheck. Everything that reads SharedPreferences through this component gets
     * the same object after the first request.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    /**
     * Scoped. Device metadata is an input to more bindings than almost any other, including both
     * the Encryptor and the notifications database.
     */
    private Provider<DeviceMetadataHelper> getDeviceMetadataHelperProvider;

    private Provider<FirebaseRemoteConfig> provideRemoteConfigProvider;

    /**
     * Scoped, so every LedgerDb this component builds is handed the same change tracker.
     * BaseActivity injection also gets that same tracker.
     */
    private Provider<LedgerDBChangeTracker> provideLedgerDBChangeTrackerProvider;

    /**
     * Left unscoped: each get() runs the module's LedgerDb method with the cached
     * SharedPreferences and change tracker. Scoped helpers built from it keep whatever instance
     * they received at their own first creation.
     */
    private Provider<LedgerDb> provideLedgerDbProvider;

    private Provider<NotificationDBChangeTracker> provideNotificationDBChangeTrackerProvider;

    private Provider<NotificationsDb> provideNotificationsDbProvider;

    /**
     * Scoped. Helper is an input to most of the larger bindings, so many first requests end up
     * building it.
     */
    private Provider<Helper> helperProvider;

    private Provider<DateTimeHelper> dateTimeHelperProvider;

    private Provider<NumberFormatHelper> numberFormatHelperProvider;

    private Provider<RemoteConfigHelper> getRemoteConfigHelperProvider;

    private Provider<FileHelper> fileHelperProvider;

    /**
     * Unscoped, and its only consumer here is the Retrofit builder provider. A client is requested
     * each time a Retrofit builder is requested.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Unscoped. Each get() asks the module for a Retrofit.Builder made from the Gson and client
     * providers.
     */
    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    private Provider<AppSettingsHelper> getAppSettingsHelperProvider;

    private Provider<HttpHelper> getHttpHelperProvider;

    /**
     * Scoped: one ModalDialogManager per component, handed to activities, fragments, bottom
     * sheets, dialogs and onboarding alike.
     */
    private Provider<ModalDialogManager> provideDialogMAnagerProvider;

    private Provider<Encryptor> encryptorProvider;

    private Provider<DataSyncHelper> dataSyncHelperProvider;

    private Provider<MetadataHelper> getMetadataHelperProvider;

    private Provider<SharedPermissionHelper> getSharePermissionHelperProvider;

    private Provider<ReportHelper> reportHelperProvider;

    private Provider<BillingHelper> billingHelperProvider;

    private Provider<NotificationHelper> getNotificationHelperProvider;

    private Provider<MainMenuHelper> mainMenuHelperProvider;

    private Provider<PLImageHelper> pLImageHelperProvider;

    private Provider<BannerMessageHelper> provideBannerMessageHelperProvider;

    private Provider<PhotoChooser> getPhotoChooserProvider;

    /**
     * Scoped, so every fragment, dialog fragment and bottom sheet injected by this component
     * receives the same EntriesViewModelFactory.
     */
    private Provider<EntriesViewModelFactory> provideEntriesVMProvider;

    private Provider<BusinessCalculationHelper> provideBusinessCalculationHelperProvider;

    /**
     * Stores the modules needed for direct calls, then wires the providers. Builder.build() is the
     * only caller, and it ensures none of the five arguments is null.
     */
    private PLActivityComponentImpl(AppModule appModuleParam, ActivityModule activityModuleParam,
        InfrastructureModule infrastructureModuleParam,
        RemoteConfigModule remoteConfigModuleParam, DatabaseModule databaseModuleParam) {
      this.appModule = appModuleParam;
      this.databaseModule = databaseModuleParam;
      this.infrastructureModule = infrastructureModuleParam;
      initialize(appModuleParam, activityModuleParam, infrastructureModuleParam, remoteConfigModuleParam, databaseModuleParam);

    }

    /**
     * Assigns providers in dependency order. Each factory's create() receives the current value of
     * the provider fields passed to it, so a field must be assigned before any line that passes
     * it. Moving a line above its inputs would hand a factory a null provider, and the failure
     * would only surface on the first get(). Nothing but provider and factory wrappers is created
     * here.
     */
    private void initialize(final AppModule appModuleParam,
        final ActivityModule activityModuleParam,
        final InfrastructureModule infrastructureModuleParam,
        final RemoteConfigModule remoteConfigModuleParam,
        final DatabaseModule databaseModuleParam) {
      // Assigned first because the Context provider is an input to a dozen later factories.
      this.provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam);
      // DoubleCheck.provider wraps a factory so that the first get() builds the object under a
      // lock and later calls return the cached one. If the factory throws, nothing is cached and
      // the next get() tries again.
      this.getDeviceMetadataHelperProvider = DoubleCheck.provider(AppModule_GetDeviceMetadataHelperFactory.create(appModuleParam, provideContextProvider));
      this.provideGsonProvider = InfrastructureModule_ProvideGsonFactory.create(infrastructureModuleParam);
      this.provideSysUtilProvider = InfrastructureModule_ProvideSysUtilFactory.create(infrastructureModuleParam);
      // The application provider must exist before SharedPreferences, which is derived from it
      // rather than from the Context provider.
      this.provideApplicationProvider = InfrastructureModule_ProvideApplicationFactory.create(infrastructureModuleParam);
      this.providesSharedPreferencesProvider = DoubleCheck.provider(InfrastructureModule_ProvidesSharedPreferencesFactory.create(infrastructureModuleParam, provideApplicationProvider));
      // AppSettingsHelper takes five providers, all assigned above. It in turn feeds the date,
      // number, Helper, HTTP and billing bindings below.
      this.getAppSettingsHelperProvider = DoubleCheck.provider(AppModule_GetAppSettingsHelperFactory.create(appModuleParam, provideContextProvider, getDeviceMetadataHelperProvider, provideGsonProvider, provideSysUtilProvider, providesSharedPreferencesProvider));
      // The remote config module needs no other provider, so this could sit anywhere before the
      // remote config helper.
      this.provideRemoteConfigProvider = DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigFactory.create(remoteConfigModuleParam));
      this.provideLedgerDBChangeTrackerProvider = DoubleCheck.provider(DatabaseModule_ProvideLedgerDBChangeTrackerFactory.create(databaseModuleParam));
      // Not wrapped in DoubleCheck, unlike the database bindings around it, so each get() is a
      // separate module call.
      this.provideLedgerDbProvider = DatabaseModule_ProvideLedgerDbFactory.create(databaseModuleParam, provideContextProvider, providesSharedPreferencesProvider, provideLedgerDBChangeTrackerProvider);
      this.provideNotificationDBChangeTrackerProvider = DoubleCheck.provider(DatabaseModule_ProvideNotificationDBChangeTrackerFactory.create(databaseModuleParam));
      // The notifications database is cached. Its tracker must be assigned on the line before.
      this.provideNotificationsDbProvider = DoubleCheck.provider(DatabaseModule_ProvideNotificationsDbFactory.create(databaseModuleParam, provideContextProvider, getDeviceMetadataHelperProvider, provideNotificationDBChangeTrackerProvider));
      this.dateTimeHelperProvider = DoubleCheck.provider(DateTimeHelper_Factory.create(provideContextProvider, getAppSettingsHelperProvider));
      // NumberFormatHelper needs DateTimeHelper, which is why the date provider is assigned just
      // above.
      this.numberFormatHelperProvider = DoubleCheck.provider(NumberFormatHelper_Factory.create(provideContextProvider, getAppSettingsHelperProvider, dateTimeHelperProvider));
      // Helper takes seven providers, including both databases and both format helpers. For
      // example, the first HttpHelper request builds Helper, which in turn requests a LedgerDb,
      // the notifications database, DateTimeHelper and NumberFormatHelper.
      this.helperProvider = DoubleCheck.provider(Helper_Factory.create(provideContextProvider, provideLedgerDbProvider, getAppSettingsHelperProvider, getDeviceMetadataHelperProvider, provideNotificationsDbProvider, dateTimeHelperProvider, numberFormatHelperProvider));
      // The remote config helper needs Helper, so it cannot move above the previous line.
      this.getRemoteConfigHelperProvider = DoubleCheck.provider(AppModule_GetRemoteConfigHelperFactory.create(appModuleParam, provideRemoteConfigProvider, providesSharedPreferencesProvider, getDeviceMetadataHelperProvider, helperProvider));
      this.fileHelperProvider = DoubleCheck.provider(FileHelper_Factory.create(provideContextProvider, getDeviceMetadataHelperProvider, helperProvider, provideLedgerDbProvider, provideGsonProvider));
      // The HTTP client reads app settings, device metadata and SystemUtil, all assigned earlier
      // in this method.
      this.provideOkHttpClientProvider = InfrastructureModule_ProvideOkHttpClientFactory.create(infrastructureModuleParam, getAppSettingsHelperProvider, getDeviceMetadataHelperProvider, provideSysUtilProvider);
      this.provideRetrofitBuilderProvider = InfrastructureModule_ProvideRetrofitBuilderFactory.create(infrastructureModuleParam, provideGsonProvider, provideOkHttpClientProvider);
      // HttpHelper draws on eight providers: preferences, device metadata, Helper, Gson,
      // FileHelper, the Retrofit builder, settings and remote config. It must stay below each of
      // them.
      this.getHttpHelperProvider = DoubleCheck.provider(AppModule_GetHttpHelperFactory.create(appModuleParam, providesSharedPreferencesProvider, getDeviceMetadataHelperProvider, helperProvider, provideGsonProvider, fileHelperProvider, provideRetrofitBuilderProvider, getAppSettingsHelperProvider, getRemoteConfigHelperProvider));
      this.provideDialogMAnagerProvider = DoubleCheck.provider(ActivityModule_ProvideDialogMAnagerFactory.create(activityModuleParam));
      // Encryptor depends only on device metadata.
      this.encryptorProvider = DoubleCheck.provider(Encryptor_Factory.create(getDeviceMetadataHelperProvider));
      // DataSyncHelper takes HttpHelper, so sync code and HTTP callers share the one cached
      // HttpHelper.
      this.dataSyncHelperProvider = DoubleCheck.provider(DataSyncHelper_Factory.create(provideContextProvider, getHttpHelperProvider, provideLedgerDbProvider, provideGsonProvider, getDeviceMetadataHelperProvider, getAppSettingsHelperProvider, providesSharedPreferencesProvider));
      // MetadataHelper needs both Encryptor and DataSyncHelper, which is why it follows them.
      this.getMetadataHelperProvider = DoubleCheck.provider(AppModule_GetMetadataHelperFactory.create(appModuleParam, providesSharedPreferencesProvider, getDeviceMetadataHelperProvider, helperProvider, provideGsonProvider, encryptorProvider, getHttpHelperProvider, getAppSettingsHelperProvider, dataSyncHelperProvider));
      this.getSharePermissionHelperProvider = DoubleCheck.provider(AppModule_GetSharePermissionHelperFactory.create(appModuleParam, provideLedgerDbProvider, getAppSettingsHelperProvider));
      // ReportHelper needs only the number-format and date helpers.
      this.reportHelperProvider = DoubleCheck.provider(ReportHelper_Factory.create(numberFormatHelperProvider, dateTimeHelperProvider));
      // BillingHelper takes nine providers. NotificationHelper below takes billing, so this line
      // must stay ahead of it.
      this.billingHelperProvider = DoubleCheck.provider(BillingHelper_Factory.create(getHttpHelperProvider, helperProvider, getRemoteConfigHelperProvider, provideContextProvider, provideLedgerDbProvider, getAppSettingsHelperProvider, getDeviceMetadataHelperProvider, providesSharedPreferencesProvider, provideGsonProvider));
      // NotificationHelper has the widest input list here, fourteen providers including billing,
      // data sync, files and both databases. Its first get() can therefore build most of the
      // cached graph in one call.
      this.getNotificationHelperProvider = DoubleCheck.provider(AppModule_GetNotificationHelperFactory.create(appModuleParam, provideContextProvider, provideNotificationsDbProvider, providesSharedPreferencesProvider, getDeviceMetadataHelperProvider, helperProvider, getHttpHelperProvider, provideGsonProvider, billingHelperProvider, dateTimeHelperProvider, dataSyncHelperProvider, fileHelperProvider, provideLedgerDbProvider, getAppSettingsHelperProvider, getRemoteConfigHelperProvider));
      this.mainMenuHelperProvider = DoubleCheck.provider(MainMenuHelper_Factory.create(provideContextProvider, providesSharedPreferencesProvider));
      // PLImageHelper has no inputs. It is still cached, so all consumers share one instance.
      this.pLImageHelperProvider = DoubleCheck.provider(PLImageHelper_Factory.create());
      this.provideBannerMessageHelperProvider = DoubleCheck.provider(InfrastructureModule_ProvideBannerMessageHelperFactory.create(infrastructureModuleParam, provideContextProvider, getAppSettingsHelperProvider));
      this.getPhotoChooserProvider = DoubleCheck.provider(AppModule_GetPhotoChooserFactory.create(appModuleParam, provideContextProvider));
      // The view-model factory takes ten providers, including the application object. Its creation
      // cost lands on the first fragment, bottom sheet or dialog injected.
      this.provideEntriesVMProvider = DoubleCheck.provider(ActivityModule_ProvideEntriesVMFactory.create(activityModuleParam, provideApplicationProvider, provideLedgerDbProvider, getHttpHelperProvider, dateTimeHelperProvider, dataSyncHelperProvider, getAppSettingsHelperProvider, helperProvider, provideGsonProvider, fileHelperProvider, getDeviceMetadataHelperProvider));
      // Only BaseDialogFragment and BottomSheetBaseFragment receive this helper.
      this.provideBusinessCalculationHelperProvider = DoubleCheck.provider(InfrastructureModule_ProvideBusinessCalculationHelperFactory.create(infrastructureModuleParam));
    }

    @Override
    public Context getContext() {
      // Calls the module method directly instead of provideContextProvider.get(). Both paths reach
      // the same module method.
      return AppModule_ProvideContextFactory.provideContext(appModule);
    }

    @Override
    public AppSettingsHelper getSettingsHelper() {
      // Returns the cached AppSettingsHelper, building it and its inputs on the first call.
      return getAppSettingsHelperProvider.get();
    }

    @Override
    public RemoteConfigHelper getRemoteConfigHelper() {
      // The first call also builds Helper, since the remote config helper depends on it.
      return getRemoteConfigHelperProvider.get();
    }

    @Override
    public LedgerDb getDB() {
      // Builds a LedgerDb through the module method on every call, using the app module's Context
      // plus the cached SharedPreferences and change tracker. Each worker, report creator and
      // fragment injection below calls this, so whether they share one database object depends on
      // that module method.
      return DatabaseModule_ProvideLedgerDbFactory.provideLedgerDb(databaseModule, AppModule_ProvideContextFactory.provideContext(appModule), providesSharedPreferencesProvider.get(), provideLedgerDBChangeTrackerProvider.get());
    }

    @Override
    public HttpHelper getHttpHelper() {
      // Returns the same HttpHelper that sync, billing and notification helpers were given.
      return getHttpHelperProvider.get();
    }

    @Override
    public ModalDialogManager getDialogManager() {
      // Returns the one ModalDialogManager of this component.
      return provideDialogMAnagerProvider.get();
    }

    @Override
    public void inject(Splash splash) {
      // Each public inject method delegates to a private helper and discards its return value. The
      // argument is filled in place, so the caller keeps using its own reference.
      injectSplash(splash);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(BaseDialogFragment baseDialogFragment) {
      injectBaseDialogFragment(baseDialogFragment);
    }

    @Override
    public void inject(AppBaseWorker syncWorker) {
      // Java picks the overload by the argument's static type. A worker passed as AppBaseWorker
      // gets the fourteen base fields, which is also all that the four sync-worker overloads below
      // set.
      injectAppBaseWorker(syncWorker);
    }

    @Override
    public void inject(InvoiceAndReceiptSyncWorker invoiceSyncWorker) {
      // The helper fills the base worker fields through AppBaseWorker's injector.
      injectInvoiceAndReceiptSyncWorker(invoiceSyncWorker);
    }

    @Override
    public void inject(DBSyncWorker poSyncWorker) {
      injectDBSyncWorker(poSyncWorker);
    }

    @Override
    public void inject(ProductSyncWorker productSyncWorker) {
      injectProductSyncWorker(productSyncWorker);
    }

    @Override
    public void inject(EntryReceiptSyncWorker receiptSyncWorker) {
      injectEntryReceiptSyncWorker(receiptSyncWorker);
    }

    @Override
    public void inject(InvoiceUploaderWorker invoiceUploaderWorker) {
      // This worker uses its own injector with a smaller field set and does not receive the
      // AppBaseWorker fields here.
      injectInvoiceUploaderWorker(invoiceUploaderWorker);
    }

    @Override
    public void inject(ReportUploadWorker reportUploadWorker) {
      // Uses the report uploader's own injector, which sets four fields.
      injectReportUploadWorker(reportUploadWorker);
    }

    @Override
    public void inject(FileBackupRestoreHelper fileBackupRestoreHelper) {
      // Fills a helper object rather than a screen or worker, with five fields.
      injectFileBackupRestoreHelper(fileBackupRestoreHelper);
    }

    @Override
    public void inject(SummarySectionsPagerAdapter summarySectionsPagerAdapter) {
    }

    @Override
    public void inject(BaseReportCreator baseReportCreator) {
      injectBaseReportCreator(baseReportCreator);
    }

    @Override
    public void inject(ReportHandler reportHandler) {
      injectReportHandler(reportHandler);
    }

    @Override
    public void inject(PocketLedgerMessagingService pocketLedgerMesseagingService) {
      injectPocketLedgerMessagingService(pocketLedgerMesseagingService);
    }

    @Override
    public void inject(BottomSheetBaseFragment bottomSheetBaseFragment) {
      injectBottomSheetBaseFragment(bottomSheetBaseFragment);
    }

    @Override
    public void inject(BaseInvoiceReportCreator baseInvoiceReportCreator) {
      injectBaseInvoiceReportCreator(baseInvoiceReportCreator);
    }

    @Override
    public void inject(MainSectionsPagerAdapter mainSectionsPagerAdapter) {
    }

    @Override
    public void inject(ModalDialogManager modalDialogManager) {
    }

    @Override
    public void inject(OnboardingFragment onboardingFragment) {
      injectOnboardingFragment(onboardingFragment);
    }

    @Override
    public void inject(DataHelper dataHelper) {
    }

    @Override
    public void inject(HttpHelper httpHelper) {
    }

    @Override
    public void inject(MetadataHelper metadataHelper) {
    }

    @Override
    public void inject(PLApplication application) {
    }

    @Override
    public void inject(repository.NotificationDBChangeTracker notificationDbChangeTracker) {
    }

    /**
     * Sets five fields on the splash screen. The first MetadataHelper request here can also build
     * HttpHelper, DataSyncHelper and Encryptor.
     */
    private Splash injectSplash(Splash instance) {
      Splash_MembersInjector.injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
      Splash_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      Splash_MembersInjector.injectMetadataHelper(instance, getMetadataHelperProvider.get());
      // Gson comes from a direct module call, not provideGsonProvider, as in every inject helper
      // here.
      Splash_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      Splash_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      return instance;
    }

    /**
     * Fills twenty-five fields in call order. There is no rollback: if any provider throws, the
     * fields set before it stay set and the rest stay unassigned.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectSharedPermissionHelper(instance, getSharePermissionHelperProvider.get());
      BaseActivity_MembersInjector.injectMetadataHelper(instance, getMetadataHelperProvider.get());
      BaseActivity_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      BaseActivity_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      BaseActivity_MembersInjector.injectReportHelper(instance, reportHelperProvider.get());
      BaseActivity_MembersInjector.injectDeviceMetadataHelper(instance, getDeviceMetadataHelperProvider.get());
      BaseActivity_MembersInjector.injectHelper(instance, helperProvider.get());
      BaseActivity_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      // The first NotificationHelper request also builds billing and data sync if they are not yet
      // cached.
      BaseActivity_MembersInjector.injectNotificationHelper(instance, getNotificationHelperProvider.get());
      BaseActivity_MembersInjector.injectRemoteConfigHelper(instance, getRemoteConfigHelperProvider.get());
      BaseActivity_MembersInjector.injectBillingHelper(instance, billingHelperProvider.get());
      BaseActivity_MembersInjector.injectDataSyncHelper(instance, dataSyncHelperProvider.get());
      BaseActivity_MembersInjector.injectMainMenuHelper(instance, mainMenuHelperProvider.get());
      BaseActivity_MembersInjector.injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
      BaseActivity_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      BaseActivity_MembersInjector.injectImageHelper(instance, pLImageHelperProvider.get());
      BaseActivity_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      BaseActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectEncryptor(instance, encryptorProvider.get());
      // The Context is a direct module call and is not cached by this component.
      BaseActivity_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
      BaseActivity_MembersInjector.injectNotificationsDb(instance, provideNotificationsDbProvider.get());
      BaseActivity_MembersInjector.injectBannerMessageHelper(instance, provideBannerMessageHelperProvider.get());
      BaseActivity_MembersInjector.injectPhotoChooser(instance, getPhotoChooserProvider.get());
      BaseActivity_MembersInjector.injectModalDialogManager(instance, provideDialogMAnagerProvider.get());
      // This is the same change tracker that every LedgerDb built by this component was given.
      BaseActivity_MembersInjector.injectLedgerDbTracker(instance, provideLedgerDBChangeTrackerProvider.get());
      return instance;
    }

    /**
     * Fills twenty-three fields. The view-model factory and dialog manager are shared with every
     * other fragment from this component.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectSharedPermissionHelper(instance, getSharePermissionHelperProvider.get());
      BaseFragment_MembersInjector.injectVmFactory(instance, provideEntriesVMProvider.get());
      BaseFragment_MembersInjector.injectBillingHelper(instance, billingHelperProvider.get());
      BaseFragment_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      BaseFragment_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      BaseFragment_MembersInjector.injectDeviceMetadataHelper(instance, getDeviceMetadataHelperProvider.get());
      BaseFragment_MembersInjector.injectHelper(instance, helperProvider.get());
      BaseFragment_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      BaseFragment_MembersInjector.injectNotificationHelper(instance, getNotificationHelperProvider.get());
      BaseFragment_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      BaseFragment_MembersInjector.injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
      BaseFragment_MembersInjector.injectContextMenuHelper(instance, mainMenuHelperProvider.get());
      BaseFragment_MembersInjector.injectImageHelper(instance, pLImageHelperProvider.get());
      BaseFragment_MembersInjector.injectPlAppContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
      BaseFragment_MembersInjector.injectDataSyncHelper(instance, dataSyncHelperProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      BaseFragment_MembersInjector.injectPhotoChooser(instance, getPhotoChooserProvider.get());
      BaseFragment_MembersInjector.injectRemoteConfigHelper(instance, getRemoteConfigHelperProvider.get());
      // The application object comes from a direct module call, not through
      // provideApplicationProvider.
      BaseFragment_MembersInjector.injectPlApplication(instance, InfrastructureModule_ProvideApplicationFactory.provideApplication(infrastructureModule));
      BaseFragment_MembersInjector.injectModalDialogManager(instance, provideDialogMAnagerProvider.get());
      BaseFragment_MembersInjector.injectBannerMessageHelper(instance, provideBannerMessageHelperProvider.get());
      BaseFragment_MembersInjector.injectMetadataHelper(instance, getMetadataHelperProvider.get());
      return instance;
    }

    /**
     * Fills twenty-four fields. These include BusinessCalculationHelper, SystemUtil and the
     * notifications database, which BaseFragment does not receive here.
     */
    private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectMetadataHelper(instance, getMetadataHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectVmFactory(instance, provideEntriesVMProvider.get());
      BaseDialogFragment_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectDeviceMetadataHelper(instance, getDeviceMetadataHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectHelper(instance, helperProvider.get());
      BaseDialogFragment_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectNotificationHelper(instance, getNotificationHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectContextMenuHelper(instance, mainMenuHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectImageHelper(instance, pLImageHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectPlAppContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
      BaseDialogFragment_MembersInjector.injectDataSyncHelper(instance, dataSyncHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectBusinessCalculationHelper(instance, provideBusinessCalculationHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseDialogFragment_MembersInjector.injectNotificationsDb(instance, provideNotificationsDbProvider.get());
      BaseDialogFragment_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      BaseDialogFragment_MembersInjector.injectRemoteConfigHelper(instance, getRemoteConfigHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectPhotoChooser(instance, getPhotoChooserProvider.get());
      BaseDialogFragment_MembersInjector.injectModalDialogManager(instance, provideDialogMAnagerProvider.get());
      BaseDialogFragment_MembersInjector.injectBannerMessageHelper(instance, provideBannerMessageHelperProvider.get());
      BaseDialogFragment_MembersInjector.injectBillingHelper(instance, billingHelperProvider.get());
      // SystemUtil is requested straight from the module, so each injection makes its own call.
      BaseDialogFragment_MembersInjector.injectSystemUtil(instance, InfrastructureModule_ProvideSysUtilFactory.provideSysUtil(infrastructureModule));
      return instance;
    }

    /**
     * Fills fourteen fields. The ledger database comes from getDB(), a separate module call per
     * worker; the other values are cached objects or direct module calls.
     */
    private AppBaseWorker injectAppBaseWorker(AppBaseWorker instance) {
      AppBaseWorker_MembersInjector.injectEncryptor(instance, encryptorProvider.get());
      AppBaseWorker_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      AppBaseWorker_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      AppBaseWorker_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      // Calling getDB() here rather than the LedgerDb provider reaches the same module method with
      // the same inputs.
      AppBaseWorker_MembersInjector.injectLedgerDb(instance, getDB());
      AppBaseWorker_MembersInjector.injectNotificationsDb(instance, provideNotificationsDbProvider.get());
      AppBaseWorker_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      AppBaseWorker_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      AppBaseWorker_MembersInjector.injectPLImageHelper(instance, pLImageHelperProvider.get());
      AppBaseWorker_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      AppBaseWorker_MembersInjector.injectHelper(instance, helperProvider.get());
      AppBaseWorker_MembersInjector.injectBannerMessageHelper(instance, provideBannerMessageHelperProvider.get());
      AppBaseWorker_MembersInjector.injectDataSyncHelper(instance, dataSyncHelperProvider.get());
      AppBaseWorker_MembersInjector.injectDeviceMetadataHelper(instance, getDeviceMetadataHelperProvider.get());
      return instance;
    }

    /**
     * Same body as the base worker helper, applied to this subclass through AppBaseWorker's
     * injector.
     */
    private InvoiceAndReceiptSyncWorker injectInvoiceAndReceiptSyncWorker(
        InvoiceAndReceiptSyncWorker instance) {
      AppBaseWorker_MembersInjector.injectEncryptor(instance, encryptorProvider.get());
      AppBaseWorker_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      AppBaseWorker_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      AppBaseWorker_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      AppBaseWorker_MembersInjector.injectLedgerDb(instance, getDB());
      AppBaseWorker_MembersInjector.injectNotificationsDb(instance, provideNotificationsDbProvider.get());
      AppBaseWorker_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      AppBaseWorker_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      AppBaseWorker_MembersInjector.injectPLImageHelper(instance, pLImageHelperProvider.get());
      AppBaseWorker_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      AppBaseWorker_MembersInjector.injectHelper(instance, helperProvider.get());
      AppBaseWorker_MembersInjector.injectBannerMessageHelper(instance, provideBannerMessageHelperProvider.get());
      AppBaseWorker_MembersInjector.injectDataSyncHelper(instance, dataSyncHelperProvider.get());
      AppBaseWorker_MembersInjector.injectDeviceMetadataHelper(instance, getDeviceMetadataHelperProvider.get());
      return instance;
    }

    /**
     * Same fourteen base-worker fields as above, set in the same order.
     */
    private DBSyncWorker injectDBSyncWorker(DBSyncWorker instance) {
      AppBaseWorker_MembersInjector.injectEncryptor(instance, encryptorProvider.get());
      AppBaseWorker_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      AppBaseWorker_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      AppBaseWorker_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      AppBaseWorker_MembersInjector.injectLedgerDb(instance, getDB());
      AppBaseWorker_MembersInjector.injectNotificationsDb(instance, provideNotificationsDbProvider.get());
      AppBaseWorker_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      AppBaseWorker_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      AppBaseWorker_MembersInjector.injectPLImageHelper(instance, pLImageHelperProvider.get());
      AppBaseWorker_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      AppBaseWorker_MembersInjector.injectHelper(instance, helperProvider.get());
      AppBaseWorker_MembersInjector.injectBannerMessageHelper(instance, provideBannerMessageHelperProvider.get());
      AppBaseWorker_MembersInjector.injectDataSyncHelper(instance, dataSyncHelperProvider.get());
      AppBaseWorker_MembersInjector.injectDeviceMetadataHelper(instance, getDeviceMetadataHelperProvider.get());
      return instance;
    }

    /**
     * Again the fourteen AppBaseWorker fields, through the base injector.
     */
    private ProductSyncWorker injectProductSyncWorker(ProductSyncWorker instance) {
      AppBaseWorker_MembersInjector.injectEncryptor(instance, encryptorProvider.get());
      AppBaseWorker_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      AppBaseWorker_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      AppBaseWorker_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      AppBaseWorker_MembersInjector.injectLedgerDb(instance, getDB());
      AppBaseWorker_MembersInjector.injectNotificationsDb(instance, provideNotificationsDbProvider.get());
      AppBaseWorker_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      AppBaseWorker_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      AppBaseWorker_MembersInjector.injectPLImageHelper(instance, pLImageHelperProvider.get());
      AppBaseWorker_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      AppBaseWorker_MembersInjector.injectHelper(instance, helperProvider.get());
      AppBaseWorker_MembersInjector.injectBannerMessageHelper(instance, provideBannerMessageHelperProvider.get());
      AppBaseWorker_MembersInjector.injectDataSyncHelper(instance, dataSyncHelperProvider.get());
      AppBaseWorker_MembersInjector.injectDeviceMetadataHelper(instance, getDeviceMetadataHelperProvider.get());
      return instance;
    }

    /**
     * Same base-worker wiring for receipt syncing; no further fields are set.
     */
    private EntryReceiptSyncWorker injectEntryReceiptSyncWorker(EntryReceiptSyncWorker instance) {
      AppBaseWorker_MembersInjector.injectEncryptor(instance, encryptorProvider.get());
      AppBaseWorker_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      AppBaseWorker_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      AppBaseWorker_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      AppBaseWorker_MembersInjector.injectLedgerDb(instance, getDB());
      AppBaseWorker_MembersInjector.injectNotificationsDb(instance, provideNotificationsDbProvider.get());
      AppBaseWorker_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      AppBaseWorker_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      AppBaseWorker_MembersInjector.injectPLImageHelper(instance, pLImageHelperProvider.get());
      AppBaseWorker_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      AppBaseWorker_MembersInjector.injectHelper(instance, helperProvider.get());
      AppBaseWorker_MembersInjector.injectBannerMessageHelper(instance, provideBannerMessageHelperProvider.get());
      AppBaseWorker_MembersInjector.injectDataSyncHelper(instance, dataSyncHelperProvider.get());
      AppBaseWorker_MembersInjector.injectDeviceMetadataHelper(instance, getDeviceMetadataHelperProvider.get());
      return instance;
    }

    /**
     * Sets seven fields through the uploader's own injector. Unlike the sync workers, it gets no
     * Encryptor, Helper or SharedPreferences here.
     */
    private InvoiceUploaderWorker injectInvoiceUploaderWorker(InvoiceUploaderWorker instance) {
      InvoiceUploaderWorker_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      InvoiceUploaderWorker_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      InvoiceUploaderWorker_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      InvoiceUploaderWorker_MembersInjector.injectLedgerDb(instance, getDB());
      InvoiceUploaderWorker_MembersInjector.injectNotificationDb(instance, provideNotificationsDbProvider.get());
      InvoiceUploaderWorker_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      InvoiceUploaderWorker_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      return instance;
    }

    /**
     * Sets only four fields: files, HTTP, the ledger database and app settings.
     */
    private ReportUploadWorker injectReportUploadWorker(ReportUploadWorker instance) {
      ReportUploadWorker_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      ReportUploadWorker_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      ReportUploadWorker_MembersInjector.injectLedgerDb(instance, getDB());
      ReportUploadWorker_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      return instance;
    }

    /**
     * Sets five fields. The ledger database comes from getDB() and the context from a direct
     * module call.
     */
    private FileBackupRestoreHelper injectFileBackupRestoreHelper(
        FileBackupRestoreHelper instance) {
      FileBackupRestoreHelper_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
      FileBackupRestoreHelper_MembersInjector.injectHelper(instance, helperProvider.get());
      FileBackupRestoreHelper_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      FileBackupRestoreHelper_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      FileBackupRestoreHelper_MembersInjector.injectLedgerDb(instance, getDB());
      return instance;
    }

    /**
     * Sets eleven fields, including an HttpHelper and a LedgerDb from getDB().
     */
    private BaseReportCreator injectBaseReportCreator(BaseReportCreator instance) {
      BaseReportCreator_MembersInjector.injectDeviceFileHelper(instance, fileHelperProvider.get());
      BaseReportCreator_MembersInjector.injectHelper(instance, helperProvider.get());
      BaseReportCreator_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      BaseReportCreator_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      BaseReportCreator_MembersInjector.injectPLImageHelper(instance, pLImageHelperProvider.get());
      BaseReportCreator_MembersInjector.injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
      BaseReportCreator_MembersInjector.injectReportHelper(instance, reportHelperProvider.get());
      BaseReportCreator_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
      BaseReportCreator_MembersInjector.injectBannerMessageHelper(instance, provideBannerMessageHelperProvider.get());
      BaseReportCreator_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      BaseReportCreator_MembersInjector.injectLedgerDb(instance, getDB());
      return instance;
    }

    /**
     * Sets eleven fields; no database of either kind is set on the report handler here.
     */
    private ReportHandler injectReportHandler(ReportHandler instance) {
      ReportHandler_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      ReportHandler_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      ReportHandler_MembersInjector.injectContextMenuHelper(instance, mainMenuHelperProvider.get());
      ReportHandler_MembersInjector.injectDeviceMetadataHelper(instance, getDeviceMetadataHelperProvider.get());
      ReportHandler_MembersInjector.injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
      ReportHandler_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      ReportHandler_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      ReportHandler_MembersInjector.injectHelper(instance, helperProvider.get());
      ReportHandler_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      ReportHandler_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
      ReportHandler_MembersInjector.injectBannerMessageHelper(instance, provideBannerMessageHelperProvider.get());
      return instance;
    }

    /**
     * Sets four fields. The first NotificationHelper request can build billing, HTTP, data sync
     * and both databases if nothing is cached yet.
     */
    private PocketLedgerMessagingService injectPocketLedgerMessagingService(
        PocketLedgerMessagingService instance) {
      PocketLedgerMessagingService_MembersInjector.injectNotificationHelper(instance, getNotificationHelperProvider.get());
      PocketLedgerMessagingService_MembersInjector.injectEncryptor(instance, encryptorProvider.get());
      PocketLedgerMessagingService_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      PocketLedgerMessagingService_MembersInjector.injectHelper(instance, helperProvider.get());
      return instance;
    }

    /**
     * Sets twenty-one fields, mixing cached helpers, direct Gson and Context module calls, and a
     * LedgerDb from getDB().
     */
    private BottomSheetBaseFragment injectBottomSheetBaseFragment(
        BottomSheetBaseFragment instance) {
      BottomSheetBaseFragment_MembersInjector.injectVmFactory(instance, provideEntriesVMProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectSharedPermissionHelper(instance, getSharePermissionHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectDeviceMetadataHelper(instance, getDeviceMetadataHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectHelper(instance, helperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectNotificationHelper(instance, getNotificationHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectContextMenuHelper(instance, mainMenuHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectImageHelper(instance, pLImageHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectPlAppContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
      BottomSheetBaseFragment_MembersInjector.injectDataSyncHelper(instance, dataSyncHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      BottomSheetBaseFragment_MembersInjector.injectBillingHelper(instance, billingHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectRemoteConfigHelper(instance, getRemoteConfigHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectBusinessCalculationHelper(instance, provideBusinessCalculationHelperProvider.get());
      BottomSheetBaseFragment_MembersInjector.injectLedgerDb(instance, getDB());
      BottomSheetBaseFragment_MembersInjector.injectModalDialogManager(instance, provideDialogMAnagerProvider.get());
      return instance;
    }

    /**
     * Sets thirteen fields. Compared with BaseReportCreator it adds SystemUtil, Gson and
     * SharedPreferences and drops the banner helper.
     */
    private BaseInvoiceReportCreator injectBaseInvoiceReportCreator(
        BaseInvoiceReportCreator instance) {
      BaseInvoiceReportCreator_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      BaseInvoiceReportCreator_MembersInjector.injectHelper(instance, helperProvider.get());
      BaseInvoiceReportCreator_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      BaseInvoiceReportCreator_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      BaseInvoiceReportCreator_MembersInjector.injectPLImageHelper(instance, pLImageHelperProvider.get());
      BaseInvoiceReportCreator_MembersInjector.injectNumberFormatHelper(instance, numberFormatHelperProvider.get());
      BaseInvoiceReportCreator_MembersInjector.injectReportHelper(instance, reportHelperProvider.get());
      BaseInvoiceReportCreator_MembersInjector.injectContext(instance, AppModule_ProvideContextFactory.provideContext(appModule));
      BaseInvoiceReportCreator_MembersInjector.injectSystemUtil(instance, InfrastructureModule_ProvideSysUtilFactory.provideSysUtil(infrastructureModule));
      BaseInvoiceReportCreator_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      BaseInvoiceReportCreator_MembersInjector.injectLedgerDb(instance, getDB());
      BaseInvoiceReportCreator_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      BaseInvoiceReportCreator_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      return instance;
    }

    /**
     * Sets thirteen fields through the onboarding fragment's own injector rather than
     * BaseFragment's.
     */
    private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
      OnboardingFragment_MembersInjector.injectHttpHelper(instance, getHttpHelperProvider.get());
      OnboardingFragment_MembersInjector.injectHelper(instance, helperProvider.get());
      OnboardingFragment_MembersInjector.injectSharedPreference(instance, providesSharedPreferencesProvider.get());
      OnboardingFragment_MembersInjector.injectAppSettingsHelper(instance, getAppSettingsHelperProvider.get());
      OnboardingFragment_MembersInjector.injectDeviceMetadataHelper(instance, getDeviceMetadataHelperProvider.get());
      OnboardingFragment_MembersInjector.injectDataSyncHelper(instance, dataSyncHelperProvider.get());
      OnboardingFragment_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
      OnboardingFragment_MembersInjector.injectMetadataHelper(instance, getMetadataHelperProvider.get());
      OnboardingFragment_MembersInjector.injectRemoteConfigHelper(instance, getRemoteConfigHelperProvider.get());
      OnboardingFragment_MembersInjector.injectGson(instance, InfrastructureModule_ProvideGsonFactory.provideGson(infrastructureModule));
      OnboardingFragment_MembersInjector.injectModalDialogManager(instance, provideDialogMAnagerProvider.get());
      OnboardingFragment_MembersInjector.injectDateTimeHelper(instance, dateTimeHelperProvider.get());
      // The LedgerDb is requested last, so a failure in the module call leaves the other twelve
      // fields already set.
      OnboardingFragment_MembersInjector.injectLedgerDb(instance, getDB());
      return instance;
    }
  }
}
