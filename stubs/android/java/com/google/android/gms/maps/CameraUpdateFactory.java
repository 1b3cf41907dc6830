/*
 * Stand-in for the Google Maps SDK (a renderer that can't run here): it draws nothing and keeps
 * the map's state in memory. Only the members the app calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, false);
    }

    /**
     * Without a screen to fit the bounds into, the camera goes to their centre; the padding is not
     * used.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Unlike the real SDK, this never throws before the map has had layout.
        return new CameraUpdate(new CameraPosition(bounds.getCenter(), 0), true);
    }
}
