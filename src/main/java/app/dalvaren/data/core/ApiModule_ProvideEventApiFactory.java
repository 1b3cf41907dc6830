/*
 * Adapts ApiModule.provideEventApi to a Factory for EventsApi. get takes a Retrofit from its
 * provider, has the module create the proxy, and rejects null. No result is kept, so each get call
 * repeats the whole lookup and returns a new proxy.
 */
package app.dalvaren.data.core;

import app.dalvaren.data.event.EventsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideEventApiFactory implements Factory<EventsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideEventApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventsApi get() {
    return provideEventApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideEventApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideEventApiFactory(module, retrofitProvider);
  }

  /**
   * Static form for callers holding a Retrofit already; a null result throws NullPointerException
   * with the message below.
   */
  public static EventsApi provideEventApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideEventApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
