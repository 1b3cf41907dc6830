/*
 * Dagger subcomponent, bound to ActivityScope, that injects fields into the app's activities from
 * ActivityModule's bindings. A caller gets its Builder, passes an ActivityModule for one activity
 * and calls build. fragmentBuilder opens a child FragmentComponent for that activity's fragments.
 */
package app.dalvaren.attendee.core.di.activity;

import app.dalvaren.attendee.category.EventsActivity;
import app.dalvaren.attendee.change_city.ChangeCityActivity;
import app.dalvaren.attendee.core.AbstractBaseActivity;
import app.dalvaren.attendee.core.di.fragment.FragmentComponent;
import app.dalvaren.attendee.event.EventDetailsActivity;
import app.dalvaren.attendee.main.MainActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {
    ActivityModule.class
})
public interface ActivityComponent {

    void inject(EventsActivity eventsActivity);

    void inject(ChangeCityActivity changeCityActivity);

    void inject(MainActivity mainActivity);

    // Takes the abstract base type, so only members declared on AbstractBaseActivity and its
    // supertypes get injected, not those added by a subclass.
    void baseInject(AbstractBaseActivity abstractBaseActivity);

    FragmentComponent.Builder fragmentBuilder();

    void inject(EventDetailsActivity eventDetailsActivity);

    @Subcomponent.Builder
    interface Builder {

        Builder withActivityModule(ActivityModule activityModule);

        ActivityComponent build();
    }
}
