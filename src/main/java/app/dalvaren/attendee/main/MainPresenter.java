/*
 * Stores a picked city in the shared ChangeCityLocation, where HomePresenter reads it on its next
 * getFeed. Passing null clears the choice.
 */
package app.dalvaren.attendee.main;

import app.dalvaren.domain.location.ChangeCityLocation;
import app.dalvaren.domain.location.Location;

import javax.inject.Inject;

/**
 * Keeps the city picked on the change-city screen in the app-wide ChangeCityLocation, which
 * GetLocation reads before the device location.
 */
public class MainPresenter {

    private final ChangeCityLocation changeCityLocation;

    @Inject
    public MainPresenter(ChangeCityLocation changeCityLocation) {
        this.changeCityLocation = changeCityLocation;
    }

    public void changeCity(Location location) {
        changeCityLocation.setLocation(location);
    }
}
