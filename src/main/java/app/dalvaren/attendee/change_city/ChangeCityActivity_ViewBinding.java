/*
 * Binds the change-city screen's toolbar, title, city list and current-location text to the
 * activity's fields, and makes taps on that text call onCurrentLocationClick. The current-location
 * view is looked up once as a plain View and then cast to TextView for the field. It is also kept
 * separately so that unbind can remove its click listener after clearing the fields.
 */
package app.dalvaren.attendee.change_city;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeCityActivity_ViewBinding implements Unbinder {
	private ChangeCityActivity target;

	private View tvCurrentLocationView;

	public ChangeCityActivity_ViewBinding(ChangeCityActivity target) {
		// Searches the window's decor view, so the content layout has to be set before this
		// constructor runs.
		this(target, target.getWindow().getDecorView());
	}

	public ChangeCityActivity_ViewBinding(ChangeCityActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.activityChangeCityToolbar, "field 'toolbar'", Toolbar.class);
		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTvTitle, "field 'tvToolbarTitle'", TextView.class);
		target.rvChangeCity = Utils.findRequiredViewAsType(source, R.id.activityChangeCityRv, "field 'rvChangeCity'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.activityChangeCityTvCurrentLocation, "field 'tvCurrentLocation' and method 'onCurrentLocationClick'");
		target.tvCurrentLocation = Utils.castView(view, R.id.activityChangeCityTvCurrentLocation, "field 'tvCurrentLocation'", TextView.class);
		tvCurrentLocationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCurrentLocationClick();
			}
		});
	}

	@Override
	public void unbind() {
		ChangeCityActivity target = this.target;
		// Unbinding twice throws before any field is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.tvToolbarTitle = null;
		target.rvChangeCity = null;
		target.tvCurrentLocation = null;

		tvCurrentLocationView.setOnClickListener(null);
		tvCurrentLocationView = null;
	}
}
