/*
 * Fills the presenter field of a CategoriesFragment. injectMembers takes a value from the provider
 * on every call and passes it to the static injectPresenter, which writes the field directly.
 */
package app.dalvaren.attendee.category;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<CategoriesPresenter> presenterProvider;

  public CategoriesFragment_MembersInjector(Provider<CategoriesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<CategoriesPresenter> presenterProvider) {
    return new CategoriesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // The provider decides whether this is a new presenter or a shared one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoriesFragment instance,
      CategoriesPresenter presenter) {
    instance.presenter = presenter;
  }
}
