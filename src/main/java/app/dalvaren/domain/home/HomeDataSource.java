/*
 * Data-source contract that returns the home feed sections for a latitude and longitude.
 */
package app.dalvaren.domain.home;

import io.reactivex.Single;

import java.util.List;

public interface HomeDataSource {
    Single<List<FeedSection>> getHome(double latitude, double longitude);
}
