/*
 * Use case that removes an event from a user's favourites. execute builds a Favourite from the
 * uuid and event id with the flag false and sends it through the repository's shared
 * favourite/unfavourite call. It returns the raw Retrofit response.
 */
package app.dalvaren.domain.event;

import app.dalvaren.domain.core.UseCase;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class UnfavouriteEvent implements UseCase<Response<ResponseBody>, UnfavouriteEvent.Params> {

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
    public UnfavouriteEvent(EventRepository eventRepository) {
        this.repository = eventRepository;
    }


    @Override
    public Single<Response<ResponseBody>> execute(Params params) {
        // The false flag is the only difference from FavouriteEvent, which sends true through this
        // same repository method.
        return this.repository.favouriteOrUnfavouriteEvent(new Favourite(params.uuid, params.eventId, false));
    }
}
