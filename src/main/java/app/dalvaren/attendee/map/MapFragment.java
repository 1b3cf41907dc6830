/*
 * Shows events near a location as pins on a Google map alongside a horizontal, snapping list of
 * the same events, and keeps the pin and list selection in step. After injection, onViewCreated
 * hands the fragment to MapPresenter and asks for the map. onMapReady stores the map and asks the
 * presenter for a location, whose answer (or the Stockholm fallback) fills params and starts an
 * events fetch. The presenter then calls clearAdapter, displayEventsAsBottomList and
 * displayEventsAsPinsOnMap, which append to the adapter, to events and to markers in the same
 * order, so a list position indexes its marker. Endless scrolling, the date filter dialog and the
 * search-this-area button all change the shared params object and fetch again.
 */
package app.dalvaren.attendee.map;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.core.BaseFragment;
import app.dalvaren.attendee.event.EventDetailsActivity;
import app.dalvaren.attendee.explore.DateFilterDialog;
import app.dalvaren.attendee.utils.CenterSmoothScroller;
import app.dalvaren.attendee.utils.EmptyView;
import app.dalvaren.attendee.utils.EndlessRecyclerViewScrollListener;
import app.dalvaren.domain.core.Constants;
import app.dalvaren.domain.event.Coordinates;
import app.dalvaren.domain.event.Event;
import app.dalvaren.domain.event.EventsResponse;
import app.dalvaren.domain.event.GetEvents;
import app.dalvaren.domain.location.Location;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Displays map with location pins
 * Displays bottom list of events
 */
