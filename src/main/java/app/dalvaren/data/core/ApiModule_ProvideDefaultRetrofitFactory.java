/*
 * Adapts ApiModule.provideDefaultRetrofit to a Factory for Retrofit. get resolves Gson and then
 * OkHttpClient from their providers, in argument order, asks the module to assemble Retrofit, and
 * rejects a null result. The OkHttpClient provider is asked on every get, so each Retrofit built
 * here carries the client that provider returns at that moment; with the unscoped module, that is
 * a new one.
 */
package app.dalvaren.data.core;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideDefaultRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideDefaultRetrofitFactory(
      ApiModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideDefaultRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideDefaultRetrofitFactory create(
      ApiModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideDefaultRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  /**
   * Static entry for callers that already hold both dependencies; it skips the providers entirely
   * and applies only the null check.
   */
  public static Retrofit provideDefaultRetrofit(ApiModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideDefaultRetrofit(gson, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
