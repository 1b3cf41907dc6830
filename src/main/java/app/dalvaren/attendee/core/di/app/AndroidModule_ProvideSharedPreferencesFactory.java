/*
 * Factory that hands out the app's default SharedPreferences through AndroidModule, holding only
 * the module.
 */
package app.dalvaren.attendee.core.di.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidModule module;

  public AndroidModule_ProvideSharedPreferencesFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Delegates to the static method below, so both paths share the same null check.
    return provideSharedPreferences(module);
  }

  public static AndroidModule_ProvideSharedPreferencesFactory create(AndroidModule module) {
    return new AndroidModule_ProvideSharedPreferencesFactory(module);
  }

  /**
   * Returns the default preferences for the app context; checkNotNull turns a null result into
   * NullPointerException with the message below.
   */
  public static SharedPreferences provideSharedPreferences(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
