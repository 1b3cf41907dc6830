/*
 * Provides platform and Google Play services objects, all built from the one application Context
 * passed at construction. These are resources, the default shared preferences, a UuidManager over
 * those preferences, a fused location client and a Places client. No method is scoped, so each
 * request runs the method again.
 */
package app.dalvaren.attendee.core.di.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import app.dalvaren.attendee.utils.UuidManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.Module;
import dagger.Provides;

@Module
public class AndroidModule {
    private final Context appContext;

    public AndroidModule(final Context appContext) {
        this.appContext = appContext;
    }

    @Provides
    public Resources provideResources() {
        return this.appContext.getResources();
    }

    @Provides
    public SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this.appContext);
    }

    @Provides
    public UuidManager provideUuidManager(final SharedPreferences preferences) {
        return new UuidManager(preferences);
    }

    @Provides
    public FusedLocationProviderClient provideFusedLocationProviderClient() {
        return new FusedLocationProviderClient(this.appContext);
    }

    @Provides
    public PlacesClient providePlacesClient() {
        // Places.createClient needs Places to have been initialized beforehand, or it throws.
        return Places.createClient(this.appContext);
    }
}
