/*
 * ButterKnife binding for EmptyView. The constructor finds five child views by id in the source
 * view and writes them to the target's package-private fields, and unbind() sets them back to
 * null. The one-argument form uses the EmptyView itself as the source.
 */
package app.dalvaren.attendee.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.dalvaren.attendee.R;

import butterknife.Unbinder;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  @UiThread
  public EmptyView_ViewBinding(EmptyView target) {
    this(target, target);
  }

  @UiThread
  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view has
    // another type.
    target.llRoot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emptyViewLlRoot, "field 'llRoot'", RelativeLayout.class);
    target.ivIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emptyViewIvIcon, "field 'ivIcon'", ImageView.class);
    target.tvDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emptyViewTvDescription, "field 'tvDescription'", TextView.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emptyViewTvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emptyViewTvSubTitle, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyView target = this.target;
    // Unbinding works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.ivIcon = null;
    target.tvDescription = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
