/*
 * Loads and removes the user's favourite events for a View and hands each result back on the main
 * thread. Both requests use the id from UuidManager, run on the io scheduler, and add their
 * subscription to one CompositeDisposable, which dispose passes to RxUtil.dispose. setView must
 * come before any request, because every callback reads view. A load first tells the view to clear
 * its adapter, then shows either the events or the empty state. Unfavouriting also drops the push
 * topic for that event.
 */
package app.dalvaren.attendee.favorites;

import app.dalvaren.attendee.core.Presenter;
import app.dalvaren.attendee.utils.UuidManager;
import app.dalvaren.data.core.RxUtil;
import app.dalvaren.domain.event.Event;
import app.dalvaren.domain.event.GetFavouriteEvents;
import app.dalvaren.domain.event.UnfavouriteEvent;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class FavouritesPresenter implements Presenter {

    private final GetFavouriteEvents getFavouriteEvents;
    private final UnfavouriteEvent unfavouriteEvent;
    private final UuidManager uuidManager;

    /**
     * Set by setView and read by every success and error callback.
     */
    private FavouritesPresenter.View view;

    private CompositeDisposable disposables;

    @Inject
    public FavouritesPresenter(GetFavouriteEvents getFavouriteEvents,
                               UnfavouriteEvent unfavouriteEvent,
                               UuidManager uuidManager) {
        this.getFavouriteEvents = getFavouriteEvents;
        this.unfavouriteEvent = unfavouriteEvent;
        this.uuidManager = uuidManager;
    }

    public void setView(FavouritesPresenter.View view) {
        this.view = view;
    }

    public void getFavouriteEvents() {
        // disposables is null until the first request, so each request passes it through
        // RxUtil.initDisposables first.
        disposables = RxUtil.initDisposables(disposables);

        // obtain all favourite events
        Disposable disposable = getFavouriteEvents.execute(new GetFavouriteEvents.Params(uuidManager.getUuid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    // Clearing first makes displayFavouriteEvents build a fresh adapter from this
                    // answer instead of keeping the old list.
                    view.clearAdapter();
                    if (events == null || events.isEmpty()) {
                        view.displayNoFavouriteEvents();
                    } else {
                        view.displayFavouriteEvents(events);
                    }
                }, e -> view.handleError(e));

        disposables.add(disposable);
    }

    public void unfavouriteEvent(int eventId) {
        disposables = RxUtil.initDisposables(disposables);

        // unsubscribe from Event notifications
        String topic = eventId + "_" + Locale.getDefault().getLanguage();
        // Runs before the server request, whatever that request's outcome.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);

        Disposable disposable = unfavouriteEvent.execute(new UnfavouriteEvent.Params(uuidManager.getUuid(), eventId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A response that arrives but is not successful goes to the error display; a
                    // call that fails outright goes to handleError.
                    if (response.isSuccessful()) {
                        view.displayDeleteFavouriteEvent();
                    } else {
                        view.displayDeleteFavouriteEventError();
                    }
                }, e -> view.handleError(e));

        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        RxUtil.dispose(disposables);
    }

    public interface View extends Presenter.View {

        void displayFavouriteEvents(List<Event> events);

        void clearAdapter();

        void displayNoFavouriteEvents();

        void displayDeleteFavouriteEvent();

        void displayDeleteFavouriteEventError();
    }
}
