/*
 * Dagger factory for FavouriteEvent. It keeps a Provider of EventRepository, and each get asks
 * that provider for a repository and builds a new use case around it. The static create and
 * newInstance build the factory or the use case directly.
 */
package app.dalvaren.domain.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteEvent_Factory implements Factory<FavouriteEvent> {
    private final Provider<EventRepository> repositoryProvider;

    public FavouriteEvent_Factory(Provider<EventRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FavouriteEvent get() {
        return newInstance(repositoryProvider.get());
    }

    public static FavouriteEvent_Factory create(Provider<EventRepository> repositoryProvider) {
        return new FavouriteEvent_Factory(repositoryProvider);
    }

    public static FavouriteEvent newInstance(EventRepository repository) {
        return new FavouriteEvent(repository);
    }
}
