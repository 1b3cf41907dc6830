/*
 * Adapts ApiModule.provideNotificationApi to a Factory for NotificationApi. get asks its provider
 * for a Retrofit, lets the module create the proxy, and fails on null. Because no result is
 * stored, repeated get calls each go back to the provider and return separate proxies.
 */
package app.dalvaren.data.core;

import app.dalvaren.data.notification.NotificationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideNotificationApiFactory implements Factory<NotificationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNotificationApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApi get() {
    return provideNotificationApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideNotificationApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNotificationApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry that bypasses the provider for callers with a Retrofit in hand; null from the
   * module throws NullPointerException.
   */
  public static NotificationApi provideNotificationApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideNotificationApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
