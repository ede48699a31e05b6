/*
 * Provides OrderRepository to the Dagger graph through ActivityModule.provideOrderRepository.
 * create binds the module, and every get call reaches the module method, with no caching in this
 * class.
 */
package dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import repository.OrderRepository;

public final class ActivityModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  private final ActivityModule module;

  public ActivityModule_ProvideOrderRepositoryFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public OrderRepository get() {
    return provideOrderRepository(module);
  }

  public static ActivityModule_ProvideOrderRepositoryFactory create(ActivityModule module) {
    return new ActivityModule_ProvideOrderRepositoryFactory(module);
  }

  public static OrderRepository provideOrderRepository(ActivityModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException instead of passing null
    // on.
    return Preconditions.checkNotNull(instance.provideOrderRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
