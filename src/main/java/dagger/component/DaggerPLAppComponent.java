/*
 * Creates PLAppComponent instances: create() and builder().build() each return a new
 * PLAppComponentImpl. The four module setters only reject null and return the builder. They do not
 * store the module, so supplying one does not change what build() returns.
 */
package dagger.component;

import dagger.internal.Preconditions;
import dagger.modules.AppModule;
import dagger.modules.DatabaseModule;
import dagger.modules.InfrastructureModule;
import dagger.modules.RemoteConfigModule;

public final class DaggerPLAppComponent {
  private DaggerPLAppComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static PLAppComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {}

    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Throws NullPointerException for null; otherwise the module is dropped, as in the other
      // three setters.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    @Deprecated
    public Builder infrastructureModule(InfrastructureModule infrastructureModule) {
      Preconditions.checkNotNull(infrastructureModule);
      return this;
    }

    @Deprecated
    public Builder remoteConfigModule(RemoteConfigModule remoteConfigModule) {
      Preconditions.checkNotNull(remoteConfigModule);
      return this;
    }

    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public PLAppComponent build() {
      // Returns a new instance on each call, and instances share no state.
      return new PLAppComponentImpl();
    }
  }

  private static final class PLAppComponentImpl implements PLAppComponent {
    private final PLAppComponentImpl pLAppComponentImpl = this;

    private PLAppComponentImpl() {}
  }
}
