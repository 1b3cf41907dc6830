/*
 * Shows the feed that HomePresenter loads. The presenter is injected and given this fragment as
 * its view in onCreate, asked for the feed once the layout exists, and disposed in onDestroy. Each
 * section is inflated into the vertical container with its own horizontal EventsAdapter. A tap on
 * a section's see-all opens EventsActivity, and a tap on an event opens EventDetailsActivity.
 * Tapping the city label opens the change-city screen through the host activity.
 */
package app.dalvaren.attendee.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.category.EventsActivity;
import app.dalvaren.attendee.category.EventsAdapter;
import app.dalvaren.attendee.change_city.ChangeCityActivity;
import app.dalvaren.attendee.core.BaseFragment;
import app.dalvaren.attendee.event.EventDetailsActivity;
import app.dalvaren.attendee.utils.EmptyView;
import app.dalvaren.attendee.utils.Utils;
import app.dalvaren.domain.core.Constants;
import app.dalvaren.domain.home.FeedSection;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

/**
 * The home feed: the city it is for, then each section with its title, a "see all" and its events
 * in a horizontal list.
 */
public class HomeFragment extends BaseFragment implements HomePresenter.View, EventsAdapter.EventsListener {

    @Inject
    public HomePresenter presenter;

    @BindView(R.id.fragmentHomeTvCity)
    TextView tvCity;

    @BindView(R.id.fragmentHomeLlSections)
    LinearLayout llSections;

    @BindView(R.id.fragmentHomeEmptyView)
    EmptyView emptyView;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before setView, because presenter is null until injection runs.
        injector().inject(this);
        presenter.setView(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getFeed calls displayCity at once, and that writes to tvCity, so the call waits until
        // the view exists. Each time the view is created again, the feed reloads.
        presenter.getFeed();
    }

    /**
     * The main screen receives the picked city.
     */
    @OnClick(R.id.fragmentHomeTvCity)
    void onCityClick() {
        // The activity starts the screen, not the fragment, so the result goes to MainActivity,
        // which stores the city and puts a fresh fragment in this tab so the feed loads again.
        requireActivity().startActivityForResult(new Intent(getActivity(), ChangeCityActivity.class),
                Constants.REQUEST_CODE_CHANGE_CITY);
    }

    @Override
    public void displayCity(String cityName) {
        // A null name means no city was picked, so the current-location label is shown instead.
        tvCity.setText(cityName != null ? cityName : getString(R.string.current_location));
    }

    @Override
    public void displayFeed(List<FeedSection> sections) {
        // A feed arriving after the user left the tab is dropped.
        if (getContext() == null) {
            return;
        }
        emptyView.setEnabled(false);
        // Old sections are cleared first, so a reload replaces the feed instead of adding to it.
        llSections.removeAllViews();
        for (FeedSection section : sections) {
            // With attachToRoot false, the row gets llSections' layout params and is added
            // explicitly further down.
            View sectionView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_feed_section, llSections, false);
            ((TextView) sectionView.findViewById(R.id.listItemFeedSectionTvTitle)).setText(section.getTitle());
            // The lambda captures this loop's section, so each see-all link opens its own section.
            sectionView.findViewById(R.id.listItemFeedSectionTvSeeAll).setOnClickListener(v -> onSeeAllClick(section));
            RecyclerView rvEvents = sectionView.findViewById(R.id.listItemFeedSectionRv);
            rvEvents.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Each section has its own adapter over its own event list, and this fragment receives
            // its event taps.
            rvEvents.setAdapter(new EventsAdapter(section.getEvents(), this));
            llSections.addView(sectionView);
        }
    }

    @Override
    public void displayNoFeed() {
        // Clearing the sections stops a previous feed from staying on screen with the empty state.
        llSections.removeAllViews();
        emptyView.setEnabled(true);
    }

    /**
     * A featured category section lists its category's events; any other section its feed type.
     */
    private void onSeeAllClick(FeedSection section) {
        Intent intent = new Intent(getContext(), EventsActivity.class);
        Integer categoryId = Utils.getEventsCategoryId(section);
        // Example: for a FEATURED_CATEGORY section where Utils.getEventsCategoryId returns 7,
        // EventsActivity gets CATEGORY_ID 7. If that returns null, the section type is sent as
        // FEED_TYPE instead.
        if (Constants.FEATURED_CATEGORY.equals(section.getType()) && categoryId != null) {
            intent.putExtra(Constants.CATEGORY_ID, categoryId.intValue());
        } else {
            intent.putExtra(Constants.FEED_TYPE, section.getType());
        }
        // The title is sent under CATEGORY in both cases.
        intent.putExtra(Constants.CATEGORY, section.getTitle());
        startActivity(intent);
    }

    @Override
    public void onEventClick(int eventId) {
        Intent intent = new Intent(getContext(), EventDetailsActivity.class);
        intent.putExtra(Constants.EVENT_ID, eventId);
        startActivity(intent);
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
