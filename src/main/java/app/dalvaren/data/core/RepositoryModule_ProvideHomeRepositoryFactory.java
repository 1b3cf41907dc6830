/*
 * Adapts RepositoryModule.provideHomeRepository to a Factory for HomeRepository. get fetches a
 * HomeDataSource from its provider, lets the module wrap it, and fails on null. The lookup runs on
 * every call, so repositories from this factory share a data source only if the provider hands
 * back the same one.
 */
package app.dalvaren.data.core;

import app.dalvaren.domain.home.HomeDataSource;
import app.dalvaren.domain.home.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final RepositoryModule module;

  private final Provider<HomeDataSource> homeDataSourceProvider;

  public RepositoryModule_ProvideHomeRepositoryFactory(
      RepositoryModule module, Provider<HomeDataSource> homeDataSourceProvider) {
    this.module = module;
    this.homeDataSourceProvider = homeDataSourceProvider;
  }

  @Override
  public HomeRepository get() {
    return provideHomeRepository(module, homeDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideHomeRepositoryFactory create(
      RepositoryModule module, Provider<HomeDataSource> homeDataSourceProvider) {
    return new RepositoryModule_ProvideHomeRepositoryFactory(module, homeDataSourceProvider);
  }

  /**
   * Static entry for callers holding a HomeDataSource already; it applies only the null check and
   * skips the provider.
   */
  public static HomeRepository provideHomeRepository(
      RepositoryModule instance, HomeDataSource homeDataSource) {
    return Preconditions.checkNotNull(
        instance.provideHomeRepository(homeDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
