/*
 * Contract for a source that submits a token request and emits the raw HTTP response.
 */
package app.dalvaren.domain.notification;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface NotificationDataSource {
    Single<Response<ResponseBody>> sendNotificationToken(TokenRequest tokenRequest);
}
