/*
 * Builds ExplorePresenter instances from two providers, calling get on each for every new
 * presenter. create wraps the providers in a factory, and the static newInstance calls the
 * injected constructor directly with ready values.
 */
package app.dalvaren.attendee.explore;

import app.dalvaren.domain.event.GetEvents;
import app.dalvaren.domain.location.GetLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExplorePresenter_Factory implements Factory<ExplorePresenter> {
  private final Provider<GetEvents> getEventsProvider;

  private final Provider<GetLocation> getLocationProvider;

  public ExplorePresenter_Factory(Provider<GetEvents> getEventsProvider,
      Provider<GetLocation> getLocationProvider) {
    this.getEventsProvider = getEventsProvider;
    this.getLocationProvider = getLocationProvider;
  }

  @Override
  public ExplorePresenter get() {
    // The providers are read in constructor order: events first, then location.
    return newInstance(getEventsProvider.get(), getLocationProvider.get());
  }

  public static ExplorePresenter_Factory create(Provider<GetEvents> getEventsProvider,
      Provider<GetLocation> getLocationProvider) {
    return new ExplorePresenter_Factory(getEventsProvider, getLocationProvider);
  }

  public static ExplorePresenter newInstance(GetEvents getEvents, GetLocation getLocation) {
    return new ExplorePresenter(getEvents, getLocation);
  }
}
