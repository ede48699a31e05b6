/*
 * Yields the TemplatesDb for the Dagger graph by passing a Context from its provider to
 * DatabaseModule.provideTemplatesDb. Every get fetches the Context and calls the module again.
 * Whether one database instance is reused depends on the module or on scoping outside this class.
 */
package dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import db.TemplatesDb;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTemplatesDbFactory implements Factory<TemplatesDb> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideTemplatesDbFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TemplatesDb get() {
    return provideTemplatesDb(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideTemplatesDbFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideTemplatesDbFactory(module, contextProvider);
  }

  public static TemplatesDb provideTemplatesDb(DatabaseModule instance, Context context) {
    // checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideTemplatesDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
