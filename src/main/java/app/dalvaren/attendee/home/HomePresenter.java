/*
 * Drives the home screen. getFeed shows the picked city's name at once, then asks GetLocation for
 * a position and loads the feed around it with GetFeed, telling the view whether a feed came back
 * or not. Both subscriptions go into one CompositeDisposable, which dispose() ends. setView must
 * be called before getFeed, and a getFeed after dispose starts a fresh container.
 */
package app.dalvaren.attendee.home;

import app.dalvaren.attendee.core.Presenter;
import app.dalvaren.data.core.RxUtil;
import app.dalvaren.data.location.CanNotGetLocation;
import app.dalvaren.domain.core.Constants;
import app.dalvaren.domain.home.FeedSection;
import app.dalvaren.domain.home.GetFeed;
import app.dalvaren.domain.location.ChangeCityLocation;
import app.dalvaren.domain.location.GetLocation;
import app.dalvaren.domain.location.Location;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the home feed around the location: the chosen city first, else the device, else
 * Stockholm.
 */
public class HomePresenter implements Presenter {

    private final GetFeed getFeed;
    private final GetLocation getLocation;
    private final ChangeCityLocation changeCityLocation;

    private CompositeDisposable disposables;
    private View view;

    @Inject
    public HomePresenter(GetFeed getFeed, GetLocation getLocation, ChangeCityLocation changeCityLocation) {
        this.getFeed = getFeed;
        this.getLocation = getLocation;
        this.changeCityLocation = changeCityLocation;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void getFeed() {
        // Replaced when disposed, because a disposed CompositeDisposable immediately disposes
        // anything added to it, so new requests would never run.
        disposables = RxUtil.initDisposables(disposables);
        Location city = changeCityLocation.getLocation();
        view.displayCity(city != null ? city.getName() : null);
        Disposable disposable = getLocation.execute(null).subscribe(this::getFeedAround, error -> {
            // Only CanNotGetLocation falls back to the fixed coordinates, with no name. Any other
            // location error goes to the view unchanged.
            if (error instanceof CanNotGetLocation) {
                getFeedAround(new Location(null, Constants.STOCKHOLM_LAT, Constants.STOCKHOLM_LONG));
            } else {
                view.handleError(error);
            }
        });
        disposables.add(disposable);
    }

    private void getFeedAround(Location location) {
        // The request runs on the io scheduler, and the result arrives on the main thread because
        // the view callbacks change views.
        Disposable disposable = getFeed.execute(new GetFeed.Params(location.getLatitude(), location.getLongitude()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sections -> {
                    // Null and empty both count as no feed, so displayFeed always gets at least
                    // one section.
                    if (sections == null || sections.isEmpty()) {
                        view.displayNoFeed();
                    } else {
                        view.displayFeed(sections);
                    }
                }, error -> view.handleError(error));
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        RxUtil.dispose(disposables);
    }

    public interface View extends Presenter.View {

        /**
         * The chosen city's name, or null when the device location is used.
         */
        void displayCity(String cityName);

        void displayFeed(List<FeedSection> sections);

        void displayNoFeed();
    }
}
