/*
 * Hands out OrderItemRepository instances by calling ActivityModule.provideOrderItemRepository.
 * The static provide method lets callers skip the factory object, and get simply routes through it
 * with the stored module.
 */
package dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import repository.OrderItemRepository;

public final class ActivityModule_ProvideOrderItemRepositoryFactory implements Factory<OrderItemRepository> {
  private final ActivityModule module;

  public ActivityModule_ProvideOrderItemRepositoryFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public OrderItemRepository get() {
    return provideOrderItemRepository(module);
  }

  public static ActivityModule_ProvideOrderItemRepositoryFactory create(ActivityModule module) {
    return new ActivityModule_ProvideOrderItemRepositoryFactory(module);
  }

  public static OrderItemRepository provideOrderItemRepository(ActivityModule instance) {
    // Rejects a null module result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOrderItemRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
