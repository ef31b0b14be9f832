/*
 * Fetches a track's reviews off the main thread with an AsyncTask and hands the outcome to an
 * ApplicationCallback. The request runs in doInBackground, and the result and any exception reach
 * the callback together in onPostExecute, which runs on the main thread.
 */
package com.torlevo.torlevo.bl;

import android.os.AsyncTask;

import com.appspot.brilliant_will_93906.offroadApi.model.TrackReviewEntity;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackReviewEntityCollection;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.EndpointApiCreator;

import java.util.List;

public class TrackReviewsController {

    public void loadTrackReviews(final long trackId, final ApplicationCallback<List<TrackReviewEntity>> callback) {
        new AsyncTask<Void, Void, List<TrackReviewEntity>>() {

            // Set by the background step and read later in onPostExecute, which is how a failure
            // reaches the callback.
            private Exception ex;

            @Override
            protected List<TrackReviewEntity> doInBackground(Void... params) {
                try {
                    // The API object is created with two null arguments for every call.
                    TrackReviewEntityCollection trackReviewEntityCollection = EndpointApiCreator.getAdiWithCredential(null,null).getTrackReviews(trackId).execute();
                    if (trackReviewEntityCollection!=null)
                        return trackReviewEntityCollection.getItems();
                } catch (Exception e) {
                    ex = e;
                    e.printStackTrace();
                }
                // Null comes back both when the request fails and when the collection is null;
                // only in the first case is ex set.
                return null;
            }

            @Override
            protected void onPostExecute(List<TrackReviewEntity> trackReviewEntities) {
                super.onPostExecute(trackReviewEntities);
                // The callback may be null, and then the result is dropped.
                if (callback != null)
                    callback.done(trackReviewEntities, ex);
            }
        }.execute();
    }
}
