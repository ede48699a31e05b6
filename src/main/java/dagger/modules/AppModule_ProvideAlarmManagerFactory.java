/*
 * Supplies the AlarmManager that AppModule.provideAlarmManager returns for the Context from its
 * provider, and checks that it is non-null before handing it out.
 */
package dagger.modules;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAlarmManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    // Runs the module method on every call, because the factory keeps no AlarmManager of its own.
    return provideAlarmManager(module, contextProvider.get());
  }

  public static AppModule_ProvideAlarmManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAlarmManagerFactory(module, contextProvider);
  }

  public static AlarmManager provideAlarmManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmManager(context));
  }
}
