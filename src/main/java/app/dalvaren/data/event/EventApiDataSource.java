package app.dalvaren.data.event;

import app.dalvaren.domain.event.Event;
import app.dalvaren.domain.event.EventDataSource;
import app.dalvaren.domain.event.EventsResponse;
import app.dalvaren.domain.event.Favourite;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class EventApiDataSource implements EventDataSource {

    private EventsApi api;

    public EventApiDataSource(EventsApi api) {
        this.api = api;
    }

    @Override
    public Single<Event> getEventById(int eventId, String uuid) {
        // The int is boxed to the Integer that EventsApi expects.
        return api.getEventById(eventId, uuid);
    }

    /**
     * This interface puts lat and lng before type, but EventsApi takes them in a different order.
     * Arguments are matched by position, so any reordering must follow EventsApi.
     */
    @Override
    public Single<EventsResponse> getEvents(String state, String eventDate, Integer categoryId, String eventDateUntil, String client, double lat, double lng, String type, Integer page, Integer size) {
        return api.getEvents(state, eventDate, categoryId, eventDateUntil, client, type, lat, lng, page, size);
    }

    @Override
    public Single<List<Event>> getFavouriteEventsByUuid(String uuid) {
        return api.getFavouriteEventsByUuid(uuid);
    }

    @Override
    public Single<Response<ResponseBody>> favouriteOrUnfavouriteEvent(Favourite favourite) {
        return api.favouriteOrUnfavouriteEvent(favourite);
    }
}
