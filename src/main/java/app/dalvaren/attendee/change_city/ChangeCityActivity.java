/*
 * Lets the user pick a city, either from place predictions found by a search in the toolbar or
 * from the current location, and returns it to the caller as a JSON extra. onCreate injects the
 * presenter and attaches itself as its view before asking for the current location. Search text
 * goes to the presenter, and predictions come back through displayCities. A tapped prediction is
 * resolved with fetchPlace, and changeLocation then finishes the screen with RESULT_OK.
 */
package app.dalvaren.attendee.change_city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.core.AbstractBaseActivity;
import app.dalvaren.domain.location.Location;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ChangeCityActivity extends AbstractBaseActivity implements ChangeCityAdapter.ChangeCityListener,
		ChangeCityPresenter.View {

	@BindView(R.id.activityChangeCityToolbar)
	Toolbar toolbar;

	@BindView(R.id.toolbarTvTitle)
	TextView tvToolbarTitle;

	@BindView(R.id.activityChangeCityRv)
	RecyclerView rvChangeCity;

	@BindView(R.id.activityChangeCityTvCurrentLocation)
	TextView tvCurrentLocation;

	@Inject
	ChangeCityPresenter presenter;
	private ChangeCityAdapter adapter;

	private Location currentLocation = null;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_change_city;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must come first, because the presenter field is null until then. The presenter
		// also needs its view before any request can call back.
		injector().inject(this);
		presenter.setView(this);

		setUpToolbar();

		presenter.getCurrentLocation();
	}

	private void setUpToolbar() {
		tvToolbarTitle.setText(R.string.search_cities);
		setSupportActionBar(toolbar);
		// requireNonNull throws if no action bar was set. The default title is hidden because the
		// title is shown in the custom TextView.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_change_city, menu);

		MenuItem searchItem = menu.findItem(R.id.menu_change_city_search);
		SearchView searchView = (SearchView) searchItem.getActionView();
		searchView.setIconifiedByDefault(true);
		searchView.onActionViewExpanded();

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				presenter.searchForCity(query);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Typing searches only from four characters on: "abcd" searches, "abc" does not.
				// Clearing the text empties the list, while one to three characters leave the last
				// results showing.
				if (newText.length() > 3) {
					presenter.searchForCity(newText);
				}

				if (newText.length() == 0) {
					clearAdapter();
				}

				return false;
			}
		});

		searchView.setOnCloseListener(() -> {
			clearAdapter();
			return false;
		});

		return super.onCreateOptionsMenu(menu);
	}

	@OnClick(R.id.activityChangeCityTvCurrentLocation)
	void onCurrentLocationClick() {
		// Taps before the presenter has delivered a location do nothing.
		if (currentLocation != null) {
			changeLocation(currentLocation);
		}
	}

	@Override
	public void onChangeCityClick(@Nullable AutocompletePrediction city) {
		if (city != null) {
			presenter.fetchPlace(city.getPlaceId());
		}
	}

	@Override
	public void changeLocation(@NonNull Location location) {
		Intent intent = new Intent();
		// The Location is turned into JSON with Gson under the key "location", so the caller must
		// read that key and parse it back into a Location.
		intent.putExtra("location", new Gson().toJson(location));
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void displayChangeLocationError() {
		Toast.makeText(this, R.string.we_could_not_get_info_about_place, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void displayCurrentLocation(@NonNull Location location) {
		currentLocation = location;
		tvCurrentLocation.setVisibility(View.VISIBLE);
	}

	@Override
	public void displayCities(@NonNull List<AutocompletePrediction> predictions) {
		adapter = new ChangeCityAdapter(predictions);
		adapter.setListener(this);
		rvChangeCity.setLayoutManager(new LinearLayoutManager(this));
		rvChangeCity.setAdapter(adapter);
	}

	private void clearAdapter() {
		adapter = null;
		rvChangeCity.setAdapter(null);
	}
}
