/*
 * Dagger factory for GetFavouriteEvents. It stores a Provider of EventRepository, and on every get
 * it fetches a repository from that provider and constructs a new use case. create builds the
 * factory, and newInstance builds the use case directly.
 */
package app.dalvaren.domain.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFavouriteEvents_Factory implements Factory<GetFavouriteEvents> {
    private final Provider<EventRepository> eventRepositoryProvider;

    public GetFavouriteEvents_Factory(Provider<EventRepository> eventRepositoryProvider) {
        this.eventRepositoryProvider = eventRepositoryProvider;
    }

    @Override
    public GetFavouriteEvents get() {
        return newInstance(eventRepositoryProvider.get());
    }

    public static GetFavouriteEvents_Factory create(Provider<EventRepository> eventRepositoryProvider) {
        return new GetFavouriteEvents_Factory(eventRepositoryProvider);
    }

    public static GetFavouriteEvents newInstance(EventRepository eventRepository) {
        return new GetFavouriteEvents(eventRepository);
    }
}
