/*
 * Base for the app's Robolectric tests: it starts one events server per test class, gives each
 * test the application with fine location granted and Picasso's provider registered, and offers
 * helpers that drive screens and read the server. Real HTTP runs on background threads while
 * Robolectric holds the main looper, so await and settle interleave looper time with wall-clock
 * sleeps. List helpers wait for a row to be bound before tapping it. lastRequest and favourite
 * talk to the server directly, around the app.
 */
package app.dalvaren.attendee;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.main.MainActivity;
import app.dalvaren.attendee.utils.UuidManager;
import app.dalvaren.data.BuildConfig;
import app.dalvaren.domain.event.Event;

import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.events.EventsServer;

/**
 * Runs the app as the device would host it, against the stand-in events server at BASE_URL.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so one instance serves all tests of a subclass between startServer and stopServer.
     */
    protected static EventsServer server;

    protected Application app;

    @BeforeClass
    public static void startServer() throws IOException {
        server = EventsServer.start(BuildConfig.BASE_URL);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUpHost() {
        // Fetched before each test, since Robolectric builds a new application for every test.
        app = RuntimeEnvironment.getApplication();
        // Registers Picasso's provider under the authority the library declares, so Picasso has a
        // context when a screen loads pictures.
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        // Granted up front so location code runs without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * ButterKnife's click debouncing re-enables clicks from a main-thread post: run it before the
     * next test.
     */
    @After
    public void settleMainThread() {
        settle();
    }

    protected void setDeviceFix(double latitude, double longitude) {
        // Only the GPS provider gets the fix, and its time is the current wall clock.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /**
     * Lets the main thread and the background requests run until the condition holds.
     */
    protected static void await(BooleanSupplier condition) {
        // Up to 400 steps of 10 ms looper time plus a 10 ms sleep, about four seconds of real time
        // before the test fails; the condition is checked after each step, so even a condition
        // already true costs one step.
        for (int i = 0; i < 400; i++) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    /**
     * Lets pending requests finish and the main thread settle.
     */
    protected static void settle() {
        // A fixed 20 steps, roughly 200 ms of real time, with no condition: used where a test
        // expects something not to happen, or needs posted work to drain.
        for (int i = 0; i < 20; i++) {
            step();
        }
    }

    private static void step() {
        // Advances the paused main looper by 10 ms, running the posted and delayed tasks due in
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            // The real sleep gives background threads, such as HTTP calls to the server, time to
            // finish and post back.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    protected MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Taps a bottom tab and waits for its fragment.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T showTab(MainActivity activity, int tabId, Class<T> type) {
        // The cast below is unchecked but follows the isInstance check the wait has already
        // passed; a tab whose fragment never appears fails with a timeout.
        activity.findViewById(tabId).performClick();
        await(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.activityMainFlContainer)));
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.activityMainFlContainer);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Taps the view with the given id in the list's row at position.
     */
    protected static void clickInRow(RecyclerView list, int position, int viewId) {
        // Rows are bound during layout, so the holder can be null at first; the test fails if
        // position is never bound.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        // If the row's own id is viewId, the row itself is tapped; otherwise its child with that
        // id is tapped.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (row.getId() == viewId ? row : row.findViewById(viewId)).performClick();
        // Settling lets the click's effects, such as a started activity, run before the caller
        // checks them.
        settle();
    }

    /**
     * Takes the first event's pictures away and tells the list, as a new page or a removal does: a
     * tap on a row before the list is laid out again is ignored, and the first row then shows no
     * picture.
     */
    protected void changeTheListUnderATap(RecyclerView list, List<Event> events, int pictureId, int tapId) {
        // Waits for row 0 to be bound with its picture loaded, so the null check at the end shows
        // the change and not a picture that is still loading.
        await(() -> list.findViewHolderForAdapterPosition(0) != null
                && ((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(pictureId)).getDrawable() != null);
        // Taken before notifyDataSetChanged, so the tap below lands on a stale holder.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // events must be the list the adapter binds from, or clearing its first entry's images
        // leaves the screen as it was.
        events.get(0).getImages().clear();
        list.getAdapter().notifyDataSetChanged();
        (row.getId() == tapId ? row : row.findViewById(tapId)).performClick();
        // The tap on the stale row must start no activity.
        assertNull(nextStartedActivity());
        settle();
        // After the relayout, row 0 is rebound from the changed event and shows no picture.
        assertNull(((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(pictureId)).getDrawable());
    }

    protected String uuid() {
        // Reads the install uuid through UuidManager over the default preferences, so a test can
        // match it against what the server recorded.
        return new UuidManager(PreferenceManager.getDefaultSharedPreferences(app)).getUuid();
    }

    /**
     * The newest request the server got whose method and path start so, e.g. "GET /events?".
     */
    protected static String lastRequest(String start) {
        // Scans from newest to oldest and returns the first prefix match, or null if nothing
        // matches.
        List<String> requests = server.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).startsWith(start)) {
                return requests.get(i);
            }
        }
        return null;
    }

    protected static void favourite(String uuid, int eventId) throws IOException {
        // Posts a favourite straight to the server for the given uuid and event id, without going
        // through the app.
        HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.BASE_URL + "/favourites").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"uuid\":\"" + uuid + "\",\"isFavourite\":true,\"eventId\":" + eventId + "}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 raises IOException, so a refused favourite fails the calling
        // test.
        if (connection.getResponseCode() != 200) {
            throw new IOException("favourite refused: " + connection.getResponseCode());
        }
    }
}
