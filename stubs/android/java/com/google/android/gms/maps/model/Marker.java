/*
 * Stand-in for the Google Maps SDK (a renderer that can't run here): it draws nothing and keeps
 * the map's state in memory. Only the members the app calls.
 */
package com.google.android.gms.maps.model;

public class Marker {

    private BitmapDescriptor icon;
    private final LatLng position;
    private float zIndex;
    private Object tag;

    public Marker(MarkerOptions options) {
        this.icon = options.icon;
        this.position = options.position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /**
     * The drawable the pin shows: not in the real SDK, which draws it; here what a person would see.
     */
    public int getIconResourceId() {
        // A marker built without an icon has none here, so this throws NullPointerException, where
        // the SDK would draw its default pin.
        return icon.resourceId;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
