/*
 * Stand-in for the Google Maps SDK (a renderer that can't run here): it draws nothing and keeps
 * the map's state in memory. Only the members the app calls.
 */
package com.google.android.gms.maps;

/**
 * Flags are only stored; real settings change the map.
 */
public class UiSettings {

    private boolean zoomControlsEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean myLocationButtonEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
