/*
 * Factory that returns the application Resources by calling AndroidModule.provideResources each
 * time.
 */
package app.dalvaren.attendee.core.di.app;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AndroidModule module;

  public AndroidModule_ProvideResourcesFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    // Nothing is stored here, so every call reads the resources from the module's context again.
    return provideResources(module);
  }

  public static AndroidModule_ProvideResourcesFactory create(AndroidModule module) {
    return new AndroidModule_ProvideResourcesFactory(module);
  }

  /**
   * A null result throws NullPointerException with the message below.
   */
  public static Resources provideResources(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
