/*
 * Adapts ApiModule.provideCategoryApi to a Factory for CategoryApi. get pulls a Retrofit from its
 * provider, passes it to the module and returns the proxy after a null check. Nothing is cached,
 * so every get call asks the provider again and yields a new proxy.
 */
package app.dalvaren.data.core;

import app.dalvaren.data.category.CategoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCategoryApiFactory implements Factory<CategoryApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCategoryApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryApi get() {
    return provideCategoryApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCategoryApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCategoryApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry for callers that already hold a Retrofit; a null from the module throws
   * NullPointerException with the message below.
   */
  public static CategoryApi provideCategoryApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideCategoryApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
