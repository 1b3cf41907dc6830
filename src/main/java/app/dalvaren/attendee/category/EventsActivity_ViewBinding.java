/*
 * Looks up the toolbar, its title text, the events list and the empty-state view in the activity's
 * layout and assigns them to the activity's fields, and unbind later clears those fields. The
 * one-argument constructor searches the window's decor view, so the layout must already be set
 * when it runs. Each lookup throws if its id is missing or the view has another type.
 */
package app.dalvaren.attendee.category;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.utils.EmptyView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EventsActivity_ViewBinding implements Unbinder {
	private EventsActivity target;

	public EventsActivity_ViewBinding(EventsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public EventsActivity_ViewBinding(EventsActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.activityEventsToolbar, "field 'toolbar'", Toolbar.class);
		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTvTitle, "field 'tvToolbarTitle'", TextView.class);
		target.rvEvents = Utils.findRequiredViewAsType(source, R.id.activityEventsRv, "field 'rvEvents'", RecyclerView.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.activityEventsEmptyView, "field 'emptyView'", EmptyView.class);
	}

	@Override
	public void unbind() {
		EventsActivity target = this.target;
		// A second unbind fails here, before any field is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.tvToolbarTitle = null;
		target.rvEvents = null;
		target.emptyView = null;
	}
}
