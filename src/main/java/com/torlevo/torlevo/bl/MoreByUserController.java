/*
 * Fetches the more-by-user response for one user id on an AsyncTask and hands either the response
 * or the caught exception to an ApplicationCallback on the main thread. Each loadMoreByUser call
 * starts a new, independent task.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.os.AsyncTask;

import com.appspot.brilliant_will_93906.offroadApi.model.MoreByUserResponse;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.EndpointApiCreator;

/**
 * Loads one user's profile header and public tracks off the main thread and reports back on it.
 */
public class MoreByUserController {
    private final Context context;
    private final Long userId;

    public MoreByUserController(Context context, Long userId) {
        this.context = context;
        this.userId = userId;
    }

    /**
     * The callback gets null and the error when the call fails (also for a null user id).
     */
    public void loadMoreByUser(final ApplicationCallback<MoreByUserResponse> callback) {
        new AsyncTask<Void, Void, MoreByUserResponse>() {
            // Set only on the background thread when the request throws. AsyncTask makes it
            // visible to onPostExecute, so a success leaves it null and the callback gets the
            // result.
            private Exception ex;

            @Override
            protected MoreByUserResponse doInBackground(Void... params) {
                try {
                    // Another user's public page, so the request is sent without credentials.
                    return EndpointApiCreator.getAdiWithCredential(null, null).getMoreByUser(userId).execute();
                } catch (Exception e) {
                    ex = e;
                    e.printStackTrace();
                }
                // Reached only after a caught exception, so the callback then sees a null result
                // together with the error.
                return null;
            }

            @Override
            protected void onPostExecute(MoreByUserResponse result) {
                super.onPostExecute(result);
                // With a null callback the request still runs, but its outcome is dropped.
                if (callback != null)
                    callback.done(result, ex);
            }
        }.execute();
    }
}
