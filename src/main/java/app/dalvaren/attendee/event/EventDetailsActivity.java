/*
 * Screen showing one event's details, loaded by the id in the intent extra "event_id". onCreate
 * injects the presenter, binds this view to it, sets up the toolbar, requests the map
 * asynchronously and starts fetching the Firebase instance token. The event is only requested in
 * onMapReady, once the map exists, so the pin-drawing callbacks can use it. The presenter answers
 * through the View methods, which fill the text fields, map, payment list and favourite icon. The
 * last Event received is kept for the email, call, favourite and geo-link actions, and a new
 * intent reloads the screen with its id.
 */
package app.dalvaren.attendee.event;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.core.AbstractBaseActivity;
import app.dalvaren.domain.category.Image;
import app.dalvaren.domain.core.Constants;
import app.dalvaren.domain.event.Coordinates;
import app.dalvaren.domain.event.Event;
import app.dalvaren.domain.event.PaymentType;
import app.dalvaren.domain.event.User;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class EventDetailsActivity extends AbstractBaseActivity
        implements EventDetailsPresenter.View, OnMapReadyCallback {

    /**
     * Filled by injector() in onCreate. It must be set before setView runs on the next line.
     */
    @Inject public EventDetailsPresenter presenter;

    @BindView(R.id.toolbarIv) ImageView ivToolbar;
    @BindView(R.id.activityEventDetailsToolbar) Toolbar toolbar;
    @BindView(R.id.toolbarTvTitle) TextView tvToolbarTitle;
    @BindView(R.id.activityEventDetailsRlRoot) RelativeLayout rlRoot;
    @BindView(R.id.activityEventDetailsTvEventName) TextView tvEventName;
    @BindView(R.id.activityEventDetailsTvDescription) TextView tvDescription;
    @BindView(R.id.activityEventDetailsIvPoster) ImageView ivEventImage;
    @BindView(R.id.activityEventDetailsTvClientPlaceName) TextView tvClientName;
    @BindView(R.id.activityEventDetailsTvClientPhone) TextView tvClientPhone;
    @BindView(R.id.activityEventDetailsTvClientEmail) TextView tvClientEmail;
    @BindView(R.id.activityEventDetailsTvClientWorkingHours) TextView tvClientWorkingHours;
    @BindView(R.id.activityEventDetailsTvEventDate) TextView tvEventDate;
    @BindView(R.id.activityEventDetailsTvEventTime) TextView tvEventTime;
    @BindView(R.id.activityEventDetailsTvAddress) TextView tvAddress;
    @BindView(R.id.activityEventDetailsIvFavourite) ImageView ivFavourite;
    @BindView(R.id.activityEventDetailsTvEventPayState) TextView tvEventPayState;
    @BindView(R.id.activityEventDetailsTvPaymentTypes) TextView tvPaymentTypes;
    @BindView(R.id.activityEventDetailsTvPaymentTypesPlaceholder) TextView tvPaymentTypesPlaceholder;

    /**
     * Null until onMapReady; the map callbacks do nothing before then.
     */
    private GoogleMap googleMap;
    /**
     * Last event handed over by displayEvent, and null until one arrives; read by the click
     * handlers and by createEventLocationCoordinatesUri.
     */
    private Event event;
    /**
     * Stays null until the instance-id task succeeds with a result. displayEventFavourited sends
     * whatever value it holds at that moment.
     */
    private String firebaseToken = null;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injector().inject(this);
        presenter.setView(this);
        setUpToolbar();
        // Loading the event starts in onMapReady, not here, so it waits until the map is ready.
        loadMap();
        generateFirebaseToken();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_event_details;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets getEventById read the new extras rather than those the
        // activity started with.
        setIntent(intent);
        getEventById();
    }

    /**
     * Does nothing when the intent has no extras or lacks "event_id"; otherwise passes the stored
     * int to the presenter.
     */
    private void getEventById() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("event_id")) {
                final int eventId = getIntent().getExtras().getInt("event_id");
                presenter.getEventById(eventId);
            }
        }
    }

    private void generateFirebaseToken() {
        // The listener runs later; a failed task or a null result leaves firebaseToken unchanged.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) return;
            if (task.getResult() != null)
                firebaseToken = task.getResult().getToken();
        });
    }

    public void setUpToolbar() {
        ivToolbar.setVisibility(View.GONE);
        tvToolbarTitle.setText(R.string.event_details);
        setSupportActionBar(toolbar);
        // requireNonNull throws if the previous line did not install an action bar; the next line
        // then reuses the same bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void loadMap() {
        // If the layout has no map fragment, onMapReady never runs, so the event is never
        // requested.
        final SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.activityEventDetailsMapFragment);
        if (mapFragment != null)
            mapFragment.getMapAsync(this);
    }

    @OnClick(R.id.activityEventDetailsTvClientEmail)
    void onEmailClick() {
        sendEmail();
    }

    @OnClick(R.id.activityEventDetailsTvClientPhone)
    void onPhoneClick() { makeCall(); }

    @Override public void displayEvent(Event event) {
        // Stored first because the later callbacks and click handlers read this field.
        this.event = event;
        tvEventName.setText(event.getName());
        showFavouriteIcon(event.isFavouriteForUuid());
    }

    @Override
    public void displayDescription(String description) {
        tvDescription.setVisibility(View.VISIBLE);
        tvDescription.setText(event.getDescription());
    }

    @Override
    public void hideDescription() {
        tvDescription.setVisibility(View.GONE);
    }

    @Override
    public void displayImage(Image image) {
        // Picasso loads asynchronously and shows ic_picture_empty in the view if the load fails.
        Picasso.get().load(image.getUrl())
                .error(R.drawable.ic_picture_empty)
                .into(ivEventImage);
    }

    @Override
    public void displayUser(User user) {
        tvClientName.setText(user.getClientName());
        tvClientPhone.setText(user.getPhoneNumber());
        tvClientEmail.setText(user.getEventEmail());
        tvClientWorkingHours.setText(user.getWorkingHours());
    }

    @Override public void displayEventDate(String date) { tvEventDate.setText(date); }

    /**
     * For start "18:00" and end "22:00" this shows "18:00 - 22:00".
     */
    @Override public void displayEventStartAndEndTime(String start, String end) { tvEventTime.setText(start + " - " + end); }

    @Override public void displayAddress(String address) { tvAddress.setText(address); }

    @Override public void displayAddressUnknown() { tvAddress.setText("N/A"); }

    @Override public void displayMap(Coordinates coordinates) {
        final LatLng location = new LatLng(coordinates.getLat(), coordinates.getLng());

        final CameraPosition cameraPosition = CameraPosition
                .builder()
                .zoom(Constants.DEFAULT_ZOOM)
                .target(location)
                .build();

        // If the map is not ready yet, nothing is drawn.
        if (googleMap != null) {
            // A new intent's event replaces the pin of the one shown before.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_yellow))
                    .position(location));

            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            // Tapping the pin opens the location in the Google Maps app
            googleMap.setOnMarkerClickListener(marker -> {
                openGoogleMap(coordinates);
                // Returning false keeps the map's default marker-click handling in addition to
                // launching the intent.
                return false;
            });
        }
    }

    private void openGoogleMap(Coordinates coordinates) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, createEventLocationCoordinatesUri(coordinates));
        // Limited to the Maps package, so resolveActivity returns null when that app is missing.
        // In that case nothing is started and no ActivityNotFoundException is thrown.
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(getPackageManager()) != null)
            startActivity(intent);
    }

    /**
     * For lat 59.3, lng 18.0 and name "Gig", this gives "geo:59.3,18.0?q=59.3,18.0(Gig)". The name
     * is encoded, so a "#" or bracket in it stays part of the label.
     */
    private Uri createEventLocationCoordinatesUri(Coordinates coordinates) {
        return Uri.parse("geo:" + coordinates.getLat() + "," + coordinates.getLng()
                + "?q=" + coordinates.getLat() + "," + coordinates.getLng() + "("
                + Uri.encode(event.getName()) + ")");
    }

    @Override public void displayMapAsDefaultLocation() {
        if (googleMap != null) {
            // Animates the camera, unlike the jump in displayMap, and does nothing before the map
            // is ready.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(stockholmCameraPosition()));
        }
    }

    @Override public void onMapReady(GoogleMap googleMap) {
        // Assigned before getEventById so that callbacks triggered by the load can draw on it.
        this.googleMap = googleMap;
        getEventById();
        if (getApplicationContext() != null) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getApplicationContext(), R.raw.style_json));
        }
        final UiSettings uiSettings = googleMap.getUiSettings();
        // With both zoom controls and zoom gestures off, the zoom stays at the value set by
        // displayMap or by the fallback camera.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
    }

    /**
     * Fallback camera at the default zoom, used when the event has no coordinates.
     */
    private static CameraPosition stockholmCameraPosition() {
        return new CameraPosition.Builder()
                .target(new LatLng(Constants.STOCKHOLM_LAT, Constants.STOCKHOLM_LONG))
                .zoom(Constants.DEFAULT_ZOOM)
                .build();
    }

    private void sendEmail() {
        // Ignored until an event has loaded.
        if (event != null) {
            final String eventEmail = event.getUser().getEventEmail();
            final Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, eventEmail);
            intent.setData(Uri.parse("mailto:" + eventEmail));
            // The subject is the question_about string, a space, then the event name.
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.question_about) + " " + event.getName());
            startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
        }
    }

    private void makeCall() {
        if (event != null) {
            // ACTION_DIAL opens the dialer with the number already filled in. It does not place
            // the call, so no call permission is used.
            final Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + event.getUser().getPhoneNumber()));
            startActivity(callIntent);
        }
    }

    @OnClick(R.id.activityEventDetailsIvFavourite)
    void onIvFavouriteClick() {
        // Chooses the request from the locally held flag, which the success callbacks below keep
        // up to date.
        if (event.isFavouriteForUuid()) {
            presenter.unfavouriteEvent(event.getId());
        } else {
            presenter.favouriteEvent(event.getId());
        }
    }

    /**
     * Sets the flag rather than toggling it, so two quick taps that both succeed still show the
     * event as favourited.
     */
    @Override public void displayEventFavourited() {
        event.setFavouriteForUuid(true);
        showFavouriteIcon(event.isFavouriteForUuid());
        // The token is sent only after a successful favourite, never on unfavourite.
        presenter.sendNotificationToken(firebaseToken);
        Toast.makeText(this, getString(R.string.added_event_to_favourites), Toast.LENGTH_SHORT).show();
    }

    @Override public void displayEventFavouriteError() {
        Toast.makeText(this, getString(R.string.error_adding_event_to_favourites), Toast.LENGTH_SHORT).show();
    }

    @Override public void displayEventUnfavourited() {
        // Setting the flag here means the next tap sends a favourite request again.
        event.setFavouriteForUuid(false);
        showFavouriteIcon(event.isFavouriteForUuid());
        Toast.makeText(this, getString(R.string.event_unfavorited), Toast.LENGTH_SHORT).show();
    }

    @Override public void displayUnfavouriteError() {
        Toast.makeText(this, getString(R.string.error_unfavorite_event), Toast.LENGTH_SHORT).show();
    }

    /**
     * Changes the view's background, not its image source.
     */
    private void showFavouriteIcon(boolean isFavourite) {
        if (isFavourite) {
            ivFavourite.setBackgroundResource(R.drawable.ic_added_to_fav_filled);
        } else {
            ivFavourite.setBackgroundResource(R.drawable.ic_add_to_fav_yellow);
        }
    }

    @Override public void displayEventFree() {
        tvEventPayState.setText(getString(R.string.free_event));
    }

    @Override public void displayEventPaid() {
        tvEventPayState.setText(getString(R.string.paid_event));
    }

    /**
     * The list and its label are hidden together, so no empty label is left on screen.
     */
    @Override public void hidePaymentTypes() {
        tvPaymentTypes.setVisibility(View.GONE);
        tvPaymentTypesPlaceholder.setVisibility(View.GONE);
    }

    @Override public void displayPaymentTypes(List<PaymentType> paymentTypes) {
        tvPaymentTypes.setVisibility(View.VISIBLE);
        tvPaymentTypesPlaceholder.setVisibility(View.VISIBLE);

        tvPaymentTypes.setText(getPaymentTypesOrder(paymentTypes));
    }

    /**
     * Joins the names with ", ": Card then Cash gives "Card, Cash", and an empty list gives "". An
     * empty name leaves types empty, so the next name starts without a separator.
     */
    private String getPaymentTypesOrder(List<PaymentType> paymentTypes) {
        String types = "";
        for (PaymentType paymentType : paymentTypes) {
            if (TextUtils.isEmpty(types)) {
                types = paymentType.getName();
            } else {
                types = types + ", " + paymentType.getName();
            }
        }
        return types;
    }

    @Override
    public void closeScreenOnLoadError() {
        Toast.makeText(this, R.string.load_event_details_error, Toast.LENGTH_SHORT).show();
        // The toast is queued before finish, so the message still appears after the screen closes.
        finish();
    }

    @Override public void showEventVisible() {
        // The only call in this class that changes the root layout's visibility; the presenter
        // decides when it happens.
        rlRoot.setVisibility(View.VISIBLE);
    }
}
