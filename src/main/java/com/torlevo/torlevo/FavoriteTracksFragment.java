/*
 * Builds the favourites list from local storage on each load, selected by the active profile's
 * business id, or null for the private profile. For the private profile it also asks the
 * controller for each favourite entry whose track is not stored yet. Each track that arrives is
 * marked, stored and triggers a full reload of the list. A local broadcast receiver, registered
 * while the view exists, reloads the list when favourites or a track change. A swipe refresh asks
 * the controller to reload before reading storage again.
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

import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.TracksAdapter;
import com.torlevo.torlevo.common.RecycleViewItemListener;
import com.torlevo.torlevo.dal.DBResolverWrapper;
import com.torlevo.torlevo.dal.FavoriteEntry;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.dal.TrackPersister;
import com.torlevo.torlevo.view.EmptyRecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The favourite tracks (of the active business profile, or the private ones). A pull reloads the
 * favourites from the back end; the list follows "ACTION_REFRESH_FAVORITES" and
 * "ACTION_TRACK_UPDATED".
 */
public class FavoriteTracksFragment extends BaseSwipeToRestoreFragment implements FragmentHostActivity.Searchable {

    private EmptyRecyclerView recyclerView;
    private TracksAdapter adapter;
    /**
     * Holds track ids already requested from the back end for the fragment's life, so the reload
     * after each arrival does not request the same ids again.
     */
    private final Set<Long> requested = new HashSet<>();

    private final BroadcastReceiver favoritesChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Either broadcast stops the refresh indicator before the list is rebuilt.
            stopRefreshing();
            loadFavorites();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView = view.findViewById(R.id.cardList);
        recyclerView.setEmptyView(view.findViewById(R.id.empty));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        view.findViewById(R.id.placeholder).setVisibility(View.GONE);
        view.findViewById(R.id.declineAll).setVisibility(View.GONE);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_FAVORITES");
        filter.addAction("ACTION_TRACK_UPDATED");
        // Registered here and unregistered in onDestroyView, so the receiver is active only while
        // the view exists.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(favoritesChanged, filter);
        loadFavorites();
        return view;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(favoritesChanged);
        super.onDestroyView();
    }

    private void loadFavorites() {
        // Guards calls that come before onCreateView has found the list.
        if (recyclerView == null) {
            return;
        }
        MainController controller = MainController.getInstance(mContext.getApplicationContext());
        BusinessSubscription profile = controller.getActiveProfile();
        // Business profiles pass their business id and the private profile passes null.
        Long businessId = controller.isPrivateProfile(profile) ? null : profile.getBusinessId();
        List<Track> tracks = TrackPersister.getInstance().getFavoritesTracks(businessId);
        // Only the private profile looks for favourites that are missing from storage.
        if (businessId == null) {
            loadMissingFavorites(controller, tracks);
        }
        // A new adapter is made on every load, and any search text applied to the old adapter is
        // not applied to it.
        adapter = new TracksAdapter(tracks, mContext, false);
        adapter.setRecycleViewItemListener(new RecycleViewItemListener<Track>() {
            @Override
            public void itemClick(Track track, int position) {
                Intent intent = new Intent(mContext, TrackDetailActivity.class);
                intent.putExtra("EXTRA_TRACK_TO_REVIEW_ID", track.getId());
                // The extra is added only for tracks that have a business id, and the null check
                // guards the unboxing.
                if (track.getBusinessId() != null) {
                    intent.putExtra("EXTRA_BUSINESS_ID", track.getBusinessId().longValue());
                }
                startActivity(intent);
            }

            @Override
            public void itemLongClick(Track track, int position) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Favourites known only from the back end (FavoriteSyncIntentService's reload keeps them in
     * favorite_tracks) are fetched, marked and shown when they come.
     */
    private void loadMissingFavorites(MainController controller, List<Track> shown) {
        Set<Long> shownIds = new HashSet<>();
        for (Track track : shown) {
            shownIds.add(track.getId());
        }
        for (FavoriteEntry entry : DBResolverWrapper.getAllFavoriteEntry(mContext, 0)) {
            // Skips entries already shown. Because add returns false for an id already in the set,
            // it also skips entries requested before.
            if (shownIds.contains(entry.getTrackId()) || !requested.add(entry.getTrackId())) {
                continue;
            }
            // Example: two entries with ids 7 and 9, where only 7 is stored. Only 9 is requested.
            // When it arrives and is still a favourite, it is stored and loadFavorites runs again,
            // now showing both without a new request.
            controller.getTrack(entry.getTrackId(), -1, (track, e) -> {
                // The favourite state is checked again on arrival, so a track removed from
                // favourites meanwhile is not stored as one.
                if (track != null && controller.isInFavorite(track.getId())) {
                    track.setInFavorites(true);
                    TrackPersister.getInstance().insertTrack(track);
                    loadFavorites();
                }
            });
        }
    }

    @Override
    protected void doWhenRefresh() {
        // Asks the controller to reload the favourites, then redraws at once from what storage
        // holds.
        MainController.getInstance(mContext.getApplicationContext()).reloadFavorites();
        loadFavorites();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.tracks_layout;
    }

    @Override
    protected int getSwipeToDismissLayoutResource() {
        return R.id.swipe_refresh_layout;
    }

    @Override
    public void applySearch(String query) {
        if (adapter != null) {
            adapter.applySearchString(query);
        }
    }

    @Override
    public void clearSearch() {
        if (adapter != null) {
            adapter.clearSearch();
        }
    }
}
