/*
 * Dagger factory for GetFeed. Each get takes a HomeRepository from the stored Provider and returns
 * a new GetFeed. create and newInstance are the static ways to build the factory or the use case.
 */
package app.dalvaren.domain.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeed_Factory implements Factory<GetFeed> {
    private final Provider<HomeRepository> homeRepositoryProvider;

    public GetFeed_Factory(Provider<HomeRepository> homeRepositoryProvider) {
        this.homeRepositoryProvider = homeRepositoryProvider;
    }

    @Override
    public GetFeed get() {
        return newInstance(homeRepositoryProvider.get());
    }

    public static GetFeed_Factory create(Provider<HomeRepository> homeRepositoryProvider) {
        return new GetFeed_Factory(homeRepositoryProvider);
    }

    public static GetFeed newInstance(HomeRepository repository) {
        return new GetFeed(repository);
    }
}
