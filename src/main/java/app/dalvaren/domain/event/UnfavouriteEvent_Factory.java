/*
 * Dagger factory for UnfavouriteEvent. It keeps a Provider of EventRepository, and each get asks
 * that provider for a repository and builds a new use case around it. The static create and
 * newInstance build the factory or the use case directly.
 */
package app.dalvaren.domain.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnfavouriteEvent_Factory implements Factory<UnfavouriteEvent> {
    private final Provider<EventRepository> repositoryProvider;

    public UnfavouriteEvent_Factory(Provider<EventRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UnfavouriteEvent get() {
        return newInstance(repositoryProvider.get());
    }

    public static UnfavouriteEvent_Factory create(Provider<EventRepository> repositoryProvider) {
        return new UnfavouriteEvent_Factory(repositoryProvider);
    }

    public static UnfavouriteEvent newInstance(EventRepository repository) {
        return new UnfavouriteEvent(repository);
    }
}
