/*
 * Dagger members injector for UuidManager. create wraps a SharedPreferences provider, and
 * injectMembers takes one instance from it on each call and writes it to the manager's
 * sharedPreferences field. It does this through the static helper, which callers can also use
 * directly.
 */
package app.dalvaren.attendee.utils;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UuidManager_MembersInjector implements MembersInjector<UuidManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UuidManager_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<UuidManager> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UuidManager_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(UuidManager instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(UuidManager instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
