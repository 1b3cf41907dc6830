/*
 * Sets EventDetailsActivity's injected presenter field from a provider, either through
 * injectMembers or through the static injectPresenter.
 */
package app.dalvaren.attendee.event;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailsActivity_MembersInjector implements MembersInjector<EventDetailsActivity> {
  private final Provider<EventDetailsPresenter> presenterProvider;

  public EventDetailsActivity_MembersInjector(Provider<EventDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventDetailsActivity> create(
      Provider<EventDetailsPresenter> presenterProvider) {
    return new EventDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventDetailsActivity instance) {
    // Asks the provider on every injection, so whether the presenter is shared depends on how that
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which is possible because presenter is not private. The static
   * form lets callers inject without building an injector.
   */
  public static void injectPresenter(EventDetailsActivity instance, EventDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
