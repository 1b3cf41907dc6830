/*
 * Declares the Retrofit GET /feed call, which fetches feed sections for coordinates sent as the
 * lat and lng query parameters.
 */
package app.dalvaren.data.home;

import app.dalvaren.domain.home.FeedSection;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeApi {

    @GET("/feed")
    Single<List<FeedSection>> getFeed(@Query("lat") double lat, @Query("lng") double lng);

}
