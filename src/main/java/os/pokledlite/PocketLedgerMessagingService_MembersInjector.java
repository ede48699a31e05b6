/*
 * Injects four dependencies into an existing PocketLedgerMessagingService through Dagger's
 * MembersInjector interface. The constructor, or the static create factory, stores one Provider
 * per dependency. injectMembers then calls get once on each provider, in a fixed order, and
 * assigns each result through a static helper. The helpers are public, so a caller that already
 * holds an object can set a single field without a provider. The service fields they assign must
 * stay reachable from this package, or these assignments will not compile.
 */
package os.pokledlite;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import os.Encryptor;
import os.Helper;
import os.NotificationHelper;

public final class PocketLedgerMessagingService_MembersInjector implements MembersInjector<PocketLedgerMessagingService> {
  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<Encryptor> encryptorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Helper> helperProvider;

  public PocketLedgerMessagingService_MembersInjector(
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<Encryptor> encryptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Helper> helperProvider) {
    this.notificationHelperProvider = notificationHelperProvider;
    this.encryptorProvider = encryptorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Does the same as the constructor, in the form of a static factory.
   */
  public static MembersInjector<PocketLedgerMessagingService> create(
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<Encryptor> encryptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Helper> helperProvider) {
    return new PocketLedgerMessagingService_MembersInjector(notificationHelperProvider, encryptorProvider, sharedPreferencesProvider, helperProvider);
  }

  @Override
  public void injectMembers(PocketLedgerMessagingService instance) {
    // Each call asks the providers again, and whether the same objects come back depends on how
    // the providers are bound.
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectEncryptor(instance, encryptorProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectNotificationHelper(PocketLedgerMessagingService instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectEncryptor(PocketLedgerMessagingService instance,
      Encryptor encryptor) {
    instance.encryptor = encryptor;
  }

  public static void injectSharedPreferences(PocketLedgerMessagingService instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectHelper(PocketLedgerMessagingService instance, Helper helper) {
    instance.helper = helper;
  }
}
