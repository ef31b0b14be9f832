/*
 * Track detail screen for reviewing a pending track. It hides the navigate and Waze actions,
 * always offers approve, and offers decline unless the "showDecline" extra is false. Approve and
 * decline send the current track id to the controller and show a progress dialog while the call
 * runs. On success they hide the review card views.
 */
package com.torlevo.torlevo;

import android.view.View;
import android.widget.Toast;

import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.guiutills.DialogHelper;

public class PendingTracksDetailActivity extends TrackDetailActivity {

    @Override
    protected boolean showDecline() {
        // Defaults to true when the launching intent carries no "showDecline" extra.
        return getIntent().getBooleanExtra("showDecline", true);
    }

    @Override
    protected boolean showApprove() {
        return true;
    }

    @Override
    protected boolean showNavigate() {
        return false;
    }

    @Override
    protected boolean showWaze() {
        return false;
    }

    @Override
    public void approveClick(View view) {
        DialogHelper.showProgressDialog("Approving track", this);
        controller.approveTrack(new ApplicationCallback<Void>() {
            @Override
            public void done(Void param, Exception ex) {
                if (ex != null) {
                    Toast.makeText(PendingTracksDetailActivity.this, String.format("Approve the track was failed,Exception detail : %s", ex.getMessage()), Toast.LENGTH_LONG).show();
                }
                // The progress dialog closes whether or not the call failed, but the approve card
                // is hidden only on success.
                DialogHelper.closeProggresDialog();
                if (ex == null) {
                    findViewById(R.id.approve_card_view).setVisibility(View.GONE);
                }
            }
        }, t.getId());
    }

    public void declineClick(View view) {
        DialogHelper.showProgressDialog("Decline  track", this);
        // Fixed decline reasons, three numbered lines, sent with every decline.
        String description = "1.Missing information.\n2.Missing photos.\n3.Very short story.";
        controller.declineTrack(new ApplicationCallback<Void>() {
            @Override
            public void done(Void param, Exception ex) {
                if (ex != null) {
                    Toast.makeText(PendingTracksDetailActivity.this, String.format("Approve the track was failed,Exception detail : %s", ex.getMessage()), Toast.LENGTH_LONG).show();
                }
                DialogHelper.closeProggresDialog();
                if (ex == null) {
                    findViewById(R.id.approve_card_view).setVisibility(View.GONE);
                    // The decline card is hidden only when this screen offered decline in the
                    // first place.
                    if (showDecline()) {
                        findViewById(R.id.decline_card_view).setVisibility(View.GONE);
                    }

                }
            }
        }, t.getId(), description);
    }
}
