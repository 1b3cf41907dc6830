/*
 * Connects MapFragment's three view fields to views found by id under the given root: the
 * constructor looks each one up as a required view of the expected type, and unbind sets them back
 * to null.
 */
package app.dalvaren.attendee.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.utils.EmptyView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.fragmentMapRvBottom, "field 'rvEvents'", RecyclerView.class);
    target.tvSearchArea = Utils.findRequiredViewAsType(source, R.id.fragmentMapTvSearchThisArea, "field 'tvSearchArea'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.fragmentMapEmptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvents = null;
    target.tvSearchArea = null;
    target.emptyView = null;
  }
}
