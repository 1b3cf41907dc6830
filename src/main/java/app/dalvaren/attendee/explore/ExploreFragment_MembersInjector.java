/*
 * Sets the fragment's presenter field, taking a value from the provider on each injectMembers
 * call. The static injectPresenter does the assignment alone, so a caller that already holds a
 * presenter can set it without a provider. It writes the public field directly.
 */
package app.dalvaren.attendee.explore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<ExplorePresenter> presenterProvider;

  public ExploreFragment_MembersInjector(Provider<ExplorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<ExplorePresenter> presenterProvider) {
    return new ExploreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExploreFragment instance, ExplorePresenter presenter) {
    instance.presenter = presenter;
  }
}
