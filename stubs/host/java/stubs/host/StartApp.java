/*
 * The app's start here: Robolectric stands in for the Android device that hosts the app. It serves
 * the stand-in events server, does what the device would (creates the manifest's PicassoProvider,
 * grants the location permission, gives a location fix when -Dfix=lat,lng is set), launches
 * DalvarenApplication and MainActivity, prints the texts the main screen shows and writes a
 * screenshot to target/start.png. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.dalvaren.attendee.main.MainActivity;
import app.dalvaren.data.BuildConfig;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.events.EventsServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        EventsServer server = EventsServer.start(BuildConfig.BASE_URL);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            String fix = System.getProperty("fix");
            if (fix != null && !fix.isEmpty()) {
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(fix.split(",")[0]));
                location.setLongitude(Double.parseDouble(fix.split(",")[1]));
                location.setTime(System.currentTimeMillis());
                shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
            }

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View decor = activity.getWindow().getDecorView();
            // the feed arrives from the server on a background thread: let the main thread run
            // until the screen settles
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            List<String> texts = new ArrayList<>();
            collectTexts(decor, texts);
            System.out.println("== The main screen shows:");
            texts.forEach(text -> System.out.println("  " + text));

            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
