/*
 * Use case for a paged events query. Callers fill a mutable Params object, and execute forwards
 * its fields to EventRepository.getEvents together with the fixed page size from Constants.
 */
package app.dalvaren.domain.event;

import app.dalvaren.domain.core.Constants;
import app.dalvaren.domain.core.UseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetEvents implements UseCase<EventsResponse, GetEvents.Params> {

    public static class Params {
        /**
         * Defaults to ACTIVE_STATE, so a caller that never sets state still filters on it.
         */
        public String state = Constants.ACTIVE_STATE;
        public String eventDate;
        public Integer categoryId;
        public String eventDateUntil;
        public String client;
        public String type;
        public double latitude;
        public double longitude;
        public Integer page;
    }

    public final EventRepository repository;

    @Inject
    public GetEvents(EventRepository eventRepository) {
        this.repository = eventRepository;
    }


    @Override
    public Single<EventsResponse> execute(Params params) {
        // Arguments follow EventRepository's order, with type before latitude. EventDataSource
        // puts type after longitude, so the order must match whichever interface is called.
        return this.repository.getEvents(params.state, params.eventDate, params.categoryId, params.eventDateUntil,
                params.client, params.type, params.latitude, params.longitude, params.page, Constants.PAGE_SIZE
        );
    }
}
