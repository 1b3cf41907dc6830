/*
 * Implements the domain LocationRepository by returning the injected LocationDataSource's Single
 * unchanged. Null positions and lookup failures therefore reach callers as whatever error the data
 * source emits, such as CanNotGetLocation from LocationDataSourceImpl.
 */
package app.dalvaren.data.location;

import app.dalvaren.domain.location.Location;
import app.dalvaren.domain.location.LocationDataSource;
import app.dalvaren.domain.location.LocationRepository;

import io.reactivex.Single;

public class LocationRepositoryImpl implements LocationRepository {

    private LocationDataSource locationDataSource;

    public LocationRepositoryImpl(LocationDataSource locationDataSource) {
        this.locationDataSource = locationDataSource;
    }

    @Override
    public Single<Location> getLocation() {
        return locationDataSource.getLocation();
    }
}
