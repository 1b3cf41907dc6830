/*
 * Binds EventDetailsActivity's view fields to views found by id and connects the phone, email and
 * favourite views to their click methods; unbind undoes both. Every lookup is required: a missing
 * id or a wrong view type throws at construction, with the field named in the message. The three
 * clickable views are also kept in their own fields so unbind can remove their listeners.
 */
package app.dalvaren.attendee.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.dalvaren.attendee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then throws.
   */
  private EventDetailsActivity target;

  /**
   * Phone view, kept only so unbind can remove its listener.
   */
  private View view7f09004e;

  /**
   * Email view, kept only so unbind can remove its listener.
   */
  private View view7f09004d;

  /**
   * Favourite icon view, kept only so unbind can remove its listener.
   */
  private View view7f090042;

  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    // Searches the whole window's decor view, so views anywhere in the layout, toolbar included,
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activityEventDetailsToolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTvTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarIv, "field 'ivToolbar'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.activityEventDetailsRlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.activityEventDetailsTvEventName, "field 'tvEventName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.activityEventDetailsTvDescription, "field 'tvDescription'", TextView.class);
    target.ivEventImage = Utils.findRequiredViewAsType(source, R.id.activityEventDetailsIvPoster, "field 'ivEventImage'", ImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.activityEventDetailsTvClientPlaceName, "field 'tvClientName'", TextView.class);
    // Uses findRequiredView and then castView, because the untyped view is also needed for the
    // listener. The message names both the field and the method, for the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.activityEventDetailsTvClientPhone, "field 'tvClientPhone' and method 'onPhoneClick'");
    target.tvClientPhone = Utils.castView(view, R.id.activityEventDetailsTvClientPhone, "field 'tvClientPhone'", TextView.class);
    view7f09004e = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread's
    // next posted task runs, so a double tap dials once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityEventDetailsTvClientEmail, "field 'tvClientEmail' and method 'onEmailClick'");
    target.tvClientEmail = Utils.castView(view, R.id.activityEventDetailsTvClientEmail, "field 'tvClientEmail'", TextView.class);
    view7f09004d = view;
    // The same debounced pattern as the phone view, calling onEmailClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEmailClick();
      }
    });
    target.tvClientWorkingHours = Utils.findRequiredViewAsType(source, R.id.activityEventDetailsTvClientWorkingHours, "field 'tvClientWorkingHours'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.activityEventDetailsTvEventDate, "field 'tvEventDate'", TextView.class);
    target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.activityEventDetailsTvEventTime, "field 'tvEventTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activityEventDetailsTvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activityEventDetailsIvFavourite, "field 'ivFavourite' and method 'onIvFavouriteClick'");
    target.ivFavourite = Utils.castView(view, R.id.activityEventDetailsIvFavourite, "field 'ivFavourite'", ImageView.class);
    view7f090042 = view;
    // Debounced like the others, so a rapid double tap sends one favourite or unfavourite request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvFavouriteClick();
      }
    });
    target.tvEventPayState = Utils.findRequiredViewAsType(source, R.id.activityEventDetailsTvEventPayState, "field 'tvEventPayState'", TextView.class);
    target.tvPaymentTypes = Utils.findRequiredViewAsType(source, R.id.activityEventDetailsTvPaymentTypes, "field 'tvPaymentTypes'", TextView.class);
    target.tvPaymentTypesPlaceholder = Utils.findRequiredViewAsType(source, R.id.activityEventDetailsTvPaymentTypesPlaceholder, "field 'tvPaymentTypesPlaceholder'", TextView.class);
  }

  @Override
  public void unbind() {
    EventDetailsActivity target = this.target;
    // The target is read into a local and cleared before its fields, so the check above only
    // passes once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on; after
    // this, any access to them sees null.
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivToolbar = null;
    target.rlRoot = null;
    target.tvEventName = null;
    target.tvDescription = null;
    target.ivEventImage = null;
    target.tvClientName = null;
    target.tvClientPhone = null;
    target.tvClientEmail = null;
    target.tvClientWorkingHours = null;
    target.tvEventDate = null;
    target.tvEventTime = null;
    target.tvAddress = null;
    target.ivFavourite = null;
    target.tvEventPayState = null;
    target.tvPaymentTypes = null;
    target.tvPaymentTypesPlaceholder = null;

    // Removing the listeners drops their reference to the activity, so these views can no longer
    // call click methods on an unbound target.
    view7f09004e.setOnClickListener(null);
    view7f09004e = null;
    view7f09004d.setOnClickListener(null);
    view7f09004d = null;
    view7f090042.setOnClickListener(null);
    view7f090042 = null;
  }
}
