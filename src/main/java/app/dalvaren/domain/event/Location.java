/*
 * An event's address text and its map coordinates. It is a different type from
 * domain.location.Location, which is a search position.
 */
package app.dalvaren.domain.event;

/**
 * Where an event takes place.
 */
public class Location {

    private String address;
    private Coordinates coordinates;

    public String getAddress() {
        return address;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }
}
