/*
 * Drives the Explore tab in MainActivity. One test checks that events come nearest first for the
 * device fix and page in as the grid scrolls, stopping after the last allowed page. Another checks
 * that search text becomes a client filter, with an empty state when nothing matches. A third
 * checks that a date filter replaces the paged list with that day's events and marks the calendar
 * icon. showExplore stores the activity, grid and empty view that the helpers read.
 */
package app.dalvaren.attendee.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.AppTest;
import app.dalvaren.attendee.R;
import app.dalvaren.attendee.event.EventDetailsActivity;
import app.dalvaren.attendee.main.MainActivity;
import app.dalvaren.domain.event.Event;

import java.time.LocalDate;

import org.junit.Test;

public class ExploreTest extends AppTest {

    private MainActivity main;
    private RecyclerView grid;
    private View emptyView;

    private ExploreFragment showExplore() {
        // Each test starts a fresh MainActivity and waits for the tab's fragment before reading
        // its views.
        main = startMain();
        ExploreFragment explore = showTab(main, R.id.activityMainTvExplore, ExploreFragment.class);
        grid = explore.getView().findViewById(R.id.fragmentExploreRv);
        emptyView = explore.getView().findViewById(R.id.fragmentExploreEmptyView);
        return explore;
    }

    private ExploreAdapter adapter() {
        // Null before the first result, and again when a search matches nothing.
        return (ExploreAdapter) grid.getAdapter();
    }

    private Menu menu() {
        Menu menu = ((Toolbar) main.findViewById(R.id.activityMainToolbar)).getMenu();
        await(() -> menu.findItem(R.id.menu_explore_search) != null);
        return menu;
    }

    @Test
    public void theGridListsEventsNearestFirstAndPagesUpToMaxPages() {
        // The fix is set before the tab opens, so the first request already carries these
        // coordinates.
        setDeviceFix(55.6050, 13.0038);
        showExplore();
        await(() -> adapter() != null && adapter().getItemCount() == 20);
        // Nearest first: the first event lies in the city closest to the fix.
        assertTrue(adapter().getEvents().get(0).getLocation().getAddress().endsWith("Malmo"));

        grid.scrollToPosition(19);
        // Scrolling to the last of the first 20 rows loads page 2, which brings 8 more.
        await(() -> adapter().getItemCount() == 28);
        // 55.6050 prints as 55.605 once the double is turned into text.
        assertNotNull(lastRequest("GET /events?state=ACTIVE&lat=55.605&lng=13.0038&page=2&size=20"));

        grid.scrollToPosition(27);
        settle();
        // 28 rows is the whole list: scrolling to the end asks for no third page.
        assertNull("no page past max_pages", lastRequest("GET /events?state=ACTIVE&lat=55.605&lng=13.0038&page=3"));
        assertEquals(28, adapter().getItemCount());

        grid.scrollToPosition(0);
        // Back at the top, the list change and the tap use the adapter's own list.
        changeTheListUnderATap(grid, adapter().getEvents(), R.id.listItemCategoryEventIv, R.id.listItemCategoryEventRlRoot);
        clickInRow(grid, 0, R.id.listItemCategoryEventRlRoot);
        Intent details = nextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(adapter().getEvents().get(0).getId(), details.getIntExtra("event_id", -1));
    }

    @Test
    public void searchTextFiltersByClientAndNoMatchShowsTheEmptyState() {
        showExplore();
        await(() -> adapter() != null);
        SearchView search = (SearchView) menu().findItem(R.id.menu_explore_search).getActionView();

        search.setQuery("jazz", true);
        // Only one event's client matches the text, which goes to the server as client.
        await(() -> adapter() != null && adapter().getItemCount() == 1);
        assertEquals("Jazz Night", adapter().getEvents().get(0).getName());
        assertNotNull(lastRequest("GET /events?state=ACTIVE&client=jazz"));

        search.setQuery("galleri", true);
        // Waiting on the first event's client skips the list still left over from the previous
        // query.
        await(() -> adapter() != null && adapter().getItemCount() > 0
                && "Galleri Ljus".equals(adapter().getEvents().get(0).getUser().getClientName()));
        for (Event event : adapter().getEvents()) {
            assertEquals("Galleri Ljus", event.getUser().getClientName());
        }

        search.setQuery("no such event", true);
        await(() -> emptyView.getVisibility() == View.VISIBLE);
        // With no match, the adapter is removed, not just emptied.
        assertNull(grid.getAdapter());
    }

    @Test
    public void aDateFilterAsksForThatDayAndMarksTheCalendar() {
        showExplore();
        String today = LocalDate.now().toString();
        await(() -> adapter() != null);
        assertTrue("a past event is listed without a filter", adapter().getEvents().stream()
                .anyMatch(event -> event.getEventStart().compareTo(today) < 0));
        grid.scrollToPosition(19);
        // Page 2 is loaded first, so the filter must replace a full list instead of extending it.
        await(() -> adapter().getItemCount() == 28);
        Menu menu = menu();
        menu.performIdentifierAction(R.id.menu_explore_date, 0);
        settle();
        DateFilterDialog dialog = (DateFilterDialog) main.getSupportFragmentManager().findFragmentByTag("date_filter_dialog");
        dialog.getView().findViewById(R.id.dialogDateFilterTvToday).performClick();
        // a scroll before the answer asks for no later page, and the answer replaces the list
        grid.scrollToPosition(27);
        // today alone: past and later events drop out
        await(() -> adapter() != null && adapter().getItemCount() > 0 && adapter().getEvents().stream()
                .allMatch(event -> event.getEventStart().startsWith(today)));
        // The filtered request is page 1 again, with the day as eventDate; no page 2 followed the
        // scroll made before the answer.
        assertEquals("GET /events?state=ACTIVE&eventDate=" + today + "&lat=59.334591&lng=18.06324&page=1&size=20",
                lastRequest("GET /events?"));
        // An active date filter marks item 1 with the primary calendar icon.
        assertEquals(R.drawable.ic_calendar_primary, shadowOf(menu.getItem(1).getIcon()).getCreatedFromResId());
    }
}
