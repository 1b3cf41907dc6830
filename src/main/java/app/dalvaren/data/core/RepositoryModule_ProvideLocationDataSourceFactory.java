/*
 * Adapts RepositoryModule.provideLocationDataSource to a Factory for LocationDataSource. get
 * resolves a FusedLocationProviderClient from its provider, passes it to the module, and throws if
 * the module returns null. Unlike the API-backed factories here, its dependency comes from outside
 * the networking chain, so it does not touch Retrofit or OkHttpClient. Whether the location client
 * is shared between calls depends on how its provider is bound elsewhere.
 */
package app.dalvaren.data.core;

import app.dalvaren.domain.location.LocationDataSource;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLocationDataSourceFactory implements Factory<LocationDataSource> {
  private final RepositoryModule module;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public RepositoryModule_ProvideLocationDataSourceFactory(
      RepositoryModule module,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.module = module;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public LocationDataSource get() {
    return provideLocationDataSource(module, fusedLocationProviderClientProvider.get());
  }

  public static RepositoryModule_ProvideLocationDataSourceFactory create(
      RepositoryModule module,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new RepositoryModule_ProvideLocationDataSourceFactory(module, fusedLocationProviderClientProvider);
  }

  /**
   * Static entry for callers that already own a FusedLocationProviderClient; a null from the
   * module raises NullPointerException with the message below.
   */
  public static LocationDataSource provideLocationDataSource(
      RepositoryModule instance,
      FusedLocationProviderClient fusedLocationProviderClient) {
    return Preconditions.checkNotNull(
        instance.provideLocationDataSource(fusedLocationProviderClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
