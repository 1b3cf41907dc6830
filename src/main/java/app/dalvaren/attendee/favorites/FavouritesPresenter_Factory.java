/*
 * Builds FavouritesPresenter instances from three providers, one per constructor argument. get
 * calls every provider again and passes the results to newInstance, so whether two presenters
 * share a dependency depends on those providers. create is a static shortcut to the constructor.
 * newInstance builds a presenter from ready arguments without any provider.
 */
package app.dalvaren.attendee.favorites;

import app.dalvaren.attendee.utils.UuidManager;
import app.dalvaren.domain.event.GetFavouriteEvents;
import app.dalvaren.domain.event.UnfavouriteEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesPresenter_Factory implements Factory<FavouritesPresenter> {
  /**
   * Kept as a provider and only resolved when get runs, so each presenter looks up its
   * dependencies at creation time.
   */
  private final Provider<GetFavouriteEvents> getFavouriteEventsProvider;

  private final Provider<UnfavouriteEvent> unfavouriteEventProvider;

  private final Provider<UuidManager> uuidManagerProvider;

  public FavouritesPresenter_Factory(
      Provider<GetFavouriteEvents> getFavouriteEventsProvider,
      Provider<UnfavouriteEvent> unfavouriteEventProvider,
      Provider<UuidManager> uuidManagerProvider) {
    this.getFavouriteEventsProvider = getFavouriteEventsProvider;
    this.unfavouriteEventProvider = unfavouriteEventProvider;
    this.uuidManagerProvider = uuidManagerProvider;
  }

  @Override
  public FavouritesPresenter get() {
    // The providers are called in constructor argument order, and their results go straight into
    // the presenter.
    return newInstance(
        getFavouriteEventsProvider.get(),
        unfavouriteEventProvider.get(),
        uuidManagerProvider.get());
  }

  public static FavouritesPresenter_Factory create(
      Provider<GetFavouriteEvents> getFavouriteEventsProvider,
      Provider<UnfavouriteEvent> unfavouriteEventProvider,
      Provider<UuidManager> uuidManagerProvider) {
    return new FavouritesPresenter_Factory(
        getFavouriteEventsProvider, unfavouriteEventProvider, uuidManagerProvider);
  }

  public static FavouritesPresenter newInstance(
      GetFavouriteEvents getFavouriteEvents,
      UnfavouriteEvent unfavouriteEvent,
      UuidManager uuidManager) {
    return new FavouritesPresenter(getFavouriteEvents, unfavouriteEvent, uuidManager);
  }
}
