/*
 * Loads a page of events and the user's location through two use cases and reports the results to
 * a View. setView must be called before either load, because the callbacks call the view directly.
 * Both subscriptions go into one CompositeDisposable, which dispose releases.
 */
package app.dalvaren.attendee.category;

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

public class EventsPresenter implements Presenter {

	private GetEvents getEvents;
	private GetLocation getLocation;

	private CompositeDisposable disposables;

	private View view;

	@Inject
	public EventsPresenter(GetEvents getEvents, GetLocation getLocation) {
		this.getEvents = getEvents;
		this.getLocation = getLocation;
	}

	public void setView(View view) {
		this.view = view;
	}

	public void getEvents(GetEvents.Params params) {
		disposables = RxUtil.initDisposables(disposables);

		Disposable disposable = getEvents.execute(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
					// Page 1 decides whether the list is reset. An empty first page clears it and
					// shows the empty state, and a non-empty first page clears it before showing
					// events. A later page only calls displayEvents, so an empty page 2 makes no
					// view call at all. A null response or null list shows the empty state without
					// clearing.
					if (response != null && response.getEvents() != null) {
						if (response.getEvents().isEmpty() && params.page == 1) {
							view.clearAdapter();
							view.displayNoEvents();
						} else if (!response.getEvents().isEmpty()) {
							if (params.page == 1) {
								view.clearAdapter();
							}
							view.displayEvents(response);
						}
					} else {
						view.displayNoEvents();
					}
				}, error -> view.handleError(error));

		disposables.add(disposable);
	}

	@Override
	public void dispose() {
		RxUtil.dispose(disposables);
	}

	public void getLocation() {
		disposables = RxUtil.initDisposables(disposables);

		// No schedulers are set here, so these callbacks run on whichever thread the location
		// stream emits on. A CanNotGetLocation error falls back to the default location like a
		// null one, and any other error goes to handleError.
		Disposable disposable = getLocation.execute(null)
				.subscribe(location -> {
					if (location != null) {
						view.displayLocation(location);
					} else {
						view.displayStockholmAsDefaultLocation();
					}
				}, error -> {
					if (error instanceof CanNotGetLocation) {
						view.displayStockholmAsDefaultLocation();
					} else {
						view.handleError(error);
					}
				});

		disposables.add(disposable);
	}

	public interface View extends Presenter.View {
		void displayEvents(EventsResponse response);

		void clearAdapter();

		void displayLocation(Location location);

		void displayStockholmAsDefaultLocation();

		void displayNoEvents();
	}
}
