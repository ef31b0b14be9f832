package com.torlevo.torlevo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.bl.OfflineMapRecycleViewAdapter;
import com.torlevo.torlevo.common.RecycleViewItemListener;
import com.torlevo.torlevo.view.SlidingTabLayout;

/**
 * Hosts the online (0), offline (1) and my maps (2) tabs and passes shared listeners into each
 * page.
 */
public class MapsSlidingTabsFragment extends Fragment implements MapsListFragment.DataSetChangeListener {
    static final String LOG_TAG = "SlidingTabsBasicFragment";
    RecycleViewItemListener<MapEntity> recycleViewItemListener;

    public void setRecycleViewItemListener(RecycleViewItemListener<MapEntity> recycleViewItemListener){
        this.recycleViewItemListener = recycleViewItemListener;
    }

    /**
     * A {@link ViewPager} which will be used in conjunction with the {@link SlidingTabLayout} above.
     */
    private ViewPager mViewPager;

    /**
     * A TabLayout which is placed in the header view. This
     * TabLayout will present tabs and it's view pager.
     */
    private SlidingTabLayout mSlidingTabLayout;

    MainController controller;

    /**
     * Inflates the {@link View} which will be displayed by this {@link Fragment}, from the app's
     * resources.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        controller = MainController.getInstance(getContext().getApplicationContext());
        return inflater.inflate(R.layout.fragment_sample, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * This is called after the {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} has finished.
     * Here we can pick out the {@link View}s we need to configure from the content view.
     * <p/>
     * We set the {@link ViewPager}'s adapter to be an instance of
     * {@link MapsPagerAdapter}. The {@link SlidingTabLayout} is then given the
     * ViewPager so that it can populate itself.
     *
     * @param view View created in {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Get the ViewPager and set it's PagerAdapter so that it can display items
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        MapsPagerAdapter adapter = new MapsPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // The page listener must be set before this runs, because later setTabChangeListener calls
        // do not attach it.
        if (pageChangeListener != null)
            mViewPager.addOnPageChangeListener(pageChangeListener);

        // Give the SlidingTabLayout the ViewPager, this must be done AFTER the ViewPager has had
        // it's PagerAdapter set.
        mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(mViewPager);
        MapEntity chosenMap = controller.getChosenMap();
        boolean selectOnlineTab = chosenMap.isOnlineGoogleMap() || chosenMap.isOnlineTileServer();
        boolean selectPrivateTab = chosenMap.isPayedMap();
        // A paid map selects tab 2 even if it is also online. Anonymous users have only two tabs,
        // and ViewPager clamps 2 to the last page, which is offline.
        int itemToSelect = selectOnlineTab ? 0 : 1;
        if (selectPrivateTab)
            itemToSelect = 2;
        mViewPager.setCurrentItem(itemToSelect);
    }

    private ViewPager.OnPageChangeListener pageChangeListener;

    public void setTabChangeListener(ViewPager.OnPageChangeListener pageChangeListener){
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    private MapsListFragment offline;
    private MapsListFragment online;
    private MyMapsListFragment myMaps;

    /**
     * Pager adapter creating the online, offline and my maps tabs, and supplying their titles
     * to the {@link SlidingTabLayout}.
     */
    private class MapsPagerAdapter extends FragmentStatePagerAdapter {

        public MapsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Return the {@link Fragment} to be displayed at {@code position}.
         */
        @Override
        public Fragment getItem(int i) {
            // Positions must match getPageTitle, the tab chosen in onViewCreated, and refresh.
            // Only the online page gets arguments, and it gets no external file handler.
            switch(i){
                case 1:
                    // Each field keeps the most recently created fragment for its position, so
                    // refresh and notifyDataSetChange reach the latest instance after the pager
                    // recreates a page.
                    offline = new MapsListFragment();
                    offline.setRecycleViewItemListener(recycleViewItemListener);
                    offline.setDataSetChangeListener(MapsSlidingTabsFragment.this);
                    offline.setExternalFileOpenHandler(handler);
                    return offline;
                case 0:
                    online = new MapsListFragment();
                    online.setRecycleViewItemListener(recycleViewItemListener);
                    online.setDataSetChangeListener(MapsSlidingTabsFragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("OnlineMaps", true);
                    online.setArguments(bundle);
                    return online;
                case 2:
                    myMaps = new MyMapsListFragment();
                    myMaps.setRecycleViewItemListener(recycleViewItemListener);
                    myMaps.setDataSetChangeListener(MapsSlidingTabsFragment.this);
                    myMaps.setExternalFileOpenHandler(handler);
                    return myMaps;
                default:
                    return null;
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages restored from saved state skip getItem, so they are wired and cached here too.
            MapsListFragment page = (MapsListFragment) super.instantiateItem(container, position);
            page.setRecycleViewItemListener(recycleViewItemListener);
            page.setDataSetChangeListener(MapsSlidingTabsFragment.this);
            if (position == 0) {
                online = page;
            } else {
                page.setExternalFileOpenHandler(handler);
                if (position == 1)
                    offline = page;
                else
                    myMaps = (MyMapsListFragment) page;
            }
            return page;
        }

        @Override
        public int getCount() {
            //the my maps tab is hidden for anonymous users
            return controller.isAnonymousUser() ? 2 : 3;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            switch (position){
                case 1:
                    return getActivity().getString(R.string.offl_maps);
                case 0:
                    return getActivity().getString(R.string.online_maps);
                case 2:
                    return getActivity().getString(R.string.my_maps);
                default:
                    return null;
            }

        }

    }


    /**
     * Forces a reload of the visible tab only. A tab whose fragment has not been created yet is
     * skipped.
     */
    public void refresh() {
        if (mViewPager != null ) {
            switch(mViewPager.getCurrentItem()) {
                case 2:
                    if (myMaps != null)
                        myMaps.createAdapter(true);
                    break;
                case 1:
                    if (offline != null)
                        offline.createAdapter(true);
                    break;
                case 0:
                    if (online != null)
                        online.createAdapter(true);
                    break;

            }
        }

    }



    /**
     * Read when a page is created, so it must be set before the pager builds the offline and my
     * maps pages.
     */
    OfflineMapRecycleViewAdapter.ExternalFileOpenHandler handler;

    public void setExternalMapChooseHandler(OfflineMapRecycleViewAdapter.ExternalFileOpenHandler handler){
          this.handler = handler;
    }

    /**
     * Refreshes every tab created so far, not only the visible one.
     */
    public void notifyDataSetChange(){
        if (offline != null){
            offline.notifyDataSetChange();
        }
        if (online != null){
            online.notifyDataSetChange();
        }
        if (myMaps != null){
            myMaps.notifyDataSetChange();
        }
    }


    @Override
    public void dataSetChanged() {
        notifyDataSetChange();
    }
}
