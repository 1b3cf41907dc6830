/*
 * Use case that marks an event as a favourite for one user. execute wraps the caller's uuid and
 * event id in a Favourite with the flag true. It hands that to the repository's shared
 * favourite/unfavourite call and returns the raw Retrofit response unchanged.
 */
package app.dalvaren.domain.event;

import app.dalvaren.domain.core.UseCase;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FavouriteEvent implements UseCase<Response<ResponseBody>, FavouriteEvent.Params> {

    public static class Params {
        public String uuid;
        public int eventId;

        public Params(String uuid, int eventId) {
            this.eventId = eventId;
            this.uuid = uuid;
        }
    }


    private final EventRepository repository;

    @Inject
    public FavouriteEvent(EventRepository eventRepository) {
        this.repository = eventRepository;
    }


    @Override
    public Single<Response<ResponseBody>> execute(Params params) {
        // The true flag is the only difference from UnfavouriteEvent, which sends false through
        // this same repository method.
        return this.repository.favouriteOrUnfavouriteEvent(new Favourite(params.uuid, params.eventId, true));
    }
}
