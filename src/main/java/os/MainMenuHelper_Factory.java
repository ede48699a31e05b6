/*
 * Supplies MainMenuHelper instances to Dagger from a context provider and a SharedPreferences
 * provider. Each get() reads both providers and constructs a new helper, and the factory caches
 * nothing.
 */
package os;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new MainMenuHelper from the current provider values.
 */
public final class MainMenuHelper_Factory implements Factory<MainMenuHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MainMenuHelper_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MainMenuHelper get() {
    // The context is read first and the SharedPreferences second, matching the constructor's
    // parameter order.
    return new MainMenuHelper(contextProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static MainMenuHelper_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MainMenuHelper_Factory(contextProvider, sharedPreferencesProvider);
  }
}
