/*
 * Contract for a single source that emits one Location or an error.
 */
package app.dalvaren.domain.location;

import io.reactivex.Single;

public interface LocationDataSource {
    Single<Location> getLocation();
}
