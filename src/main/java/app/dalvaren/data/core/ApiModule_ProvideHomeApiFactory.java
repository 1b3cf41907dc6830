/*
 * Adapts ApiModule.provideHomeApi to a Factory for HomeApi. get fetches a Retrofit from its
 * provider, passes it to the module, and checks the proxy for null before returning it. Nothing is
 * cached between calls, so every get builds a new proxy.
 */
package app.dalvaren.data.core;

import app.dalvaren.data.home.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHomeApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    return provideHomeApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideHomeApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHomeApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a provider when a Retrofit is at hand; a null from the module throws
   * NullPointerException.
   */
  public static HomeApi provideHomeApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideHomeApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
