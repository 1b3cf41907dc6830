/*
 * Drives the change-city screen: it loads the device's current location through GetLocation on an
 * io thread, asks the Google Places client for city predictions as the user types, and fetches one
 * chosen place's name and coordinates to hand back as a Location. Results and errors go to the
 * attached View, which must be set with setView before any call. Only the current-location
 * subscription is kept in the disposable set, so dispose cancels that one; the Places callbacks
 * are not tied to it.
 */
package app.dalvaren.attendee.change_city;

import android.util.Log;

import app.dalvaren.attendee.core.Presenter;
import app.dalvaren.data.core.RxUtil;
import app.dalvaren.domain.location.ChangeCityLocation;
import app.dalvaren.domain.location.GetLocation;
import app.dalvaren.domain.location.Location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ChangeCityPresenter implements Presenter {

  /**
   * Holds the current-location subscription; it starts out null and is obtained through
   * RxUtil.initDisposables on each getCurrentLocation call.
   */
  private CompositeDisposable disposables;
  /**
   * Shared holder of the selected city; cleared here when the user asks for the current location.
   */
  private ChangeCityLocation changeCityLocation;
  private GetLocation getLocation;
  private PlacesClient placesClient;
  /**
   * Receives every result and error; it stays null until setView is called.
   */
  private View view;

  @Inject
  public ChangeCityPresenter(
      ChangeCityLocation changeCityLocation,
      GetLocation getLocation,
      PlacesClient placesClient) {
    this.changeCityLocation = changeCityLocation;
    this.getLocation = getLocation;
    this.placesClient = placesClient;
  }

  public void setView(View view) {
    this.view = view;
  }

  @Override
  public void dispose() {
    RxUtil.dispose(disposables);
  }

  public void getCurrentLocation() {
    // The set is obtained before adding to it, since the field starts out null.
    disposables = RxUtil.initDisposables(disposables);
    // Clears any previously chosen city before the device location is looked up.
    changeCityLocation.setLocation(null);
    // The lookup runs on the io scheduler and both callbacks come back on the main thread, where
    // touching the view is allowed.
    Disposable disposable =
        getLocation
            .execute(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(location -> view.displayCurrentLocation(location), error -> view.handleError(error));
    disposables.add(disposable);
  }

  /**
   * Each call starts a fresh session token, so successive queries are not grouped into one
   * autocomplete session. Only places of the cities type within country code SE are predicted, and
   * the prediction list, which may be empty, goes straight to displayCities.
   */
  public void searchForCity(String query) {
    // Create a new token for the autocomplete session and pass it to FindAutocompletePredictionsRequest.
    AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

    // Use the builder to create a FindAutocompletePredictionsRequest.
    FindAutocompletePredictionsRequest request =
        FindAutocompletePredictionsRequest.builder()
            .setCountries("SE")
            .setTypeFilter(TypeFilter.CITIES)
            .setSessionToken(token)
            .setQuery(query)
            .build();

    placesClient.findAutocompletePredictions(request).addOnSuccessListener(
        (response) -> view.displayCities(response.getAutocompletePredictions())).addOnFailureListener((exception) -> {
      // ApiException failures are logged with their status code. Every failure is shown.
      if (exception instanceof ApiException) {
        ApiException apiException = (ApiException) exception;
        Log.e("ChangeCityPresenter", "Place not found: " + apiException.getStatusCode());
      }
      view.displayChangeLocationError();
    });
  }

  /**
   * Asks for only the id, name and coordinates of the given place; the name becomes the city name
   * and the latitude and longitude are copied into a new Location passed to changeLocation. Any
   * failure shows the generic change-location error and is not logged.
   */
  public void fetchPlace(String placeId) {
    // Specify the fields to return.
    List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

    // Construct a request object, passing the place ID and fields array.
    FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, placeFields);

    // Places task listeners added without an executor run on the main thread, so the view is
    // called directly.
    placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
      Place place = response.getPlace();
      String cityName = place.getName();
      LatLng loc = place.getLatLng();

      Location location = new Location(cityName, loc.latitude, loc.longitude);

      view.changeLocation(location);

    }).addOnFailureListener((exception) -> {
      view.displayChangeLocationError();
    });

  }

  /**
   * Screen callbacks; handleError comes from Presenter.View and receives current-location
   * failures.
   */
  public interface View extends Presenter.View {

    void displayCurrentLocation(Location location);

    void changeLocation(Location location);

    void displayCities(List<AutocompletePrediction> autocompletePredictionList);

    void displayChangeLocationError();
  }
}
