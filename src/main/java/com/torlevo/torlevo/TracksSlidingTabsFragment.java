/*
 * Hosts a two-page ViewPager under a sliding tab strip, with an explore list at position 0 and a
 * favorites list at position 1, and hands pull-to-refresh work to whichever page is showing. The
 * pager adapter fills the explore and favorites fields as pages are created or restored, and
 * doWhenRefresh and startRefreshing read them by the pager's current position. startRefreshing
 * posts a 500 ms delayed task and stopRefreshing sets a shared flag, so a refresh that ends before
 * the delay never shows the spinner. The host activity must implement TabFragmentHostActivity.
 */
package com.torlevo.torlevo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.view.SlidingTabLayout;

public class TracksSlidingTabsFragment extends BaseSwipeToRestoreFragment {

    /**
     * Tab strip shown above the {@link ViewPager}.
     */
    private SlidingTabLayout mSlidingTabLayout;

    /**
     * A {@link ViewPager} which will be used in conjunction with the {@link SlidingTabLayout} above.
     */
    private ViewPager mViewPager;
    static final String LOG_TAG = "TracksSlidingTabsFragment";

    private TabFragmentHostActivity hostActivity;
    BaseSwipeToRestoreFragment explore;

    BaseSwipeToRestoreFragment favorites;
    MainController controller;


    public BaseSwipeToRestoreFragment getExplore() {
        return explore;
    }

    public void setExplore(BaseSwipeToRestoreFragment explore) {
        this.explore = explore;
    }

    /**
     * Position 0 is the explore page because getItem creates it there.
     */
    public boolean isExploreShown() {
        return mViewPager.getCurrentItem() == 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach((context));
        // The cast throws ClassCastException if the host does not implement
        // TabFragmentHostActivity, so the requirement fails at attach time rather than on the
        // first scroll.
        hostActivity = (TabFragmentHostActivity) context;
    }

    @Override
    protected void doWhenRefresh() {

        // The adapter reports only two pages, so positions other than 0 and 1 never occur here.
        int pos = mViewPager.getCurrentItem();
        switch (pos) {
            case 0:
                // The fields are set in the pager adapter's instantiateItem(); until that has run
                // for a position, they stay null here.
                explore.doWhenRefresh();
                break;
            case 1:
                favorites.doWhenRefresh();
                break;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched before the view exists because getPageTitle needs it once the tab strip asks for
        // titles in onViewCreated.
        this.controller = MainController.getInstance(getContext().getApplicationContext());

        // This fragment's layout comes from fragment_sample rather than from getLayoutResource,
        // which returns 0.
        return inflater.inflate(R.layout.fragment_sample, container, false);
    }

    @Override
    protected void startRefreshing() {
        // Reset before posting so a stop left over from an earlier refresh does not cancel this
        // one.
        shouldBeStoped = false;
        // The indicator is shown after a delay, unless stopping was requested meanwhile
        SwipeRefreshLayout swipeRefreshLayout = null;
        int pos = mViewPager.getCurrentItem();
        switch (pos) {
            case 0:
                // The spinner lives in the child page's own layout, found by the id that page
                // reports.
                swipeRefreshLayout = (SwipeRefreshLayout) explore.getView().findViewById(explore.getSwipeToDismissLayoutResource());
                break;
            case 1:
                swipeRefreshLayout = (SwipeRefreshLayout) favorites.getView().findViewById(favorites.getSwipeToDismissLayoutResource());
                break;
        }

        final SwipeRefreshLayout finalSwipeRefreshLayout1 = swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            // Example: if stopRefreshing runs 200 ms after this call, the flag is true when the
            // task fires at 500 ms, so it stops again instead of showing the indicator; a refresh
            // still running at 500 ms shows it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (shouldBeStoped) {
                        stopRefreshing();
                    } else {
                        finalSwipeRefreshLayout1.setRefreshing(true);
                    }
                }
            }, 500);
        }
    }

    /**
     * Shared between startRefreshing, the task it posts, and stopRefreshing, which sets it.
     */
    private boolean shouldBeStoped;

    @Override
    protected void stopRefreshing() {
        shouldBeStoped = true;
        super.stopRefreshing();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Get the ViewPager and set its PagerAdapter so that it can display items
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        TracksPagerAdapter tpa = new TracksPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(tpa);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a swipe, so the host gets many tabChanged
                // calls for one tab switch.
                hostActivity.tabChanged();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Give the SlidingTabLayout the ViewPager, this must be done AFTER the ViewPager has had
        // its PagerAdapter set.
        mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected int getSwipeToDismissLayoutResource() {
        return 0;
    }

    /**
     * Pager adapter holding the explore tab ({@link TracksFragment}) and the favorites tab
     * ({@link FavoriteTracksFragment}). {@link #getPageTitle(int)} supplies the titles shown in
     * the {@link SlidingTabLayout}.
     */
    private class TracksPagerAdapter extends FragmentStatePagerAdapter {

        public TracksPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the pager restores saved state, super returns the existing fragment without
            // calling getItem, so the fields are reassigned here to point at the pages actually
            // shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                explore = (BaseSwipeToRestoreFragment) fragment;
            } else if (position == 1) {
                favorites = (BaseSwipeToRestoreFragment) fragment;
            }
            return fragment;
        }


        @Override
        public Fragment getItem(int position) {
            // Runs only when no fragment exists yet for the position.
            switch (position) {
                case 0:
                    explore = new TracksFragment();
                    return explore;
                case 1:
                    favorites = new FavoriteTracksFragment();
                    return favorites;
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Tab 0 shows the explore string for a private profile and the business name
            // otherwise.
            BusinessSubscription activePrivateProfile = controller.getActiveProfile();
            String exploreTitle = getActivity().getString(R.string.explore);
            if (!controller.isPrivateProfile(activePrivateProfile)) {
                exploreTitle = activePrivateProfile.getBusinessName();
            }
            switch (position) {
                case 0:
                    return exploreTitle;
                case 1:
                    return getActivity().getString(R.string.my_favorites);
                default:
                    return null;

            }
        }

        @Override
        public int getCount() {
            // Two pages, matching the cases handled in getItem and getPageTitle.
            return 2;
        }
    }

    public interface TabFragmentHostActivity {
        void tabChanged();

    }
}
