/*
 * Adapts RepositoryModule.provideLocationRepository to a Factory for LocationRepository. get
 * obtains a LocationDataSource from its provider, wraps it through the module, and rejects null.
 * The data source is requested anew on each call, so every repository built here is paired with
 * the data source the provider returns at that moment.
 */
package app.dalvaren.data.core;

import app.dalvaren.domain.location.LocationDataSource;
import app.dalvaren.domain.location.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final RepositoryModule module;

  private final Provider<LocationDataSource> locationDataSourceProvider;

  public RepositoryModule_ProvideLocationRepositoryFactory(
      RepositoryModule module, Provider<LocationDataSource> locationDataSourceProvider) {
    this.module = module;
    this.locationDataSourceProvider = locationDataSourceProvider;
  }

  @Override
  public LocationRepository get() {
    return provideLocationRepository(module, locationDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideLocationRepositoryFactory create(
      RepositoryModule module, Provider<LocationDataSource> locationDataSourceProvider) {
    return new RepositoryModule_ProvideLocationRepositoryFactory(module, locationDataSourceProvider);
  }

  /**
   * Static form that skips the provider when a LocationDataSource is at hand; a null result throws
   * NullPointerException.
   */
  public static LocationRepository provideLocationRepository(
      RepositoryModule instance, LocationDataSource locationDataSource) {
    return Preconditions.checkNotNull(
        instance.provideLocationRepository(locationDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
