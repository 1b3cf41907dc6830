/*
 * Hosts the five tabs. A tap marks the tab selected and swaps a brand-new fragment for it into the
 * container, with home shown on start. When the change-city screen, which the home tab starts
 * through this activity, returns OK, the picked city is stored through MainPresenter and the shown
 * tab is rebuilt for it.
 */
package app.dalvaren.attendee.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.category.CategoriesFragment;
import app.dalvaren.attendee.core.AbstractBaseActivity;
import app.dalvaren.attendee.explore.ExploreFragment;
import app.dalvaren.attendee.favorites.FavouritesFragment;
import app.dalvaren.attendee.home.HomeFragment;
import app.dalvaren.attendee.map.MapFragment;
import app.dalvaren.domain.core.Constants;
import app.dalvaren.domain.location.Location;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The launcher screen: a toolbar, the shown tab's fragment and a bottom bar of five tabs. It adds
 * no menu items of its own, so the tabs' fragments own the toolbar's menu.
 */
public class MainActivity extends AbstractBaseActivity {

    @Inject
    public MainPresenter presenter;

    @BindView(R.id.activityMainToolbar)
    Toolbar toolbar;

    @BindView(R.id.activityMainTvHome)
    TextView tvHome;

    /**
     * The tab currently marked as selected. onActivityResult uses it to rebuild the same tab.
     */
    private View selectedTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int getFrameLayoutContainerId() {
        return R.id.activityMainFlContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injector().inject(this);
        setSupportActionBar(toolbar);
        // Home opens at every creation, restores included, because onTabClick replaces whatever
        // the container holds.
        onTabClick(tvHome);
    }

    @OnClick({R.id.activityMainTvHome, R.id.activityMainTvExplore, R.id.activityMainTvMap,
            R.id.activityMainTvFavourites, R.id.activityMainTvCategories})
    void onTabClick(View tab) {
        // Null only on the first call, from onCreate. After that, unmarking the old tab keeps
        // exactly one tab selected.
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        selectedTab = tab;
        tab.setSelected(true);
        // replace removes the old fragment, so every tap, even on the tab already shown, builds a
        // new fragment that loads its data again.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(getFrameLayoutContainerId(), newTabFragment(tab.getId()))
                .commit();
    }

    private Fragment newTabFragment(int tabId) {
        // Example: the map tab's id gives a new MapFragment. Any id not matched here, including
        // home's, gives HomeFragment.
        if (tabId == R.id.activityMainTvExplore) {
            return ExploreFragment.newInstance();
        } else if (tabId == R.id.activityMainTvMap) {
            return MapFragment.newInstance();
        } else if (tabId == R.id.activityMainTvFavourites) {
            return FavouritesFragment.newInstance();
        } else if (tabId == R.id.activityMainTvCategories) {
            return CategoriesFragment.newInstance();
        }
        return HomeFragment.newInstance();
    }

    /**
     * The change-city screen hands back the picked city as Gson JSON; the shown tab then reloads
     * for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Activity.RESULT_OK
                && data != null) {
            // The LOCATION extra is parsed as Gson JSON into a domain Location. If the extra is
            // missing, Gson returns null, and the stored city is cleared.
            presenter.changeCity(new Gson().fromJson(data.getStringExtra(Constants.LOCATION), Location.class));
            // Rebuilding the selected tab makes it reload with the new city.
            onTabClick(selectedTab);
        }
    }
}
