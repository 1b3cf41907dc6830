/*
 * Factory that builds a UuidManager through AndroidModule. It first gets SharedPreferences from a
 * Provider, then passes them to the module. It depends on the preferences factory in the component
 * being wired in.
 */
package app.dalvaren.attendee.core.di.app;

import android.content.SharedPreferences;

import app.dalvaren.attendee.utils.UuidManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideUuidManagerFactory implements Factory<UuidManager> {
  private final AndroidModule module;

  /**
   * Gives the preferences handed to the UuidManager constructor; it is read once on each get call.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AndroidModule_ProvideUuidManagerFactory(AndroidModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UuidManager get() {
    // The preferences are fetched before the module call, and a new UuidManager comes back each
    // time, since nothing is cached here.
    return provideUuidManager(module, sharedPreferencesProvider.get());
  }

  public static AndroidModule_ProvideUuidManagerFactory create(AndroidModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AndroidModule_ProvideUuidManagerFactory(module, sharedPreferencesProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static UuidManager provideUuidManager(AndroidModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideUuidManager(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
