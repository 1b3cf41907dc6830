/*
 * Screen listing the user's favourite events, driven by FavouritesPresenter. onCreate injects and
 * attaches the presenter, and every onResume asks it to reload, so the list refreshes each time
 * the screen returns. The presenter answers with clearAdapter, followed by either
 * displayFavouriteEvents, which builds a new adapter, or displayNoFavouriteEvents, which shows the
 * empty view. Tapping a row opens the event's details. Tapping the icon asks the presenter to
 * unfavourite the event and removes the row at once; toasts report the result, and a refused
 * removal triggers a reload.
 */
package app.dalvaren.attendee.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.core.BaseFragment;
import app.dalvaren.attendee.event.EventDetailsActivity;
import app.dalvaren.attendee.utils.EmptyView;
import app.dalvaren.domain.event.Event;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

/**
 * Displays Favourite Events.
 */
public class FavouritesFragment extends BaseFragment implements FavouritesPresenter.View,
        FavouritesAdapter.FavouritesListener {

    @Inject
    public FavouritesPresenter presenter;

    @BindView(R.id.fragmentFavouritesRv)
    RecyclerView recyclerView;

    @BindView(R.id.fragmentFavouritesEmptyView)
    EmptyView emptyView;

    /**
     * Null until a non-empty list arrives, and null again after clearAdapter;
     * displayFavouriteEvents builds a new adapter only while it is null.
     */
    private FavouritesAdapter adapter;

    public static FavouritesFragment newInstance() {
        return new FavouritesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setView, which reads the injected presenter.
        injector().inject(this);
        presenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getFavouriteEvents();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty view shows until the first load answers.
        emptyView.setEnabled(true);
    }

    // region RecyclerView

    private void setUpAdapter(List<Event> events) {
        // With a null or empty list no adapter is made, and the RecyclerView gets the null
        // adapter.
        if (events != null && !events.isEmpty()) {
            adapter = new FavouritesAdapter(events, this);
        }

        recyclerView.setAdapter(adapter);
        // A fixed size lets RecyclerView skip re-measuring itself when rows change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    // endregion

    // region Presenter implementation

    @Override
    public void displayFavouriteEvents(List<Event> events) {
        emptyView.setEnabled(false);
        // clearAdapter runs just before each load's answer, so this check normally sees null and
        // the list is rebuilt from the fresh events.
        if (adapter == null) {
            setUpAdapter(events);
        }
    }

    @Override
    public void clearAdapter() {
        if (adapter != null) {
            adapter = null;
            recyclerView.setAdapter(null);
        }
    }

    @Override
    public void displayNoFavouriteEvents() {
        emptyView.setEnabled(true);
        recyclerView.setAdapter(null);
    }

    private void updateAdapterOnDelete(int eventPosition) {
        // Removes the entry at the position the tapped row reported, then redraws every row; for
        // example, with three events a tap at position 1 leaves two and the empty view stays
        // hidden.
        if (adapter != null && adapter.getEvents() != null && !adapter.getEvents().isEmpty()) {
            adapter.getEvents().remove(eventPosition);
            adapter.notifyDataSetChanged();
        }

        // Once the last row has been removed the size is 0, and the empty view comes back.
        if (adapter.getEvents().size() == 0) {
            displayNoFavouriteEvents();
        }
    }

    // endregion

    // region Adapter implementation

    /**
     * Opens Event details screen.
     *
     * @param eventId pressed Event id.
     */
    @Override
    public void onFavouriteEventClick(int eventId) {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), EventDetailsActivity.class);
            // The id is passed under the key event_id.
            intent.putExtra("event_id", eventId);
            startActivity(intent);
        }
    }

    /**
     * Delete event from favourites.
     *
     * @param eventId pressed Event id
     */
    @Override
    public void onFavouriteIconClick(int eventId, int eventPosition) {
        // The row disappears at once, before the server answers; displayDeleteFavouriteEventError
        // brings it back by reloading.
        presenter.unfavouriteEvent(eventId);
        updateAdapterOnDelete(eventPosition);
    }

    // endregion

    @Override
    public void displayDeleteFavouriteEvent() {
        // getContext is null once the fragment has left its activity, so a late answer shows no
        // toast.
        if (getContext() != null) {
            Toast.makeText(getContext(), getString(R.string.event_unfavorited), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void displayDeleteFavouriteEventError() {
        if (getContext() != null) {
            Toast.makeText(getContext(), getString(R.string.error_unfavorite_event), Toast.LENGTH_SHORT).show();
        }

        // The reload brings the refused row back, also when it was the last one and the empty
        // view shows.
        if (adapter != null && adapter.getEvents() != null) {
            presenter.getFavouriteEvents();
        }
    }

    /**
     * Requests still running when the fragment goes are cancelled, so their answers reach no view.
     */
    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }
}
