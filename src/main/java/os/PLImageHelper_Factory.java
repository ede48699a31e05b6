package os;

import dagger.internal.Factory;

/**
 * Each get() builds a new PLImageHelper, which takes no dependencies.
 */
public final class PLImageHelper_Factory implements Factory<PLImageHelper> {
  @Override
  public PLImageHelper get() {
    return new PLImageHelper();
  }

  public static PLImageHelper_Factory create() {
    return new PLImageHelper_Factory();
  }
}
