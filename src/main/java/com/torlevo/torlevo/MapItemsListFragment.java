/*
 * Shows the user's map items in a vertical list, loaded through MainController either as liked
 * items or by sharing level, as chosen by the "likes" and "private" fragment arguments.
 * onCreateView reads those arguments, sets up the list, starts the first load and then registers a
 * local broadcast receiver. The first load and every swipe refresh go through doAfterRefresh,
 * which builds a new adapter. A "MapItemRepositoryUpdated" broadcast instead pushes fresh data
 * into the existing adapter. Search calls are forwarded to the adapter once it exists, and the
 * receiver is unregistered in onDestroy.
 */
package com.torlevo.torlevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.MapItemsAdapter;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.view.EmptyRecyclerView;

import java.util.List;

public class MapItemsListFragment extends BaseSwipeToRestoreFragment implements FragmentHostActivity.Searchable{
    private MapItemsAdapter adapter;
    MainController controller;

    /**
     * Read from the fragment arguments in onCreateView; when likes is true, loadMapItems ignores
     * privateOnly.
     */
    boolean privateOnly = false;
    boolean likes = false;
    private EmptyRecyclerView recyclerView;
    private View placeHolder;

    /**
     * Reloads liked items or items by sharing level on "MapItemRepositoryUpdated", feeding the
     * existing adapter rather than building a new one.
     */
    private BroadcastReceiver mapItemsUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ApplicationCallback<List<MapItem>> callback = new ApplicationCallback<List<MapItem>>() {
                        @Override
                        public void done(List<MapItem> result, Exception error) {
                            // The adapter stays null until the first successful load, so updates
                            // that arrive earlier are dropped.
                            if (adapter != null)
                                adapter.updateMapItems(result);
                        }
                    };
            loadMapItems(callback);
        }
    };

    @Override
    protected void doWhenRefresh() {
        refreshMapItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set by the host; a missing key reads as false, which selects items
        // shared with everyone.
        Bundle bundle = getArguments();
        privateOnly = bundle.getBoolean("private");
        likes = bundle.getBoolean("likes");
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView = (EmptyRecyclerView) inflate.findViewById(R.id.cardList);
        recyclerView.setEmptyView(inflate.findViewById(R.id.empty));
        recyclerView.setHasFixedSize(true);
        placeHolder = inflate.findViewById(R.id.placeholder);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Must be assigned before refreshMapItems, because loadMapItems calls the controller
        // directly.
        controller = MainController.getInstance(mContext.getApplicationContext());
        refreshMapItems();
        registerMapItemsUpdated();
        return inflate;
    }

    private void registerMapItemsUpdated() {
        IntentFilter mapItemsUpdatedFilter = new IntentFilter();
        mapItemsUpdatedFilter.addAction("MapItemRepositoryUpdated");
        LocalBroadcastManager.getInstance(getActivity()).
                registerReceiver(mapItemsUpdated, mapItemsUpdatedFilter);
    }

    protected void refreshMapItems() {
        ApplicationCallback<List<MapItem>> callback = new ApplicationCallback<List<MapItem>>() {
            @Override
            public void done(List<MapItem> result, Exception error) {
                doAfterRefresh(result, error);
            }
        };
        loadMapItems(callback);
    }

    /**
     * Liked items take precedence; otherwise the sharing level is passed to the controller as the
     * enum constant's name.
     */
    private void loadMapItems(ApplicationCallback<List<MapItem>> callback) {
        if (likes) {
            controller.getUserLikesMapItems(callback);
        } else{
            controller.getUserMapItems(
                privateOnly ? Enums.SharingLevel.Private.toString() :
                        Enums.SharingLevel.Everyone.toString(), callback);
        }
    }

    /**
     * The spinner and placeholder are cleared on both outcomes; a null result shows the connection
     * error dialog, while any non-null list, even an empty one, builds a fresh adapter.
     */
    protected void doAfterRefresh(List<MapItem> result, Exception error) {
        stopRefreshing();
        placeHolder.setVisibility(View.GONE);
        if (result == null) {
            DialogHelper.displayServerConnectionErrorMessage(mContext);
        } else {
            createAdapter(result);
        }
    }

    private void createAdapter(List<MapItem> result) {
        // The load can finish after the fragment has lost its context, in which case the result is
        // discarded.
        if (mContext == null){
            return;
        }
        // The second argument is true for the user's own items and false for liked items.
        adapter = new MapItemsAdapter(result, !likes, mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Pairs with the registration made in onCreateView.
        LocalBroadcastManager.getInstance(getActivity()).
                unregisterReceiver(mapItemsUpdated);
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Does nothing until the first load has created an adapter.
     */
    public void applySearch(String txt){
        if (adapter != null){
            adapter.applySearch(txt);
        }
    }

    public void clearSearch(){
        if (adapter != null){
            adapter.clearSearch();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.map_items_list_layout;
    }

    @Override
    protected int getSwipeToDismissLayoutResource() {
        return R.id.swipe_refresh_layout;
    }
}
