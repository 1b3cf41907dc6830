/*
 * Builds one row view per event, fills it through the holder's bindData, and turns a row tap into
 * that event's id for the MapEventsListener. The holder is an inner class, so it reads the
 * adapter's list and listener directly at the moment of the tap.
 */
package app.dalvaren.attendee.map;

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
import app.dalvaren.domain.event.Event;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The horizontal list under the map, one row per pin in the same order. The list is kept by
 * reference, so changes made through getMapEvents() need a notify call.
 */
public class MapEventsAdapter extends RecyclerView.Adapter<MapEventsAdapter.ViewHolder> {

    private final List<Event> mapEvents;
    private final MapEventsListener listener;

    public MapEventsAdapter(List<Event> mapEvents, MapEventsListener listener) {
        this.mapEvents = mapEvents;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_map_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(mapEvents.get(position));
    }

    @Override
    public int getItemCount() {
        return mapEvents.size();
    }

    public List<Event> getMapEvents() {
        return mapEvents;
    }

    public interface MapEventsListener {
        void onMapEventClick(int eventId);
    }

    protected class ViewHolder extends BaseViewHolder<Event> {

        @BindView(R.id.listItemMapEventIv)
        ImageView ivEventImage;

        @BindView(R.id.listItemMapEventTvName)
        TextView tvEventName;

        @BindView(R.id.listItemMapEventTvTime)
        TextView tvEventDateTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(Event event) {
            // A null event leaves the row unchanged.
            if (event != null) {
                tvEventName.setText(event.getName());
                // Example: a start of 2026-12-16T18:00:00 shows as "Wed 16 Dec, 18:00" in an
                // English locale. A null start shows as an empty string.
                tvEventDateTime.setText(DateUtils.getFormattedDateAndTime(event.getEventStart()));
                Image image = Utils.getImage(event);
                if (image != null) {
                    // fit and centerCrop fill the view with the image, and a failed load shows the
                    // empty-picture drawable.
                    Picasso.get()
                            .load(image.getUrl())
                            .fit()
                            .centerCrop()
                            .error(R.drawable.ic_picture_empty)
                            .into(ivEventImage);
                } else {
                    // With no image, any earlier load into this view is cancelled and the picture
                    // cleared, so a recycled row does not show another event's image.
                    Picasso.get().cancelRequest(ivEventImage);
                    ivEventImage.setImageDrawable(null);
                }
            }
        }

        @OnClick(R.id.listItemMapEventLlRoot)
        public void onMapEventClick() {
            // The position is read at tap time. NO_POSITION, which occurs while the row is being
            // removed or the list is waiting for layout, drops the tap.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onMapEventClick(mapEvents.get(position).getId());
            }
        }
    }
}
