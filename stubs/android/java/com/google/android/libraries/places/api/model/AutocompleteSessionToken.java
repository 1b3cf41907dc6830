/*
 * Stand-in for the Places SDK (a server that can't be had here): it answers from the small cities
 * data file stubs/android/resources/places/cities.csv. Only the members the app calls.
 */
package com.google.android.libraries.places.api.model;

public class AutocompleteSessionToken {

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
