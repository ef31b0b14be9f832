/*
 * Track list that loads pending tracks through the controller and opens any tapped track in the
 * pending-track review screen, with decline enabled.
 */
package com.torlevo.torlevo;

import android.content.Intent;

import com.appspot.brilliant_will_93906.offroadApi.model.TrackResult;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.dal.Track;

import java.util.List;

public class PendingTracksFragment extends TracksFragment {

    @Override
    protected void refreshTracks(boolean first) {
        controller.getPendingTracks(new ApplicationCallback<List<TrackResult>>() {
            @Override
            public void done(List<TrackResult> result, Exception ex) {
                // Converts the TrackResult list into Track objects before the shared post-refresh
                // handling, passing any exception along unchanged.
                doAfterRefresh(AppUtills.toTracks(result), ex);
            }
        }, true);
    }

    @Override
    protected void doWhenTrackClick(Track items) {
        Intent intent = new Intent(mContext, PendingTracksDetailActivity.class);
        // The review screen reads this id and the decline flag, which this fragment always sets to
        // true.
        intent.putExtra("EXTRA_TRACK_TO_REVIEW_ID", items.getId());
        intent.putExtra("showDecline", showDecline());
        startActivity(intent);
    }

    @Override
    protected boolean showDecline() {
        return true;
    }
}
