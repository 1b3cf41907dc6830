/*
 * An immutable search position: the constructor sets name, latitude and longitude, and there are
 * no setters. HomePresenter builds an unnamed one for its fallback, and the change-city result is
 * read from Gson JSON into this type.
 */
package app.dalvaren.domain.location;

/**
 * A place to look for events around: a chosen city (with its name) or the device fix (no name).
 */
public class Location {

    private String name;
    private double latitude;
    private double longitude;

    public Location(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