public class MapFragment extends BaseFragment implements
        OnMapReadyCallback,
        MapPresenter.View,
        MapEventsAdapter.MapEventsListener,
        DateFilterDialog.DateFilterListener {
    /**
     * Horizontal list of events; its layout manager and both scroll listeners are attached in
     * setUpEndlessScrolling and setUpBottomEventsScrolling.
     */
    @BindView(R.id.fragmentMapRvBottom)
    RecyclerView rvEvents;
    /**
     * Made visible once the camera has moved more than twice; a click searches around the last
     * camera center seen.
     */
    @BindView(R.id.fragmentMapTvSearchThisArea)
    TextView tvSearchArea;
    @BindView(R.id.fragmentMapEmptyView)
    EmptyView emptyView;

    /**
     * Filled by injector().inject in onCreate, so it is set before onViewCreated calls setView on
     * it.
     */
    @Inject
    public MapPresenter presenter;
    private MapEventsAdapter adapter;
    /**
     * Single request object reused by every fetch: location, date range and page are overwritten
     * in place, so each call sends whatever earlier steps left in it.
     */
    private GetEvents.Params params;
    /**
     * Last response shown in the list; onLoadMore reads its page count, and it is set back to null
     * whenever the list is cleared.
     */
    private EventsResponse eventsResponse;
    private EndlessRecyclerViewScrollListener scrollListener;
    private LinearLayoutManager linearLayoutManager;
    private CenterSmoothScroller centerSmoothScroller;
    /**
     * Marker currently drawn with the yellow pin; set by the first pin of a fresh list, by a
     * marker click or by the list snapping, and null after a reset.
     */
    private Marker selectedMarker;
    /**
     * events and markers grow together in displayEventsAsPinsOnMap, so index i in both refers to
     * the same event and to the i-th list row.
     */
    private List<Event> events = new ArrayList<>();
    private List<Marker> markers = new ArrayList<>();
    private DateFilterDialog.FilterType selectedFilter = DateFilterDialog.FilterType.RESET;
    private GoogleMap googleMap;
    /**
     * Counts camera move callbacks; the search-area button is shown only once the count exceeds 2.
     */
    private int cameraMoveCounter = 0;
    /**
     * Static, so the last zoom the user chose is shared by all instances in the process and reused
     * by createCameraPosition for every camera move made in code.
     */
    private static float zoomLevel = Constants.DEFAULT_ZOOM;
    private Menu menu;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map;
    }

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated uses presenter.
        injector().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is set before the map is requested, because presenter callbacks started from
        // onMapReady call back into this fragment.
        presenter.setView(this);
        setHasOptionsMenu(true);

        // default parameters
        params = new GetEvents.Params();
        // Paging starts at 1; the presenter treats a page 1 answer as a fresh list and clears the
        // old one first.
        params.page = 1;
        // params must already exist here, since the map callback leads to a fetch that writes into
        // it.
        loadMapAndGetCurrentLocation();

        setUpEndlessScrolling();
        setUpBottomEventsScrolling();
    }

    /**
     * Show next list item in center of device
     */
    private void setUpBottomEventsScrolling() {
        // The snap helper settles the list with one item centered, which is the view the idle
        // handler below looks up.
        final SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvEvents);
        centerSmoothScroller = new CenterSmoothScroller(getContext());

        // Get list item center every time user scrolls
        rvEvents.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling stops, so the camera is not animated for every
                // intermediate frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(linearLayoutManager);
                    // The adapter position of the centered row is used directly as an index into
                    // markers, relying on both being appended in the same order; e.g. the third
                    // row (position 2) highlights markers.get(2).
                    int position = linearLayoutManager.getPosition(centerView);

                    Marker centeredMarker = markers.get(position);

                    // The previous highlight goes back to the white pin and the bottom layer.
                    if (selectedMarker != null) {
                        selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_white));
                        selectedMarker.setZIndex(0);
                    }

                    centeredMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_yellow));
                    // Z-index 100 draws the chosen pin above the others, which sit at 0.
                    centeredMarker.setZIndex(100);

                    selectedMarker = centeredMarker;

                    // The camera animates to the pin but keeps the current zoom, since
                    // createCameraPosition uses zoomLevel.
                    moveCameraToLocation(
                            new Location(
                                    null,
                                    centeredMarker.getPosition().latitude,
                                    centeredMarker.getPosition().longitude
                            )
                    );
                }
            }
        });
    }

    @Override
    public void displayLocation(Location location) {
        // Moves the camera before fetching; showCurrentLocationOnMap does nothing if the map is
        // not ready yet.
        showCurrentLocationOnMap(location);

        params.latitude = location.getLatitude();
        params.longitude = location.getLongitude();
        presenter.getMapEvents(params);
    }

    @Override
    public void displayStockholmAsDefaultLocation() {
        // Used when no location is available: the request goes out first, then the camera jumps to
        // the fixed Stockholm coordinates under the localized name.
        params.latitude = Constants.STOCKHOLM_LAT;
        params.longitude = Constants.STOCKHOLM_LONG;
        presenter.getMapEvents(params);
        showCurrentLocationOnMap(
                new Location(getString(R.string.stockholm), params.latitude, params.longitude)
        );
    }

    /**
     * Enable endless scrolling for horizontal list
     */
    private void setUpEndlessScrolling() {
        // Horizontal, non-reversed layout; this same manager is used by the snap handler and by
        // the smooth scroller.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvEvents.setLayoutManager(linearLayoutManager);

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Loads a page only while it stays within the last response's page count; e.g.
                // with getMaxPages() of 3, pages 2 and 3 are requested and a call with page 4 does
                // nothing.
                if (page <= eventsResponse.getMaxPages()) {
                    params.page = page;
                    presenter.getMapEvents(params);
                }
            }
        };
        rvEvents.addOnScrollListener(scrollListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Kept because showCalendarIcon changes the first item's icon, and it must be stored
        // before showCalendarIcon runs.
        this.menu = menu;
        inflater.inflate(R.menu.menu_map, menu);
        showCalendarIcon();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always returns through super, so the selection is not reported as handled here.
        if (item.getItemId() == R.id.menu_map_date) {
            showDateFilterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Show date filter dialog
     */
    private void showDateFilterDialog() {
        // Without a fragment manager the fragment is detached, so no dialog is shown.
        if (getFragmentManager() != null) {
            DateFilterDialog dateFilterDialog = new DateFilterDialog();
            dateFilterDialog.setListener(this);
            // The dialog opens with the filter currently applied.
            dateFilterDialog.setFilterType(selectedFilter);
            dateFilterDialog.show(getFragmentManager(), "date_filter_dialog");
        }
    }

    /**
     * Fetch events by date filter & reset events list
     */
    private void getEventsBetweenDates(String eventDate, String eventDateUntil) {
        // The old list, pins and page are dropped before the dates change so new results are not
        // appended to the previous range; the presenter's page 1 answer also calls clearAdapter
        // again.
        clearAdapter();
        selectedMarker = null;
        googleMap.clear();
        eventsResponse = null;
        events.clear();
        params.eventDate = eventDate;
        params.eventDateUntil = eventDateUntil;
        params.page = 1;
        presenter.getMapEvents(params);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Stored before asking for the location, because the location callbacks move the camera
        // only when googleMap is set.
        this.googleMap = googleMap;
        presenter.getLocation();

        if (getActivity() != null) {
            // Loading the raw style resource needs a context, so styling is skipped when the
            // fragment has no activity.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.style_json));
        }

        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);

        // Marker clicks and camera moves are wired once per map, here.
        handleSelectedMarker(googleMap);
        handleCameraMove(googleMap);

        // Request user location permission
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    // Only a granted fine-location permission turns on the map's my-location
                    // layer; a denial or a rationale request does nothing, and the map keeps
                    // working from the fetched or default location.
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Log.v("Permission granted", "Permission granted!");
                        //noinspection MissingPermission
                        googleMap.setMyLocationEnabled(true);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                    }
                }).check();
    }

    /**
     * Handle selected marker, scroll list to selected marker
     */
    private void handleSelectedMarker(GoogleMap googleMap) {
        // The lambda parameter shadows the field, so this.selectedMarker is the old selection and
        // selectedMarker the clicked one.
        googleMap.setOnMarkerClickListener(selectedMarker -> {
            // Unselect previous marker
            if (this.selectedMarker != null) {
                this.selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_white));
            }

            this.selectedMarker = selectedMarker;
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_yellow));

            // Get selected event matching tag (marker added to event) & scroll bottom list
            int tag = (int) selectedMarker.getTag();
            // The tag holds the event id set in displayEventsAsPinsOnMap; a linear search finds
            // the first event with that id and centers its row, and nothing scrolls if no id
            // matches.
            for (int i = 0; i < events.size(); i++) {
                if (events.get(i).getId() == tag) {
                    scrollBottomListToSelectedEventCentered(i);
                    break;
                }
            }
            // Returning true consumes the click, so the map skips its default marker behavior of
            // moving the camera and opening an info window.
            return true;
        });
    }

    private void scrollBottomListToSelectedEventCentered(int pos) {
        // The one CenterSmoothScroller is reused: it gets the new target position and is handed to
        // the layout manager to run.
        centerSmoothScroller.setTargetPosition(pos);
        linearLayoutManager.startSmoothScroll(centerSmoothScroller);
    }

    /**
     * Show "Search this area" button, update location in params & reset events list
     * with new events fetched
     */
    private void handleCameraMove(GoogleMap googleMap) {
        // Runs for each camera move and records the zoom so later moves made in code keep it.
        googleMap.setOnCameraMoveListener(() -> {
            cameraMoveCounter++;
            zoomLevel = googleMap.getCameraPosition().zoom;

            // The first two callbacks are ignored; from the third on, the button is shown and its
            // click listener is replaced with one holding this move's center, so a click searches
            // the latest center seen.
            if (cameraMoveCounter > 2) {
                LatLng centerLatLng = googleMap.getCameraPosition().target;
                tvSearchArea.setVisibility(View.VISIBLE);

                tvSearchArea.setOnClickListener(v -> {
                    // Clearing first resets markers, list and page so the new area starts from
                    // page 1; the presenter's page 1 answer then rebuilds both.
                    clearAdapter();
                    params.latitude = centerLatLng.latitude;
                    params.longitude = centerLatLng.longitude;
                    presenter.getMapEvents(params);
                    tvSearchArea.setVisibility(View.GONE);
                });
            }
        });
    }

    /**
     * Load google map and get user's current location
     */
    private void loadMapAndGetCurrentLocation() {
        // The map is a child fragment in this layout; if it is not found, getMapAsync never runs,
        // so neither onMapReady nor the location request happen.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragmentMap);
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }
    }

    private void showCurrentLocationOnMap(Location location) {
        if (getActivity() != null && location != null && googleMap != null) {
            // Jumps without animation; used to show the initial location.
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(createCameraPosition(location)));
        }
    }

    private void moveCameraToLocation(Location location) {
        if (getActivity() != null && location != null && googleMap != null) {
            // Animated counterpart of showCurrentLocationOnMap, used when the list snaps to a pin.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(createCameraPosition(location)));
        }
    }

    private static CameraPosition createCameraPosition(Location location) {
        // Centers on the location at the shared zoomLevel, leaving tilt and bearing at the
        // builder's defaults.
        return new CameraPosition.Builder()
                .target(new LatLng(location.getLatitude(), location.getLongitude()))
                .zoom(zoomLevel)
                .build();
    }

    @Override
    public void displayEventsAsPinsOnMap(final List<Event> events) {
        // Nothing is recorded when the map is not ready, since events and markers are meant to
        // stay aligned.
        if (googleMap != null) {
            // Appends rather than replaces, so later pages extend the lists that clearAdapter
            // emptied for page 1.
            this.events.addAll(events);
            LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();

            for (int i = 0; i < events.size(); i++) {
                Event event = events.get(i);
                Coordinates coordinates = event.getLocation().getCoordinates();
                LatLng latLng = new LatLng(coordinates.getLat(), coordinates.getLng());
                final Marker marker = googleMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_white))
                        .position(latLng));

                // markers.size() before the add is the marker's overall index, and only index 0 is
                // highlighted; e.g. page 1 with three events passes 0, 1, 2 and highlights the
                // first, while page 2 starts at 3 and highlights none.
                showFirstMarkerAsSelected(markers.size(), marker);

                // Save markers so that when user scrolls we can keep track of center item
                // in horizontal list of events
                markers.add(marker);

                // Tag marker with its event id
                marker.setTag(event.getId());

                // Collect bounds of added marker pins
                latLngBoundsBuilder.include(latLng);
            }
        }
    }

    /**
     * Set first item as selected marker on horizontal bottom list
     */
    private void showFirstMarkerAsSelected(int pos, Marker marker) {
        if (pos == 0) {
            this.selectedMarker = marker;
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_yellow));
            marker.setZIndex(100);
        }
    }

    /**
     * Create adapter or append events to it
     */
    @Override
    public void displayEventsAsBottomList(final EventsResponse eventsResponse) {
        // Skipped when detached; the response is stored for onLoadMore's page limit.
        if (getContext() != null) {
            emptyView.setEnabled(false);
            this.eventsResponse = eventsResponse;
            // A null adapter means the list was cleared or never built, so a new adapter starts
            // from this page's events; otherwise the page is appended and the whole list redrawn.
            if (adapter == null) {
                adapter = new MapEventsAdapter(eventsResponse.getEvents(), this);
                rvEvents.setAdapter(adapter);
                rvEvents.setHasFixedSize(true);
            } else {
                adapter.getMapEvents().addAll(eventsResponse.getEvents());
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void clearAdapter() {
        // Resets only when an adapter exists: pins, selection, stored response, events, markers
        // and list contents are dropped, and adapter becomes null so the next response builds a
        // fresh one.
        if (adapter != null) {
            selectedMarker = null;
            googleMap.clear();
            eventsResponse = null;
            events.clear();
            markers.clear();
            adapter.getMapEvents().clear();
            adapter.notifyDataSetChanged();
            adapter = null;
            rvEvents.setAdapter(null);
            params.page = 1;
            // The scroll listener's own paging state starts over together with params.page.
            scrollListener.resetState();
        }
    }

    @Override
    public void displayNoEvents() {
        // Enabled as the no-results state; displayEventsAsBottomList disables it again when events
        // arrive.
        emptyView.setEnabled(true);
    }

    @Override
    public void onMapEventClick(int eventId) {
        // Opens the details screen with the clicked event's id under the extra key event_id;
        // skipped when the fragment has no context.
        if (getContext() != null) {
            final Intent intent = new Intent(getContext(), EventDetailsActivity.class);
            intent.putExtra("event_id", eventId);
            startActivity(intent);
        }
    }

    @Override
    public void onDateFilterDialogSelected(final String startDate, final String endDate, final DateFilterDialog.FilterType type) {
        // The filter type is stored first so the icon reflects it and the dialog reopens with it;
        // then the list restarts with the new date range.
        this.selectedFilter = type;
        showCalendarIcon();
        getEventsBetweenDates(startDate, endDate);
    }

    /**
     * Show calendar icon (white or primary) depending on whether filter has been chosen or not
     */
    private void showCalendarIcon() {
        if (getContext() != null) {
            // Item 0 is the first entry of menu_map; white means no filter (RESET), the primary
            // color means a date filter is applied.
            if (selectedFilter == DateFilterDialog.FilterType.RESET) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar_white));
            } else {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar_primary));
            }
        }
    }

    private void moveCameraToLocationBounds(final LatLngBounds latLngBounds) {
        if (googleMap != null) {
            if (latLngBounds != null && isAdded()) {
                // The bounds update waits for the map-loaded callback, since fitting bounds needs
                // the map's laid-out size; 128 is the padding in pixels around the bounds.
                googleMap.setOnMapLoadedCallback(() -> {
                    final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 128);
                    googleMap.moveCamera(cameraUpdate);
                });
            }
        }
    }

    /**
     * Requests still running when the fragment goes are cancelled, so their answers reach no view.
     */
    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }
}
