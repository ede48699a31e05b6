/*
 * Supplies ProductReportRepository by delegating to ActivityModule.provideProductReportRepository.
 * The stored module is the only state. get and the static provide method share one code path, so
 * both apply the same null check.
 */
package dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import repository.ProductReportRepository;

public final class ActivityModule_ProvideProductReportRepositoryFactory implements Factory<ProductReportRepository> {
  private final ActivityModule module;

  public ActivityModule_ProvideProductReportRepositoryFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ProductReportRepository get() {
    return provideProductReportRepository(module);
  }

  public static ActivityModule_ProvideProductReportRepositoryFactory create(ActivityModule module) {
    return new ActivityModule_ProvideProductReportRepositoryFactory(module);
  }

  public static ProductReportRepository provideProductReportRepository(ActivityModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProductReportRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
