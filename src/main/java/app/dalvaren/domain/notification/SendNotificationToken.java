/*
 * Use case that forwards a token request to the notification repository and emits the raw HTTP
 * response unchanged.
 */
package app.dalvaren.domain.notification;

import app.dalvaren.domain.core.UseCase;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SendNotificationToken implements UseCase<Response<ResponseBody>, SendNotificationToken.Params> {
    /**
     * Mutable holder that the caller fills before calling execute.
     */
    public static class Params {
        public TokenRequest tokenRequest;
    }

    private final NotificationRepository repository;

    @Inject
    public SendNotificationToken(NotificationRepository repository) {
        this.repository = repository;
    }


    @Override
    public Single<Response<ResponseBody>> execute(Params params) {
        // params must be non-null. Its tokenRequest is passed on as is, so a null request reaches
        // the repository.
        return repository.sendNotificationToken(params.tokenRequest);
    }
}
