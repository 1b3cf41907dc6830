/*
 * Builds EventsPresenter instances for Dagger. get asks both providers for their dependencies and
 * calls the constructor each time, so no presenter is reused here. create wraps the two providers,
 * and newInstance builds a presenter from ready dependencies without going through any provider.
 */
package app.dalvaren.attendee.category;

import app.dalvaren.domain.event.GetEvents;
import app.dalvaren.domain.location.GetLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsPresenter_Factory implements Factory<EventsPresenter> {
	private final Provider<GetEvents> getEventsProvider;

	private final Provider<GetLocation> getLocationProvider;

	public EventsPresenter_Factory(
			Provider<GetEvents> getEventsProvider,
			Provider<GetLocation> getLocationProvider) {
		this.getEventsProvider = getEventsProvider;
		this.getLocationProvider = getLocationProvider;
	}

	@Override
	public EventsPresenter get() {
		return newInstance(getEventsProvider.get(), getLocationProvider.get());
	}

	public static EventsPresenter_Factory create(
			Provider<GetEvents> getEventsProvider,
			Provider<GetLocation> getLocationProvider) {
		return new EventsPresenter_Factory(getEventsProvider, getLocationProvider);
	}

	public static EventsPresenter newInstance(GetEvents getEvents, GetLocation getLocation) {
		return new EventsPresenter(getEvents, getLocation);
	}
}
