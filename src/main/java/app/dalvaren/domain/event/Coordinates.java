/*
 * The latitude and longitude of an event's place. Both are 0 when the data leaves them out.
 */
package app.dalvaren.domain.event;

public class Coordinates {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
