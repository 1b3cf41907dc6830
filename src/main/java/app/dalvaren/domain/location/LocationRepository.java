/*
 * Contract the location use case depends on to obtain the location.
 */
package app.dalvaren.domain.location;

import io.reactivex.Single;

public interface LocationRepository {
    Single<Location> getLocation();
}
