/*
 * Attaches a category list row's views to its holder's fields and sends taps on the row root to
 * the holder's onCategoryClick; unbind undoes both and can run once.
 */
package app.dalvaren.attendee.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import app.dalvaren.attendee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoriesAdapter.ViewHolder target;

  /**
   * Keeps the clickable root so unbind can remove its click listener later.
   */
  private View view7f0900dc;

  @UiThread
  public CategoriesAdapter$ViewHolder_ViewBinding(final CategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.listItemCategoryIvIcon, "field 'ivIcon'", ImageView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.listItemCategoryIvCategoryImage, "field 'ivBackground'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.listItemCategoryTvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listItemCategoryLlRoot, "method 'onCategoryClick'");
    view7f0900dc = view;
    // Each tap on the row root ends in the holder's onCategoryClick, which looks the category up
    // by position.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
  }

  @Override
  public void unbind() {
    CategoriesAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivBackground = null;
    target.tvName = null;

    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
  }
}
