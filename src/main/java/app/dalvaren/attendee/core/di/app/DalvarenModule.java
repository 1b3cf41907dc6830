/*
 * Supplies app-level bindings from the application passed to the constructor: that application
 * under three types, a Gson set up for snake_case JSON names, and one ChangeCityLocation per
 * component.
 */
package app.dalvaren.attendee.core.di.app;

import android.app.Application;
import android.content.Context;

import app.dalvaren.attendee.core.DalvarenApplication;
import app.dalvaren.attendee.core.di.activity.ActivityComponent;
import app.dalvaren.domain.location.ChangeCityLocation;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * ActivityComponent is declared as a subcomponent here, which is why DalvarenComponent can expose
 * activityBuilder().
 */
@dagger.Module(includes = AndroidModule.class, subcomponents = ActivityComponent.class)
public class DalvarenModule {

    /**
     * The same object is returned as DalvarenApplication, Application and the "app"-named Context.
     */
    private final DalvarenApplication dalvarenApplication;

    public DalvarenModule(DalvarenApplication dalvarenApplication) {
        this.dalvarenApplication = dalvarenApplication;
    }

    @Provides
    @Singleton
    public DalvarenApplication provideApp() {
        return dalvarenApplication;
    }


    @Provides
    @Singleton
    public Application provideApplication() {
        return dalvarenApplication;
    }


    @Provides
    @Named("app")
    public Context provideAppContext() {
        return dalvarenApplication;
    }


    /**
     * Unscoped, so each request calls this and builds a new Gson; LOWER_CASE_WITH_UNDERSCORES maps
     * a field named startDate to the JSON key start_date.
     */
    @Provides
    public Gson provideGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    }

    @Provides
    @Singleton
    public ChangeCityLocation provideChangeCityLocation() {
        return new ChangeCityLocation();
    }

}
