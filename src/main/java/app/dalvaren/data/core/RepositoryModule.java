/*
 * Binds each domain data source and repository interface to a data-layer implementation. The
 * result is a chain per feature: an API proxy from ApiModule becomes a data source, and a
 * repository wraps that data source. Location instead starts from a FusedLocationProviderClient,
 * which this module expects the graph to supply. Because no provider is scoped, every injected
 * repository gets a fresh data source, and below it a fresh API proxy and Retrofit.
 */
package app.dalvaren.data.core;

import app.dalvaren.data.category.CategoryApi;
import app.dalvaren.data.category.CategoryApiDataSource;
import app.dalvaren.data.category.CategoryRepositoryImpl;
import app.dalvaren.data.event.EventApiDataSource;
import app.dalvaren.data.event.EventRepositoryImpl;
import app.dalvaren.data.event.EventsApi;
import app.dalvaren.data.home.HomeApi;
import app.dalvaren.data.home.HomeApiDataSource;
import app.dalvaren.data.home.HomeRepositoryImpl;
import app.dalvaren.data.location.LocationDataSourceImpl;
import app.dalvaren.data.location.LocationRepositoryImpl;
import app.dalvaren.data.notification.NotificationApi;
import app.dalvaren.data.notification.NotificationApiDataSource;
import app.dalvaren.data.notification.NotificationApiRepository;
import app.dalvaren.domain.category.CategoryDataSource;
import app.dalvaren.domain.category.CategoryRepository;
import app.dalvaren.domain.event.EventDataSource;
import app.dalvaren.domain.event.EventRepository;
import app.dalvaren.domain.home.HomeDataSource;
import app.dalvaren.domain.home.HomeRepository;
import app.dalvaren.domain.location.LocationDataSource;
import app.dalvaren.domain.location.LocationRepository;
import app.dalvaren.domain.notification.NotificationDataSource;
import app.dalvaren.domain.notification.NotificationRepository;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.Module;
import dagger.Provides;

@Module()
public class RepositoryModule {

    /**
     * Each data source takes its input by interface or API type, and each repository takes only
     * the domain data source interface, so swapping a data source here leaves the repository
     * provider unchanged.
     */
    @Provides
    public CategoryDataSource provideCategoryDataSource(CategoryApi categoryApi) {
        return new CategoryApiDataSource(categoryApi);
    }

    @Provides
    public CategoryRepository provideCategoryRepository(CategoryDataSource categoryDataSource) {
        return new CategoryRepositoryImpl(categoryDataSource);
    }

    @Provides
    public EventDataSource provideEventDataSource(EventsApi eventsApi) {
        return new EventApiDataSource(eventsApi);
    }

    @Provides
    public EventRepository provideEventRepository(EventDataSource eventDataSource) {
        return new EventRepositoryImpl(eventDataSource);
    }

    @Provides
    public HomeDataSource provideHomeDataSource(HomeApi homeApi) {
        return new HomeApiDataSource(homeApi);
    }

    @Provides
    public HomeRepository provideHomeRepository(HomeDataSource homeDataSource) {
        return new HomeRepositoryImpl(homeDataSource);
    }

    /**
     * Neither ApiModule nor this module provides FusedLocationProviderClient, so another module in
     * the component must bind it.
     */
    @Provides
    public LocationDataSource provideLocationDataSource(FusedLocationProviderClient fusedLocationProviderClient) {
        return new LocationDataSourceImpl(fusedLocationProviderClient);
    }

    @Provides
    public LocationRepository provideLocationRepository(LocationDataSource locationDataSource) {
        return new LocationRepositoryImpl(locationDataSource);
    }

    @Provides
    public NotificationDataSource provideNotificationDataSource(NotificationApi notificationApi) {
        return new NotificationApiDataSource(notificationApi);
    }

    /**
     * Unlike the other features, the notification repository binds to NotificationApiRepository
     * rather than a RepositoryImpl class.
     */
    @Provides
    public NotificationRepository provideNotificationRepository(NotificationDataSource notificationDataSource) {
        return new NotificationApiRepository(notificationDataSource);
    }
}
