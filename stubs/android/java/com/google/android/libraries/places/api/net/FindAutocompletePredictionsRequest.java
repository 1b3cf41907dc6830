/*
 * Stand-in for the Places SDK (a server that can't be had here): it answers from the small cities
 * data file stubs/android/resources/places/cities.csv. Only the members the app calls.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.Arrays;
import java.util.List;

public class FindAutocompletePredictionsRequest {

    final List<String> countries;
    final TypeFilter typeFilter;
    final String query;

    private FindAutocompletePredictionsRequest(Builder builder) {
        this.countries = builder.countries;
        this.typeFilter = builder.typeFilter;
        this.query = builder.query;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private List<String> countries = Arrays.asList();
        private TypeFilter typeFilter;
        private String query;

        public Builder setCountries(String... countries) {
            this.countries = Arrays.asList(countries);
            return this;
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken token) {
            // The token is dropped; the SDK sends it so that the predictions and the place fetch
            // that follows count as one session.
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
