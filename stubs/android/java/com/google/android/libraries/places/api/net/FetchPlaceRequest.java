/*
 * Stand-in for the Places SDK (a server that can't be had here): it answers from the small cities
 * data file stubs/android/resources/places/cities.csv. Only the members the app calls.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public class FetchPlaceRequest {

    final String placeId;

    private FetchPlaceRequest(String placeId) {
        this.placeId = placeId;
    }

    /**
     * Every place in the data file has just an id, a name and a position, so the fields asked
     * for change nothing.
     */
    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> fields) {
        return new FetchPlaceRequest(placeId);
    }
}
