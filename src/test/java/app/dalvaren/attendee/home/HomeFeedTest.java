/*
 * Checks the home feed shown by MainActivity against the test server. A device fix set through
 * AppTest becomes the lat and lng of the feed request. The sections the server returns are
 * inflated into a LinearLayout. Each section's See all and its event rows start EventsActivity or
 * EventDetailsActivity, with extras that depend on the kind of section. Without a fix a default
 * location is asked for, and an area with no events shows the empty view.
 */
package app.dalvaren.attendee.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.AppTest;
import app.dalvaren.attendee.R;
import app.dalvaren.attendee.category.EventsActivity;
import app.dalvaren.attendee.category.EventsAdapter;
import app.dalvaren.attendee.event.EventDetailsActivity;
import app.dalvaren.attendee.main.MainActivity;

import org.junit.Test;

public class HomeFeedTest extends AppTest {

    @Test
    public void theFeedListsSectionsNearTheLocationAndSeeAllOpensEachKindOfSection() {
        // The fix's coordinates are expected verbatim in the feed query below.
        setDeviceFix(59.8586, 17.6389);
        MainActivity main = startMain();
        LinearLayout sections = main.findViewById(R.id.fragmentHomeLlSections);
        // Two sections are expected: the category one at index 0 and the popular one at index 1.
        await(() -> sections.getChildCount() == 2);
        assertNotNull(lastRequest("GET /feed?lat=59.8586&lng=17.6389"));

        View featured = sections.getChildAt(0);
        String featuredTitle = ((TextView) featured.findViewById(R.id.listItemFeedSectionTvTitle)).getText().toString();
        RecyclerView featuredEvents = featured.findViewById(R.id.listItemFeedSectionRv);
        EventsAdapter adapter = (EventsAdapter) featuredEvents.getAdapter();
        assertTrue(adapter.getItemCount() > 0);
        assertTrue(adapter.getCategoryEvents().get(0).getLocation().getAddress().endsWith("Uppsala"));
        // A category section's See all passes the category's id and name and no feed type.
        featured.findViewById(R.id.listItemFeedSectionTvSeeAll).performClick();
        Intent seeAll = nextStartedActivity();
        assertEquals(EventsActivity.class.getName(), seeAll.getComponent().getClassName());
        assertEquals(adapter.getCategoryEvents().get(0).getCategory().getId(), seeAll.getIntExtra("category_id", -1));
        assertEquals(featuredTitle, adapter.getCategoryEvents().get(0).getCategory().getName());
        assertEquals(featuredTitle, seeAll.getStringExtra("cateogry"));
        assertFalse(seeAll.hasExtra("feed_type"));
        settle();

        View popular = sections.getChildAt(1);
        // The popular section passes the opposite: a feed type and its title, but no category id.
        popular.findViewById(R.id.listItemFeedSectionTvSeeAll).performClick();
        seeAll = nextStartedActivity();
        assertEquals("POPULAR", seeAll.getStringExtra("feed_type"));
        assertEquals("Popular near you", seeAll.getStringExtra("cateogry"));
        assertFalse(seeAll.hasExtra("category_id"));
        settle();

        // The row opens details for the event at position 0 of that section's adapter.
        clickInRow(featuredEvents, 0, R.id.listItemCategoryEventRlRoot);
        Intent details = nextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(adapter.getCategoryEvents().get(0).getId(), details.getIntExtra("event_id", -1));
    }

    @Test
    public void withoutADeviceFixTheFeedIsStockholms() {
        // With no fix set the request uses the coordinates checked below, yet the label still
        // reads Current location.
        MainActivity main = startMain();
        LinearLayout sections = main.findViewById(R.id.fragmentHomeLlSections);
        await(() -> sections.getChildCount() > 0);
        assertNotNull(lastRequest("GET /feed?lat=59.334591&lng=18.06324"));
        assertEquals("Current location", ((TextView) main.findViewById(R.id.fragmentHomeTvCity)).getText().toString());
    }

    @Test
    public void noEventsNearbyShowsTheEmptyState() {
        // An area where the server has no sections: the empty view shows and no section views are
        // added.
        setDeviceFix(51.5073, -0.1277);
        MainActivity main = startMain();
        View emptyView = main.findViewById(R.id.fragmentHomeEmptyView);
        await(() -> emptyView.getVisibility() == View.VISIBLE);
        assertEquals("Nothing here yet", ((TextView) main.findViewById(R.id.emptyViewTvTitle)).getText().toString());
        assertEquals("Try another city or search again later.",
                ((TextView) main.findViewById(R.id.emptyViewTvDescription)).getText().toString());
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.fragmentHomeLlSections)).getChildCount());
    }
}
