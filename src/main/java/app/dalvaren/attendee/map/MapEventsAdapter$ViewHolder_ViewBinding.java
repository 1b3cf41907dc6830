/*
 * Binds a map row's image, name and time views into its holder and sends taps on the row's root
 * layout to onMapEventClick. unbind() clears the three fields and the root's listener, and a
 * second unbind throws.
 */
package app.dalvaren.attendee.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalvaren.attendee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MapEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapEventsAdapter.ViewHolder target;

  /**
   * The holder has no field for the root, so it is kept here for unbind to remove its listener.
   */
  private View listItemRootView;

  public MapEventsAdapter$ViewHolder_ViewBinding(MapEventsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivEventImage = Utils.findRequiredViewAsType(source, R.id.listItemMapEventIv, "field 'ivEventImage'", ImageView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.listItemMapEventTvName, "field 'tvEventName'", TextView.class);
    target.tvEventDateTime = Utils.findRequiredViewAsType(source, R.id.listItemMapEventTvTime, "field 'tvEventDateTime'", TextView.class);
    // The tap is taken on the row's root, so a tap anywhere on the row counts, not only on one
    // child view.
    view = Utils.findRequiredView(source, R.id.listItemMapEventLlRoot, "method 'onMapEventClick'");
    listItemRootView = view;
    // Debouncing stops a quick double tap from reporting the same event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapEventClick();
      }
    });
  }

  @Override
  public void unbind() {
    MapEventsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEventImage = null;
    target.tvEventName = null;
    target.tvEventDateTime = null;

    listItemRootView.setOnClickListener(null);
    listItemRootView = null;
  }
}
