/*
 * Lists available map entities from MainController, showing either online maps (isOnlineGoogleMap
 * or isOnlineTileServer) or offline ones, depending on the "OnlineMaps" argument; offline lists
 * leave out paid maps. createAdapter fetches the maps, sorts them by display name, filters them,
 * finds the chosen map's position and builds a new adapter that scrolls to it.
 * refreshAdapterMapsList fetches without the refresh flag and hands the filtered list to the
 * existing adapter, without scrolling. Listeners and the file handler are stored by setters and
 * passed to each new adapter in doCreateAdapter. The adapter's progress handler is started in
 * onResume and stopped in onPause and onDestroy.
 */
package com.torlevo.torlevo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.bl.OfflineMapRecycleViewAdapter;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.RecycleViewItemListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapsListFragment extends BaseSwipeToRestoreFragment {
    private RecyclerView recyclerView;
    protected OfflineMapRecycleViewAdapter adapter;
    protected MainController mainController;
    View expandBtn;
    /**
     * Set by the expand button and never reset, so later adapters are built unstacked even when
     * useStack returns true.
     */
    private boolean forceExpandStack = false;

    /**
     * Only reaches adapters built after it is set, because doCreateAdapter is the only place it is
     * passed on.
     */
    OfflineMapRecycleViewAdapter.ExternalFileOpenHandler externalFileOpenHandler;

    /**
     * Like the file handler, it is passed on only when an adapter is created.
     */
    RecycleViewItemListener<MapEntity> recycleViewItemListener;

    public void setExternalFileOpenHandler(OfflineMapRecycleViewAdapter.ExternalFileOpenHandler externalFileOpenHandler){
        this.externalFileOpenHandler = externalFileOpenHandler;
    }

    public void setRecycleViewItemListener(RecycleViewItemListener<MapEntity> recycleViewItemListener){
        this.recycleViewItemListener = recycleViewItemListener;
    }

    private DataSetChangeListener listener;
    public void setDataSetChangeListener(DataSetChangeListener listener){
        this.listener = listener;
    }

    /**
     * Reloads the data into the current adapter; before the first adapter exists, it does nothing.
     */
    public void notifyDataSetChange(){
        if (adapter != null){
            refreshAdapterMapsList();
        }
    }




    @Override
    public void onDestroy(){
        super.onDestroy();
        // The adapter's handler is stopped again here in case the fragment is destroyed without a
        // further pause.
        if (adapter != null)
            adapter.stopPgHandler();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Stopped while the fragment is not visible and restarted in onResume.
        if (adapter != null)
            adapter.stopPgHandler();
    }

    @Override
    public void onResume(){
        super.onResume();
        if (adapter != null)
            adapter.startPgHandler();
    }


    @Override
    protected void doWhenRefresh() {
        // A swipe shows the placeholder and asks for refreshed data (true) instead of cached data.
        placeHolder.setVisibility(View.VISIBLE);
        createAdapter(true);
    }

    @Override
    protected int getLayoutResource(){
        return R.layout.maps_layout;
    }

    @Override
    protected int getSwipeToDismissLayoutResource(){
        return R.id.swipe_refresh_layout;
    }

    /**
     * The base list never stacks; subclasses may override this to enable stacking.
     */
    protected boolean useStack(){
        return false;
    }




    protected View placeHolder;
    /**
     * show online maps or offline
     */
    private boolean online;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, online stays false and the fragment shows offline maps.
            online = bundle.getBoolean("OnlineMaps");
        }
        placeHolder = inflate.findViewById(R.id.placeholder);
        mainController = MainController.getInstance(getContext());
        recyclerView = (RecyclerView) inflate.findViewById(R.id.cardList);
        expandBtn = inflate.findViewById(R.id.old_versions_display_btn);
        // Expanding rebuilds the adapter from unrefreshed data with stacking turned off and hides
        // the button for good.
        expandBtn.setOnClickListener(clicked -> {
                forceExpandStack = true;
                clicked.setVisibility(View.GONE);
                createAdapter(false);
        });


        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Only the first creation may force a refresh, depending on the stored maps version.
        createAdapter(forceToRefresh());

        return inflate;
    }

    /**
     * Returns true once per installation: an absent value reads as 0, which differs from 1, so 1
     * is stored and true returned; every later call reads 1 and returns false.
     */
    private boolean forceToRefresh(){
        SharedPreferences prefs = getContext()
                .getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
        int mapsVersion = prefs.getInt("mapsVersion", 0);
        //refresh once when the stored maps version differs
        if (mapsVersion != 1){
            prefs.edit().putInt("mapsVersion", 1)
                    .apply();
            return true;
        }
        return false;
    }

    protected void createAdapter(boolean refresh) {
        // Every callback path below calls stopRefreshing, matching this call.
        startRefreshing();
        mainController.getAvailableMapsInBackground(refresh,
                new ApplicationCallback<List<MapEntity>>() {
                    @Override
                    public void done(List<MapEntity> result, Exception error) {
                        placeHolder.setVisibility(View.GONE);
                        stopRefreshing();
                        // A null result with no error shows nothing; with an error, a toast
                        // appears only while an activity is attached.
                        if (result == null){
                            if (error != null){
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), R.string.failed_to_reciev_offline_maps,
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            // Sorts with String.compareTo, which is case-sensitive, so uppercase
                            // names come before lowercase ones.
                            Collections.sort(result, new Comparator<MapEntity>() {
                                @Override
                                public int compare(MapEntity mapEntity, MapEntity t1) {
                                    return mapEntity.getDisplayName().compareTo(t1.getDisplayName());
                                }
                            });
                            MapEntity chosenMap = mainController.getChosenMap();
                            List<MapEntity> filteredList = new ArrayList<>();
                            int indexToScroll = -1;
                            for (MapEntity mapEntity : result) {
                                // This local shadows the field, which is why the field is reached
                                // as MapsListFragment.this.online.
                                boolean online = (mapEntity.isOnlineGoogleMap() || mapEntity.isOnlineTileServer());

                                if (MapsListFragment.this.online && online) {
                                    filteredList.add(mapEntity);
                                    //update index to scroll to if necessary
                                    if ((mapEntity.getDisplayName().equalsIgnoreCase(
                                            chosenMap.getDisplayName())))
                                        indexToScroll = filteredList.size() - 1;
                                }
                                if (!MapsListFragment.this.online && !online){
                                    // Paid maps never appear in the offline list.
                                    if (! mapEntity.isPayedMap()){
                                        filteredList.add(mapEntity);
                                        if ((mapEntity.getDisplayName().equalsIgnoreCase(
                                                chosenMap.getDisplayName())))
                                            indexToScroll = filteredList.size() - 1;
                                    }
                                }
                            }
                            doCreateAdapter(filteredList, indexToScroll);
                        }
                    }
                });
    }

    protected void refreshAdapterMapsList() {
        startRefreshing();
        mainController.getAvailableMapsInBackground(false,
                new ApplicationCallback<List<MapEntity>>() {
                    @Override
                    public void done(List<MapEntity> result, Exception error) {
                        placeHolder.setVisibility(View.GONE);
                        stopRefreshing();
                        if (result == null){
                            if (error != null && getActivity() != null){
                                Toast.makeText(getActivity(), R.string.failed_to_reciev_offline_maps,
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            //filter maps by online or offline
                            Collections.sort(result, new Comparator<MapEntity>() {
                                @Override
                                public int compare(MapEntity mapEntity, MapEntity t1) {
                                    return mapEntity.getDisplayName().compareTo(t1.getDisplayName());
                                }
                            });
                            List<MapEntity> filteredList = new ArrayList<>();

                            for (MapEntity mapEntity : result) {
                                boolean online = (mapEntity.isOnlineGoogleMap() || mapEntity.isOnlineTileServer());
                                if (MapsListFragment.this.online && online) {
                                    filteredList.add(mapEntity);
                                }
                                if (!MapsListFragment.this.online && !online){
                                    if (! mapEntity.isPayedMap()){
                                        filteredList.add(mapEntity);
                                    }
                                }

                            }
                            // If no adapter has been created yet, the filtered list is discarded.
                            if (adapter != null)
                                adapter.refreshMapList(filteredList);
                        }
                    }
                });
    }

    protected void doCreateAdapter(List<MapEntity> result, int indexToScroll) {
        // The replaced adapter's handler is stopped before that adapter is dropped.
        if (adapter != null)
            adapter.stopPgHandler();
        adapter = new OfflineMapRecycleViewAdapter(
                result, getActivity(), mainController.getChosenMap(),
                !forceExpandStack && useStack());
        recyclerView.setAdapter(adapter);
        adapter.setDataSetChangeListener(listener);
        adapter.setExternalFileOpenListener(externalFileOpenHandler);
        // A value of -1 means the chosen map is not in this filtered list, so no scrolling is
        // done.
        if (indexToScroll != -1) {//scroll to item
            recyclerView.getLayoutManager().scrollToPosition(indexToScroll);
        }
        adapter.setRecycleViewItemListener(recycleViewItemListener);
        // The button is only ever hidden here; it is never shown again for a later adapter.
        if (! adapter.shouldShowExpandButton()){
            expandBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Passed to each adapter; MapsSlidingTabsFragment implements it to reload all of its tabs.
     */
    public interface DataSetChangeListener{
        void dataSetChanged();
    }
}
