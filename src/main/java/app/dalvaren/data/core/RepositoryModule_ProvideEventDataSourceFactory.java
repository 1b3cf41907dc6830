/*
 * Adapts RepositoryModule.provideEventDataSource to a Factory for EventDataSource. get pulls an
 * EventsApi from its provider, lets the module wrap it, and throws if the result is null. Nothing
 * is cached, so every call produces a new data source on a new proxy chain.
 */
package app.dalvaren.data.core;

import app.dalvaren.data.event.EventsApi;
import app.dalvaren.domain.event.EventDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideEventDataSourceFactory implements Factory<EventDataSource> {
  private final RepositoryModule module;

  private final Provider<EventsApi> eventsApiProvider;

  public RepositoryModule_ProvideEventDataSourceFactory(
      RepositoryModule module, Provider<EventsApi> eventsApiProvider) {
    this.module = module;
    this.eventsApiProvider = eventsApiProvider;
  }

  @Override
  public EventDataSource get() {
    return provideEventDataSource(module, eventsApiProvider.get());
  }

  public static RepositoryModule_ProvideEventDataSourceFactory create(
      RepositoryModule module, Provider<EventsApi> eventsApiProvider) {
    return new RepositoryModule_ProvideEventDataSourceFactory(module, eventsApiProvider);
  }

  /**
   * Static entry for callers with an EventsApi in hand; a null from the module raises
   * NullPointerException.
   */
  public static EventDataSource provideEventDataSource(
      RepositoryModule instance, EventsApi eventsApi) {
    return Preconditions.checkNotNull(
        instance.provideEventDataSource(eventsApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
