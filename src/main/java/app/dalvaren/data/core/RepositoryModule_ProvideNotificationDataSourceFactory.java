/*
 * Supplies NotificationDataSource instances to Dagger by delegating to
 * RepositoryModule.provideNotificationDataSource. Each get() asks the provider for a
 * NotificationApi and passes it, with the stored module, to the static
 * provideNotificationDataSource method. That method rejects a null result. create() wraps the
 * constructor with the same two arguments, so both give an equivalent factory.
 */
package app.dalvaren.data.core;

import app.dalvaren.data.notification.NotificationApi;
import app.dalvaren.domain.notification.NotificationDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNotificationDataSourceFactory implements Factory<NotificationDataSource> {
  private final RepositoryModule module;

  private final Provider<NotificationApi> notificationApiProvider;

  public RepositoryModule_ProvideNotificationDataSourceFactory(RepositoryModule module,
      Provider<NotificationApi> notificationApiProvider) {
    this.module = module;
    this.notificationApiProvider = notificationApiProvider;
  }

  @Override
  public NotificationDataSource get() {
    // The API is fetched at call time rather than in the constructor, so the provider decides
    // whether the same NotificationApi is reused.
    return provideNotificationDataSource(module, notificationApiProvider.get());
  }

  public static RepositoryModule_ProvideNotificationDataSourceFactory create(RepositoryModule module,
      Provider<NotificationApi> notificationApiProvider) {
    return new RepositoryModule_ProvideNotificationDataSourceFactory(module, notificationApiProvider);
  }

  public static NotificationDataSource provideNotificationDataSource(RepositoryModule instance,
      NotificationApi notificationApi) {
    // A null from the module method raises NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.provideNotificationDataSource(notificationApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
