package repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.e8.data.NotificationsDb;
import com.google.gson.Gson;

import dagger.MembersInjector;

import data.HttpHelper;

import javax.inject.Provider;

import os.AppSettingsHelper;
import os.DateTimeHelper;
import os.DeviceMetadataHelper;
import os.FileHelper;
import os.Helper;
import os.PLImageHelper;

/**
 * The injector.
 *
 * @param  <T>  the IView class type.
 */
public final class BaseRepository_MembersInjector<T extends IView> implements MembersInjector<BaseRepository<T>> {
  /**
   * Providers are held, not their values, so every injectMembers call asks each provider again; a
   * scoped binding returns the same object, an unscoped one a new one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Helper> helperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<PLImageHelper> pLImageHelperProvider;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<AppSettingsHelper> appSettingsHelperProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<NotificationsDb> notificationsDbProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  /**
   * Constructor of BaseRepository_MembersInjector.
   * @param contextProvider the context
   * @param helperProvider the helper
   * @param gsonProvider the gson
   * @param fileHelperProvider the fileHelper
   * @param pLImageHelperProvider the pLImageHelper
   * @param httpHelperProvider the httpHelper
   * @param appSettingsHelperProvider the appSettingHelper
   * @param deviceMetadataHelperProvider the deviceMetadataHelper
   * @param notificationsDbProvider the notificationsDb
   * @param sharedPreferencesProvider the sharedPreferences
   * @param dateTimeHelperProvider the dateTimeHelper
   */
  public BaseRepository_MembersInjector(Provider<Context> contextProvider, Provider<Helper> helperProvider, Provider<Gson> gsonProvider, Provider<FileHelper> fileHelperProvider, Provider<PLImageHelper> pLImageHelperProvider, Provider<HttpHelper> httpHelperProvider, Provider<AppSettingsHelper> appSettingsHelperProvider, Provider<DeviceMetadataHelper> deviceMetadataHelperProvider, Provider<NotificationsDb> notificationsDbProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DateTimeHelper> dateTimeHelperProvider) {  
    // The providers are stored without null checks; a null provider only fails later, with a
    // NullPointerException when injectMembers calls get() on it.
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.gsonProvider = gsonProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.pLImageHelperProvider = pLImageHelperProvider;
    this.httpHelperProvider = httpHelperProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.notificationsDbProvider = notificationsDbProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    // Nothing is fetched here; provider values are first requested inside injectMembers.
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  /**
   * Creates an instance of {@link MembersInjector} with the given parameters.
   * <p>Supports Static Injection.
   *
   * @param  <T> the IView class type.
   *
   * @param contextProvider A {@link javax.inject.Provider} of {@code Context}.
   * @param helperProvider A {@link javax.inject.Provider} of {@code Helper}.
   * @param gsonProvider A {@link javax.inject.Provider} of {@code Gson}.
   * @param fileHelperProvider A {@link javax.inject.Provider} of {@code FileHelper}.
   * @param pLImageHelperProvider A {@link javax.inject.Provider} of {@code PLImageHelper}.
   * @param httpHelperProvider A {@link javax.inject.Provider} of {@code HttpHelper}.
   * @param appSettingsHelperProvider A {@link javax.inject.Provider} of {@code AppSettingsHelper}.
   * @param deviceMetadataHelperProvider A {@link javax.inject.Provider} of {@code DeviceMetadataHelper}.
   * @param notificationsDbProvider A {@link javax.inject.Provider} of {@code NotificationsDb}.
   * @param sharedPreferencesProvider A {@link javax.inject.Provider} of {@code SharedPreferences}.
   * @param dateTimeHelperProvider A {@link javax.inject.Provider} of {@code DateTimeHelper}.
   * @return A {@link MembersInjector} for {@link BaseRepository}.
   */
  public static <T extends IView> MembersInjector<BaseRepository<T>> create(Provider<Context> contextProvider, Provider<Helper> helperProvider, Provider<Gson> gsonProvider, Provider<FileHelper> fileHelperProvider, Provider<PLImageHelper> pLImageHelperProvider, Provider<HttpHelper> httpHelperProvider, Provider<AppSettingsHelper> appSettingsHelperProvider, Provider<DeviceMetadataHelper> deviceMetadataHelperProvider, Provider<NotificationsDb> notificationsDbProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DateTimeHelper> dateTimeHelperProvider) {  
    // The type parameter only ties the injector to BaseRepository<T> at compile time; the same
    // field assignments run for every T.
    return new BaseRepository_MembersInjector<T>(contextProvider, helperProvider, gsonProvider, fileHelperProvider, pLImageHelperProvider, httpHelperProvider, appSettingsHelperProvider, deviceMetadataHelperProvider, notificationsDbProvider, sharedPreferencesProvider, dateTimeHelperProvider);
  }

  /**
   * Only fields are injected, after BaseRepository's constructor has finished, so that constructor
   * cannot rely on any of these members.
   */
  @Override
  public void injectMembers(BaseRepository<T> instance) {
    // Members are assigned in this fixed order; if any get() throws, the fields before it are
    // already set on the instance and the rest stay unset.
    injectContext(instance, contextProvider.get());
    injectHelper(instance, helperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectPLImageHelper(instance, pLImageHelperProvider.get());
    injectHttpHelper(instance, httpHelperProvider.get());
    injectAppSettingsHelper(instance, appSettingsHelperProvider.get());
    injectDeviceMetadataHelper(instance, deviceMetadataHelperProvider.get());
    injectNotificationsDb(instance, notificationsDbProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // Last assignment; code in BaseRepository that needs every member must run after injectMembers
    // returns.
    injectDateTimeHelper(instance, dateTimeHelperProvider.get());
  }

  /**
   * Injects the base repository's context member.
   * <p>Supports Static Injection.
   *
   * @param  <T>  the IView class type.
   *
   * @param instance the base repository instance.
   * @param context the context.
   */
  public static <T extends IView> void injectContext(BaseRepository<T> instance, Context context) {
    // Direct field writes mean BaseRepository's fields must be visible to this package; making one
    // private breaks this injector.
    instance.context = context;
  }

  /**
   * Injects the base repository's helper member.
   * <p>Supports Static Injection.
   *
   * @param  <T>  the IView class type.
   *
   * @param instance the base repository instance.
   * @param helper the helper.
   */
  public static <T extends IView> void injectHelper(BaseRepository<T> instance, Helper helper) {
    // A null value is stored as is; no method here checks its arguments, so a missing value only
    // shows when the field is used.
    instance.helper = helper;
  }

  /**
   * Injects the base repository's gson member.
   * <p>Supports Static Injection.
   *
   * @param  <T>  the IView class type.
   * @param instance the base repository instance.
   * @param gson the gson.
   */
  public static <T extends IView> void injectGson(BaseRepository<T> instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Injects the base repository's fileHelper member.
   * <p>Supports Static Injection.
   *
   * @param  <T>  the IView class type.
   *
   * @param instance the base repository instance.
   * @param fileHelper the fileHelper.
   */
  public static <T extends IView> void injectFileHelper(BaseRepository<T> instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  /**
   * Injects the base repository's PLImageHelper member.
   * <p>Supports Static Injection.
   *
   * @param  <T>  the IView class type.
   *
   * @param instance the base repository instance.
   * @param PLImageHelper the PLImageHelper.
   */
  public static <T extends IView> void injectPLImageHelper(BaseRepository<T> instance, PLImageHelper PLImageHelper) {
    // The parameter shares its name with the PLImageHelper type, so inside this method that name
    // refers to the value, not the class.
    instance.PLImageHelper = PLImageHelper;
  }

  /**
   * Injects the base repository's httpHelper member.
   * <p>Supports Static Injection.
   *
   * @param  <T>  the IView class type.
   *
   * @param instance the base repository instance.
   * @param httpHelper the httpHelper.
   */
  public static <T extends IView> void injectHttpHelper(BaseRepository<T> instance, HttpHelper httpHelper) {
    // Each static method writes one field, so another injector can set single members without
    // going through the providers held here.
    instance.httpHelper = httpHelper;
  }

  /**
   * Injects the base repository's appSettingsHelper member.
   * <p>Supports Static Injection.
   *
   * @param  <T>  the IView class type.
   *
   * @param instance the base repository instance.
   * @param appSettingsHelper the appSettingsHelper.
   */
  public static <T extends IView> void injectAppSettingsHelper(BaseRepository<T> instance, AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  /**
   * Injects the base repository's deviceMetadataHelper member.
   * <p>Supports Static Injection.
   *
   * @param  <T>  the IView class type.
   *
   * @param instance the base repository instance.
   * @param deviceMetadataHelper the deviceMetadataHelper.
   */
  public static <T extends IView> void injectDeviceMetadataHelper(BaseRepository<T> instance, DeviceMetadataHelper deviceMetadataHelper) {
    instance.deviceMetadataHelper = deviceMetadataHelper;
  }

  /**
   * Injects the base repository's notificationsDb member.
   * <p>Supports Static Injection.
   *
   * @param  <T>  the IView class type.
   *
   * @param instance the base repository instance.
   * @param notificationsDb the notificationsDb.
   */
  public static <T extends IView> void injectNotificationsDb(BaseRepository<T> instance, NotificationsDb notificationsDb) {
    instance.notificationsDb = notificationsDb;
  }

  /**
   * Injects the base repository's sharedPreferences member.
   * <p>Supports Static Injection.
   *  @param  <T>  the IView class type.
   *
   * @param instance the base repository instance.
   * @param sharedPreferences the sharedPreferences.
   */
  public static <T extends IView> void injectSharedPreferences(BaseRepository<T> instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Injects the base repository's dateTimeHelper member.
   * <p>Supports Static Injection.
   *
   * @param  <T>  the IView class type.
   *
   * @param instance the base repository instance.
   * @param dateTimeHelper the dateTimeHelper.
   */
  public static <T extends IView> void injectDateTimeHelper(BaseRepository<T> instance, DateTimeHelper dateTimeHelper) {
    // Calling this again, or injectMembers a second time, overwrites the earlier value; nothing
    // guards against repeated injection.
    instance.dateTimeHelper = dateTimeHelper;
  }
}
