/*
 * Keeps in-memory lists of track results per screen category, plus one last "more by user"
 * response, in a lazily created singleton. Every setter stores its list and then passes it to
 * sync, which also indexes each result by its track id in the base cache, so a single result can
 * be looked up by id whatever list it came from. The "more by user" response is tied to one user
 * id and expires after a fixed number of minutes. clearCache drops most of the stored lists and
 * empties the id index.
 */
package com.torlevo.torlevo.dal;

import com.appspot.brilliant_will_93906.offroadApi.model.MoreByUserResponse;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackResult;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TrackResultMemoryCache extends BaseMemoryCache<Long, TrackResult> {
    private List<TrackResult> allTrackResults;
    private List<TrackResult> topTrackResults;
    private List<TrackResult> userTrackResults;
    private List<TrackResult> pendingTracksResult;
    private List<TrackResult> declineTracksResult;
    private List<TrackResult> currentFilterTrackResults;
    private List<TrackResult> sharedTracksResult;
    /**
     * Last "more by user" response, valid only for moreByUserId and while userTrackResultLastSync
     * is recent enough.
     */
    private MoreByUserResponse lastMoreByUserTrackResult;
    private Date userTrackResultLastSync;
    /**
     * -1 stands for "no user cached" until setLastMoreByUserTrackResult runs.
     */
    private long moreByUserId = -1;

    /**
     * Minutes a "more by user" response stays valid.
     */
    private int MORE_BY_USER_CACHE_TIME = 10;

    private static TrackResultMemoryCache instance;

    private TrackResultMemoryCache() {
    }

    /**
     * Returns the cached response only for the same user and while its age, truncated to whole
     * minutes, is below MORE_BY_USER_CACHE_TIME. For example, an age of 9.7 minutes counts as 9
     * and is returned, while 10.2 minutes counts as 10 and clears the cached response.
     */
    public MoreByUserResponse getLastMoreByUserTrackResult(long _userId) {
        if (moreByUserId == _userId) {
            if (userTrackResultLastSync == null) {
                return lastMoreByUserTrackResult;
            } else if (TimeUnit.MILLISECONDS.toMinutes((new Date()).getTime() - userTrackResultLastSync.getTime()) < MORE_BY_USER_CACHE_TIME) {
                return lastMoreByUserTrackResult;
            } else {
                lastMoreByUserTrackResult = null;
            }
        }

        return null;
    }

    /**
     * Records the response together with its user and the current time, then indexes its track
     * results by id.
     */
    public void setLastMoreByUserTrackResult(MoreByUserResponse lastMoreByUserTrackResult, long userId) {
        this.lastMoreByUserTrackResult = lastMoreByUserTrackResult;
        moreByUserId = userId;
        userTrackResultLastSync = new Date();
        sync(this.lastMoreByUserTrackResult.getTrackResults());
    }

    public List<TrackResult> getSharedTracksResult() {
        return sharedTracksResult;
    }

    public void setSharedTracksResult(List<TrackResult> sharedTracksResult) {
        this.sharedTracksResult = sharedTracksResult;
        sync(this.sharedTracksResult);
    }

    public List<TrackResult> getPendingTracksResult() {
        return pendingTracksResult;
    }

    public void setPendingTracksResult(List<TrackResult> pendingTracksResult) {
        this.pendingTracksResult = pendingTracksResult;
        sync(this.pendingTracksResult);
    }

    public List<TrackResult> getCurrentFilterTrackResults() {
        return currentFilterTrackResults;
    }

    public void setCurrentFilterTrackResults(List<TrackResult> currentFilterTrackResults) {
        this.currentFilterTrackResults = currentFilterTrackResults;
        sync(this.currentFilterTrackResults);
    }

    public List<TrackResult> getUserTrackResults() {
        return userTrackResults;
    }

    public void setUserTrackResults(List<TrackResult> userTrackResults) {
        this.userTrackResults = userTrackResults;
        sync(this.userTrackResults);
    }

    public List<TrackResult> getTopTrackResults() {
        return topTrackResults;
    }

    public void setTopTrackResults(List<TrackResult> topTrackResults) {
        this.topTrackResults = topTrackResults;
        sync(this.topTrackResults);
    }

    public List<TrackResult> getAllTrackResults() {
        return allTrackResults;
    }

    public void setAllTrackResults(List<TrackResult> allTrackResults) {
        this.allTrackResults = allTrackResults;
        sync(this.allTrackResults);
    }

    public static TrackResultMemoryCache getInstance() {
        if (instance == null) {
            instance = new TrackResultMemoryCache();
        }

        return instance;
    }

    /**
     * Inserts each result keyed by the id of its track; a null list is ignored.
     */
    public void sync(List<TrackResult> trackResults) {
        if (trackResults == null) {
            return;
        }

        for (TrackResult trackResult : trackResults) {
            insert(trackResult.getTrack().getId(), trackResult);
        }
    }

    public List<TrackResult> getDeclineTracksResult() {
        return declineTracksResult;
    }

    public void setDeclineTracksResult(List<TrackResult> declineTracksResult) {
        this.declineTracksResult = declineTracksResult;
        sync(this.declineTracksResult);
    }

    public void clearCache(){
        allTrackResults = null;
        topTrackResults = null;
        userTrackResults = null;
        pendingTracksResult = null;
        declineTracksResult = null;
        lastMoreByUserTrackResult = null;
        cache.clear();
    }
}
