/*
 * Supplies RegistrationRepository through ActivityModule.provideRegistrationRepository and takes
 * no dependencies besides the module itself. Use create to obtain the factory, then call get for
 * each instance request.
 */
package dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import repository.RegistrationRepository;

public final class ActivityModule_ProvideRegistrationRepositoryFactory implements Factory<RegistrationRepository> {
  private final ActivityModule module;

  public ActivityModule_ProvideRegistrationRepositoryFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RegistrationRepository get() {
    return provideRegistrationRepository(module);
  }

  public static ActivityModule_ProvideRegistrationRepositoryFactory create(ActivityModule module) {
    return new ActivityModule_ProvideRegistrationRepositoryFactory(module);
  }

  public static RegistrationRepository provideRegistrationRepository(ActivityModule instance) {
    // A null return is not allowed here: checkNotNull throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideRegistrationRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
