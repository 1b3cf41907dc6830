/*
 * Shows events as rows with a name, a start date and time and a rounded picture, and reports the
 * tapped row's event id to an EventsListener. The adapter keeps the list it was given by
 * reference, and getCategoryEvents hands out that same list, so whoever changes it must also
 * notify the adapter. onBindViewHolder passes each event to its holder's bindData. A tap is turned
 * back into an id through the holder's current adapter position.
 */
package app.dalvaren.attendee.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.core.BaseViewHolder;
import app.dalvaren.attendee.utils.DateUtils;
import app.dalvaren.attendee.utils.Utils;
import app.dalvaren.domain.category.Image;
import app.dalvaren.domain.core.Constants;
import app.dalvaren.domain.event.Event;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

	private final List<Event> categoryEvents;
	private final EventsListener listener;

	public EventsAdapter(List<Event> categoryEvents, EventsListener listener) {
		this.categoryEvents = categoryEvents;
		this.listener = listener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(
			@NonNull ViewGroup parent,
			int viewType) {

		View view = LayoutInflater
				.from(parent.getContext())
				.inflate(R.layout.list_item_category_event, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(
			@NonNull ViewHolder holder,
			int position) {

		holder.bindData(categoryEvents.get(position));
	}

	@Override
	public int getItemCount() {
		return categoryEvents.size();
	}

	public List<Event> getCategoryEvents() {
		return categoryEvents;
	}

	/**
	 * Receives only the id of the tapped event, not the Event itself.
	 */
	public interface EventsListener {
		void onEventClick(int eventId);
	}

	protected class ViewHolder extends BaseViewHolder<Event> {

		@BindView(R.id.listItemCategoryEventIv)
		ImageView ivCategoryEventImage;

		@BindView(R.id.listItemCategoryEventTvEventName)
		TextView tvCategoryEventName;

		@BindView(R.id.listItemCategoryEventTvEventTime)
		TextView tvEventDateTime;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
		}

		@OnClick(R.id.listItemCategoryEventRlRoot)
		public void onEventClick() {
			// The position is read at click time rather than at bind time, so the id belongs to
			// the item in that slot now, even after rows above it moved. A row with no position
			// yet (the list just changed) ignores the tap.
			int position = getAdapterPosition();
			if (position != RecyclerView.NO_POSITION) {
				listener.onEventClick(categoryEvents.get(position).getId());
			}
		}

		@Override
		protected void bindData(Event event) {

			// A null event leaves the row unchanged, so a recycled row keeps the previous event's
			// content.
			if (event != null) {
				tvCategoryEventName.setText(event.getName());
				tvEventDateTime.setText(DateUtils.getFormattedDateAndTime(event.getEventStart()));

				// Rows with an image load it through Picasso. fit waits for the view's measured
				// size and centerCrop fills it. The corners are rounded with the shared radius and
				// margin, and a failed load shows the empty-picture drawable.
				Image image = Utils.getImage(event);
				if (image != null) {
					Picasso.get()
							.load(image.getUrl())
							.fit()
							.centerCrop()
							.transform(new RoundedCornersTransformation(Constants.ROUND_IMAGE_RADIUS, Constants.ROUND_IMAGE_MARGIN))
							.error(R.drawable.ic_picture_empty)
							.into(ivCategoryEventImage);
				} else {
					// A recycled row drops the picture, and any load, of the event it showed before.
					Picasso.get().cancelRequest(ivCategoryEventImage);
					ivCategoryEventImage.setImageDrawable(null);
				}
			}
		}
	}
}
