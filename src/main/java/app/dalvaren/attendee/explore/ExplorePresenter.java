/*
 * Runs the event and location requests for the explore screen and turns their results into calls
 * on the attached View. Each subscription's Disposable goes into one shared CompositeDisposable,
 * and dispose cancels them together. setView must come before any request, because every callback
 * goes to view. Event results are handled by page: page 1 replaces the list or shows the empty
 * state, later pages are appended, and an empty later page is ignored.
 */
package app.dalvaren.attendee.explore;

import app.dalvaren.attendee.core.Presenter;
import app.dalvaren.data.core.RxUtil;
import app.dalvaren.data.location.CanNotGetLocation;
import app.dalvaren.domain.event.EventsResponse;
import app.dalvaren.domain.event.GetEvents;
import app.dalvaren.domain.location.GetLocation;
import app.dalvaren.domain.location.Location;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ExplorePresenter implements Presenter {

    private ExplorePresenter.View view;

    private GetEvents getEvents;

    private GetLocation getLocation;

    private CompositeDisposable disposables;

    @Inject
    public ExplorePresenter(GetEvents getEvents, GetLocation getLocation) {
        this.getEvents = getEvents;
        this.getLocation = getLocation;
    }

    public void setView(ExplorePresenter.View view) {
        this.view = view;
    }

    public void getExploreEvents(GetEvents.Params params) {
        // disposables is null after construction, so it is set up through RxUtil before each add.
        disposables = RxUtil.initDisposables(disposables);

        Disposable disposable = getEvents.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.getEvents() != null ) {
                        // Worked cases: page 1 with no events clears the list and shows the empty
                        // state. Page 3 with no events does nothing and keeps earlier pages. Page
                        // 1 with events clears, then shows them. Page 2 with events appends.
                        if (result.getEvents().isEmpty() && params.page == 1) {
                            view.clearAdapter();
                            view.displayNoEvents();
                        } else if (!result.getEvents().isEmpty()){
                            if (params.page == 1) {
                                view.clearAdapter();
                            }
                            view.displayEvents(result);
                        }
                    } else {
                        // A null result or a null event list is handled like an empty first page.
                        view.clearAdapter();
                        view.displayNoEvents();
                    }

                }, error -> view.handleError(error));
        disposables.add(disposable);
    }

    public void getLocation() {
        disposables = RxUtil.initDisposables(disposables);

        // No schedulers are set here, so callbacks run on whatever thread GetLocation emits on.
        Disposable disposable = getLocation.execute(null).subscribe(location -> {
            if (location != null) {
                view.displayLocation(location);
            } else {
                // If you for some reason got location as null, display events for Stockholm, Sweden
                view.displayStockholmAsDefaultLocation();
            }
        }, error -> {
            // A CanNotGetLocation error falls back to the fixed coordinates, the same as a null
            // location; any other error goes to handleError.
            if (error instanceof CanNotGetLocation) {
                view.displayStockholmAsDefaultLocation();
            } else {
                view.handleError(error);
            }
        });
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        RxUtil.dispose(disposables);
    }

    /**
     * Callbacks the fragment implements; handleError comes from Presenter.View.
     */
    public interface View extends Presenter.View {

        void displayEvents(EventsResponse eventsResponse);

        void displayNoEvents();

        void clearAdapter();

        void displayLocation(Location locationResponse);

        void displayStockholmAsDefaultLocation();
    }
}
