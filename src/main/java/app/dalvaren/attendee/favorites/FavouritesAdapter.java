/*
 * Shows a list of favourite events in a RecyclerView, one row per entry in the list it is given,
 * and reports row taps to a listener. The adapter keeps the caller's list itself, so the owner can
 * remove entries through getEvents and then notify the adapter. Each row holder fills in the name,
 * formatted start time, description and picture from the event at its position. A tap on the card
 * passes the event id to the listener. A tap on the favourite icon passes the id and the current
 * adapter position.
 */
package app.dalvaren.attendee.favorites;

import android.text.TextUtils;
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
 * Adapter for Favourites RecyclerView.
 */
public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.ViewHolder> {

    /**
     * The caller and getEvents share this list, and getItemCount reads its current size.
     */
    private final List<Event> events;
    private final FavouritesListener listener;

    public interface FavouritesListener {
        /**
         * Receives the id of the event whose row card was tapped.
         */
        void onFavouriteEventClick(int eventId);

        /**
         * eventPosition is the row's adapter position at the moment of the tap, so the receiver
         * can remove that entry from getEvents.
         */
        void onFavouriteIconClick(int eventId, int eventPosition);
    }

    public FavouritesAdapter(List<Event> events, FavouritesListener listener) {
        this.events = events;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so that the row root's layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_favourite, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes events directly, so the list must not change without a matching notify
        // call.
        holder.bindData(events.get(position));
    }

    public List<Event> getEvents() {
        return events;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    protected class ViewHolder extends BaseViewHolder<Event> {

        @BindView(R.id.listItemFavouriteIv)
        ImageView ivFavouriteEvent;

        @BindView(R.id.listItemFavouriteTvName)
        TextView tvEventName;
        @BindView(R.id.listItemFavouriteTvDateAndTime)
        TextView tvDateAndTime;
        @BindView(R.id.listItemFavouriteTvDescription)
        TextView tvDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(Event event) {
            // A null event leaves the row showing whatever its previous binding put there.
            if (event != null) {
                tvEventName.setText(event.getName());
                tvDateAndTime.setText(DateUtils.getFormattedDateAndTime(event.getEventStart()));
                // A null or empty description empties the text view.
                if (!TextUtils.isEmpty(event.getDescription())) {
                    tvDescription.setText(event.getDescription());
                } else {
                    tvDescription.setText(null);
                }

                // With no image, the row drops the picture, and any load, of the event it showed
                // before. fit() sizes the load to the measured
                // view, which centerCrop needs, and a failed load shows the empty-picture
                // drawable.
                Image image = Utils.getImage(event);
                if (image != null) {
                    Picasso.get().load(image.getUrl())
                            .fit()
                            .centerCrop()
                            .error(R.drawable.ic_picture_empty)
                            .into(ivFavouriteEvent);
                } else {
                    Picasso.get().cancelRequest(ivFavouriteEvent);
                    ivFavouriteEvent.setImageDrawable(null);
                }
            }
        }

        @OnClick(R.id.listItemFavouriteCd)
        void onFavouriteEventClicked() {
            // Reading the position at tap time, rather than storing it at bind time, keeps the tap
            // mapped to the right event after insertions or removals.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onFavouriteEventClick(events.get(position).getId());
            }
        }

        /**
         * A row with no position yet (a removal has not been laid out) ignores the tap.
         */
        @OnClick(R.id.listItemFavouriteIvFavourite)
        void onFavouriteIconClicked() {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onFavouriteIconClick(events.get(position).getId(), position);
            }
        }
    }
}
