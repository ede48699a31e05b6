/*
 * Supplies a BusinessCalculationHelper from InfrastructureModule.provideBusinessCalculationHelper,
 * which takes no inputs, so the factory holds only the module.
 */
package dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import os.BusinessCalculationHelper;

public final class InfrastructureModule_ProvideBusinessCalculationHelperFactory implements Factory<BusinessCalculationHelper> {
  private final InfrastructureModule module;

  public InfrastructureModule_ProvideBusinessCalculationHelperFactory(InfrastructureModule module) {
    this.module = module;
  }

  @Override
  public BusinessCalculationHelper get() {
    // No instance is cached here, so each get() calls the module again, and a null from it raises
    // NullPointerException.
    return provideBusinessCalculationHelper(module);
  }

  public static InfrastructureModule_ProvideBusinessCalculationHelperFactory create(
      InfrastructureModule module) {
    return new InfrastructureModule_ProvideBusinessCalculationHelperFactory(module);
  }

  public static BusinessCalculationHelper provideBusinessCalculationHelper(
      InfrastructureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBusinessCalculationHelper());
  }
}
