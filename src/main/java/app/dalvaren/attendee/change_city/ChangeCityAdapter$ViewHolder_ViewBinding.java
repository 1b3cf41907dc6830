/*
 * Binds the city name text in one prediction row to its holder and sends taps on that text,
 * through a debouncing listener, to the holder's onCityNameClick. unbind clears the field and the
 * listener, and throws if it is called a second time. The text view is kept in its own field only
 * so that its listener can be removed.
 */
package app.dalvaren.attendee.change_city;

import android.view.View;
import android.widget.TextView;

import app.dalvaren.attendee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeCityAdapter$ViewHolder_ViewBinding implements Unbinder {
	private ChangeCityAdapter.ViewHolder target;

	private View tvCityNameView;

	public ChangeCityAdapter$ViewHolder_ViewBinding(ChangeCityAdapter.ViewHolder target,
			View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.listItemChangeCityTvName, "field 'tvCityName' and method 'onCityNameClick'");
		target.tvCityName = Utils.castView(view, R.id.listItemChangeCityTvName, "field 'tvCityName'", TextView.class);
		tvCityNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCityNameClick();
			}
		});
	}

	@Override
	public void unbind() {
		ChangeCityAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvCityName = null;

		tvCityNameView.setOnClickListener(null);
		tvCityNameView = null;
	}
}
