/*
 * Dagger factory for GetEventById. Each get pulls an EventRepository from the stored Provider and
 * wraps it in a new GetEventById. create and newInstance are the static ways to build the factory
 * or the use case directly.
 */
package app.dalvaren.domain.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventById_Factory implements Factory<GetEventById> {
    private final Provider<EventRepository> repositoryProvider;

    public GetEventById_Factory(Provider<EventRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetEventById get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetEventById_Factory create(Provider<EventRepository> repositoryProvider) {
        return new GetEventById_Factory(repositoryProvider);
    }

    public static GetEventById newInstance(EventRepository repository) {
        return new GetEventById(repository);
    }
}
