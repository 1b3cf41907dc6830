/*
 * Adapts RepositoryModule.provideHomeDataSource to a Factory for HomeDataSource. get resolves a
 * HomeApi from its provider, has the module wrap it, and rejects null. No instance is retained, so
 * repeated get calls yield separate data sources, each backed by its own proxy.
 */
package app.dalvaren.data.core;

import app.dalvaren.data.home.HomeApi;
import app.dalvaren.domain.home.HomeDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHomeDataSourceFactory implements Factory<HomeDataSource> {
  private final RepositoryModule module;

  private final Provider<HomeApi> homeApiProvider;

  public RepositoryModule_ProvideHomeDataSourceFactory(
      RepositoryModule module, Provider<HomeApi> homeApiProvider) {
    this.module = module;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public HomeDataSource get() {
    return provideHomeDataSource(module, homeApiProvider.get());
  }

  public static RepositoryModule_ProvideHomeDataSourceFactory create(
      RepositoryModule module, Provider<HomeApi> homeApiProvider) {
    return new RepositoryModule_ProvideHomeDataSourceFactory(module, homeApiProvider);
  }

  /**
   * Static form for callers that already hold a HomeApi; a null from the module throws
   * NullPointerException.
   */
  public static HomeDataSource provideHomeDataSource(
      RepositoryModule instance, HomeApi homeApi) {
    return Preconditions.checkNotNull(
        instance.provideHomeDataSource(homeApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
