/*
 * Sets MapFragment's injected presenter field from a Provider: injectMembers takes one presenter
 * from presenterProvider and assigns it through injectPresenter, which can also be called on its
 * own.
 */
package app.dalvaren.attendee.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapPresenter> presenterProvider;

  public MapFragment_MembersInjector(Provider<MapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapFragment> create(Provider<MapPresenter> presenterProvider) {
    return new MapFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MapFragment instance, MapPresenter presenter) {
    instance.presenter = presenter;
  }
}
