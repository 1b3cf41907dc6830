/*
 * Binds HomeFragment's city label, section container and empty view from the layout, and sends
 * taps on the city label to onCityClick. unbind() clears the fields and the listener, and it may
 * run only once.
 */
package app.dalvaren.attendee.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.utils.EmptyView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can remove the label's click listener after tvCity has been set to null.
   */
  private View tvCityView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once and serves both as the tvCity field and as the click target.
    view = Utils.findRequiredView(source, R.id.fragmentHomeTvCity, "field 'tvCity' and method 'onCityClick'");
    target.tvCity = Utils.castView(view, R.id.fragmentHomeTvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // The debouncing listener ignores further taps until the first has been handled, so a quick
    // double tap calls onCityClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
    target.llSections = Utils.findRequiredViewAsType(source, R.id.fragmentHomeLlSections, "field 'llSections'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.fragmentHomeEmptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.llSections = null;
    target.emptyView = null;

    tvCityView.setOnClickListener(null);
    tvCityView = null;
  }
}
