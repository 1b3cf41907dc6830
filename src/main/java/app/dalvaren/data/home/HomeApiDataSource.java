/*
 * Adapts HomeApi to the domain HomeDataSource. getHome passes the coordinates straight to getFeed
 * and returns its Single unchanged, so results and errors come directly from the HTTP call.
 */
package app.dalvaren.data.home;

import app.dalvaren.domain.home.FeedSection;
import app.dalvaren.domain.home.HomeDataSource;

import io.reactivex.Single;

import java.util.List;

public class HomeApiDataSource implements HomeDataSource {

    private HomeApi homeApi;

    public HomeApiDataSource(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    public Single<List<FeedSection>> getHome(double lat, double lng) {
        return homeApi.getFeed(lat, lng);
    }
}
