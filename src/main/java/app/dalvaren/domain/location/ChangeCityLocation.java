/*
 * MainPresenter writes this value and HomePresenter reads it, so both must be given the same
 * instance for a picked city to show up.
 */
package app.dalvaren.domain.location;

/**
 * The city chosen on the change-city screen, app-wide. Null means the device location is used.
 */
public class ChangeCityLocation {

    private Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
