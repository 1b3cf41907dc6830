/*
 * Repository contract that GetFeed calls to get feed sections for a latitude and longitude.
 */
package app.dalvaren.domain.home;

import io.reactivex.Single;

import java.util.List;

public interface HomeRepository {
    Single<List<FeedSection>> getHome(double latitude, double longitude);
}
