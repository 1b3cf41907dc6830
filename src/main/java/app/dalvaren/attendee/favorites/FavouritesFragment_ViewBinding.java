/*
 * Binds the fragment's RecyclerView and empty view fields to views found by id in source. Either
 * lookup throws if the view is missing or has another type. unbind nulls both fields and clears
 * target, so a second call throws.
 */
package app.dalvaren.attendee.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.utils.EmptyView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FavouritesFragment_ViewBinding implements Unbinder {
  private FavouritesFragment target;

  public FavouritesFragment_ViewBinding(FavouritesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentFavouritesRv, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.fragmentFavouritesEmptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    FavouritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
