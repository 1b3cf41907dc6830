/*
 * Stand-in for the Places SDK (a server that can't be had here): it answers from the small cities
 * data file stubs/android/resources/places/cities.csv. Only the members the app calls.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    public enum Field {
        ID, NAME, LAT_LNG
    }

    /**
     * Every getter answers, whatever fields the request named, where the SDK returns null for a
     * field that was not asked for.
     */
    private final String id;
    private final String name;
    private final LatLng latLng;

    public Place(String id, String name, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
