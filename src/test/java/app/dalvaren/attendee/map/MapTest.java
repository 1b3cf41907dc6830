/*
 * Drives the map tab on the maps stubs. showMap starts MainActivity, opens the tab and waits for
 * the stub map and the bottom list's adapter, leaving main, list and map in fields shared by the
 * tests. Pins are compared with the list's events, and selected finds the one yellow pin that
 * marks the centred event. The tests cover pin order, pin taps and scrolling, paging, search this
 * area and the date filter.
 */
package app.dalvaren.attendee.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.AppTest;
import app.dalvaren.attendee.R;
import app.dalvaren.attendee.event.EventDetailsActivity;
import app.dalvaren.attendee.explore.DateFilterDialog;
import app.dalvaren.attendee.main.MainActivity;
import app.dalvaren.domain.event.Event;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;

public class MapTest extends AppTest {

    private MainActivity main;
    private RecyclerView list;
    private GoogleMap map;

    /**
     * getMapAsync delivers through a posted handler message, so the map field is set only later;
     * the wait covers both it and the list's adapter.
     */
    private void showMap() {
        main = startMain();
        MapFragment fragment = showTab(main, R.id.activityMainTvMap, MapFragment.class);
        list = fragment.getView().findViewById(R.id.fragmentMapRvBottom);
        SupportMapFragment mapFragment = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.fragmentMap);
        mapFragment.getMapAsync(googleMap -> map = googleMap);
        await(() -> map != null && list.getAdapter() != null);
    }

    /**
     * Read afresh on each call, since reloads replace the list's adapter.
     */
    private List<Event> listed() {
        return ((MapEventsAdapter) list.getAdapter()).getMapEvents();
    }

    /**
     * Returns the index of the only yellow pin, or -1 when none is yellow; a second yellow pin
     * fails the test. For yellow at index 2 alone it returns 2.
     */
    private static int selected(List<Marker> markers) {
        int selected = -1;
        for (int i = 0; i < markers.size(); i++) {
            if (markers.get(i).getIconResourceId() == R.drawable.ic_pin_yellow) {
                assertEquals("one yellow pin", -1, selected);
                selected = i;
            }
        }
        return selected;
    }

    @Test
    public void eachEventHasAPinInListOrderAndThePinsFollowTheList() {
        setDeviceFix(57.7089, 11.9746);
        showMap();
        List<Marker> markers = map.getMarkers();
        assertEquals(listed().size(), markers.size());
        for (int i = 0; i < markers.size(); i++) {
            // Each pin's tag is its event's id and its latitude matches the event's to 1e-9, in
            // the same order as the list.
            assertEquals(listed().get(i).getId(), markers.get(i).getTag());
            assertEquals(listed().get(i).getLocation().getCoordinates().getLat(), markers.get(i).getPosition().latitude, 1e-9);
        }
        assertTrue(listed().get(0).getLocation().getAddress().endsWith("Gothenburg"));
        assertEquals(0, selected(markers));
        assertTrue(map.isMyLocationEnabled());
        changeTheListUnderATap(list, listed(), R.id.listItemMapEventIv, R.id.listItemMapEventLlRoot);

        // a pin tap brings its event to the list's centre, which selects that pin
        map.performMarkerClick(markers.get(3));
        // Selection follows the scroll the tap starts, so the test waits for pin 3 to turn yellow.
        await(() -> selected(map.getMarkers()) == 3);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() <= 3 && 3 <= layout.findLastVisibleItemPosition());

        // scrolling the list selects the pin of the centred event
        list.smoothScrollToPosition(8);
        // After scrolling toward row 8 some pin past 3 is selected.
        await(() -> selected(map.getMarkers()) > 3);

        clickInRow(list, layout.findFirstVisibleItemPosition(), R.id.listItemMapEventLlRoot);
        Intent details = nextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(listed().get(layout.findFirstVisibleItemPosition()).getId(), details.getIntExtra("event_id", -1));
    }

    @Test
    public void theNextPageAddsPinsAndKeepsOneSelected() {
        showMap();
        // The first page holds 20 pins; scrolling to row 19, the last, loads a page of 8 more for
        // 28.
        assertEquals(20, map.getMarkers().size());
        list.scrollToPosition(19);
        await(() -> map.getMarkers().size() == 28);
        settle();
        assertEquals(28, listed().size());
        // Called only for its check that at most one pin is yellow; the index is not used.
        selected(map.getMarkers());
    }

    @Test
    public void searchThisAreaReloadsAroundTheCameraTarget() {
        showMap();
        View searchArea = main.findViewById(R.id.fragmentMapTvSearchThisArea);
        assertEquals(View.GONE, searchArea.getVisibility());
        LatLng malmo = new LatLng(55.6050, 13.0038);
        // Each move runs the map's camera-move listener; the button is checked after both.
        for (int i = 0; i < 2; i++) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(malmo, 9)));
        }
        assertEquals(View.VISIBLE, searchArea.getVisibility());
        searchArea.performClick();
        await(() -> list.getAdapter() != null && listed().get(0).getLocation().getAddress().endsWith("Malmo"));
        // The target's latitude 55.6050 appears as 55.605 in the query, and the reload starts at
        // page 1.
        assertNotNull(lastRequest("GET /events?state=ACTIVE&lat=55.605&lng=13.0038&page=1"));
        assertEquals(View.GONE, searchArea.getVisibility());
        assertEquals(listed().size(), map.getMarkers().size());
    }

    @Test
    public void aDateFilterReloadsThePinsForThoseDays() {
        showMap();
        Menu menu = ((Toolbar) main.findViewById(R.id.activityMainToolbar)).getMenu();
        await(() -> menu.findItem(R.id.menu_map_date) != null);
        menu.performIdentifierAction(R.id.menu_map_date, 0);
        settle();
        DateFilterDialog dialog = (DateFilterDialog) main.getSupportFragmentManager().findFragmentByTag("date_filter_dialog");
        dialog.getView().findViewById(R.id.dialogDateFilterTvThisMonth).performClick();
        // The filter spans day 1 to the last day of the current month, so for a 30-day month until
        // ends in day 30.
        LocalDate today = LocalDate.now();
        String from = today.withDayOfMonth(1).toString();
        String until = today.withDayOfMonth(today.lengthOfMonth()).toString();
        // the pins and the list go at once and come back with the answer
        assertEquals(0, map.getMarkers().size());
        assertNull(list.getAdapter());
        await(() -> lastRequest("GET /events?state=ACTIVE&eventDate=" + from + "&eventDateUntil=" + until) != null
                && map.getMarkers().size() > 0);
        assertEquals(listed().size(), map.getMarkers().size());
        for (Event event : listed()) {
            // Start times are compared as text: anything on the last day, such as T23:59, sorts
            // below until plus T24, so the whole last day is inside the range.
            assertTrue(event.getEventStart().compareTo(from) >= 0 && event.getEventStart().compareTo(until + "T24") < 0);
        }
        assertEquals(0, selected(map.getMarkers()));
    }
}
