/*
 * Connects DateFilterDialog's layout to its fields and click handlers. The constructor finds each
 * required view by id and stores the four option TextViews in the dialog's fields. It then
 * installs debouncing click listeners that forward to onTodayClick, onThisWeekClick,
 * onThisMonthClick, onChooseDateClick and onResetFilterClick. The views are also kept here so
 * unbind() can remove those listeners and clear the dialog's fields. unbind may run only once.
 */
package app.dalvaren.attendee.explore;

import android.view.View;
import android.widget.TextView;

import app.dalvaren.attendee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DateFilterDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind sees null and throws.
   */
  private DateFilterDialog target;

  private View view7f090093;

  private View view7f090092;

  private View view7f090091;

  private View view7f09008f;

  private View view7f090090;

  public DateFilterDialog_ViewBinding(final DateFilterDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in source; the description string names the field
    // and method involved and is used in that failure's message.
    view = Utils.findRequiredView(source, R.id.dialogDateFilterTvToday, "field 'tvToday' and method 'onTodayClick'");
    target.tvToday = Utils.castView(view, R.id.dialogDateFilterTvToday, "field 'tvToday'", TextView.class);
    view7f090093 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so a
    // fast double tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTodayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogDateFilterTvThisWeek, "field 'tvThisWeek' and method 'onThisWeekClick'");
    target.tvThisWeek = Utils.castView(view, R.id.dialogDateFilterTvThisWeek, "field 'tvThisWeek'", TextView.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThisWeekClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogDateFilterTvThisMonth, "field 'tvThisMonth' and method 'onThisMonthClick'");
    target.tvThisMonth = Utils.castView(view, R.id.dialogDateFilterTvThisMonth, "field 'tvThisMonth'", TextView.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThisMonthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogDateFilterTvChooseDate, "field 'tvChooseDate' and method 'onChooseDateClick'");
    target.tvChooseDate = Utils.castView(view, R.id.dialogDateFilterTvChooseDate, "field 'tvChooseDate'", TextView.class);
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseDateClick();
      }
    });
    // The reset option has no field in the dialog, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.dialogDateFilterTvResetFilter, "method 'onResetFilterClick'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    DateFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding is marked as used up before anything else is released.
    this.target = null;

    target.tvToday = null;
    target.tvThisWeek = null;
    target.tvThisMonth = null;
    target.tvChooseDate = null;

    // Listeners are removed so the views no longer point back to the dialog through them.
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
