/*
 * Sets the fragment's presenter field: injectMembers takes one presenter from the provider on each
 * call and assigns it through injectPresenter, which can also be called directly with a ready
 * presenter.
 */
package app.dalvaren.attendee.favorites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouritesFragment_MembersInjector implements MembersInjector<FavouritesFragment> {
  private final Provider<FavouritesPresenter> presenterProvider;

  public FavouritesFragment_MembersInjector(Provider<FavouritesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavouritesFragment> create(
      Provider<FavouritesPresenter> presenterProvider) {
    return new FavouritesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FavouritesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FavouritesFragment instance, FavouritesPresenter presenter) {
    instance.presenter = presenter;
  }
}
