/*
 * Finds the fragment's RecyclerView and EmptyView by id in the given view and stores them in the
 * fragment's fields; unbind sets them back to null. findRequiredViewAsType fails when a view is
 * missing or has another type.
 */
package app.dalvaren.attendee.explore;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.utils.EmptyView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExploreFragment_ViewBinding implements Unbinder {
  private ExploreFragment target;

  @UiThread
  public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
    this.target = target;

    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.fragmentExploreRv, "field 'rvEvents'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.fragmentExploreEmptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreFragment target = this.target;
    // A second unbind throws, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvents = null;
    target.emptyView = null;
  }
}
