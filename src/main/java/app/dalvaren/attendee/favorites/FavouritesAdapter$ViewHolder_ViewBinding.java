/*
 * Connects one favourite-list row to its holder. The constructor looks up the name, date,
 * description and picture views by id and stores them in the holder's fields. It then finds the
 * card and the favourite icon, keeps each in a field, and gives each a debouncing click listener
 * that calls the holder's matching click method. unbind undoes all of this exactly once: it nulls
 * the fields and detaches both listeners, and a second call throws because target is already null.
 */
package app.dalvaren.attendee.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalvaren.attendee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavouritesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private FavouritesAdapter.ViewHolder target;

  /**
   * Holds the card view so that unbind can remove its listener.
   */
  private View view7f0900df;

  private View view7f0900e1;

  public FavouritesAdapter$ViewHolder_ViewBinding(FavouritesAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.listItemFavouriteTvName, "field 'tvEventName'", TextView.class);
    target.tvDateAndTime = Utils.findRequiredViewAsType(source, R.id.listItemFavouriteTvDateAndTime, "field 'tvDateAndTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.listItemFavouriteTvDescription, "field 'tvDescription'", TextView.class);
    target.ivFavouriteEvent = Utils.findRequiredViewAsType(source, R.id.listItemFavouriteIv, "field 'ivFavouriteEvent'", ImageView.class);
    // findRequiredView throws if source has no view with this id, and the message names the method
    // the view was meant for.
    view = Utils.findRequiredView(source, R.id.listItemFavouriteCd, "method 'onFavouriteEventClicked'");
    view7f0900df = view;
    // The debouncing listener drops a quick repeat tap, so a double tap calls
    // onFavouriteEventClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFavouriteEventClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.listItemFavouriteIvFavourite, "method 'onFavouriteIconClicked'");
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFavouriteIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavouritesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEventName = null;
    target.tvDateAndTime = null;
    target.tvDescription = null;
    target.ivFavouriteEvent = null;

    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
