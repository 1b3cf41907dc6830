/*
 * Supplies activity-bound objects, all taken from the single activity given to the constructor.
 * These are the activity itself, the same object as a Context named "activity", a LayoutInflater
 * built from that context, and the activity's support FragmentManager. Including PresenterModule
 * brings DataModule's bindings in too.
 */
package app.dalvaren.attendee.core.di.activity;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;

import app.dalvaren.attendee.core.AbstractBaseActivity;
import app.dalvaren.attendee.core.di.PresenterModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module(includes = PresenterModule.class)
public class ActivityModule {
    private final AbstractBaseActivity activity;

    public ActivityModule(final AbstractBaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    public AbstractBaseActivity provideActivity() {
        return this.activity;
    }

    @Provides
    @Named("activity")
    public Context provideActivityContext() {
        return activity;
    }

    /**
     * The qualifier must match the provider above; without it Dagger would look for an unqualified
     * Context binding instead.
     */
    @Provides
    public LayoutInflater provideLayoutInflater(@Named("activity") final Context context) {
        return LayoutInflater.from(context);
    }

    @Provides
    public FragmentManager provideFragmentManager(final AbstractBaseActivity activity) {
        return activity.getSupportFragmentManager();
    }
}
