/*
 * Factory that hands out a PlacesClient by calling AndroidModule.providePlacesClient, holding only
 * the module.
 */
package app.dalvaren.attendee.core.di.app;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final AndroidModule module;

  public AndroidModule_ProvidePlacesClientFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public PlacesClient get() {
    // Each call creates a fresh client through the module, with no caching here.
    return providePlacesClient(module);
  }

  public static AndroidModule_ProvidePlacesClientFactory create(AndroidModule module) {
    return new AndroidModule_ProvidePlacesClientFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module yields null.
   */
  public static PlacesClient providePlacesClient(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.providePlacesClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
