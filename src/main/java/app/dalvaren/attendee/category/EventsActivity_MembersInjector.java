/*
 * Fills the presenter field of an EventsActivity. injectMembers takes a value from the provider on
 * every call and passes it to the static injectPresenter, which writes the field directly.
 */
package app.dalvaren.attendee.category;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsActivity_MembersInjector implements MembersInjector<EventsActivity> {
  private final Provider<EventsPresenter> presenterProvider;

  public EventsActivity_MembersInjector(Provider<EventsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventsActivity> create(Provider<EventsPresenter> presenterProvider) {
    return new EventsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventsActivity instance) {
    // Whether each activity gets its own presenter depends on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EventsActivity instance, EventsPresenter presenter) {
    instance.presenter = presenter;
  }
}
