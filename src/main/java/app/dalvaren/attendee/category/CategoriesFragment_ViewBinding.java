/*
 * Connects CategoriesFragment's recyclerView field to the fragmentCategoriesRv view in the given
 * layout, and unbind() sets that field back to null. Binding comes first, and a second unbind
 * throws.
 */
package app.dalvaren.attendee.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, when the view is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentCategoriesRv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
