/*
 * Stand-in for the Places SDK (a server that can't be had here): it answers from the small cities
 * data file stubs/android/resources/places/cities.csv. Only the members the app calls.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers with completed Tasks, so listeners added without an executor run on the main thread.
 */
public class PlacesClient {

    /**
     * One row of the data file: id,name,country,type,lat,lng (its first line says so).
     */
    private static class City {
        String id;
        String name;
        String country;
        String type;
        LatLng latLng;
    }

    private final List<City> cities = readCities();

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        String query = request.query.toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (City city : cities) {
            boolean countryMatches = request.countries.isEmpty() || request.countries.contains(city.country);
            boolean typeMatches = request.typeFilter != TypeFilter.CITIES || "city".equals(city.type);
            // Only a case-blind prefix of the whole name matches, and every match is returned,
            // where the service also matches later words and returns at most five predictions.
            if (countryMatches && typeMatches && city.name.toLowerCase(Locale.ROOT).startsWith(query)) {
                predictions.add(new AutocompletePrediction(city.id, city.name));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (City city : cities) {
            if (city.id.equals(request.placeId)) {
                return Tasks.forResult(new FetchPlaceResponse(new Place(city.id, city.name, city.latLng)));
            }
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.ERROR, "Unknown place id: " + request.placeId)));
    }

    private static List<City> readCities() {
        List<City> cities = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PlacesClient.class.getResourceAsStream("/places/cities.csv"), StandardCharsets.UTF_8))) {
            reader.readLine();
            for (String line; (line = reader.readLine()) != null; ) {
                String[] columns = line.split(",");
                City city = new City();
                city.id = columns[0];
                city.name = columns[1];
                city.country = columns[2];
                city.type = columns[3];
                city.latLng = new LatLng(Double.parseDouble(columns[4]), Double.parseDouble(columns[5]));
                cities.add(city);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the cities data", e);
        }
        return cities;
    }
}
