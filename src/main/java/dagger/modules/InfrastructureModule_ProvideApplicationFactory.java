/*
 * Supplies the PLApplication returned by InfrastructureModule.provideApplication, which takes no
 * arguments, so the factory keeps only the module.
 */
package dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import os.pokledlite.PLApplication;

public final class InfrastructureModule_ProvideApplicationFactory implements Factory<PLApplication> {
  private final InfrastructureModule module;

  public InfrastructureModule_ProvideApplicationFactory(InfrastructureModule module) {
    this.module = module;
  }

  @Override
  public PLApplication get() {
    return provideApplication(module);
  }

  public static InfrastructureModule_ProvideApplicationFactory create(InfrastructureModule module) {
    return new InfrastructureModule_ProvideApplicationFactory(module);
  }

  public static PLApplication provideApplication(InfrastructureModule instance) {
    // A null application from the module is rejected with NullPointerException on every call.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
