/*
 * Lists events in a paged grid. The events are filtered by a category id or a feed type from the
 * starting intent, and located near the device or at a default location. The toolbar adds a text
 * search and a date-range filter. onCreate sets params to page 1, reads the extras, prepares the
 * scroll listener and asks for the location. The location answer, or the default, fills in the
 * coordinates and requests events. displayEvents builds the adapter for the first page and appends
 * each later page. A search, closing the search and a date choice each clear the list and request
 * page 1 again.
 */
package app.dalvaren.attendee.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.core.AbstractBaseActivity;
import app.dalvaren.attendee.event.EventDetailsActivity;
import app.dalvaren.attendee.explore.DateFilterDialog;
import app.dalvaren.attendee.utils.EmptyView;
import app.dalvaren.attendee.utils.EndlessRecyclerViewScrollListener;
import app.dalvaren.attendee.utils.ItemOffsetDecoration;
import app.dalvaren.domain.core.Constants;
import app.dalvaren.domain.event.EventsResponse;
import app.dalvaren.domain.event.GetEvents;
import app.dalvaren.domain.location.Location;

import butterknife.BindView;

import java.util.Objects;

import javax.inject.Inject;

public class EventsActivity extends AbstractBaseActivity implements EventsPresenter.View, EventsAdapter.EventsListener, DateFilterDialog.DateFilterListener {

    @Inject
    public EventsPresenter presenter;

    @BindView(R.id.activityEventsToolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbarTvTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.activityEventsRv)
    RecyclerView rvEvents;

    @BindView(R.id.activityEventsEmptyView)
    EmptyView emptyView;

    /**
     * Built together with the scroll listener, but attached to the list only when the first page
     * arrives.
     */
    private GridLayoutManager gridLayoutManager;

    private EventsAdapter adapter;
    private Menu menu;

    /**
     * RESET means no date range; it selects the white calendar icon and the "no nearby events"
     * empty state.
     */
    private DateFilterDialog.FilterType selectedFilter = DateFilterDialog.FilterType.RESET;
    /**
     * One shared params object is changed and sent with every request, so the category, query,
     * dates and coordinates carry over from call to call.
     */
    private GetEvents.Params params;

