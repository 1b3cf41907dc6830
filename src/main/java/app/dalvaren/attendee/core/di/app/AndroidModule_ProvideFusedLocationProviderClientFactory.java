/*
 * Factory around AndroidModule.provideFusedLocationProviderClient. It holds only the module, since
 * that method takes no arguments.
 */
package app.dalvaren.attendee.core.di.app;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final AndroidModule module;

  public AndroidModule_ProvideFusedLocationProviderClientFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderClient get() {
    // Each call constructs another FusedLocationProviderClient through the module; nothing is
    // cached in this class.
    return provideFusedLocationProviderClient(module);
  }

  public static AndroidModule_ProvideFusedLocationProviderClientFactory create(AndroidModule module) {
    return new AndroidModule_ProvideFusedLocationProviderClientFactory(module);
  }

  /**
   * Fails with NullPointerException carrying the message below when the module returns null.
   */
  public static FusedLocationProviderClient provideFusedLocationProviderClient(
      AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideFusedLocationProviderClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
