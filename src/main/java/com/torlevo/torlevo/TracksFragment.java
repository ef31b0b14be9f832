package com.torlevo.torlevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.api.client.util.Strings;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.TracksAdapter;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.PermissionUtils;
import com.torlevo.torlevo.common.RecycleViewItemListener;
import com.torlevo.torlevo.common.TracksFilter;
import com.torlevo.torlevo.common.UserLocationReporter;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.view.EmptyRecyclerView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * List of tracks that also serves as the explore tab; it shows one user's tracks when a "userMail"
 * argument is given, otherwise the tracks matching the controller's current filter.
 */
public class TracksFragment extends BaseSwipeToRestoreFragment implements  FragmentHostActivity.Searchable {
    public static final int CHECK_ACCOUNT_REQUEST_CODE = 2001;
    /**
     * Holds at most one fragment for getInstance(); fragments built with "new" elsewhere are not
     * stored here.
     */
    private static TracksFragment instance;
    private EmptyRecyclerView recyclerView;
    private View placeHolder;
    MainController controller;
    private TracksAdapter adapter;
    private UserLocationReporter locationReporter;
    private String userMail = null;
    private MaterialDialog declineProgressDialog;
    /**
     * Remembers the refresh flag across the account permission request, so that the refresh can
     * resume with the same flag once the result arrives.
     */
    private boolean refreshTrackAfterPermissionRequest = false;
    private BroadcastReceiver trackUpdatedBc = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Saves the first visible row before the rebuild, because refreshTracks() may attach a
            // new adapter, and the list is then scrolled back to the same position.
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstPositionVisible = lm.findFirstVisibleItemPosition();
            lm.findLastVisibleItemPosition();
            refreshTracks(false);
            recyclerView.scrollToPosition(firstPositionVisible);
        }

    };
    private BroadcastReceiver tracksFilterUpdateBc = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("ACTION_TRACK_FILTER_SYNC_START")) {
                // nothing to do when the sync starts
            } else if (intent.getAction().equalsIgnoreCase("ACTION_TRACK_FILTER_SYNC_FINISH")) {
                // Once the filter sync has finished, the already filtered tracks are read back,
                // and the current sort is applied again because each new adapter starts unsorted.
                controller.getCurrentFilteredTracks(new ApplicationCallback<List<Track>>() {

                    @Override
                    public void done(List<Track> data, Exception ex) {
                        doAfterRefresh(data, ex);
                        applySort(controller.getSortBy());


                    }
                });

            } else if (intent.getAction().equalsIgnoreCase("ACTION_TRACK_FILTER_SYNC_FAILED")) {
                Toast.makeText(getActivity(), R.string.tracks_loading_failed, Toast.LENGTH_LONG).show();
                // A null list makes doAfterRefresh() stop the spinner and show its own
                // loading-failed toast, so a failed sync shows that message twice.
                doAfterRefresh(null, new Exception());
            } else if (intent.getAction().equalsIgnoreCase("ACTION_USER_TRACKS_SYNC_FAILED")) {
                Toast.makeText(getActivity(), R.string.tracks_loading_failed, Toast.LENGTH_LONG).show();
                doAfterRefresh(null, new Exception());
            } else if (intent.getAction().equalsIgnoreCase("ACTION_USER_TRACKS_SYNC_FINISH")) {
                // After a user-tracks sync only the list is reloaded; no sort is applied on this
                // path.
                refreshTracks(false);
            }
        }

    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Location sorting works only when the host activity reports the user's location; without
        // one, applySort() leaves the location of DistanceFromMe unset.
        if (context instanceof UserLocationReporter) {
            locationReporter = (UserLocationReporter) context;
        }
    }

    public static TracksFragment getInstance() {
        if (instance == null) {
            instance = new TracksFragment();
        }
        return instance;
    }

    protected void doWhenRefresh() {
        refreshTracks(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            userMail = args.getString("userMail");
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);


        recyclerView = (EmptyRecyclerView) view.findViewById(R.id.cardList);
        recyclerView.setEmptyView(view.findViewById(R.id.empty));


        recyclerView.setHasFixedSize(true);

        placeHolder = view.findViewById(R.id.placeholder);

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        controller = MainController.getInstance(mContext.getApplicationContext());
        // The controller has to be assigned before this first load, because refreshTracks() and
        // the receivers call it.
        refreshTracks(false);
        // This receiver lives from view creation to onDestroy(), while the filter receiver is
        // registered only between onResume() and onPause().
        registerTrackUpdated();
        View declineView = view.findViewById(R.id.declineAll);
        declineView.setVisibility(showDecline() ? View.VISIBLE : View.GONE);
        declineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.yesNoDialog(getActivity(), getString(R.string.are_you_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        declineAll(0);
                    }
                }, null);
            }
        });


        return view;
    }

    /**
     * Declines the adapter's tracks one at a time: each network call runs off the main thread, and
     * onPostExecute starts the next index, so the calls never overlap. With 3 items, indexes 0, 1
     * and 2 are declined, and index 3 closes the dialog.
     */
    private void declineAll(final int index) {
        // The progress dialog is created only on the first call and is reused by the recursive
        // calls that follow.
        if (index == 0 && adapter != null) {
            declineProgressDialog = DialogHelper.showProgressDialogWithProgress(getActivity(), "Declining all tracks", adapter.getItemCount());
            declineProgressDialog.setProgress(index);

        }
        final TorleVoUser user = MainController.getInstance(getActivity().getApplicationContext()).getCurrentWorkingUser();
        // Only a system admin may go further; any other user just sees the dialog close.
        if (user == null || user.getIsSysAdmin() == null || !user.getIsSysAdmin()) {
            declineProgressDialog.dismiss();
            return;
        }
        if (adapter == null || index >= adapter.getItemCount()) {
            declineProgressDialog.dismiss();
            return;
        }
        final Track t = adapter.getItem(index);
        declineProgressDialog.setProgress(index);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // A failed decline is ignored, and the sequence carries on with the next
                    // track.
                    EndpointApiCreator.getAdiWithCredential(user.getMail(), getActivity())
                            .declineTrack(t.getId(), user.getId(), "N/A").execute();
                } catch (Exception e) {
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                declineAll(index + 1);
            }
        }.execute();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CHECK_ACCOUNT_REQUEST_CODE: {
                // An empty result array means the request was cancelled, and it is treated as a
                // refusal.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    refreshTracks(refreshTrackAfterPermissionRequest);
                } else {
                    // When permission is refused an empty list is shown rather than the failure
                    // toast.
                    doAfterRefresh(new ArrayList<Track>(), null);
                }
            }
        }
    }

    protected void doWhenTrackClick(Track track) {
        Intent i = new Intent(mContext, TrackDetailActivity.class);

        // A track with a temporary navigation id opens as a navigation review, and otherwise as a
        // track review.
        if (track.getTempNavigationId() != null) {
            i.putExtra("EXTRA_NAV_ENTITY_TO_REVIEW_ID", track.getTempNavigationId());
        } else {

            i.putExtra("EXTRA_TRACK_TO_REVIEW_ID", track.getId());
        }
        startActivity(i);
    }

    /**
     * The argument is passed through to the controller as its refresh flag, and it is also stored
     * for the permission callback.
     */
    protected void refreshTracks(final boolean refreshTrackAfterPermissionRequest) {
        if (userMail != null && !userMail.isEmpty()) {
            this.refreshTrackAfterPermissionRequest = refreshTrackAfterPermissionRequest;
            // The anonymous account needs no account permission. For any other user, a missing
            // permission starts a request and this load stops here; onRequestPermissionsResult()
            // then resumes it.
            if (!userMail.endsWith("anonymous@off-road.io") && !PermissionUtils.checkAndAskAccountPermission(getActivity(), CHECK_ACCOUNT_REQUEST_CODE)) {
                return;
            }
            controller.getUserTracks(new ApplicationCallback<List<Track>>() {
                @Override
                public void done(List<Track> data, Exception ex) {
                    doAfterRefresh(data, ex);
                }
            }, refreshTrackAfterPermissionRequest, userMail);
        } else {

            applyFilter(controller.getTracksFilter(), refreshTrackAfterPermissionRequest);
        }
    }

    protected void doAfterRefresh(List<Track> tracks, Exception ex) {
        stopRefreshing();
        if (placeHolder != null) {
            placeHolder.setVisibility(View.GONE);
        }
        // A null list stands for failure; an empty list is a valid result and still replaces the
        // adapter.
        if (tracks == null) {
            Toast.makeText(mContext, R.string.tracks_loading_failed, Toast.LENGTH_LONG).show();

        } else {
            createAdapter(tracks);
        }

    }


    protected void removeItemFromList(int i) {
        this.adapter.removeItem(i);
    }

    private void createAdapter(List<Track> tracks) {
        // A reply that arrives after the view or context is gone is dropped.
        if (mContext == null || recyclerView == null) {
            return;
        }
        adapter = new TracksAdapter(tracks, mContext, showTrackStatus(), !Strings.isNullOrEmpty(userMail), !Strings.isNullOrEmpty(userMail));

        recyclerView.setAdapter(adapter);
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        // Each call adds another header decoration, and the earlier ones stay on the list.
        recyclerView.addItemDecoration(headersDecor);


        adapter.setRecycleViewItemListener(new RecycleViewItemListener<Track>() {
            @Override
            public void itemClick(Track data, int position) {
                doWhenTrackClick(data);

            }

            @Override
            public void itemLongClick(Track data, int position) {

            }
        });
    }

    protected boolean showTrackStatus() {
        // Unlike the adapter flags above, this is true for an empty string as well.
        return userMail != null ? true : false;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.tracks_layout;
    }

    @Override
    protected int getSwipeToDismissLayoutResource() {
        return R.id.swipe_refresh_layout;
    }

    public void applyFilter(TracksFilter selectedFilter, boolean refreshTracks, boolean showRefreshing) {


        if (showRefreshing) {
            startRefreshing();
        }
        controller.getTracksByFilter(new ApplicationCallback<List<Track>>() {
            @Override
            public void done(List<Track> data, Exception ex) {
                doAfterRefresh(data, ex);
                // Sorting runs after doAfterRefresh() because it works on the adapter that was
                // just created.
                applySort(controller.getSortBy());
            }
        }, selectedFilter, refreshTracks);
    }

    public void applyFilter(TracksFilter selectedFilter, boolean refreshTracks) {
        applyFilter(selectedFilter, refreshTracks, false);
    }



    protected boolean showDecline() {
        return false;
    }

    public void applySort(Enums.SortBy sortBy) {
        // The location is written into the shared enum constant, so each DistanceFromMe sort uses
        // the location read at that moment.
        if (sortBy == Enums.SortBy.DistanceFromMe) {
            if (locationReporter != null) {
                sortBy.setLl(locationReporter.reportUserLocation());
            }
        }
        if (adapter == null) {
            return;
        }
        adapter.applySort(sortBy);
    }

    public void applySearch(String queryString) {
        if (adapter == null) {
            return;
        }
        adapter.applySearchString(queryString);
    }

    @Override
    public void clearSearch() {
        if (adapter == null) {
            return;
        }
        adapter.clearSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerTracksFilterBc();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(trackUpdatedBc);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Registered in onResume(), so sync broadcasts that arrive while paused are missed; the
        // next refresh reloads the list.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(tracksFilterUpdateBc);

    }

    private void registerTracksFilterBc() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_TRACK_FILTER_SYNC_FAILED");
        filter.addAction("ACTION_TRACK_FILTER_SYNC_START");
        filter.addAction("ACTION_TRACK_FILTER_SYNC_FINISH");
        filter.addAction("ACTION_USER_TRACKS_SYNC_FINISH");
        filter.addAction("ACTION_USER_TRACKS_SYNC_FAILED");

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(tracksFilterUpdateBc, filter);
    }

    private void registerTrackUpdated() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_TRACK_UPDATED");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(trackUpdatedBc, filter);
    }

}
