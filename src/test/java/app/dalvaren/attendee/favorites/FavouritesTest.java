/*
 * Drives the favourites tab of MainActivity against AppTest's test server. The first test seeds
 * two favourites and opens details from a row. It then removes both with the heart until the empty
 * view shows, and starts a new MainActivity to confirm the server returns none. Results are
 * awaited because loading and removal finish asynchronously.
 */
package app.dalvaren.attendee.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.AppTest;
import app.dalvaren.attendee.R;
import app.dalvaren.attendee.event.EventDetailsActivity;
import app.dalvaren.attendee.main.MainActivity;
import app.dalvaren.attendee.utils.EmptyView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FavouritesTest extends AppTest {

    /**
     * Counts recorded server requests whose text starts with the prefix, such as "GET
     * /favourites/", so a test can wait for one made after a snapshot.
     */
    private static int countRequests(String start) {
        return (int) server.requests().stream().filter(request -> request.startsWith(start)).count();
    }

    @Test
    public void theHeartRemovesAFavouriteFromTheServerAndTheListUntilItIsEmpty() throws Exception {
        // Event 3 is seeded before event 8 and is expected at position 0, so the list follows this
        // order.
        favourite(uuid(), 3);
        favourite(uuid(), 8);
        MainActivity main = startMain();
        FavouritesFragment fragment = showTab(main, R.id.activityMainTvFavourites, FavouritesFragment.class);
        RecyclerView list = fragment.getView().findViewById(R.id.fragmentFavouritesRv);
        View emptyView = fragment.getView().findViewById(R.id.fragmentFavouritesEmptyView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, emptyView.getVisibility());
        FavouritesAdapter adapter = (FavouritesAdapter) list.getAdapter();
        assertEquals(3, adapter.getEvents().get(0).getId());
        changeTheListUnderATap(list, adapter.getEvents(), R.id.listItemFavouriteIv, R.id.listItemFavouriteIvFavourite);
        assertEquals(2, adapter.getItemCount());

        clickInRow(list, 1, R.id.listItemFavouriteCd);
        Intent details = nextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(8, details.getIntExtra("event_id", -1));

        // Removing row 0, event 3, shifts event 8 up to position 0.
        clickInRow(list, 0, R.id.listItemFavouriteIvFavourite);
        assertEquals(1, adapter.getItemCount());
        assertEquals(8, adapter.getEvents().get(0).getId());
        await(() -> "Removed from favourites".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> lastRequest("POST /favourites") != null);

        clickInRow(list, 0, R.id.listItemFavouriteIvFavourite);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        // The last removal drops the adapter to null rather than leaving an empty one.
        assertNull(list.getAdapter());

        // what the server keeps: a new visit finds no favourites
        await(() -> ShadowToast.shownToastCount() == 2);
        // The count is taken before the new start, so the wait below needs a fresh GET rather than
        // the first visit's.
        int visits = countRequests("GET /favourites/");
        MainActivity again = startMain();
        FavouritesFragment reloaded = showTab(again, R.id.activityMainTvFavourites, FavouritesFragment.class);
        await(() -> countRequests("GET /favourites/") > visits);
        settle();
        assertEquals(View.VISIBLE, reloaded.getView().findViewById(R.id.fragmentFavouritesEmptyView).getVisibility());
        assertNull(((RecyclerView) reloaded.getView().findViewById(R.id.fragmentFavouritesRv)).getAdapter());
    }

    @Test
    public void anEmptyViewMadeInCodeShowsTheFavouritesEmptyState() {
        // Built with no attributes, the view still defaults to the favourites title.
        EmptyView emptyView = new EmptyView(startMain());
        assertEquals(app.getString(R.string.empty_view_favorites_title),
                ((TextView) emptyView.findViewById(R.id.emptyViewTvTitle)).getText().toString());
    }
}
