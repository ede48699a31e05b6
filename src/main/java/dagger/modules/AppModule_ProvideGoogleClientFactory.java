/*
 * Produces a GoogleSignInClient by resolving GoogleSignInOptions and an Android Context from their
 * providers and handing both to AppModule.provideGoogleClient. create stores the module and both
 * providers. Each get resolves both dependencies afresh before calling the module, and this class
 * keeps no client between calls.
 */
package dagger.modules;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGoogleClientFactory implements Factory<GoogleSignInClient> {
  private final AppModule module;

  private final Provider<GoogleSignInOptions> googleSignInOptionsProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideGoogleClientFactory(AppModule module,
      Provider<GoogleSignInOptions> googleSignInOptionsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.googleSignInOptionsProvider = googleSignInOptionsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSignInClient get() {
    // Java evaluates arguments left to right, so the options provider is queried before the
    // context provider.
    return provideGoogleClient(module, googleSignInOptionsProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideGoogleClientFactory create(AppModule module,
      Provider<GoogleSignInOptions> googleSignInOptionsProvider,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideGoogleClientFactory(module, googleSignInOptionsProvider, contextProvider);
  }

  public static GoogleSignInClient provideGoogleClient(AppModule instance,
      GoogleSignInOptions googleSignInOptions, Context context) {
    // A null client from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideGoogleClient(googleSignInOptions, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
