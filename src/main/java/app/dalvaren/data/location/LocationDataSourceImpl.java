/*
 * Turns the fused location client's callback-based last-known-location lookup into an RxJava
 * Single. Success with a position emits a domain Location. Success with null, or any failure,
 * emits CanNotGetLocation.
 */
package app.dalvaren.data.location;

import android.annotation.SuppressLint;

import app.dalvaren.domain.location.Location;
import app.dalvaren.domain.location.LocationDataSource;

import com.google.android.gms.location.FusedLocationProviderClient;

import io.reactivex.Single;

public class LocationDataSourceImpl implements LocationDataSource {

    private FusedLocationProviderClient fusedLocationProviderClient;

    public LocationDataSourceImpl(FusedLocationProviderClient fusedLocationProviderClient) {
        this.fusedLocationProviderClient = fusedLocationProviderClient;
    }

    /**
     * Only the lint warning is suppressed. The code does not check for location permission itself,
     * so it must be granted before subscribing.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Single<Location> getLocation() {
        return Single.create(emitter -> {

            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                // getLastLocation can succeed with a null value when no recent fix exists. That
                // case becomes an error, so subscribers never receive a Location without
                // coordinates.
                if (location == null){
                    emitter.onError(new CanNotGetLocation());
                }else {
                    // The first Location argument is left null; only latitude and longitude are
                    // filled in from the platform location.
                    emitter.onSuccess(
                            new Location(
                                    null,
                                    location.getLatitude(),
                                    location.getLongitude()));
                }

            }).addOnFailureListener(e ->
                    // The failure listener is on the same getLastLocation call.
                    emitter.onError(new CanNotGetLocation())
            );

        });
    }
}
