/*
 * Use case that lists the events a user has favourited. execute forwards Params.uuid to the
 * repository and returns its Single list unchanged.
 */
package app.dalvaren.domain.event;

import app.dalvaren.domain.core.UseCase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetFavouriteEvents implements UseCase<List<Event>, GetFavouriteEvents.Params> {

    public static class Params {
        public String uuid;

        public Params(String uuid) {
            this.uuid = uuid;
        }
    }

    private final EventRepository eventRepository;

    @Inject
    public GetFavouriteEvents(EventRepository eventRepository) {
        this.eventRepository = eventRepository;
    }

    @Override
    public Single<List<Event>> execute(Params params) {
        // The repository method is spelled "Favorite", unlike this class and EventDataSource.
        return eventRepository.getFavoriteEventsByUuid(params.uuid);
    }
}
