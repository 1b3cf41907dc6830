/*
 * Adapts RepositoryModule.provideCategoryDataSource to a Factory for CategoryDataSource. get
 * resolves a CategoryApi from its provider, which in turn walks back through the Retrofit and
 * OkHttpClient providers, passes it to the module, and rejects a null result. Every get call
 * builds a new data source.
 */
package app.dalvaren.data.core;

import app.dalvaren.data.category.CategoryApi;
import app.dalvaren.domain.category.CategoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCategoryDataSourceFactory implements Factory<CategoryDataSource> {
  private final RepositoryModule module;

  private final Provider<CategoryApi> categoryApiProvider;

  public RepositoryModule_ProvideCategoryDataSourceFactory(
      RepositoryModule module, Provider<CategoryApi> categoryApiProvider) {
    this.module = module;
    this.categoryApiProvider = categoryApiProvider;
  }

  @Override
  public CategoryDataSource get() {
    return provideCategoryDataSource(module, categoryApiProvider.get());
  }

  public static RepositoryModule_ProvideCategoryDataSourceFactory create(
      RepositoryModule module, Provider<CategoryApi> categoryApiProvider) {
    return new RepositoryModule_ProvideCategoryDataSourceFactory(module, categoryApiProvider);
  }

  /**
   * Static entry for callers that already hold a CategoryApi; null from the module throws
   * NullPointerException with the message below.
   */
  public static CategoryDataSource provideCategoryDataSource(
      RepositoryModule instance, CategoryApi categoryApi) {
    return Preconditions.checkNotNull(
        instance.provideCategoryDataSource(categoryApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
