/*
 * Declares the app-wide Dagger graph: member injection for the application and the messaging
 * service, plus a builder for activity subgraphs, with singleton scope for cached bindings.
 */
package app.dalvaren.attendee.core.di.app;

import app.dalvaren.attendee.core.DalvarenApplication;
import app.dalvaren.attendee.core.MyFirebaseMessagingService;
import app.dalvaren.attendee.core.di.activity.ActivityComponent;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {DalvarenModule.class})
@Singleton
public interface DalvarenComponent {
    void inject(DalvarenApplication dalvarenApplication);
    void inject(MyFirebaseMessagingService myFirebaseMessagingService);
    ActivityComponent.Builder activityBuilder();
}
