/*
 * Resolves the current location as a one-shot Single, preferring a location held by
 * ChangeCityLocation over the repository's.
 */
package app.dalvaren.domain.location;

import app.dalvaren.domain.core.UseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetLocation implements UseCase<Location, Void> {
    private final LocationRepository locationRepository;
    private ChangeCityLocation changeCityLocation;

    @Inject
    public GetLocation(LocationRepository locationRepository, ChangeCityLocation changeCityLocation) {
        this.locationRepository = locationRepository;
        this.changeCityLocation = changeCityLocation;
    }

    @Override
    public Single<Location> execute(Void _void) {
        // A location set through ChangeCityLocation wins. The repository is queried only while
        // that holder returns null.
        if (changeCityLocation.getLocation() != null)
            return Single.just(changeCityLocation.getLocation());
        else
            return locationRepository.getLocation();
    }
}
