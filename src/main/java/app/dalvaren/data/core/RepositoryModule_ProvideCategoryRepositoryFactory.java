/*
 * Adapts RepositoryModule.provideCategoryRepository to a Factory for CategoryRepository. get
 * obtains a CategoryDataSource from its provider, wraps it through the module, and fails on null.
 * The dependency is requested again on each call, so two repositories from the same factory never
 * share a data source unless the provider returns a shared one.
 */
package app.dalvaren.data.core;

import app.dalvaren.domain.category.CategoryDataSource;
import app.dalvaren.domain.category.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final RepositoryModule module;

  private final Provider<CategoryDataSource> categoryDataSourceProvider;

  public RepositoryModule_ProvideCategoryRepositoryFactory(
      RepositoryModule module, Provider<CategoryDataSource> categoryDataSourceProvider) {
    this.module = module;
    this.categoryDataSourceProvider = categoryDataSourceProvider;
  }

  @Override
  public CategoryRepository get() {
    return provideCategoryRepository(module, categoryDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideCategoryRepositoryFactory create(
      RepositoryModule module, Provider<CategoryDataSource> categoryDataSourceProvider) {
    return new RepositoryModule_ProvideCategoryRepositoryFactory(module, categoryDataSourceProvider);
  }

  /**
   * Static form for callers holding a data source already; it skips the provider and applies only
   * the null check.
   */
  public static CategoryRepository provideCategoryRepository(
      RepositoryModule instance,
      CategoryDataSource categoryDataSource) {
    return Preconditions.checkNotNull(
        instance.provideCategoryRepository(categoryDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
