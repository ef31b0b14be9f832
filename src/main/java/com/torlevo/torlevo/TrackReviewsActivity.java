/*
 * Shows the reviews of one track in a list, newest first. onCreate reads the track id and title
 * from the intent, sets the toolbar title and asks TrackReviewsController to load the reviews.
 * When the callback fires, the loaded list, or the empty list if loading failed, is sorted and
 * wrapped in a TrackReviewsAdapter, and the loading placeholder is hidden.
 */
package com.torlevo.torlevo;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.appspot.brilliant_will_93906.offroadApi.model.TrackReviewEntity;
import com.torlevo.torlevo.bl.TrackReviewsAdapter;
import com.torlevo.torlevo.bl.TrackReviewsController;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TrackReviewsActivity extends BaseActivity  {
    /**
     * Starts empty so a failed load still gives the adapter a list to show.
     */
    List<TrackReviewEntity> reviewEntities = new ArrayList<>();
    TrackReviewsController controller = new TrackReviewsController();
    EmptyRecyclerView recyclerView;
    View emptyLayout;
@Override
protected int getLayoutResource() {
    return R.layout.track_reviews_activity;
}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading placeholder, hidden once the load callback runs.
        emptyLayout = findViewById(R.id.placeholder);

        this.recyclerView = findViewById(R.id.cardList);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(findViewById(R.id.empty));
        // A missing id comes through as -1 and is passed on to the controller unchanged.
        long trackId = getIntent().getLongExtra("EXTRA_TRACK_TO_REVIEW_ID:trackId", -1);
        String trackTitle  = getIntent().getStringExtra("EXTRA_TRACK_TITLE");
        changeToolBarTitle(trackTitle);

        controller.loadTrackReviews(trackId, new ApplicationCallback<List<TrackReviewEntity>>() {
            @Override
            public void done(List<TrackReviewEntity> result, Exception e) {
                    // An error or a null result keeps the current list; the adapter is built and
                    // the placeholder hidden either way.
                    if(e == null && result != null) {
                        reviewEntities = result;
                    }
                createAdapter();
                emptyLayout.setVisibility(View.GONE);
            }
        });
    }


    private void createAdapter() {
        // Sorts in place by updated time, descending: negating the comparison puts a review
        // updated at 200 before one updated at 100. Both branches give the same order;
        // Long.compare exists only from API 19.
        Collections.sort(reviewEntities, new Comparator<TrackReviewEntity>() {
            @Override
            public int compare(TrackReviewEntity trackReviewEntity, TrackReviewEntity t1) {
                return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? Long.compare(trackReviewEntity.getUpdated().getValue(), t1.getUpdated().getValue()) * (-1)
                        : Long.valueOf(trackReviewEntity.getUpdated().getValue()).compareTo(Long.valueOf(t1.getUpdated().getValue())) * (-1);
            }
        });
        TrackReviewsAdapter adapter = new TrackReviewsAdapter(reviewEntities, this);
        recyclerView.setAdapter(adapter);
    }





}
