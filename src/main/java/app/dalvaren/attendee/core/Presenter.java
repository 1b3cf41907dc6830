/*
 * Contract for presenters that release work on dispose and views that show errors.
 */
package app.dalvaren.attendee.core;

public interface Presenter {

    void dispose();

    interface View {

        void handleError(Throwable t);

    }
}
