/*
 * Stand-in for the Google Maps SDK (a renderer that can't run here): it draws nothing and keeps
 * the map's state in memory. Only the members the app calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * A change of the camera: a new position, or one centred on some bounds keeping the zoom.
 */
public class CameraUpdate {

    private final CameraPosition position;
    private final boolean keepZoom;

    CameraUpdate(CameraPosition position, boolean keepZoom) {
        this.position = position;
        this.keepZoom = keepZoom;
    }

    CameraPosition apply(CameraPosition current) {
        return keepZoom ? new CameraPosition(position.target, current.zoom) : position;
    }
}
