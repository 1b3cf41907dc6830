/*
 * Adapts RepositoryModule.provideEventRepository to a Factory for EventRepository. get asks its
 * provider for an EventDataSource, passes it to the module, and checks the repository for null
 * before returning. Each get call repeats the provider lookup, so each repository receives
 * whatever data source the provider returns at that moment.
 */
package app.dalvaren.data.core;

import app.dalvaren.domain.event.EventDataSource;
import app.dalvaren.domain.event.EventRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideEventRepositoryFactory implements Factory<EventRepository> {
  private final RepositoryModule module;

  private final Provider<EventDataSource> eventDataSourceProvider;

  public RepositoryModule_ProvideEventRepositoryFactory(
      RepositoryModule module, Provider<EventDataSource> eventDataSourceProvider) {
    this.module = module;
    this.eventDataSourceProvider = eventDataSourceProvider;
  }

  @Override
  public EventRepository get() {
    return provideEventRepository(module, eventDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideEventRepositoryFactory create(
      RepositoryModule module, Provider<EventDataSource> eventDataSourceProvider) {
    return new RepositoryModule_ProvideEventRepositoryFactory(module, eventDataSourceProvider);
  }

  /**
   * Static entry that bypasses the provider when an EventDataSource is already available; null
   * throws NullPointerException.
   */
  public static EventRepository provideEventRepository(
      RepositoryModule instance, EventDataSource eventDataSource) {
    return Preconditions.checkNotNull(
        instance.provideEventRepository(eventDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
