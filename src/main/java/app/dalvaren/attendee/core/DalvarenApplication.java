/*
 * Owns the app-wide Dagger component: onCreate builds it from the app and Android modules, injects
 * the application, then initializes the Places SDK. Activities and the messaging service reach the
 * component by casting their application to this class, and each activity gets its own
 * subcomponent through getActivityInjector.
 */
package app.dalvaren.attendee.core;

import android.app.Application;
import android.content.Context;

import app.dalvaren.attendee.core.di.activity.ActivityComponent;
import app.dalvaren.attendee.core.di.activity.ActivityModule;
import app.dalvaren.attendee.core.di.app.AndroidModule;
import app.dalvaren.attendee.core.di.app.DaggerDalvarenComponent;
import app.dalvaren.attendee.core.di.app.DalvarenComponent;
import app.dalvaren.attendee.core.di.app.DalvarenModule;

import com.google.android.libraries.places.api.Places;

public class DalvarenApplication extends Application {

    private DalvarenComponent dalvarenComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // The component is built first in onCreate, since the activity components and service
        // injection all derive from it.
        dalvarenComponent = DaggerDalvarenComponent.builder()
                .dalvarenModule(new DalvarenModule(this))
                .androidModule(new AndroidModule(this))
                .build();

        dalvarenComponent.inject(this);

        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    public DalvarenComponent getDalvarenComponent() {
        return dalvarenComponent;
    }

    /**
     * Builds a fresh ActivityComponent on the app component each call, with an ActivityModule
     * around the given activity.
     */
    public ActivityComponent getActivityInjector(AbstractBaseActivity activity) {

        return dalvarenComponent.activityBuilder()
                .withActivityModule(new ActivityModule(activity))
                .build();
    }


}
