/*
 * Shows a list of events as cards in a RecyclerView. Each card has the event's name, its start
 * date and time, and an optional rounded image. The adapter keeps the list it was given and reads
 * it by position on every bind and every click. A tap on a card passes that event's id to
 * ExploreAdapterListener.
 */
package app.dalvaren.attendee.explore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class ExploreAdapter extends RecyclerView.Adapter<ExploreAdapter.ViewHolder> {

    /**
     * This is the same list that was passed in, not a copy, and getEvents returns it too. A caller
     * that changes it must notify the adapter for RecyclerView to redraw.
     */
    private final List<Event> events;

    private final ExploreAdapterListener listener;

    public ExploreAdapter(List<Event> events, ExploreAdapterListener listener) {
        this.events = events;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_explore, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(events.get(position));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public List<Event> getEvents() {
        return events;
    }

    /**
     * Inner (non-static) so click handling can read the adapter's events and listener.
     */
    protected class ViewHolder extends BaseViewHolder<Event> {

        @BindView(R.id.listItemCategoryEventTvEventName)
        TextView tvCategoryEventName;
        @BindView(R.id.listItemCategoryEventIv)
        ImageView ivCategoryEventImage;
        @BindView(R.id.listItemCategoryEventTvEventTime)
        TextView tvEventDateTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(Event event) {
            // A null entry leaves the card's views unchanged.
            if (event != null) {
                tvCategoryEventName.setText(event.getName());

                Image image = Utils.getImage(event);

                // Only the start is shown; the event's end time is not used here.
                tvEventDateTime.setText(DateUtils.getFormattedDateAndTime(event.getEventStart()));

                // With no image, a recycled card drops the picture, and any load, of the event it
                // showed before. If a load fails, ic_picture_empty is shown.
                if (image != null) {
                    Picasso.get()
                            .load(image.getUrl())
                            .fit()
                            .centerCrop()
                            .transform(new RoundedCornersTransformation(Constants.ROUND_IMAGE_RADIUS, Constants.ROUND_IMAGE_MARGIN))
                            .error(R.drawable.ic_picture_empty)
                            .into(ivCategoryEventImage);
                } else {
                    Picasso.get().cancelRequest(ivCategoryEventImage);
                    ivCategoryEventImage.setImageDrawable(null);
                }
            }
        }

        @OnClick(R.id.listItemCategoryEventRlRoot)
        public void onExploreEventClick() {
            // Looks the item up by adapter position at click time rather than caching it at bind
            // time. A card with no position yet (the list just changed) ignores the tap.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // The listener gets only the id, not the Event.
                listener.onExploreEventClick(events.get(position).getId());
            }
        }
    }

    public interface ExploreAdapterListener {
        void onExploreEventClick(int eventId);
    }
}
