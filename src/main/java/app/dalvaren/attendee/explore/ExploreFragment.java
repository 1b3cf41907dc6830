/*
 * Shows a paged grid of events around a location and lets the user narrow it by a text query and a
 * date range. Startup asks the presenter for a location, and that answer or a fixed fallback fills
 * the shared GetEvents.Params. Each later search, date pick or scroll then edits that same params
 * object before calling presenter.getExploreEvents. Results come back through the View callbacks:
 * displayEvents builds the adapter on the first data and appends after that, while clearAdapter
 * drops it so the next result starts a fresh list. The chosen date filter sets both the calendar
 * icon tint and the empty-state text.
 */
package app.dalvaren.attendee.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.core.BaseFragment;
import app.dalvaren.attendee.event.EventDetailsActivity;
import app.dalvaren.attendee.utils.EmptyView;
import app.dalvaren.attendee.utils.EndlessRecyclerViewScrollListener;
import app.dalvaren.attendee.utils.ItemOffsetDecoration;
import app.dalvaren.domain.core.Constants;
import app.dalvaren.domain.event.EventsResponse;
import app.dalvaren.domain.event.GetEvents;
import app.dalvaren.domain.location.Location;

import butterknife.BindView;

import javax.inject.Inject;

public class ExploreFragment extends BaseFragment implements ExplorePresenter.View,
											 ExploreAdapter.ExploreAdapterListener,
											 DateFilterDialog.DateFilterListener {

	@Inject
	public ExplorePresenter presenter;

	@BindView(R.id.fragmentExploreRv)
	RecyclerView rvEvents;
	@BindView(R.id.fragmentExploreEmptyView)
	EmptyView emptyView;

	/**
	 * Null until the first result arrives and again after clearAdapter; displayEvents uses that
	 * null to choose between creating a new adapter and appending to the current one.
	 */
	private ExploreAdapter adapter;
	private EndlessRecyclerViewScrollListener scrollListener;
	private GridLayoutManager gridLayoutManager;

	/**
	 * Latest page result; onLoadMore reads its max page count to stop asking beyond the last page.
	 */
	private EventsResponse eventsResponse;

	/**
	 * One mutable request object shared by location, search, date filter and paging. Each trigger
	 * changes only its own fields, so a search keeps the chosen date range and coordinates, and
	 * the reverse.
	 */
	private GetEvents.Params params;

	/**
	 * RESET means no date filter; it selects the white calendar icon and the nearby empty state.
	 */
	private DateFilterDialog.FilterType selectedFilter = DateFilterDialog.FilterType.RESET;

	/**
	 * Kept from onCreateOptionsMenu so showCalendarIcon can change the item icon after a filter is
	 * chosen.
	 */
	private Menu menu;

	public static ExploreFragment newInstance() {
		return new ExploreFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_explore;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come before setView, because presenter is null until it runs.
		injector().inject(this);
		params = new GetEvents.Params();
		// The presenter treats page 1 as a fresh list and clears the grid before showing it.
		params.page = 1;
		presenter.setView(this);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Makes onCreateOptionsMenu run, which adds the search and date items.
		setHasOptionsMenu(true);
		// The layout manager is created here but attached to the RecyclerView only when
		// displayEvents sets the first adapter.
		initScrollListener();
		if (getContext() != null) {
			rvEvents.addItemDecoration(new ItemOffsetDecoration(getContext(), R.dimen.default_screen_margin_small));
		}

		// Loading starts from the location answer: displayLocation or the fallback fills the
		// coordinates and sends the page-1 request.
		presenter.getLocation();
		setUpEmptyView(R.string.no_nearby_events_title, R.string.no_nearby_events_description, R.drawable.no_nearby);
	}

	private void setUpEmptyView(int title, int description, int image) {
		emptyView.setTitle(title);
		emptyView.setDescription(description);
		emptyView.setImage(image);
	}

	private void initScrollListener() {
		gridLayoutManager = new GridLayoutManager(getContext(), Constants.GRID_LAYOUT_COLUMNS);
		scrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				// The page is stored even past the last page. With max pages 3, a call for page 4
				// sets params.page to 4 but sends no request.
				params.page = page;
				if (page <= eventsResponse.getMaxPages()) {
					presenter.getExploreEvents(params);
				}
			}
		};
		rvEvents.addOnScrollListener(scrollListener);
	}

	@Override
	public void displayLocation(Location location) {
		params.latitude = location.getLatitude();
		params.longitude = location.getLongitude();
		presenter.getExploreEvents(params);
	}

	@Override
	public void displayStockholmAsDefaultLocation() {
		// Stockholm, Sweden
		params.latitude = Constants.STOCKHOLM_LAT;
		params.longitude = Constants.STOCKHOLM_LONG;

		presenter.getExploreEvents(params);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		this.menu = menu;

		inflater.inflate(R.menu.menu_explore, menu);
		showCalendarIcon();

		MenuItem searchItem = menu.findItem(R.id.menu_explore_search);
		SearchView searchView = (SearchView) searchItem.getActionView();

		ImageView searchButton = searchView.findViewById(R.id.search_button);
		searchButton.setImageResource(R.drawable.ic_search_white_toolbar);
		searchView.setSuggestionsAdapter(null); // disable search suggestions

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Submitting replaces the list: the adapter is dropped and paging restarts at 1.
				// The query goes in the client field, alongside any date range already chosen.
				clearAdapter();
				params.client = query;
				params.page = 1;
				presenter.getExploreEvents(params);
				// Returning false keeps the SearchView's default submit handling.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Typing alone sends no request; only a submit does.
				return false;
			}
		});

		searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
			if (!hasFocus) {
				searchView.clearFocus();
			}
		});

		// Closing the search removes the query filter and reloads page 1 with the remaining
		// params.
		searchView.setOnCloseListener(() -> {
			clearAdapter();
			params.page = 1;
			params.client = null;
			presenter.getExploreEvents(params);
			// Returning false lets the SearchView run its default close behavior.
			return false;
		});
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the date item is handled here; every selection still reaches super, and its result
		// is returned.
		if (item.getItemId() == R.id.menu_explore_date) {
			showDateFilterDialog();
		}

		return super.onOptionsItemSelected(item);
	}

	private void showDateFilterDialog() {
		if (getFragmentManager() != null) {
			DateFilterDialog dialog = new DateFilterDialog();
			dialog.setListener(this);
			// The dialog opens with the current filter preselected.
			dialog.setFilterType(selectedFilter);
			dialog.show(getFragmentManager(), "date_filter_dialog");
		}
	}

	private void getEventsBetweenDates(String dateSince, String dateUntil) {
		// A new date range empties the list and restarts paging, so a scroll before the page-1
		// result asks for no later page.
		clearAdapter();
		params.eventDate = dateSince;
		params.eventDateUntil = dateUntil;
		params.page = 1;
		presenter.getExploreEvents(params);
	}

	@Override
	public void displayEvents(EventsResponse eventsResponse) {
		// A result that arrives while the fragment has no context is dropped.
		if (getContext() != null) {
			// The empty view is disabled while events are shown; displayNoEvents enables it.
			emptyView.setEnabled(false);
			this.eventsResponse = eventsResponse;

			if (adapter == null) {
				adapter = new ExploreAdapter(eventsResponse.getEvents(), this);
				rvEvents.setAdapter(adapter);
				// The layout manager is attached together with the first adapter.
				rvEvents.setLayoutManager(gridLayoutManager);
				rvEvents.setHasFixedSize(true);
			} else {
				// Later pages are appended to the adapter's list, then the whole grid is
				// refreshed.
				adapter.getEvents().addAll(eventsResponse.getEvents());
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void displayNoEvents() {
		emptyView.setEnabled(true);
		// In the shown presenter, each call here comes right after clearAdapter, so adapter is
		// already null.
		rvEvents.setAdapter(null);
	}

	@Override
	public void clearAdapter() {
		// With no adapter there is nothing to reset and params.page is left unchanged; the callers
		// that need page 1 set it themselves.
		if (adapter != null) {
			adapter.getEvents().clear();
			adapter.notifyDataSetChanged();
			adapter = null;
			rvEvents.setAdapter(null);
			params.page = 1;
			// The scroll listener's own paging state is reset together with params.page, so paging
			// starts over with the new list.
			scrollListener.resetState();
		}
	}

	@Override
	public void onExploreEventClick(int id) {
		if (getContext() != null) {
			Intent intent = new Intent(getContext(), EventDetailsActivity.class);
			intent.putExtra("event_id", id);
			startActivity(intent);
		}
	}

	@Override
	public void onDateFilterDialogSelected(String dateSince, String dateUntil, DateFilterDialog.FilterType selectedFilter) {
		// The filter is saved first because showCalendarIcon reads the field.
		this.selectedFilter = selectedFilter;
		showCalendarIcon();
		getEventsBetweenDates(dateSince, dateUntil);
		prepareEmptyStates(selectedFilter);
	}

	private void showCalendarIcon() {
		if (getContext() != null) {
			if (selectedFilter == DateFilterDialog.FilterType.RESET) {
				// The menu item at index 1 gets a white icon when no date filter is active and a
				// primary-colored one when a filter is active.
				menu.getItem(1).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar_white));
			} else {
				menu.getItem(1).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar_primary));
			}
		}
	}

	private void prepareEmptyStates(DateFilterDialog.FilterType type) {
		// RESET selects the nearby empty state, and any other filter type selects the date one.
		if (DateFilterDialog.FilterType.RESET == type) {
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

	/**
	 * Requests still running when the fragment goes are cancelled, so their answers reach no view.
	 */
	@Override
	public void onDestroy() {
		presenter.dispose();
		super.onDestroy();
	}
}
