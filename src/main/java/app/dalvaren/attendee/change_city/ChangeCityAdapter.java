/*
 * Lists city predictions by their primary text and passes the tapped prediction to a
 * ChangeCityListener. The listener is set after construction through setListener. The list is held
 * by reference, and getCities returns that same list. Each row's bindData shows one prediction,
 * and a tap maps back to the prediction through the holder's current adapter position.
 */
package app.dalvaren.attendee.change_city;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.core.BaseViewHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

public class ChangeCityAdapter extends RecyclerView.Adapter<ChangeCityAdapter.ViewHolder> {

	private final List<AutocompletePrediction> cities;
	private ChangeCityListener listener;

	public ChangeCityAdapter(List<AutocompletePrediction> cities) {
		this.cities = cities;
	}

	public List<AutocompletePrediction> getCities() {
		return cities;
	}

	public void setListener(ChangeCityListener listener) {
		this.listener = listener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		View view = LayoutInflater
				.from(parent.getContext())
				.inflate(R.layout.list_item_change_city, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(
			@NonNull ViewHolder holder,
			int position) {

		holder.bindData(cities.get(position));
	}

	@Override
	public int getItemCount() {
		return cities.size();
	}

	public interface ChangeCityListener {
		/**
		 * Receives the whole prediction, so the caller can read its place id.
		 */
		void onChangeCityClick(AutocompletePrediction city);
	}

	protected class ViewHolder extends BaseViewHolder<AutocompletePrediction> {

		@BindView(R.id.listItemChangeCityTvName)
		TextView tvCityName;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
		}

		@Override
		protected void bindData(AutocompletePrediction city) {
			if (city != null) {
				// getPrimaryText with null returns the text with no style spans on the matched
				// parts. A null prediction leaves a recycled row's old text in place.
				tvCityName.setText(city.getPrimaryText(null).toString());
			}
		}

		@OnClick(R.id.listItemChangeCityTvName)
		void onCityNameClick() {
			// Clicks that come before setListener, or on a row with no position yet (the list
			// was just refreshed), are ignored.
			int position = getAdapterPosition();
			if (listener != null && position != RecyclerView.NO_POSITION) {
				listener.onChangeCityClick(cities.get(position));
			}
		}
	}
}
