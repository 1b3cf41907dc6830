package app.dalvaren.domain.event;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface EventRepository {

    /**
     * Unlike EventDataSource, locale comes before latitude in this signature.
     */
    Single<EventsResponse> getEvents(String state, String timeSegment, Integer categoryId, String type,
                                     String client, String locale, double latitude,
                                     double longitude, Integer page, Integer pageSize);

    Single<Event> getEventsById(int eventId, String locale);

    /**
     * One call handles both adding and removing a favourite. The flag inside Favourite chooses
     * which.
     */
    Single<Response<ResponseBody>> favouriteOrUnfavouriteEvent(Favourite Favourite);

    Single<List<Event>> getFavoriteEventsByUuid(String uuid);
}
