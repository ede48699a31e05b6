/*
 * Supplies a NotificationDBChangeTracker from DatabaseModule.provideNotificationDBChangeTracker,
 * which needs no inputs, so only the module reference is kept.
 */
package dagger.modules;

import com.e8.data.NotificationDBChangeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideNotificationDBChangeTrackerFactory implements Factory<NotificationDBChangeTracker> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideNotificationDBChangeTrackerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public NotificationDBChangeTracker get() {
    return provideNotificationDBChangeTracker(module);
  }

  public static DatabaseModule_ProvideNotificationDBChangeTrackerFactory create(
      DatabaseModule module) {
    return new DatabaseModule_ProvideNotificationDBChangeTrackerFactory(module);
  }

  public static NotificationDBChangeTracker provideNotificationDBChangeTracker(
      DatabaseModule instance) {
    // Runs the module on every call and throws NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDBChangeTracker());
  }
}
