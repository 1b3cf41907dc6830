/*
 * The app's start here: Robolectric stands in for the Android device that hosts the app. As the
 * tests do (AppTest), it serves the stand-in events server and does what the device would
 * (creates the manifest's PicassoProvider, grants the location permission, gives a location fix
 * when -Dfix=lat,lng is set); then it launches DalvarenApplication and MainActivity, waits for the
 * home feed and its pictures, prints the texts the main screen shows and writes a screenshot to
 * target/start.png.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubs.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dalvaren.attendee.AppTest;
import app.dalvaren.attendee.R;
import app.dalvaren.attendee.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE mode makes Robolectric draw real pixels; in its legacy mode, drawing to a Canvas leaves
 * the bitmap blank, so the screenshot would show nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        String fix = System.getProperty("fix");
        if (fix != null && !fix.isEmpty()) {
            setDeviceFix(Double.parseDouble(fix.split(",")[0]), Double.parseDouble(fix.split(",")[1]));
        }
        MainActivity activity = startMain();
        View decor = activity.getWindow().getDecorView();
        // the feed comes from the server on a background thread: wait for its sections or its
        // empty state
        await(() -> ((LinearLayout) activity.findViewById(R.id.fragmentHomeLlSections)).getChildCount() > 0
                || activity.findViewById(R.id.fragmentHomeEmptyView).getVisibility() == View.VISIBLE);
        // then for the rows' pictures, which Picasso fetches from the server once the rows are laid out
        await(() -> picturesShown(decor));
        settle();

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
    }

    private static boolean picturesShown(View view) {
        if (view.getId() == R.id.listItemCategoryEventIv && ((ImageView) view).getDrawable() == null) {
            return false;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!picturesShown(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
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
