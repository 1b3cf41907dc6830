/*
 * Handles Firebase Cloud Messaging for the app: it injects its two dependencies from the
 * application component when created, sends each new push token to the backend together with the
 * device's UUID, and turns each message carrying data into a system notification. The notification
 * opens the event details screen for the event described in the message, which arrives as JSON and
 * is parsed with Gson. Token upload runs on the io scheduler and its outcome is only logged.
 */
package app.dalvaren.attendee.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.event.EventDetailsActivity;
import app.dalvaren.attendee.utils.UuidManager;
import app.dalvaren.domain.event.Event;
import app.dalvaren.domain.notification.SendNotificationToken;
import app.dalvaren.domain.notification.TokenRequest;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

  @Inject
  SendNotificationToken sendNotificationToken;
  @Inject
  UuidManager uuidManager;

  /**
   * Fields are injected here, before the service receives any message or token callback.
   */
  @Override
  public void onCreate() {
    super.onCreate();
    ((DalvarenApplication) getApplication()).getDalvarenComponent().inject(this);
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    // Check if message contains a data payload.

    if (!remoteMessage.getData().isEmpty()) {

      // Reached only when the data map has at least one entry; a message with no data shows
      // nothing here.
      sendNotification(remoteMessage);
    }
  }

  @Override
  public void onNewToken(String token) {
    sendRegistrationToServer(token);
  }

  /**
   * A token is uploaded only when a UUID exists; otherwise it is dropped and nothing here tries
   * again. There is no observeOn, so the logging callbacks run off the main thread.
   */
  private void sendRegistrationToServer(String token) {

    if (uuidManager != null && uuidManager.getUuid() != null) {

      SendNotificationToken.Params params = new SendNotificationToken.Params();
      params.tokenRequest = new TokenRequest(token, uuidManager.getUuid());
      sendNotificationToken.execute(params)
          .subscribeOn(Schedulers.io())
          .subscribe(response -> Log.d("sendNotificationToken",
              response.isSuccessful() ? "Token sent successfully" : "error"),
              error -> Log.d("sendNotificationToken", "Token sent error: " + error.getMessage()));
    }
  }

  private void sendNotification(RemoteMessage remoteMessage) {
    // Expects a message entry with the body text and an event entry holding the event as JSON;
    // only the event's id is passed on to the screen.
    String messageBody = remoteMessage.getData().get("message");
    String eventString = remoteMessage.getData().get("event");
    Event event = new Gson().fromJson(eventString, Event.class);
    Intent intent = new Intent(this, EventDetailsActivity.class);
    intent.putExtra("event_id", event.getId());
    // With CLEAR_TOP, if the details screen is already in the task, the activities above it are
    // closed rather than another copy being stacked over them.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    // The PendingIntent is marked FLAG_ONE_SHOT, so it can be used only once, FLAG_UPDATE_CURRENT,
    // so it carries this message's event rather than an earlier one's, and FLAG_IMMUTABLE, which
    // Android 12 and later ask of every PendingIntent.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */,
        intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    // The same channel id is given to the builder and to the channel created below, which ties the
    // notification to that channel on Oreo and later.
    String channelId = getString(R.string.default_notification_channel_id);
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent);

    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    // Since android Oreo notification channel is needed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(channelId,
          getString(R.string.app_name),
          NotificationManager.IMPORTANCE_DEFAULT);
      // Creating a channel that already exists does not duplicate it, so this runs on every
      // message.
      notificationManager.createNotificationChannel(channel);
    }

    // The fixed id 0 means each new notification replaces the one shown before.
    notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
  }

}
