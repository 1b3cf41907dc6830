/*
 * Sits between MapFragment and two domain use cases: it fetches events for the given params and a
 * device location, and turns each answer into calls on the View interface. Event requests run on
 * the io scheduler and report on the main thread. Every subscription is added to disposables, so
 * dispose can cancel pending work when the view goes away. setView must be called before either
 * fetch starts, since the callbacks call view directly.
 */
package app.dalvaren.attendee.map;

import app.dalvaren.attendee.core.Presenter;
import app.dalvaren.data.core.RxUtil;
import app.dalvaren.data.location.CanNotGetLocation;
import app.dalvaren.domain.event.Event;
import app.dalvaren.domain.event.EventsResponse;
import app.dalvaren.domain.event.GetEvents;
import app.dalvaren.domain.location.GetLocation;
import app.dalvaren.domain.location.Location;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MapPresenter implements Presenter {
    /**
     * Callbacks the fragment implements; handleError comes from Presenter.View.
     */
    public interface View extends Presenter.View {
        void displayEventsAsPinsOnMap(final List<Event> events);

        void displayEventsAsBottomList(final EventsResponse eventsResponse);

        void clearAdapter();

        void displayNoEvents();

        void displayLocation(Location location);

        void displayStockholmAsDefaultLocation();
    }

    private GetEvents getEvents;
    private GetLocation getLocation;
    private View view;
    private CompositeDisposable disposables;

    @Inject
    public MapPresenter(final GetEvents getEvents,
                        final GetLocation getLocation) {
        this.getEvents = getEvents;
        this.getLocation = getLocation;
    }

    public void setView(final MapPresenter.View view) {
        this.view = view;
    }

    /**
     * Fetch events and display on map
     */
    public void getMapEvents(final GetEvents.Params params) {
        // disposables is passed through RxUtil.initDisposables before every subscription, and the
        // result is the container the new subscription joins.
        disposables = RxUtil.initDisposables(disposables);
        final Disposable disposable = getEvents.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventsResponse -> {
                    if (eventsResponse != null && eventsResponse.getEvents() != null) {
                        // Page 1 with no events clears the view and shows the empty state; any
                        // non-empty page is shown, after a clear when it is page 1; a later page
                        // that comes back empty changes nothing, e.g. an empty page 3 leaves pages
                        // 1 and 2 on screen.
                        if (eventsResponse.getEvents().isEmpty() && params.page.intValue() == 1) {
                            view.clearAdapter();
                            view.displayNoEvents();
                        } else if (!eventsResponse.getEvents().isEmpty()) {
                            if (params.page.intValue() == 1) {
                                view.clearAdapter();
                            }
                            // Both calls get the same events in the same order, which keeps list
                            // positions and marker indexes aligned.
                            view.displayEventsAsBottomList(eventsResponse);
                            view.displayEventsAsPinsOnMap(eventsResponse.getEvents());
                        }
                    } else {
                        // A null response or null event list is handled like an empty first page.
                        view.clearAdapter();
                        view.displayNoEvents();
                    }
                }, throwable -> view.handleError(throwable));
        disposables.add(disposable);
    }

    public void getLocation() {
        disposables = RxUtil.initDisposables(disposables);
        // No subscribeOn or observeOn is applied here, so callbacks run on whatever thread the
        // stream from getLocation.execute delivers on.
        Disposable disposable = getLocation.execute(null).subscribe(location -> {
            if (location != null) {
                view.displayLocation(location);
            } else {
                view.displayStockholmAsDefaultLocation();
            }
        }, throwable -> {
            // CanNotGetLocation falls back to the Stockholm default, the same as a null location;
            // other errors go to the view's error handling.
            if (throwable instanceof CanNotGetLocation) {
                view.displayStockholmAsDefaultLocation();
            } else {
                view.handleError(throwable);
            }
        });

        disposables.add(disposable);
    }


    @Override
    public void dispose() {
        RxUtil.dispose(disposables);
    }

}
