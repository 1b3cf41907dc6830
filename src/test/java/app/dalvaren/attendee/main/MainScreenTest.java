/*
 * Covers MainActivity's bottom tabs and the city picker. The first test switches each tab and
 * checks which fragment fills the container and which tab is selected. The others run
 * ChangeCityActivity. A query of four or more letters lists cities, and a picked row finishes the
 * picker with a result that main feeds back, so home and explore load for that city. The
 * current-location row returns the device fix and is hidden when no fix is set.
 */
package app.dalvaren.attendee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.AppTest;
import app.dalvaren.attendee.R;
import app.dalvaren.attendee.category.CategoriesFragment;
import app.dalvaren.attendee.change_city.ChangeCityActivity;
import app.dalvaren.attendee.explore.ExploreAdapter;
import app.dalvaren.attendee.explore.ExploreFragment;
import app.dalvaren.attendee.favorites.FavouritesFragment;
import app.dalvaren.attendee.home.HomeFragment;
import app.dalvaren.attendee.map.MapFragment;
import app.dalvaren.domain.core.Constants;
import app.dalvaren.domain.location.Location;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {

    @Test
    public void startsOnHomeAndEachTabShowsItsScreen() {
        MainActivity activity = startMain();
        // Home is the starting tab, so its fragment must appear without a click.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.activityMainFlContainer) instanceof HomeFragment);
        assertTrue(activity.findViewById(R.id.activityMainTvHome).isSelected());

        showTab(activity, R.id.activityMainTvExplore, ExploreFragment.class);
        showTab(activity, R.id.activityMainTvMap, MapFragment.class);
        showTab(activity, R.id.activityMainTvFavourites, FavouritesFragment.class);
        showTab(activity, R.id.activityMainTvCategories, CategoriesFragment.class);
        // Selection moves with the tab: the last one clicked is selected and home no longer is.
        assertTrue(activity.findViewById(R.id.activityMainTvCategories).isSelected());
        assertFalse(activity.findViewById(R.id.activityMainTvHome).isSelected());
        showTab(activity, R.id.activityMainTvHome, HomeFragment.class);
    }

    @Test
    public void aPickedCityIsWhereTheScreensLookForEvents() {
        setDeviceFix(59.3346, 18.0632);
        MainActivity main = startMain();
        TextView city = main.findViewById(R.id.fragmentHomeTvCity);
        await(() -> city.getText().length() > 0);
        assertEquals("Current location", city.getText().toString());

        // Tapping the city label starts the picker for a result with the change-city request code.
        city.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChangeCityActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(Constants.REQUEST_CODE_CHANGE_CITY, request.requestCode);

        // The picker is built from the very intent main started, so it runs as if launched by it.
        ChangeCityActivity picker = Robolectric.buildActivity(ChangeCityActivity.class, request.intent).setup().get();
        settle();
        RecyclerView cities = picker.findViewById(R.id.activityChangeCityRv);
        SearchView search = (SearchView) ((Toolbar) picker.findViewById(R.id.activityChangeCityToolbar))
                .getMenu().findItem(R.id.menu_change_city_search).getActionView();
        // Three letters give no adapter at all, while four letters give a one-row list.
        search.setQuery("Got", false);
        settle();
        assertNull("no search under four letters", cities.getAdapter());
        search.setQuery("Goth", false);
        await(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() == 1);
        clickInRow(cities, 0, R.id.listItemChangeCityTvName);
        // Picking the row finishes the picker with RESULT_OK and a result intent.
        await(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();

        // The result is handed back to main with the original request intent, as the platform
        // would on return.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        await(() -> "Gothenburg".equals(((TextView) main.findViewById(R.id.fragmentHomeTvCity)).getText().toString()));
        // The feed is then asked for at the picked city's latitude rather than the fix's.
        await(() -> lastRequest("GET /feed?lat=57.7") != null);

        ExploreFragment explore = showTab(main, R.id.activityMainTvExplore, ExploreFragment.class);
        RecyclerView grid = explore.getView().findViewById(R.id.fragmentExploreRv);
        await(() -> grid.getAdapter() != null);
        // Explore follows the picked city too: its first event lies in Gothenburg.
        assertTrue(((ExploreAdapter) grid.getAdapter()).getEvents().get(0).getLocation().getAddress().endsWith("Gothenburg"));
    }

    @Test
    public void theCitySearchKeepsToSwedishCitiesAndTheCurrentLocationRowReturnsTheDeviceFix() {
        setDeviceFix(59.8586, 17.6389);
        ChangeCityActivity picker = start(ChangeCityActivity.class, new Intent());
        View currentLocation = picker.findViewById(R.id.activityChangeCityTvCurrentLocation);
        // The test waits for the current-location row to show before searching; without a fix it
        // stays hidden, as the last test checks.
        await(() -> currentLocation.getVisibility() == View.VISIBLE);
        RecyclerView cities = picker.findViewById(R.id.activityChangeCityRv);
        SearchView search = (SearchView) ((Toolbar) picker.findViewById(R.id.activityChangeCityToolbar))
                .getMenu().findItem(R.id.menu_change_city_search).getActionView();

        // Helsinki is Finnish, Stockholm County a region
        search.setQuery("Hels", false);
        await(() -> cities.getAdapter() != null);
        assertEquals(1, cities.getAdapter().getItemCount());
        // A query for Stockholm also gives a single row.
        search.setQuery("Stockholm", false);
        await(() -> cities.getAdapter().getItemCount() == 1);
        // An empty query clears the list to no adapter, not an empty one.
        search.setQuery("", false);
        assertNull(cities.getAdapter());

        // A prediction whose place can't be looked up only toasts and keeps the picker open.
        picker.onChangeCityClick(new AutocompletePrediction("nowhere", "Nowhere"));
        settle();
        assertEquals("We could not get info about this place", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // a refreshed list ignores a tap on a row it has let go
        search.setQuery("Hels", false);
        await(() -> cities.findViewHolderForAdapterPosition(0) != null);
        // The old row's view is held while a new query replaces the list; tapping it afterwards
        // must not finish the picker.
        View gone = cities.findViewHolderForAdapterPosition(0).itemView;
        search.setQuery("Stockholm", false);
        await(() -> cities.findViewHolderForAdapterPosition(0) != null
                && cities.findViewHolderForAdapterPosition(0).itemView != gone);
        gone.performClick();
        assertFalse(picker.isFinishing());
        settle();

        // The current-location row returns the fix as JSON under "location", with no name and the
        // coordinates matched to 1e-6.
        currentLocation.performClick();
        Location location = new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("location"), Location.class);
        assertNull(location.getName());
        assertEquals(59.8586, location.getLatitude(), 1e-6);
        assertEquals(17.6389, location.getLongitude(), 1e-6);
    }

    @Test
    public void withoutADeviceFixTheCitySearchSaysSoAndOffersNoCurrentLocation() {
        // With no fix set the picker shows an error toast and hides the current-location row.
        ChangeCityActivity picker = start(ChangeCityActivity.class, new Intent());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, picker.findViewById(R.id.activityChangeCityTvCurrentLocation).getVisibility());
    }
}
