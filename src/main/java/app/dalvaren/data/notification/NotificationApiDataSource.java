/*
 * Adapts NotificationApi to the domain NotificationDataSource interface. sendNotificationToken
 * forwards the request to the API and returns its Single untouched, so the HTTP status and errors
 * reach the repository layer directly.
 */
package app.dalvaren.data.notification;

import app.dalvaren.domain.notification.NotificationDataSource;
import app.dalvaren.domain.notification.TokenRequest;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class NotificationApiDataSource implements NotificationDataSource {

    /**
     * Final and set once in the constructor, so every call goes through the same API instance.
     */
    private final NotificationApi notificationApi;

    public NotificationApiDataSource(NotificationApi notificationApi) {
        this.notificationApi = notificationApi;
    }

    @Override
    public Single<Response<ResponseBody>> sendNotificationToken(TokenRequest tokenRequest) {
        return notificationApi.sendNotificationToken(tokenRequest);
    }
}
