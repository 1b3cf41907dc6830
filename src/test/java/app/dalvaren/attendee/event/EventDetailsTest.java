/*
 * Opens EventDetailsActivity for events the server holds by id, and checks what the screen shows
 * and what it starts. Each test calls open, which also asks the map fragment for its GoogleMap,
 * then waits for the root view to become visible before reading anything. The tests cover a
 * two-day paid event, a free one-day event without optional fields, and the favourite heart with
 * its topic subscription and push token. They also cover the contact and map intents, and an
 * unknown id that closes the screen.
 */
package app.dalvaren.attendee.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalvaren.attendee.AppTest;
import app.dalvaren.attendee.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class EventDetailsTest extends AppTest {

    private EventDetailsActivity activity;
    private GoogleMap map;

    /**
     * map is assigned from the fragment's asynchronous callback, so it stays null until the looper
     * has run that callback.
     */
    private void open(int eventId) {
        activity = start(EventDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class).putExtra("event_id", eventId));
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activityEventDetailsMapFragment))
                .getMapAsync(googleMap -> map = googleMap);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void awaitShown() {
        // Waiting on the root's visibility is how these tests know the event has been shown.
        await(() -> activity.findViewById(R.id.activityEventDetailsRlRoot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTwoDayPaidEventShowsItsDayRangeTimesOrganizerAndPin() {
        open(18);
        awaitShown();
        // Expected values for event 18: it starts six days from today at 17:30 and lasts 30 hours,
        // so it ends the next day at 23:30.
        LocalDateTime start = LocalDate.now().plusDays(6).atTime(17, 30);
        LocalDateTime end = start.plusHours(30);
        // Weekday, month name and day in US English, the form the date line is checked against.
        DateTimeFormatter day = DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US);
        assertEquals("Street Art Tour", text(R.id.activityEventDetailsTvEventName));
        assertEquals("Street Art Tour in Gothenburg. Bring friends!", text(R.id.activityEventDetailsTvDescription));
        // A multi-day event shows both days joined by a dash.
        assertEquals(day.format(start) + " - " + day.format(end), text(R.id.activityEventDetailsTvEventDate));
        // Times are shown without their days: 17:30 plus 30 hours gives 23:30 on the following
        // day.
        assertEquals("17:30 - 23:30", text(R.id.activityEventDetailsTvEventTime));
        assertEquals("Paid event", text(R.id.activityEventDetailsTvEventPayState));
        assertEquals("Card, Cash", text(R.id.activityEventDetailsTvPaymentTypes));
        assertEquals("Galleri Ljus", text(R.id.activityEventDetailsTvClientPlaceName));
        assertTrue(text(R.id.activityEventDetailsTvAddress).endsWith("Gothenburg"));
        assertEquals(1, map.getMarkers().size());
        // Latitude is checked to within 0.1, for the pin and for the camera centre alike.
        assertEquals(57.7, map.getMarkers().get(0).getPosition().latitude, 0.1);
        assertEquals(57.7, map.getCameraPosition().target.latitude, 0.1);
        // Not yet a favourite, so the heart shows the outline drawable.
        assertEquals(R.drawable.ic_add_to_fav_yellow,
                shadowOf(activity.findViewById(R.id.activityEventDetailsIvFavourite).getBackground()).getCreatedFromResId());
        // the poster is the server's 320x200 event picture, not the 64x64 ic_picture_empty
        ImageView poster = activity.findViewById(R.id.activityEventDetailsIvPoster);
        // Only the width is waited on; the height is then checked once.
        await(() -> poster.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) poster.getDrawable()).getBitmap().getWidth() == 320);
        assertEquals(200, ((BitmapDrawable) poster.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void aFreeOneDayEventWithoutDescriptionHidesWhatItLacks() {
        open(1);
        awaitShown();
        assertEquals("Free event", text(R.id.activityEventDetailsTvEventPayState));
        // A one-day event today shows that single day, with no range.
        assertEquals(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US).format(LocalDate.now()),
                text(R.id.activityEventDetailsTvEventDate));
        // Lacking a description and payment types, these views are gone, not just empty.
        assertEquals(View.GONE, activity.findViewById(R.id.activityEventDetailsTvDescription).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.activityEventDetailsTvPaymentTypes).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.activityEventDetailsTvPaymentTypesPlaceholder).getVisibility());
    }

    @Test
    public void theHeartFavouritesAndUnfavouritesAndSendsThePushToken() {
        open(6);
        awaitShown();
        View heart = activity.findViewById(R.id.activityEventDetailsIvFavourite);
        heart.performClick();
        // The toast marks the server's answer, after which the heart drawable and the topic have
        // changed.
        await(() -> "Added to favourites".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_added_to_fav_filled, shadowOf(heart.getBackground()).getCreatedFromResId());
        // Favouriting subscribes to a topic named from the event id.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("6_en"));
        // The instance token that Firebase reports must reach the server under this install's
        // uuid.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        await(() -> token.equals(server.tokenFor(uuid())));

        // a new visit reads the favourite back from the server
        open(6);
        awaitShown();
        View reloadedHeart = activity.findViewById(R.id.activityEventDetailsIvFavourite);
        assertEquals(R.drawable.ic_added_to_fav_filled, shadowOf(reloadedHeart.getBackground()).getCreatedFromResId());
        // Unfavouriting reverses both the drawable and the topic subscription.
        reloadedHeart.performClick();
        await(() -> "Removed from favourites".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_add_to_fav_yellow, shadowOf(reloadedHeart.getBackground()).getCreatedFromResId());
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("6_en"));
    }

    @Test
    public void emailPhoneAndPinOpenTheirApps() {
        ComponentName mapsApp = new ComponentName("com.google.android.apps.maps", "com.google.android.apps.maps.MapsActivity");
        // Registers a maps activity that handles geo view intents, so the pin tap's geo intent can
        // resolve to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mapsApp);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mapsApp, geo);
        open(2);
        awaitShown();

        activity.findViewById(R.id.activityEventDetailsTvClientEmail).performClick();
        Intent chooser = nextStartedActivity();
        // The email address is offered through a chooser wrapping the mailto intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:info@nordiclive.example", email.getDataString());
        // Settling lets the click debounce from the email tap lapse, so the phone tap below is not
        // swallowed.
        settle();

        activity.findViewById(R.id.activityEventDetailsTvClientPhone).performClick();
        Intent dial = nextStartedActivity();
        // The phone number opens the dialler instead of placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+46 8 123 45 60", dial.getDataString());

        Marker pin = map.getMarkers().get(0);
        map.performMarkerClick(pin);
        Intent maps = nextStartedActivity();
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        // The geo URI starts with the pin's own coordinates; anything after them is not checked.
        assertTrue(maps.getDataString().startsWith("geo:" + pin.getPosition().latitude + "," + pin.getPosition().longitude));
    }

    @Test
    public void anUnknownEventClosesTheScreenWithAMessage() {
        open(999);
        // With no event to show, the activity finishes; the wait ends once isFinishing is true.
        await(activity::isFinishing);
        assertEquals("Could not load the event details", ShadowToast.getTextOfLatestToast());
        // The request carries the install uuid, the same value uuid() reads.
        assertNotNull(lastRequest("GET /events/999?uuid=" + uuid()));
    }
}
