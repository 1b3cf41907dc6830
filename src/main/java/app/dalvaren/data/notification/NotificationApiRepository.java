/*
 * Implements the domain NotificationRepository by forwarding sendNotificationToken to the injected
 * NotificationDataSource. Together with NotificationApiDataSource, it forms the chain that the
 * RepositoryModule factories build: API, then data source, then repository. The raw Response is
 * passed through without inspection.
 */
package app.dalvaren.data.notification;

import app.dalvaren.domain.notification.NotificationDataSource;
import app.dalvaren.domain.notification.NotificationRepository;
import app.dalvaren.domain.notification.TokenRequest;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class NotificationApiRepository implements NotificationRepository {

    private final NotificationDataSource dataSource;

    public NotificationApiRepository(NotificationDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Single<Response<ResponseBody>> sendNotificationToken(TokenRequest tokenRequest) {
        return dataSource.sendNotificationToken(tokenRequest);
    }
}
