/*
 * Supplies a Retrofit.Builder to Dagger by passing a Gson instance and an OkHttpClient to the
 * module's provideRetrofitBuilder. Both come from providers that are stored at construction and
 * only queried inside get(). The static helper throws NullPointerException if the module returns
 * null.
 */
package dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class InfrastructureModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final InfrastructureModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public InfrastructureModule_ProvideRetrofitBuilderFactory(InfrastructureModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Gson is resolved before the client on each call. Whether the same Gson and client are reused
    // across calls depends on those providers' scoping, not on this factory.
    return provideRetrofitBuilder(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static InfrastructureModule_ProvideRetrofitBuilderFactory create(
      InfrastructureModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new InfrastructureModule_ProvideRetrofitBuilderFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(InfrastructureModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(gson, okHttpClient));
  }
}
