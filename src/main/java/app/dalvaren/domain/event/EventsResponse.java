/*
 * One page of a paged event query, holding the events and the total page count. maxPages is 0 when
 * the data leaves it out.
 */
package app.dalvaren.domain.event;

import java.util.List;

/**
 * One page of events, with the number of pages the query has.
 */
public class EventsResponse {

    private List<Event> events;
    private int maxPages;

    public List<Event> getEvents() {
        return events;
    }

    public int getMaxPages() {
        return maxPages;
    }
}
