/*
 * Loads one event for a detail screen and turns its fields into calls on a passive View. It also
 * sends favourite, unfavourite and notification-token requests. Every request runs on the io
 * scheduler and delivers results on the Android main thread, so View methods are called on the UI
 * thread. All subscriptions go into one shared CompositeDisposable that dispose() releases, so the
 * screen should call dispose() when it goes away. setView must be called before any request
 * completes, because every result handler except the token one writes to view.
 */
package app.dalvaren.attendee.event;

import android.text.TextUtils;
import android.util.Log;

import app.dalvaren.attendee.core.Presenter;
import app.dalvaren.attendee.utils.DateUtils;
import app.dalvaren.attendee.utils.Utils;
import app.dalvaren.attendee.utils.UuidManager;
import app.dalvaren.data.core.RxUtil;
import app.dalvaren.domain.category.Image;
import app.dalvaren.domain.event.Coordinates;
import app.dalvaren.domain.event.Event;
import app.dalvaren.domain.event.FavouriteEvent;
import app.dalvaren.domain.event.GetEventById;
import app.dalvaren.domain.event.Location;
import app.dalvaren.domain.event.PaymentType;
import app.dalvaren.domain.event.UnfavouriteEvent;
import app.dalvaren.domain.event.User;
import app.dalvaren.domain.notification.SendNotificationToken;
import app.dalvaren.domain.notification.TokenRequest;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class EventDetailsPresenter implements Presenter {

    /**
     * Callback target set through setView; read by every result handler except the ones in
     * sendNotificationToken.
     */
    private View view;

    private final GetEventById getEventById;
    private final FavouriteEvent favouriteEvent;
    private final UuidManager uuidManager;
    private final UnfavouriteEvent unfavouriteEvent;
    private final SendNotificationToken sendNotificationToken;

    /**
     * Holds every subscription started here. Each public request method reassigns it from
     * RxUtil.initDisposables before adding its own subscription, and dispose() passes it to
     * RxUtil.dispose.
     */
    private CompositeDisposable disposables;

    @Inject
    public EventDetailsPresenter(GetEventById getEventById, FavouriteEvent favouriteEvent, UuidManager uuidManager, UnfavouriteEvent unfavouriteEvent, SendNotificationToken sendNotificationToken) {
        this.getEventById = getEventById;
        this.favouriteEvent = favouriteEvent;
        this.uuidManager = uuidManager;
        this.unfavouriteEvent = unfavouriteEvent;
        this.sendNotificationToken = sendNotificationToken;
    }

    public void setView(EventDetailsPresenter.View view) {
        this.view = view;
    }

    public void getEventById(int eventId) {
        disposables = RxUtil.initDisposables(disposables);

        Disposable disposable = getEventById.execute(new GetEventById.Params(eventId, uuidManager.getUuid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // A null event closes the screen the same way a failed load does, but without
                    // calling handleError.
                    if (event != null) {
                        view.displayEvent(event);

                        // TextUtils.isEmpty is true for null as well as for an empty string, so
                        // both cases hide the section instead of showing blank text.
                        if (!TextUtils.isEmpty(event.getDescription())) {
                            view.displayDescription(event.getDescription());
                        } else {
                            view.hideDescription();
                        }

                        // When Utils.getImage finds no image, displayImage is simply not called.
                        Image image = Utils.getImage(event);
                        if (image != null) {
                            view.displayImage(image);
                        }

                        if (event.getUser() != null) {
                            view.displayUser(event.getUser());
                        }

                        // When the DateUtils check returns true, the range form is used: if
                        // getWeekdayMonthDay gives A for the start and B for the end, the text is
                        // "A - B". Otherwise only A is shown.
                        if (DateUtils.checkIsEventEndDateInMoreThan24HoursThanStartDate(event.getEventStart(), event.getEventEnd())) {
                            String eventStartDate = DateUtils.getWeekdayMonthDay(event.getEventStart());
                            String eventEndDate = DateUtils.getWeekdayMonthDay(event.getEventEnd());
                            view.displayEventDate(eventStartDate + " - " + eventEndDate);
                        } else {
                            view.displayEventDate(DateUtils.getWeekdayMonthDay(event.getEventStart()));
                        }

                        // Start and end times are always passed together, even when the date line
                        // already shows two days.
                        String startTime = DateUtils.getHoursAndMinutes(event.getEventStart());

                        String endTime = DateUtils.getHoursAndMinutes(event.getEventEnd());
                        view.displayEventStartAndEndTime(startTime, endTime);

                        // The address branch needs both a location and a non-empty address.
                        // Coordinates without an address fall through to displayAddressUnknown,
                        // and no map call is made.
                        if (event.getLocation() != null && !TextUtils.isEmpty(event.getLocation().getAddress())) {
                            Location location = event.getLocation();
                            view.displayAddress(location.getAddress());

                            Coordinates coordinates = location.getCoordinates();
                            if (coordinates != null) {
                                view.displayMap(coordinates);
                            } else {
                                view.displayMapAsDefaultLocation();
                            }
                        } else {
                            view.displayAddressUnknown();
                        }

                        // Exactly one of the free or paid displays is shown.
                        if (event.getFree()) {
                            view.displayEventFree();
                        } else {
                            view.displayEventPaid();
                        }

                        // Payment types are shown only when the list has entries; an empty list
                        // hides the section.
                        if (!event.getPaymentTypes().isEmpty()) {
                            view.displayPaymentTypes(event.getPaymentTypes());
                        } else {
                            view.hidePaymentTypes();
                        }

                        // Called only after every section above has been set, and never on the
                        // null or error paths.
                        view.showEventVisible();

                    } else {
                        view.closeScreenOnLoadError();
                    }
                }, error -> {
                    // The screen is closed before the error is handed to handleError.
                    view.closeScreenOnLoadError();
                    view.handleError(error);
                });

        disposables.add(disposable);
    }

    public void favouriteEvent(int eventId) {
        disposables = RxUtil.initDisposables(disposables);

        // subscribe to the notification topic for this event, keyed by event id and default locale language
        String topic = eventId + "_" + Locale.getDefault().getLanguage();
        // With eventId 42 and an English default locale, the topic is "42_en". The subscription is
        // requested before the server call and does not depend on its result.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);

        Disposable disposable = favouriteEvent.execute(new FavouriteEvent.Params(uuidManager.getUuid(), eventId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A response that arrives but is not successful shows a favourite error. A
                    // thrown error such as a network failure goes to handleError instead.
                    if (response.isSuccessful()) {
                        view.displayEventFavourited();
                    } else {
                        view.displayEventFavouriteError();
                    }
                }, error -> {
                    view.handleError(error);
                });

        disposables.add(disposable);
    }

    public void unfavouriteEvent(int eventId) {
        disposables = RxUtil.initDisposables(disposables);

        // unsubscribe from the notification topic for this event, keyed by event id and default locale language
        String topic = eventId + "_" + Locale.getDefault().getLanguage();
        // Mirrors favouriteEvent: with eventId 42 and an English locale it leaves "42_en" before
        // the server call and regardless of its result.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);

        Disposable disposable = unfavouriteEvent.execute(new UnfavouriteEvent.Params(uuidManager.getUuid(), eventId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Same split as favouriteEvent: an unsuccessful response shows
                    // displayUnfavouriteError, and a thrown error goes to handleError.
                    if (response.isSuccessful()) {
                        view.displayEventUnfavourited();
                    } else {
                        view.displayUnfavouriteError();
                    }
                }, error -> {
                    view.handleError(error);
                });

        disposables.add(disposable);
    }

    public void sendNotificationToken(String token) {
        disposables = RxUtil.initDisposables(disposables);
        // Params is filled through its public tokenRequest field, which pairs the given token with
        // this device's uuid.
        SendNotificationToken.Params params = new SendNotificationToken.Params();
        params.tokenRequest = new TokenRequest(token, uuidManager.getUuid());

        Disposable disposable = sendNotificationToken.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The outcome is only logged under the tag sendNotificationToken; the view is
                    // never told.
                    if (response.isSuccessful()) {
                        Log.d("sendNotificationToken", "Token sent successfully");
                    } else {
                        Log.d("sendNotificationToken", "error");
                    }
                }, error -> {
                    Log.d("sendNotificationToken", "Token sent error: " + error.getMessage());
                });

        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // Releases the subscriptions collected in disposables through RxUtil.dispose.
        RxUtil.dispose(disposables);
    }

    /**
     * Screen contract driven by getEventById and the favourite methods; handleError is inherited
     * from Presenter.View.
     */
    public interface View extends Presenter.View {
        void displayEvent(Event event);

        void displayDescription(String description);

        void displayImage(Image image);

        void displayUser(User user);

        void displayEventDate(String date);

        void displayEventStartAndEndTime(String startTime, String endTime);

        void displayMap(Coordinates coordinates);

        void displayMapAsDefaultLocation();

        void displayAddressUnknown();

        void displayAddress(String address);

        void displayEventPaid();

        void displayEventFree();

        void displayEventFavourited();

        void displayEventUnfavourited();

        void displayEventFavouriteError();

        void displayUnfavouriteError();

        void displayPaymentTypes(List<PaymentType> paymentTypes);

        void hidePaymentTypes();

        void closeScreenOnLoadError();

        void showEventVisible();

        void hideDescription();
    }
}
