/*
 * Use case that loads the home feed for a location. execute passes the Params latitude and
 * longitude to HomeRepository.getHome and returns its Single list of feed sections.
 */
package app.dalvaren.domain.home;

import app.dalvaren.domain.core.UseCase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetFeed implements UseCase<List<FeedSection>, GetFeed.Params> {

    public static class Params {
        public double latitude;
        public double longitude;

        public Params(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private HomeRepository homeRepository;

    @Inject
    public GetFeed(HomeRepository homeRepository) {
        this.homeRepository = homeRepository;
    }

    @Override
    public Single<List<FeedSection>> execute(Params params) {
        // The coordinates pass through in latitude-then-longitude order, matching
        // HomeRepository.getHome.
        return homeRepository.getHome(params.latitude, params.longitude);
    }
}
