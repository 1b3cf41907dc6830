/*
 * Use case that loads one event. execute passes the Params event id and uuid straight to
 * EventRepository.getEventById and returns its Single as is.
 */
package app.dalvaren.domain.event;

import app.dalvaren.domain.core.UseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetEventById implements UseCase<Event, GetEventById.Params> {


    public static class Params {
        public Integer eventId;
        public String uuid;

        public Params(int eventId, String uuid) {
            this.eventId = eventId;
            this.uuid = uuid;
        }
    }

    private final EventRepository repository;

    @Inject
    public GetEventById(EventRepository repo) {
        this.repository = repo;
    }


    @Override
    public Single<Event> execute(Params params) {
        // eventId is an Integer auto-unboxed to int here, so a null assigned to the field after
        // construction throws NullPointerException.
        return repository.getEventById(params.eventId, params.uuid);
    }
}
