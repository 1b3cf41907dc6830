/*
 * Domain-facing contract for event data. The use cases in this package call it to list events,
 * fetch one event, and favourite or unfavourite an event, each answer arriving as one RxJava
 * Single.
 */
package app.dalvaren.domain.event;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface EventRepository {

    /**
     * Unlike EventDataSource, type comes before latitude in this signature.
     */
    Single<EventsResponse> getEvents(String state, String eventDate, Integer categoryId, String eventDateUntil,
                                     String client, String type, double latitude,
                                     double longitude, Integer page, Integer pageSize);

    Single<Event> getEventById(int eventId, String uuid);

    Single<Response<ResponseBody>> favouriteOrUnfavouriteEvent(Favourite favourite);

    /**
     * Spelled "Favorite" here, while EventDataSource names the matching call
     * getFavouriteEventsByUuid.
     */
    Single<List<Event>> getFavoriteEventsByUuid(String uuid);
}
