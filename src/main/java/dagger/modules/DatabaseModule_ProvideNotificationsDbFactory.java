/*
 * Supplies the NotificationsDb that DatabaseModule builds from a Context, a DeviceMetadataHelper
 * and a NotificationDBChangeTracker. The constructor and create only record the providers. Each
 * get() resolves them in that order and passes them through the static provideNotificationsDb to
 * the module. A null result from the module raises NullPointerException. The factory does not keep
 * the database it returns, so repeated get() calls reach the module each time.
 */
package dagger.modules;

import android.content.Context;

import com.e8.data.NotificationDBChangeTracker;
import com.e8.data.NotificationsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import os.DeviceMetadataHelper;

public final class DatabaseModule_ProvideNotificationsDbFactory implements Factory<NotificationsDb> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceMetadataHelper> deviceMetadataHelperProvider;

  private final Provider<NotificationDBChangeTracker> notificationDBChangeTrackerProvider;

  public DatabaseModule_ProvideNotificationsDbFactory(DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<NotificationDBChangeTracker> notificationDBChangeTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceMetadataHelperProvider = deviceMetadataHelperProvider;
    this.notificationDBChangeTrackerProvider = notificationDBChangeTrackerProvider;
  }

  @Override
  public NotificationsDb get() {
    // The device metadata provider is called before the change tracker provider, and if either
    // throws, the module is never called.
    return provideNotificationsDb(module, contextProvider.get(), deviceMetadataHelperProvider.get(), notificationDBChangeTrackerProvider.get());
  }

  public static DatabaseModule_ProvideNotificationsDbFactory create(DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<DeviceMetadataHelper> deviceMetadataHelperProvider,
      Provider<NotificationDBChangeTracker> notificationDBChangeTrackerProvider) {
    return new DatabaseModule_ProvideNotificationsDbFactory(module, contextProvider, deviceMetadataHelperProvider, notificationDBChangeTrackerProvider);
  }

  /**
   * Callable directly with resolved values, so no providers are used on this path.
   */
  public static NotificationsDb provideNotificationsDb(DatabaseModule instance, Context context,
      DeviceMetadataHelper deviceMetaDataHelper, NotificationDBChangeTracker changeTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsDb(context, deviceMetaDataHelper, changeTracker));
  }
}
