/*
 * One section of the home feed. HomeFragment shows its title and events in a row and uses the type
 * to decide what its see-all link opens.
 */
package app.dalvaren.domain.home;

import app.dalvaren.domain.event.Event;

import java.util.List;

/**
 * One titled section of the home feed. A section of type Constants.FEATURED_CATEGORY holds the
 * events of one category; other types name a feed type that GetEvents can ask for.
 */
public class FeedSection {

    private String title;
    private String type;
    private List<Event> events;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<Event> getEvents() {
        return events;
    }
}
