/*
 * Wires one event row. It finds the row's name, image and date views and stores them on the
 * holder, then routes taps on the row's root layout to the holder's onEventClick. unbind reverses
 * both steps. The root view is kept in a field only so that its listener can be removed then.
 */
package app.dalvaren.attendee.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalvaren.attendee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventsAdapter$ViewHolder_ViewBinding implements Unbinder {
	private EventsAdapter.ViewHolder target;

	private View listItemRootView;

	public EventsAdapter$ViewHolder_ViewBinding(EventsAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tvCategoryEventName = Utils.findRequiredViewAsType(source, R.id.listItemCategoryEventTvEventName, "field 'tvCategoryEventName'", TextView.class);
		target.ivCategoryEventImage = Utils.findRequiredViewAsType(source, R.id.listItemCategoryEventIv, "field 'ivCategoryEventImage'", ImageView.class);
		target.tvEventDateTime = Utils.findRequiredViewAsType(source, R.id.listItemCategoryEventTvEventTime, "field 'tvEventDateTime'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.listItemCategoryEventRlRoot, "method 'onEventClick'");
		listItemRootView = view;
		// The debouncing listener ignores a click that follows another too quickly, so a fast
		// double tap reaches onEventClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onEventClick();
			}
		});
	}

	@Override
	public void unbind() {
		EventsAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvCategoryEventName = null;
		target.ivCategoryEventImage = null;
		target.tvEventDateTime = null;

		listItemRootView.setOnClickListener(null);
		listItemRootView = null;
	}
}
