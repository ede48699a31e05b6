/*
 * Supplies a java.util.logging Logger by calling InfrastructureModule.provideLogger. create binds
 * the module, and get routes through the static provide method.
 */
package dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.logging.Logger;

public final class InfrastructureModule_ProvideLoggerFactory implements Factory<Logger> {
  private final InfrastructureModule module;

  public InfrastructureModule_ProvideLoggerFactory(InfrastructureModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static InfrastructureModule_ProvideLoggerFactory create(InfrastructureModule module) {
    return new InfrastructureModule_ProvideLoggerFactory(module);
  }

  public static Logger provideLogger(InfrastructureModule instance) {
    // A null Logger from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
