/*
 * Exercises MyFirebaseMessagingService directly, without the push service. The first test feeds it
 * messages and reads the posted notifications from the shadow NotificationManager. It checks that
 * a message without payload posts nothing and that a notification's pending intent opens the event
 * named in the payload. The second test hands the service a new token and waits until the server
 * holds it for this install's uuid. Meanwhile it captures OkHttp's java.util.logging output to
 * check that the token never appears there.
 */
package app.dalvaren.attendee.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.dalvaren.attendee.AppTest;
import app.dalvaren.attendee.event.EventDetailsActivity;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushTest extends AppTest {

    @Test
    public void eachMessagesNotificationOpensItsOwnEventsDetails() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty data bundle has neither a message nor an event, and must post nothing.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertTrue("no payload, no notification", shadowOf(notifications).getAllNotifications().isEmpty());

        Bundle data = new Bundle();
        data.putString("message", "Jazz Night starts soon");
        data.putString("event", "{\"id\":1,\"name\":\"Jazz Night\"}");
        service.onMessageReceived(new RemoteMessage(data));
        // The same Bundle is reused, so these two puts replace both keys of the first message.
        data.putString("message", "Street Art Tour starts in one hour");
        data.putString("event", "{\"id\":18,\"name\":\"Street Art Tour\"}");
        service.onMessageReceived(new RemoteMessage(data));

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Street Art Tour starts in one hour", shadowOf(notification).getContentText().toString());
        // The pending intent is only a record on the shadow; its saved intent shows which activity
        // it would start, and with which extras.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(EventDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(18, intent.getIntExtra("event_id", -1));
    }

    @Test
    public void aNewTokenReachesTheServerWithThisInstallsUuid() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        List<String> logged = new ArrayList<>();
        // Collects every message logged to OkHttpClient's logger while the token is sent.
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger httpLog = Logger.getLogger(OkHttpClient.class.getName());
        httpLog.addHandler(handler);
        try {
            service.onNewToken("token-from-push-service");
            // Sending runs in the background; the wait ends once the server records the token
            // against uuid().
            await(() -> "token-from-push-service".equals(server.tokenFor(uuid())));
        } finally {
            // Removed in finally so the handler stops collecting even when the wait times out.
            httpLog.removeHandler(handler);
        }
        assertTrue("a release build logs no request body", logged.stream().noneMatch(line -> line.contains("token-from-push-service")));
    }
}
