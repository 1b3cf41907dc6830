/*
 * Dagger factory that builds GetLocation from two providers, resolving both dependencies only when
 * an instance is requested.
 */
package app.dalvaren.domain.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocation_Factory implements Factory<GetLocation> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ChangeCityLocation> changeCityLocationProvider;

  public GetLocation_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ChangeCityLocation> changeCityLocationProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.changeCityLocationProvider = changeCityLocationProvider;
  }

  @Override
  public GetLocation get() {
    // Each call resolves both providers again and constructs a new GetLocation. Nothing here
    // caches the result, so any sharing depends on the providers' own scoping.
    return newInstance(locationRepositoryProvider.get(), changeCityLocationProvider.get());
  }

  /**
   * Stores the providers without calling them, so dependencies stay unresolved until get().
   */
  public static GetLocation_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ChangeCityLocation> changeCityLocationProvider) {
    return new GetLocation_Factory(locationRepositoryProvider, changeCityLocationProvider);
  }

  /**
   * Builds directly from already-resolved dependencies, bypassing the providers.
   */
  public static GetLocation newInstance(
      LocationRepository locationRepository, ChangeCityLocation changeCityLocation) {
    return new GetLocation(locationRepository, changeCityLocation);
  }
}
