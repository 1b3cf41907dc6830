/*
 * Drives EventsActivity, opened either for a category id or for a feed type. The first test checks
 * that the listed events belong to the category and that a list change under a tap is ignored. It
 * also checks that search text is added to the request as client and that a row opens
 * EventDetailsActivity. The second test picks a date through DateFilterDialog's picker and expects
 * that date in the request, plus the empty state when nothing matches.
 */
package app.dalvaren.attendee.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.AppTest;
import app.dalvaren.attendee.R;
import app.dalvaren.attendee.event.EventDetailsActivity;
import app.dalvaren.attendee.explore.DateFilterDialog;
import app.dalvaren.domain.event.Event;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class EventsActivityTest extends AppTest {

    private EventsActivity activity;
    private RecyclerView grid;

    /**
     * Stores the activity and its grid for adapter() and menu(); the grid exists at once, but its
     * adapter only appears after the first answer.
     */
    private void open(Intent intent) {
        activity = start(EventsActivity.class, intent);
        grid = activity.findViewById(R.id.activityEventsRv);
    }

    private EventsAdapter adapter() {
        // Null until the first result is shown, so callers wait on it before reading.
        return (EventsAdapter) grid.getAdapter();
    }

    private Menu menu() {
        Menu menu = ((Toolbar) activity.findViewById(R.id.activityEventsToolbar)).getMenu();
        // The toolbar menu is inflated after setup, so the wait covers items that are not there
        // yet.
        await(() -> menu.findItem(R.id.menu_explore_search) != null);
        return menu;
    }

    @Test
    public void aCategoryListsItsEventsSearchesThemAndOpensDetails() {
        open(new Intent(RuntimeEnvironment.getApplication(), EventsActivity.class)
                .putExtra("category_id", 1).putExtra("cateogry", "Music"));
        await(() -> adapter() != null);
        assertEquals("Music", ((TextView) activity.findViewById(R.id.toolbarTvTitle)).getText().toString());
        // The server lists seven events for category 1, and each one is checked below to carry
        // that id.
        assertEquals(7, adapter().getItemCount());
        for (Event event : adapter().getCategoryEvents()) {
            assertEquals(1, event.getCategory().getId());
        }
        // Passes the adapter's own list, so clearing the first event's images reaches the screen.
        changeTheListUnderATap(grid, adapter().getCategoryEvents(), R.id.listItemCategoryEventIv, R.id.listItemCategoryEventRlRoot);

        SearchView search = (SearchView) menu().findItem(R.id.menu_explore_search).getActionView();
        // Submitting the query sends it as client, together with the category.
        search.setQuery("opera", true);
        await(() -> adapter() != null && adapter().getItemCount() == 1);
        assertEquals("Opera Highlights", adapter().getCategoryEvents().get(0).getName());
        assertNotNull(lastRequest("GET /events?state=ACTIVE&categoryId=1&client=opera"));

        // After the search, the single row is the Opera event, and the details intent must carry
        // its id.
        clickInRow(grid, 0, R.id.listItemCategoryEventRlRoot);
        Intent details = nextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(adapter().getCategoryEvents().get(0).getId(), details.getIntExtra("event_id", -1));
    }

    @Test
    public void aFeedTypeListsThatFeedAndAnEmptyDateShowsTheDateEmptyState() {
        open(new Intent(RuntimeEnvironment.getApplication(), EventsActivity.class)
                .putExtra("feed_type", "POPULAR").putExtra("cateogry", "Popular near you"));
        await(() -> adapter() != null);
        // A feed type is sent as type instead of categoryId.
        assertNotNull(lastRequest("GET /events?state=ACTIVE&type=POPULAR"));

        menu().performIdentifierAction(R.id.menu_category_events_date, 0);
        settle();
        DateFilterDialog dialog = (DateFilterDialog) activity.getSupportFragmentManager().findFragmentByTag("date_filter_dialog");
        // Opens the platform date picker, which the shadow records as the latest dialog.
        dialog.getView().findViewById(R.id.dialogDateFilterTvChooseDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so month 0 reaches the request as 01.
        picker.updateDate(2031, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View emptyView = activity.findViewById(R.id.activityEventsEmptyView);
        await(() -> emptyView.getVisibility() == View.VISIBLE);
        assertNotNull(lastRequest("GET /events?state=ACTIVE&eventDate=2031-01-15&type=POPULAR"));
        assertEquals("No events on the selected date",
                ((TextView) activity.findViewById(R.id.emptyViewTvTitle)).getText().toString());
        // Choosing a date dismisses the filter dialog, so it is either being removed or already
        // gone.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }
}
