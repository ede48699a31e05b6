/*
 * Supplies the Gson instance from InfrastructureModule.provideGson on each get(), without caching
 * it, and throws NullPointerException if the module returns null.
 */
package dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfrastructureModule_ProvideGsonFactory implements Factory<Gson> {
  private final InfrastructureModule module;

  public InfrastructureModule_ProvideGsonFactory(InfrastructureModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static InfrastructureModule_ProvideGsonFactory create(InfrastructureModule module) {
    return new InfrastructureModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(InfrastructureModule instance) {
    // Lets a caller that holds the module obtain Gson without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
