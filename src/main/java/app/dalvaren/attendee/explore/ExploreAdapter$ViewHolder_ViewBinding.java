/*
 * Binds an ExploreAdapter.ViewHolder to its card layout. Three views are looked up and cast into
 * the holder's fields. A debouncing click listener on the root layout forwards taps to
 * onExploreEventClick. unbind() clears those fields and the listener, and throws if it is called
 * twice.
 */
package app.dalvaren.attendee.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalvaren.attendee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExploreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExploreAdapter.ViewHolder target;

  private View view7f0900d6;

  public ExploreAdapter$ViewHolder_ViewBinding(final ExploreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step, and fails if the id is absent or the
    // view has another type.
    target.tvCategoryEventName = Utils.findRequiredViewAsType(source, R.id.listItemCategoryEventTvEventName, "field 'tvCategoryEventName'", TextView.class);
    target.ivCategoryEventImage = Utils.findRequiredViewAsType(source, R.id.listItemCategoryEventIv, "field 'ivCategoryEventImage'", ImageView.class);
    target.tvEventDateTime = Utils.findRequiredViewAsType(source, R.id.listItemCategoryEventTvEventTime, "field 'tvEventDateTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.listItemCategoryEventRlRoot, "method 'onExploreEventClick'");
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExploreEventClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExploreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryEventName = null;
    target.ivCategoryEventImage = null;
    target.tvEventDateTime = null;

    // Only the root view was kept, because it is the only one with a listener.
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
  }
}