    /**
     * Latest response; its maximum page count limits how far scrolling can page.
     */
    private EventsResponse eventResponse;
    private EndlessRecyclerViewScrollListener scrollListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injector().inject(this);
        //initialize params
        params = new GetEvents.Params();
        params.page = 1;
        // The view is set before getLocation so that the location answer has somewhere to go.
        presenter.setView(this);
        getDataFromBundle();
        setUpEndlessScroller();
        // Events are first requested only when a location answer arrives, because the coordinates
        // belong in params.
        presenter.getLocation();
        setUpEmptyView(R.string.no_nearby_events_title, R.string.no_nearby_events_description, R.drawable.no_nearby);
    }

    private void setUpEndlessScroller() {
        gridLayoutManager = new GridLayoutManager(this, Constants.GRID_LAYOUT_COLUMNS);
        scrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                params.page = page;
                // params.page is updated even when no request is sent; for example, with maxPages
                // 3, a scroll that asks for page 4 sends nothing.
                if (page <= eventResponse.getMaxPages()) {
                    presenter.getEvents(params);
                }
            }
        };
        rvEvents.addOnScrollListener(scrollListener);
        rvEvents.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.default_screen_margin_small));
    }

    private void getDataFromBundle() {
        if (getIntent().getExtras() != null) {
            // A category id takes precedence over a feed type, and the other one is set to null so
            // that only one filter is sent.
            if(getIntent().getExtras().containsKey("category_id")) {
                params.categoryId = getIntent().getExtras().getInt("category_id");
                params.type = null;
            } else if(getIntent().getExtras().containsKey("feed_type")) {
                params.categoryId = null;
                params.type = getIntent().getExtras().getString("feed_type");
            }
            // The toolbar title is set only when a name extra is present, under the same
            // "cateogry" key that CategoriesFragment writes.
            if(getIntent().getExtras().containsKey("cateogry")) {
                setUpToolbar(getIntent().getExtras().getString("cateogry"));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_events;
    }

    @Override
    public void displayLocation(Location location) {
        params.latitude = location.getLatitude();
        params.longitude = location.getLongitude();
        presenter.getEvents(params);
    }

    @Override
    public void displayStockholmAsDefaultLocation() {
        params.latitude = Constants.STOCKHOLM_LAT;
        params.longitude = Constants.STOCKHOLM_LONG;
        presenter.getEvents(params);
    }

    private void setUpToolbar(String category) {
        this.tvToolbarTitle.setText(category);
        setSupportActionBar(toolbar);
        // requireNonNull throws if there is still no action bar after setSupportActionBar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The menu is kept for showCalendarIcon, which changes the icon of the item at index 1.
        this.menu = menu;
        menuInflater.inflate(R.menu.menu_category_events, menu);
        showCalendarIcon();
        MenuItem searchItem = menu.findItem(R.id.menu_explore_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Swaps the search icon for the white toolbar version.
        ImageView searchButton = searchView.findViewById(R.id.search_button);
        searchButton.setImageResource(R.drawable.ic_search_white_toolbar);
        searchView.setSuggestionsAdapter(null);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query empties the list and restarts at page 1 with the query in
                // params.client; returning false keeps SearchView's default handling.
                EventsActivity.this.clearAdapter();
                params.client = query;
                params.page = 1;
                presenter.getEvents(params);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                searchView.clearFocus();
            }
        });

        // Closing the search drops the query and reloads page 1, keeping the other filters.
        searchView.setOnCloseListener(() -> {
            clearAdapter();
            params.page = 1;
            params.client = null;
            presenter.getEvents(params);
            return false;
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_category_events_date) {
            showDateFilterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDateFilterDialog() {
        if (getFragmentManager() != null) {
            DateFilterDialog dateFilterDialog = new DateFilterDialog();
            dateFilterDialog.setListener(this);
            // The dialog opens set to the last chosen filter.
            dateFilterDialog.setFilterType(selectedFilter);
            dateFilterDialog.show(getSupportFragmentManager(), "date_filter_dialog");
        }
    }

    private void getEventsBetweenDates(String startDate, String endDate) {
        // A new date range empties the list and restarts paging at page 1, so a scroll before the
        // answer asks for no later page.
        clearAdapter();
        params.eventDate = startDate;
        params.eventDateUntil = endDate;
        params.page = 1;
        presenter.getEvents(params);
    }

    @Override
    public void displayEvents(EventsResponse response) {
        this.eventResponse = response;
        // A null adapter means this is the first page, either after creation or after
        // clearAdapter, so a new adapter is built and attached. Otherwise the page is appended to
        // the adapter's list and the whole list is redrawn.
        if (adapter == null) {
            emptyView.setEnabled(false);
            adapter = new EventsAdapter(response.getEvents(), this);
            rvEvents.setAdapter(adapter);
            rvEvents.setHasFixedSize(true);
            rvEvents.setLayoutManager(gridLayoutManager);
        } else {
            adapter.getCategoryEvents().addAll(response.getEvents());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayNoEvents() {
        emptyView.setEnabled(true);
        rvEvents.setAdapter(null);
    }

    @Override
    public void clearAdapter() {
        // Does nothing when there is no adapter. Otherwise it empties and drops the adapter so the
        // next answer builds a fresh one, and resets the page and the scroll listener so paging
        // counts from the start.
        if (adapter != null) {
            adapter.getCategoryEvents().clear();
            adapter.notifyDataSetChanged();
            adapter = null;
            rvEvents.setAdapter(null);
            params.page = 1;
            scrollListener.resetState();
        }
    }

    @Override
    public void onEventClick(int eventId) {
        Intent intent = new Intent(this, EventDetailsActivity.class);
        intent.putExtra("event_id", eventId);
        startActivity(intent);
    }

    @Override
    public void onDateFilterDialogSelected(String startDate, String endDate, DateFilterDialog.FilterType filterType) {
        // The filter is stored first so that showCalendarIcon picks the matching icon, then the
        // events are reloaded and the empty state text is chosen.
        selectedFilter = filterType;
        showCalendarIcon();
        getEventsBetweenDates(startDate, endDate);
        prepareEmptyStates(filterType);
    }

    private void showCalendarIcon() {
        if (selectedFilter == DateFilterDialog.FilterType.RESET) {
            // A white icon means no date filter is active; the primary-colour icon marks an active
            // range.
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_calendar_white));
        } else {
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_calendar_primary));
        }
    }

    private void setUpEmptyView(int title, int description, int image) {
        emptyView.setTitle(title);
        emptyView.setDescription(description);
        emptyView.setImage(image);
    }

    private void prepareEmptyStates(DateFilterDialog.FilterType filterType) {
        // RESET gives the "no nearby events" empty state; any other filter gives the "no events on
        // this date" state.
        if (DateFilterDialog.FilterType.RESET == filterType) {
            displayEmptyViewForNearby();
        } else {
            displayEmptyViewForDate();
        }
    }

    private void displayEmptyViewForDate() {
        setUpEmptyView(R.string.no_events_on_selected_date, R.string.change_date_try_again, R.drawable.dateboard);
    }

    private void displayEmptyViewForNearby() {
        setUpEmptyView(R.string.no_nearby_events_title, R.string.no_nearby_events_description, R.drawable.no_nearby);
    }
}
