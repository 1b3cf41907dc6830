/*
 * Checks the categories tab: the grid fills from the server, and a tapped cell starts
 * EventsActivity with that category's extras. A second test holds the categories request on a
 * TestScheduler until the user has switched back to Home. It then releases the request and asserts
 * that RxJava reported no errors for the late answer.
 */
package app.dalvaren.attendee.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.AppTest;
import app.dalvaren.attendee.R;
import app.dalvaren.attendee.home.HomeFragment;
import app.dalvaren.attendee.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class CategoriesTest extends AppTest {

    /**
     * The second test replaces the IO scheduler and the error handler; resetting keeps them out of
     * later tests.
     */
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theGridListsTheCategoriesAndATapOpensTheCategorysEvents() {
        MainActivity main = startMain();
        CategoriesFragment fragment = showTab(main, R.id.activityMainTvCategories, CategoriesFragment.class);
        RecyclerView grid = fragment.getView().findViewById(R.id.fragmentCategoriesRv);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);

        clickInRow(grid, 2, R.id.listItemCategoryLlRoot);
        Intent intent = nextStartedActivity();
        assertEquals(EventsActivity.class.getName(), intent.getComponent().getClassName());
        // Position 2 is the third cell, and it carries category id 3 with the name checked below.
        assertEquals(3, intent.getIntExtra("category_id", -1));
        assertEquals("Art", intent.getStringExtra("cateogry"));
    }

    @Test
    public void categoriesArrivingAfterTheTabWasLeftAreDropped() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        TestScheduler network = new TestScheduler();
        // Every IO subscription now waits on this scheduler until triggerActions, so the request
        // cannot go out before the tab is left.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        MainActivity main = startMain();
        main.findViewById(R.id.activityMainTvCategories).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.activityMainTvHome).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Releases the held work only now, after Home has replaced the categories fragment.
        network.triggerActions();
        await(() -> lastRequest("GET /categories") != null);
        settle();
        // Errors with no subscriber left to take them would land in this list, which is printed if
        // the assertion fails.
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
