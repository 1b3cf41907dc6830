/*
 * Lets Dagger create ChangeCityPresenter instances: it keeps one provider per constructor argument
 * and, each time get is called, pulls a value from every provider and passes them to the
 * presenter's constructor. create wraps a set of providers in a factory, while newInstance builds
 * a presenter directly from values already in hand.
 */
package app.dalvaren.attendee.change_city;

import app.dalvaren.domain.location.ChangeCityLocation;
import app.dalvaren.domain.location.GetLocation;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCityPresenter_Factory implements Factory<ChangeCityPresenter> {
  private final Provider<ChangeCityLocation> changeCityLocationProvider;

  private final Provider<GetLocation> getLocationProvider;

  private final Provider<PlacesClient> placesClientProvider;

  public ChangeCityPresenter_Factory(
      Provider<ChangeCityLocation> changeCityLocationProvider,
      Provider<GetLocation> getLocationProvider,
      Provider<PlacesClient> placesClientProvider) {
    this.changeCityLocationProvider = changeCityLocationProvider;
    this.getLocationProvider = getLocationProvider;
    this.placesClientProvider = placesClientProvider;
  }

  /**
   * Returns a new presenter on every call; whether the arguments are shared between presenters
   * depends on how each provider is scoped.
   */
  @Override
  public ChangeCityPresenter get() {
    return newInstance(
        changeCityLocationProvider.get(), getLocationProvider.get(), placesClientProvider.get());
  }

  public static ChangeCityPresenter_Factory create(
      Provider<ChangeCityLocation> changeCityLocationProvider,
      Provider<GetLocation> getLocationProvider,
      Provider<PlacesClient> placesClientProvider) {
    return new ChangeCityPresenter_Factory(
        changeCityLocationProvider, getLocationProvider, placesClientProvider);
  }

  /**
   * Argument order must match the presenter's constructor: location holder, location use case,
   * Places client.
   */
  public static ChangeCityPresenter newInstance(
      ChangeCityLocation changeCityLocation, GetLocation getLocation, PlacesClient placesClient) {
    return new ChangeCityPresenter(changeCityLocation, getLocation, placesClient);
  }
}
