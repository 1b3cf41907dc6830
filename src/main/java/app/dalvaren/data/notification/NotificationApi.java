/*
 * Declares the Retrofit POST /users/token call, which sends a TokenRequest as the request body. It
 * returns the raw response, so callers can check the status without converting a body.
 */
package app.dalvaren.data.notification;

import app.dalvaren.domain.notification.TokenRequest;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NotificationApi {

    @POST("/users/token")
    Single<Response<ResponseBody>> sendNotificationToken(@Body TokenRequest tokenRequest);

}
