/*
 * Creates CategoriesPresenter instances for Dagger. get takes a GetAllCategories from its provider
 * on every call and passes it to newInstance, which calls the constructor. create wraps a provider
 * in a new factory.
 */
package app.dalvaren.attendee.category;

import app.dalvaren.domain.category.GetAllCategories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesPresenter_Factory implements Factory<CategoriesPresenter> {
  private final Provider<GetAllCategories> getAllCategoriesProvider;

  public CategoriesPresenter_Factory(Provider<GetAllCategories> getAllCategoriesProvider) {
    this.getAllCategoriesProvider = getAllCategoriesProvider;
  }

  @Override
  public CategoriesPresenter get() {
    // A fresh dependency is taken from the provider on each get.
    return newInstance(getAllCategoriesProvider.get());
  }

  public static CategoriesPresenter_Factory create(
      Provider<GetAllCategories> getAllCategoriesProvider) {
    return new CategoriesPresenter_Factory(getAllCategoriesProvider);
  }

  public static CategoriesPresenter newInstance(GetAllCategories getAllCategories) {
    return new CategoriesPresenter(getAllCategories);
  }
}
