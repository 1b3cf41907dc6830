/*
 * Stand-in for the Google Maps SDK (a renderer that can't run here): it draws nothing and keeps
 * the map's state in memory. Only the members the app calls.
 */
package com.google.android.gms.maps.model;

/**
 * A pin image, known by its drawable resource.
 */
public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
