/*
 * Binds MainActivity's toolbar and home label, and wires all five bottom tabs to onTabClick with
 * the tapped view. unbind() clears the fields and listeners, and it throws if called twice. The
 * one-argument constructor binds against the activity's window decor view.
 */
package app.dalvaren.attendee.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.dalvaren.attendee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The tab views are found and stored in this order. Home appears here and also as the tvHome
   * field.
   */
  private static final int[] TAB_IDS = {R.id.activityMainTvHome, R.id.activityMainTvExplore,
      R.id.activityMainTvMap, R.id.activityMainTvFavourites, R.id.activityMainTvCategories};

  private MainActivity target;

  /**
   * Sized from TAB_IDS, so every tab view is kept for unbind to remove its listener.
   */
  private View[] tabViews = new View[TAB_IDS.length];

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activityMainToolbar, "field 'toolbar'", Toolbar.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.activityMainTvHome, "field 'tvHome'", TextView.class);
    for (int i = 0; i < TAB_IDS.length; i++) {
      View view = Utils.findRequiredView(source, TAB_IDS[i], "method 'onTabClick'");
      tabViews[i] = view;
      // Debouncing stops a quick double tap from swapping the fragment twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The tapped view is passed on, so onTabClick can mark it selected and choose the
          // fragment by its id.
          target.onTabClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvHome = null;
    for (View view : tabViews) {
      view.setOnClickListener(null);
    }
    tabViews = null;
  }
}
