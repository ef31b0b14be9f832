/*
 * Loads one track from the controller by id and fills the form from it. On save it sends every
 * field in one update request from a background task. The local track is changed and stored only
 * after that request succeeds, and the broadcast then lets open lists redraw. On failure the form
 * stays open and the local values are unchanged. The spinner rows and the activity type sent both
 * follow the order of Enums.ActivityType.values(), so a row's position and the enum's ordinal
 * match.
 */
package com.torlevo.torlevo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.offroadApi.model.UpdateTrackRequest;
import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.dal.TrackPersister;
import com.torlevo.torlevo.guiutills.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the title, description, activity type and difficulty of the user's own track (extra
 * "EXTRA_TRACK_TO_REVIEW_ID"). Saving sends the fields to the back end, keeps them in the local
 * track and tells the lists with "ACTION_TRACK_UPDATED".
 */
public class EditTrackActivity extends BaseActivity {

    private Track track;
    private EditText title;
    private EditText description;
    private Spinner activityType;
    private RadioGroup difficulty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.scr_edit_track));
        // A missing extra gives -1, which skips the lookup. Both that case and an unknown id end
        // the screen before any view is looked up.
        long trackId = getIntent().getLongExtra("EXTRA_TRACK_TO_REVIEW_ID", -1);
        track = trackId == -1 ? null : MainController.getInstance(getApplicationContext()).getTrack(trackId);
        if (track == null) {
            Toast.makeText(this, R.string.track_not_found, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        title = findViewById(R.id.etTrackTitle);
        description = findViewById(R.id.etTrackDescription);
        activityType = findViewById(R.id.spTrackActivityType);
        difficulty = findViewById(R.id.rgTrackDifficulty);

        List<String> types = new ArrayList<>();
        for (Enums.ActivityType type : Enums.ActivityType.values()) {
            types.add(type.getLocalizedActivityType(this));
        }
        ArrayAdapter<String> typesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
        typesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityType.setAdapter(typesAdapter);

        title.setText(track.getTitle());
        description.setText(track.getDescription());
        // The spinner was filled in values() order, so the ordinal is also the row position.
        activityType.setSelection(AppUtills.getActivityType(track.getActivityType()).ordinal());
        // Any level that maps to neither Hard nor Medium shows as Easy.
        switch (AppUtills.getDifficultyLevel(track.getDiffLevel())) {
            case Hard:
                difficulty.check(R.id.rbTrackHard);
                break;
            case Medium:
                difficulty.check(R.id.rbTrackModerate);
                break;
            default:
                difficulty.check(R.id.rbTrackEasy);
        }
        findViewById(R.id.saveTrackBtn).setOnClickListener(v -> save());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.screen_edit_track;
    }

    private void save() {
        // The title is trimmed, so a title of only spaces counts as empty and nothing is sent.
        String newTitle = title.getText().toString().trim();
        if (Strings.isNullOrEmpty(newTitle)) {
            Toast.makeText(this, R.string.please_add_title, Toast.LENGTH_LONG).show();
            return;
        }
        final UpdateTrackRequest request = new UpdateTrackRequest();
        request.setId(track.getId());
        request.setTitle(newTitle);
        request.setDescription(description.getText().toString().trim());
        // The enum is read back by position, which holds only while the spinner list keeps the
        // values() order built in onCreate.
        request.setActivityType(Enums.ActivityType.values()[activityType.getSelectedItemPosition()].toString());
        request.setDiffLevel(getDiffLevel());
        // Duration is not editable here and is sent back unchanged.
        request.setDuration(track.getDuration());
        DialogHelper.showProgressDialog(getString(R.string.updateing), this);
        // The network call runs off the main thread. Any exception is caught and turned into
        // false, so onPostExecute always runs and always closes the progress dialog.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    EndpointApiCreator.getAdiWithCredential(null, null).updateTrackFields(request).execute();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean saved) {
                DialogHelper.closeProggresDialog();
                if (!saved) {
                    Toast.makeText(EditTrackActivity.this, R.string.update_failed, Toast.LENGTH_LONG).show();
                    return;
                }
                // Values are copied from the request, not from the views, so the stored track
                // matches exactly what was sent and accepted.
                track.setTitle(request.getTitle());
                track.setDescription(request.getDescription());
                track.setActivityType(request.getActivityType());
                track.setDiffLevel(request.getDiffLevel());
                TrackPersister.getInstance().insertTrack(track);
                LocalBroadcastManager.getInstance(EditTrackActivity.this).sendBroadcast(new Intent("ACTION_TRACK_UPDATED"));
                Toast.makeText(EditTrackActivity.this, R.string.update_finished_s, Toast.LENGTH_LONG).show();
                finish();
            }
        }.execute();
    }

    /**
     * The stored level keeps its value while its band (easy 0-1, moderate 2-3, hard 4-5) is kept.
     */
    private int getDiffLevel() {
        // Example: a stored level of 2 falls in the moderate band. Choosing Moderate returns 2
        // unchanged, choosing Hard returns 5 and choosing Easy returns 1.
        Enums.DifficultyLevel chosen;
        int checked = difficulty.getCheckedRadioButtonId();
        if (checked == R.id.rbTrackHard) {
            chosen = Enums.DifficultyLevel.Hard;
        } else if (checked == R.id.rbTrackModerate) {
            chosen = Enums.DifficultyLevel.Medium;
        } else {
            // No checked button (an id of -1) also counts as Easy.
            chosen = Enums.DifficultyLevel.Easy;
        }
        if (AppUtills.getDifficultyLevel(track.getDiffLevel()) == chosen) {
            return track.getDiffLevel();
        }
        return chosen == Enums.DifficultyLevel.Hard ? 5 : chosen == Enums.DifficultyLevel.Medium ? 3 : 1;
    }
}
