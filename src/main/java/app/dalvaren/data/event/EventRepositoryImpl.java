package app.dalvaren.data.event;

import app.dalvaren.domain.event.Event;
import app.dalvaren.domain.event.EventDataSource;
import app.dalvaren.domain.event.EventRepository;
import app.dalvaren.domain.event.EventsResponse;
import app.dalvaren.domain.event.Favourite;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Passes each call to the data source unchanged.
 */
public class EventRepositoryImpl implements EventRepository {

    private EventDataSource apiDataSource;

    public EventRepositoryImpl(EventDataSource apiDataSource) {
        this.apiDataSource = apiDataSource;
    }

    @Override
    public Single<Event> getEventById(int eventId, String uuid) {
        return apiDataSource.getEventById(eventId, uuid);
    }

    /**
     * This interface takes type before lat and lng, but the data source takes lat and lng first.
     * The arguments are reordered by position, so a signature change on either side must update
     * this call.
     */
    @Override
    public Single<EventsResponse> getEvents(String state, String eventDate, Integer categoryId, String eventDateUntil, String client, String type, double lat, double lng, Integer page, Integer size) {
        return apiDataSource.getEvents(state, eventDate, categoryId, eventDateUntil, client, lat, lng, type, page, size);
    }

    @Override
    public Single<List<Event>> getFavoriteEventsByUuid(String uuid) {
        return apiDataSource.getFavouriteEventsByUuid(uuid);
    }

    @Override
    public Single<Response<ResponseBody>> favouriteOrUnfavouriteEvent(Favourite favourite) {
        return apiDataSource.favouriteOrUnfavouriteEvent(favourite);
    }
}
