/*
 * Implements the domain HomeRepository by forwarding getHome to the injected HomeDataSource with
 * the same coordinates. Nothing is cached or transformed, so each subscription triggers whatever
 * the data source does, such as a new feed request through HomeApiDataSource.
 */
package app.dalvaren.data.home;

import app.dalvaren.domain.home.FeedSection;
import app.dalvaren.domain.home.HomeDataSource;
import app.dalvaren.domain.home.HomeRepository;

import io.reactivex.Single;

import java.util.List;

public class HomeRepositoryImpl implements HomeRepository {

    private HomeDataSource homeDataSource;

    public HomeRepositoryImpl(HomeDataSource homeDataSource) {
        this.homeDataSource = homeDataSource;
    }

    @Override
    public Single<List<FeedSection>> getHome(double lat, double lng) {
        return homeDataSource.getHome(lat, lng);
    }
}
