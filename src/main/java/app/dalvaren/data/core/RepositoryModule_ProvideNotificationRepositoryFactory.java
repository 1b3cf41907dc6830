/*
 * Supplies NotificationRepository instances to Dagger by delegating to
 * RepositoryModule.provideNotificationRepository. Each get() asks its provider for a
 * NotificationDataSource and passes it, with the module, to the static
 * provideNotificationRepository method. That method rejects a null result. The data source
 * provider can be the factory in RepositoryModule_ProvideNotificationDataSourceFactory, which
 * chains the API through to the repository.
 */
package app.dalvaren.data.core;

import app.dalvaren.domain.notification.NotificationDataSource;
import app.dalvaren.domain.notification.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final RepositoryModule module;

  private final Provider<NotificationDataSource> dataSourceProvider;

  public RepositoryModule_ProvideNotificationRepositoryFactory(RepositoryModule module,
      Provider<NotificationDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(module, dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideNotificationRepositoryFactory create(RepositoryModule module,
      Provider<NotificationDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideNotificationRepositoryFactory(module, dataSourceProvider);
  }

  public static NotificationRepository provideNotificationRepository(RepositoryModule instance,
      NotificationDataSource dataSource) {
    // A null from the module method raises NullPointerException with this message, so callers
    // never receive a null repository.
    return Preconditions.checkNotNull(instance.provideNotificationRepository(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
