/*
 * Declares the Retrofit endpoints for event listing, single-event lookup and favourites. Each call
 * returns an RxJava Single that runs the HTTP request when subscribed.
 */
package app.dalvaren.data.event;

import app.dalvaren.domain.event.Event;
import app.dalvaren.domain.event.EventsResponse;
import app.dalvaren.domain.event.Favourite;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EventsApi {

    /**
     * The arguments are matched by position, and EventApiDataSource passes type before lat and lng
     * to match this order. Retrofit leaves out null boxed query values, but lat and lng are
     * primitives, so they are always sent.
     */
    @GET("/events")
    Single<EventsResponse> getEvents(
            @Query("state") String state,
            @Query("eventDate") String eventDate,
            @Query("categoryId") Integer categoryId,
            @Query("eventDateUntil") String eventDateUntil,
            @Query("client") String client,
            @Query("type") String type,
            @Query("lat") double lat,
            @Query("lng") double lng,
            @Query("page") Integer page,
            @Query("size") Integer size
    );

    /**
     * eventId fills the path segment, and uuid goes in the query string.
     */
    @GET("/events/{eventId}")
    Single<Event> getEventById(@Path("eventId") Integer id, @Query("uuid") String uuid);

    @GET("/favourites/{uuid}")
    Single<List<Event>> getFavouriteEventsByUuid(@Path("uuid") String uuid);

    /**
     * The raw Response is returned, so callers can read the status code without converting a body.
     */
    @POST("/favourites")
    Single<Response<ResponseBody>> favouriteOrUnfavouriteEvent(@Body Favourite favourite);

}
