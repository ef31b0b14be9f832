/*
 * Turns the menu code in the launching intent into one list fragment and passes it the arguments
 * it needs in a Bundle. The fragment is added only on first creation, so a restored one is reused.
 * The toolbar menu depends on the fragment's type: Searchable lists send the search box text to
 * applySearch and clearSearch. The private POI list also gets an entry that relaunches this screen
 * with likes set. The user location reported is whatever the caller put in the intent.
 */
package com.torlevo.torlevo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.android.gms.maps.model.LatLng;
import com.torlevo.torlevo.bl.GridMenuAdapter;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.UserLocationReporter;

/**
 * Hosts the list of a main-menu entry: extra "MENU_CODE" (a GridMenuAdapter.MenuCode name) chooses
 * the fragment, "userLocation" (LatLng, may be absent) is the user's position for distances.
 * A list that is Searchable gets a search box in the toolbar. MapItems lists my private POIs, or with
 * "likes" the POIs I liked; the first offers the second in its toolbar.
 */
public class FragmentHostActivity extends BaseActivity implements UserLocationReporter {

    /**
     * Set in onCreate, whether new or restored, and read by onCreateOptionsMenu to choose the
     * toolbar items.
     */
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // valueOf throws when the extra is missing or names no MenuCode, so callers must always
        // pass a valid name.
        GridMenuAdapter.MenuCode menuCode = GridMenuAdapter.MenuCode.valueOf(getIntent().getStringExtra("MENU_CODE"));
        setTitle(showLikes() ? getString(R.string.liked_points) : menuCode.text(this));
        // After recreation the fragment manager already restores the fragment, and adding another
        // would put two lists in the container.
        if (savedInstanceState == null) {
            fragment = createFragment(menuCode);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    private Fragment createFragment(GridMenuAdapter.MenuCode menuCode) {
        Bundle args = new Bundle();
        Fragment result;
        switch (menuCode) {
            case MyTracks:
                TorleVoUser user = MainController.getInstance(getApplicationContext()).getCurrentWorkingUser();
                // With no working user, the list gets a null userMail.
                args.putString("userMail", user != null ? user.getMail() : null);
                result = new TracksFragment();
                break;
            case Favorite:
                result = new FavoriteTracksFragment();
                break;
            case MapItems:
                // private is always true here, and only likes varies between the two lists.
                args.putBoolean("private", true);
                args.putBoolean("likes", showLikes());
                result = new MapItemsListFragment();
                break;
            case PendingTracks:
                result = new PendingTracksFragment();
                break;
            case SharedWithMe:
                result = new SharedTracksFragment();
                break;
            case MyNavigation:
                result = new UserAdventuresFragment();
                break;
            case Emergency:
                // May be null when the caller passed no location.
                args.putParcelable("userLocation", reportUserLocation());
                result = new RescueFragment();
                break;
            default:
                // Menu codes with no list here fail at once instead of showing an empty screen.
                throw new IllegalArgumentException("No list for " + menuCode);
        }
        result.setArguments(args);
        return result;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.screen_fragment_host;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (fragment instanceof Searchable) {
            addSearchItem(menu, (Searchable) fragment, this);
        }
        if (fragment instanceof MapItemsListFragment && !showLikes()) {
            menu.add(R.string.liked_points).setOnMenuItemClickListener(item -> {
                // The copied intent keeps MENU_CODE and userLocation, so the new screen shows the
                // liked list. Its own menu lacks this entry because likes is then set.
                startActivity(new Intent(getIntent()).putExtra("likes", true));
                return true;
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    private boolean showLikes() {
        return getIntent().getBooleanExtra("likes", false);
    }

    /**
     * A toolbar search box whose text filters the list as it is typed.
     */
    static void addSearchItem(Menu menu, final Searchable searchable, BaseActivity activity) {
        MenuItem item = menu.add(R.string.plain_search);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // Needs the activity to have a support action bar, whose themed context makes the box
        // match the toolbar.
        SearchView searchView = new SearchView(activity.getSupportActionBar().getThemedContext());
        item.setActionView(searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchable.applySearch(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text clears the filter instead of searching for an empty string.
                if (newText.isEmpty()) {
                    searchable.clearSearch();
                } else {
                    searchable.applySearch(newText);
                }
                return true;
            }
        });
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Closing the box also drops the filter, so the full list returns.
                searchable.clearSearch();
                return true;
            }
        });
    }

    @Override
    public LatLng reportUserLocation() {
        // Null when the intent carries no location.
        return getIntent().getParcelableExtra("userLocation");
    }

    /**
     * A list that can be filtered by a search text.
     */
    public interface Searchable {
        void applySearch(String query);

        void clearSearch();
    }
}
