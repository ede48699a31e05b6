/*
 * Supplies a SystemUtil to Dagger through the module's provideSysUtil, which takes no further
 * dependencies. The factory holds only the module. Each get() calls the module again and throws
 * NullPointerException if it returns null.
 */
package dagger.modules;

import com.e8.common.SystemUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfrastructureModule_ProvideSysUtilFactory implements Factory<SystemUtil> {
  private final InfrastructureModule module;

  public InfrastructureModule_ProvideSysUtilFactory(InfrastructureModule module) {
    this.module = module;
  }

  @Override
  public SystemUtil get() {
    return provideSysUtil(module);
  }

  public static InfrastructureModule_ProvideSysUtilFactory create(InfrastructureModule module) {
    return new InfrastructureModule_ProvideSysUtilFactory(module);
  }

  public static SystemUtil provideSysUtil(InfrastructureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSysUtil());
  }
}
