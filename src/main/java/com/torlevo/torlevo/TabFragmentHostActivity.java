/*
 * Hosts the tab fragment and keeps the toolbar in step with the tab being shown. The search item
 * and the filter and sort items appear only while the explore tab is visible and its fragment can
 * search. The tab fragment reports scrolling through tabChanged, and the menu is rebuilt only when
 * that state flips. Filter and sort choices go through dialogs, are stored in MainController, and
 * are then applied to the explore fragment. The caller's location extra is handed to the fragments
 * as the point for sorting by distance.
 */
package com.torlevo.torlevo;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.maps.model.LatLng;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.UserLocationReporter;
import com.torlevo.torlevo.guiutills.DialogHelper;

/**
 * Hosts TracksSlidingTabsFragment (explore and favourites). Extra "userLocation" (LatLng, may be
 * absent) is the user's position for sorting by distance. The search box, filter and sort act on
 * the explore tab.
 */
public class TabFragmentHostActivity extends BaseActivity implements TracksSlidingTabsFragment.TabFragmentHostActivity,
        UserLocationReporter {

    /**
     * Assigned in onCreate in both branches; on recreation it is the restored fragment, not a new
     * one.
     */
    private TracksSlidingTabsFragment tabs;
    /**
     * Records whether the current menu has the search item, so tabChanged can tell when a rebuild
     * is due.
     */
    private boolean searchShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.explore));
        // Added only on a fresh start, since the fragment manager restores the fragment after
        // recreation.
        if (savedInstanceState == null) {
            tabs = new TracksSlidingTabsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, tabs).commit();
        } else {
            tabs = (TracksSlidingTabsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.screen_fragment_host;
    }

    /**
     * Called on every scroll frame of the pager; the menu is rebuilt only when the search box
     * should come or go.
     */
    @Override
    public void tabChanged() {
        // Comparing the wanted state with the built one keeps continuous scroll callbacks from
        // rebuilding the menu every frame.
        if (canSearch() != searchShown) {
            invalidateOptionsMenu();
        }
    }

    private boolean canSearch() {
        // getView is null before the fragment has built its views, so the menu stays empty until
        // then.
        return tabs != null && tabs.getView() != null && tabs.isExploreShown()
                && tabs.getExplore() instanceof FragmentHostActivity.Searchable;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Recorded each time the menu is built, so it always matches what is on screen.
        searchShown = canSearch();
        if (searchShown) {
            // The search item is added before the filter and sort items are inflated, and all
            // three exist only when the explore tab can search.
            FragmentHostActivity.addSearchItem(menu, (FragmentHostActivity.Searchable) tabs.getExplore(), this);
            getMenuInflater().inflate(R.menu.menu_tracks_list, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final MainController controller = MainController.getInstance(getApplicationContext());
        // The instanceof check keeps the cast below from failing when the explore tab holds
        // another fragment.
        if (item.getItemId() == R.id.action_filter && tabs.getExplore() instanceof TracksFragment) {
            // The dialog starts from the saved filter; the chosen one goes straight to the explore
            // list.
            DialogHelper.popupFilterDialog(controller.getTracksFilter(), this, (filter, e) ->
                    ((TracksFragment) tabs.getExplore()).applyFilter(filter, true, true));
            return true;
        }
        if (item.getItemId() == R.id.action_sort && tabs.getExplore() instanceof TracksFragment) {
            DialogHelper.popupSortDialog(this, controller.getSortBy(), (sortBy, e) -> {
                // Stored before it is applied, so MainController hands the same order back after
                // the next reload.
                controller.setSortBy(sortBy);
                ((TracksFragment) tabs.getExplore()).applySort(sortBy);
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public LatLng reportUserLocation() {
        // Null when the extra is missing, which callers must treat as no known position.
        return getIntent().getParcelableExtra("userLocation");
    }
}
