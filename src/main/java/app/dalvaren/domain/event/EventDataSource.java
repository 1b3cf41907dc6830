package app.dalvaren.domain.event;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Same calls as EventRepository, but type comes after longitude here. Keep that in mind when
 * passing arguments positionally.
 */
public interface EventDataSource {
    Single<EventsResponse> getEvents(String state, String eventDate, Integer categoryId, String eventDateUntil,
                                     String client, double latitude,
                                     double longitude, String type,
                                     Integer page, Integer pageSize);

    Single<Event> getEventById(int eventId, String uuid);

    Single<Response<ResponseBody>> favouriteOrUnfavouriteEvent(Favourite favourite);

    Single<List<Event>> getFavouriteEventsByUuid(String uuid);
}
