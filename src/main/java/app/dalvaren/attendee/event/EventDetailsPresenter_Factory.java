/*
 * Builds EventDetailsPresenter instances for Dagger from five providers, one per constructor
 * dependency. get() pulls a value from every provider and passes them to newInstance, which calls
 * the constructor, so each get() returns a new presenter. create() is the static entry point that
 * wraps the providers. newInstance can be used directly when the dependencies are already at hand.
 */
package app.dalvaren.attendee.event;

import app.dalvaren.attendee.utils.UuidManager;
import app.dalvaren.domain.event.FavouriteEvent;
import app.dalvaren.domain.event.GetEventById;
import app.dalvaren.domain.event.UnfavouriteEvent;
import app.dalvaren.domain.notification.SendNotificationToken;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailsPresenter_Factory implements Factory<EventDetailsPresenter> {
  /**
   * Providers are kept rather than their values, so no dependency is resolved until get() runs.
   */
  private final Provider<GetEventById> getEventByIdProvider;

  private final Provider<FavouriteEvent> favouriteEventProvider;

  private final Provider<UuidManager> uuidManagerProvider;

  private final Provider<UnfavouriteEvent> unfavouriteEventProvider;

  private final Provider<SendNotificationToken> sendNotificationTokenProvider;

  public EventDetailsPresenter_Factory(
      Provider<GetEventById> getEventByIdProvider,
      Provider<FavouriteEvent> favouriteEventProvider,
      Provider<UuidManager> uuidManagerProvider,
      Provider<UnfavouriteEvent> unfavouriteEventProvider,
      Provider<SendNotificationToken> sendNotificationTokenProvider) {
    this.getEventByIdProvider = getEventByIdProvider;
    this.favouriteEventProvider = favouriteEventProvider;
    this.uuidManagerProvider = uuidManagerProvider;
    this.unfavouriteEventProvider = unfavouriteEventProvider;
    this.sendNotificationTokenProvider = sendNotificationTokenProvider;
  }

  @Override
  public EventDetailsPresenter get() {
    // Provider order here must match the constructor's parameter order: getEventById,
    // favouriteEvent, uuidManager, unfavouriteEvent, sendNotificationToken. Whether each
    // dependency is shared or new depends on its provider.
    return newInstance(
        getEventByIdProvider.get(),
        favouriteEventProvider.get(),
        uuidManagerProvider.get(),
        unfavouriteEventProvider.get(),
        sendNotificationTokenProvider.get());
  }

  public static EventDetailsPresenter_Factory create(
      Provider<GetEventById> getEventByIdProvider,
      Provider<FavouriteEvent> favouriteEventProvider,
      Provider<UuidManager> uuidManagerProvider,
      Provider<UnfavouriteEvent> unfavouriteEventProvider,
      Provider<SendNotificationToken> sendNotificationTokenProvider) {
    return new EventDetailsPresenter_Factory(
        getEventByIdProvider,
        favouriteEventProvider,
        uuidManagerProvider,
        unfavouriteEventProvider,
        sendNotificationTokenProvider);
  }

  /**
   * Skips the providers entirely and constructs the presenter directly from ready values.
   */
  public static EventDetailsPresenter newInstance(
      GetEventById getEventById,
      FavouriteEvent favouriteEvent,
      UuidManager uuidManager,
      UnfavouriteEvent unfavouriteEvent,
      SendNotificationToken sendNotificationToken) {
    return new EventDetailsPresenter(
        getEventById, favouriteEvent, uuidManager, unfavouriteEvent, sendNotificationToken);
  }
}
