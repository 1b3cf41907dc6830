/*
 * Builds MapPresenter instances from providers of its two use cases: get pulls a GetEvents and a
 * GetLocation from the providers on each call and passes them to newInstance, which calls the
 * constructor.
 */
package app.dalvaren.attendee.map;

import app.dalvaren.domain.event.GetEvents;
import app.dalvaren.domain.location.GetLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<GetEvents> getEventsProvider;

  private final Provider<GetLocation> getLocationProvider;

  public MapPresenter_Factory(Provider<GetEvents> getEventsProvider,
      Provider<GetLocation> getLocationProvider) {
    this.getEventsProvider = getEventsProvider;
    this.getLocationProvider = getLocationProvider;
  }

  @Override
  public MapPresenter get() {
    // Nothing is cached here, so every get call yields a new presenter.
    return newInstance(getEventsProvider.get(), getLocationProvider.get());
  }

  public static MapPresenter_Factory create(Provider<GetEvents> getEventsProvider,
      Provider<GetLocation> getLocationProvider) {
    return new MapPresenter_Factory(getEventsProvider, getLocationProvider);
  }

  public static MapPresenter newInstance(GetEvents getEvents, GetLocation getLocation) {
    return new MapPresenter(getEvents, getLocation);
  }
}
