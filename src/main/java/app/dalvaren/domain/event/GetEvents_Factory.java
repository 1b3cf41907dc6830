/*
 * Dagger factory for GetEvents. Each get takes a repository from the stored Provider and returns a
 * new GetEvents. The static create and newInstance build the factory or the use case without
 * Dagger.
 */
package app.dalvaren.domain.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEvents_Factory implements Factory<GetEvents> {
    private final Provider<EventRepository> repositoryProvider;

    public GetEvents_Factory(Provider<EventRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetEvents get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetEvents_Factory create(Provider<EventRepository> repositoryProvider) {
        return new GetEvents_Factory(repositoryProvider);
    }

    public static GetEvents newInstance(EventRepository repository) {
        return new GetEvents(repository);
    }
}
