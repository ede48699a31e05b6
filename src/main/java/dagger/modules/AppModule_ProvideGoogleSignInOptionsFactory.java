/*
 * Produces GoogleSignInOptions by passing an Android Context, taken from its provider on each get,
 * to AppModule.provideGoogleSignInOptions. The factory holds only the module and the provider. The
 * static provide method can also be called directly when a Context is already at hand.
 */
package dagger.modules;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGoogleSignInOptionsFactory implements Factory<GoogleSignInOptions> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideGoogleSignInOptionsFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSignInOptions get() {
    return provideGoogleSignInOptions(module, contextProvider.get());
  }

  public static AppModule_ProvideGoogleSignInOptionsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideGoogleSignInOptionsFactory(module, contextProvider);
  }

  public static GoogleSignInOptions provideGoogleSignInOptions(AppModule instance,
      Context context) {
    // A null options object from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideGoogleSignInOptions(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
