/*
 * Uploads locally queued track reviews one at a time, deleting each from local storage only after
 * its reviewTrack call returns. The first exception ends the loop, so that review and the rest
 * stay stored for a later run.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Intent;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.dal.TrackReview;
import com.torlevo.torlevo.dal.TrackReviewPersister;

import java.util.List;

public class TrackReviewsSyncService extends IntentService {
    public TrackReviewsSyncService(String name) {
        super(name);
    }
    public TrackReviewsSyncService() {
        super(TrackReviewsSyncService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        List<TrackReview> reviews = TrackReviewPersister.getInstance().getAllTrackReviews();
        // A null or empty queue returns without creating an API client.
        if(reviews != null && reviews.size() != 0){
            try{
                OffroadApi service = EndpointApiCreator.getAdiWithCredential(null, null);
                for(TrackReview trackReview : reviews){
                    service.reviewTrack(trackReview.getTrackReviewEntity()).execute();
                    TrackReviewPersister.getInstance().delete(trackReview.getId());
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
