/*
 * Dagger factory that builds GetAllCategories from a CategoryRepository provider. Each get()
 * requests a repository and constructs a new use case through newInstance.
 */
package app.dalvaren.domain.category;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllCategories_Factory implements Factory<GetAllCategories> {
  private final Provider<CategoryRepository> repositoryProvider;

  public GetAllCategories_Factory(Provider<CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllCategories get() {
    // The repository is resolved on every call, so the provider's scoping decides whether use
    // cases share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static GetAllCategories_Factory create(Provider<CategoryRepository> repositoryProvider) {
    return new GetAllCategories_Factory(repositoryProvider);
  }

  public static GetAllCategories newInstance(CategoryRepository repository) {
    return new GetAllCategories(repository);
  }
}
