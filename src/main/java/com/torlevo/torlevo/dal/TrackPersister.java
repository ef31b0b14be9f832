/*
 * Stores Track records in the default Realm and reads them back as detached copies. Each method
 * opens its own Realm, does its work, and closes it in a finally block, so no Realm instance
 * outlives a call. Writes run inside one transaction per call, so a batch insert or delete commits
 * all at once. Reads go through copyFromRealm because managed objects stop being usable once the
 * Realm is closed. Queries key on userId, businessId, inFavorites and sharingCode to tell
 * personal, business, favorite and published tracks apart.
 */
package com.torlevo.torlevo.dal;

import com.google.common.base.Strings;
import com.torlevo.torlevo.common.Constant;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.TracksFilter;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class TrackPersister {
    private static TrackPersister instance;


    private TrackPersister() {
    }

    /**
     * Deletes the track with the given id inside a transaction; a missing id commits an empty
     * transaction and does nothing.
     */
    public void deleteTrack(long id) {
        Realm realm = null;

        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            Track track = realm.where(Track.class).equalTo("id", id).findFirst();
            if (track != null)
                track.deleteFromRealm();
            realm.commitTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /***
     *
     * this function delete all the tracks that are not related to the userId, not in business and not in favorite
     * @param userId
     */
    public void deleteNotRelevantTracks(long userId){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            RealmResults<Track> tracks = realm.where(Track.class).notEqualTo("userId",userId).isNull("businessId").equalTo("inFavorites",false).findAll();

            realm.beginTransaction();
            for(Track track : tracks){
                track.deleteFromRealm();
            }
            realm.commitTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Removes a business's tracks but keeps those marked inFavorites, unlike cleanBusinessTracks,
     * which removes every track of the business.
     */
    public void deleteBusinessTracks(long businessId){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            RealmResults<Track> tracks = realm.where(Track.class).equalTo("businessId",businessId).equalTo("inFavorites",false).findAll();

            realm.beginTransaction();
            for(Track track : tracks){
                track.deleteFromRealm();
            }
            realm.commitTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Removes every track of the business, favorites included.
     */
    public void cleanBusinessTracks(long businessId){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            RealmResults<Track> tracks = realm.where(Track.class).equalTo("businessId",businessId).findAll();

            realm.beginTransaction();
            for(Track track : tracks){
                track.deleteFromRealm();
            }
            realm.commitTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Builds a published-tracks query from the filter's activity types, difficulty levels,
     * round-trip flag and optional user id, and returns detached copies sorted by reviews in
     * ascending order.
     */
    public static List<Track> getByFilter(TracksFilter filter){
        Realm realm = null;

        try{
            realm = Realm.getDefaultInstance();
            List<String> activityTypes = filter.getActivityTypes();
            // Each difficulty name maps to two numeric levels: easy to 0 and 1, moderate to 2 and
            // 3, hard to 4 and 5. For example, a filter with easy and hard yields the list [0, 1,
            // 4, 5].
            List<Integer> diffLevelList = new ArrayList<Integer>();

            if (filter.getDiffLevels().contains(Enums.TrackDiffLevel.easy.toString())) {
                diffLevelList.add(0);
                diffLevelList.add(1);
            }
            if (filter.getDiffLevels().contains(Enums.TrackDiffLevel.moderate.toString())) {
                diffLevelList.add(2);
                diffLevelList.add(3);
            }
            if (filter.getDiffLevels().contains(Enums.TrackDiffLevel.hard.toString())) {
                diffLevelList.add(4);
                diffLevelList.add(5);
            }

            // With no difficulty level or no activity type nothing can match, so an empty list is
            // returned instead of running the query.
            if (diffLevelList.size() == 0 || activityTypes.size() == 0)
                return new ArrayList<Track>();

            Integer[] diffLevels = new Integer[diffLevelList.size()];
            diffLevels = diffLevelList.toArray(diffLevels);

            // Convert ArrayList to Array
            String [] allActivity = new String[activityTypes.size()];
            allActivity = activityTypes.toArray(allActivity);

            RealmQuery<Track> query =  realm.where(Track.class)
                    .in("activityType", allActivity)
                    .in("diffLevel", diffLevels)
                    .equalTo("sharingCode", Constant.SHARING_PROGRESS_PUBLISHED);

            if (filter.isRoundTrip()){
                query.equalTo("roundTrip", true);
            }

            // A user id that fails to parse as a long is ignored, so the query runs without the
            // user condition rather than failing.
            if (!Strings.isNullOrEmpty(filter.getUserId())){
                try {
                    query.equalTo("userId", Long.parseLong(filter.getUserId()));
                } catch (Exception ex) {
                }
            }

            return realm.copyFromRealm(query.sort("reviews").findAll());

        } catch (Exception ex) {
            return null;
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Lazily creates the single instance on first use.
     */
    public static TrackPersister getInstance(){
        if (instance != null){
            return instance;
        }

        return instance = new TrackPersister();
    }

    /**
     * Returns a detached copy of the track with this id, or null when none exists.
     */
    public Track getTrack(long id){
        Realm realm = null;

        try{
            realm = Realm.getDefaultInstance();
            Track track = realm.where(Track.class).equalTo("id", id).findFirst();
            if (track == null) {
                return null;
            }

            return realm.copyFromRealm(track);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Matches only when both the id and the businessId agree, so a track with the right id under
     * another business yields null.
     */
    public Track getTrack(long id, long businessId){
        Realm realm = null;

        try{
            realm = Realm.getDefaultInstance();
            Track track = realm.where(Track.class).equalTo("id", id).equalTo("businessId", businessId).findFirst();
            if (track == null) {
                return null;
            }

            return realm.copyFromRealm(track);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Inserts the track or overwrites the stored row with the same primary key, then returns the
     * same object that was passed in, not a managed copy.
     */
    public Track insertTrack(Track track){
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(track);
            realm.commitTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return track;
    }

    /**
     * Writes the whole list in one transaction and returns the caller's list unchanged.
     */
    public List<Track> insertTracks(List<Track> tracks){
        Realm realm = null;

        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(tracks);
            realm.commitTransaction();

        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return tracks;
    }

    /**
     * Returns the user's tracks, most recently updated first.
     */
    public List<Track> getUserTracks(long userId){
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return realm.copyFromRealm(
                    realm.where(Track.class)
                            .equalTo("userId",userId)
                            .sort("updated", Sort.DESCENDING).findAll());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public List<Track> getBusinessTracks(long businessId){
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return realm.copyFromRealm(
                    realm.where(Track.class)
                            .equalTo("businessId",businessId)
                            .sort("updated", Sort.DESCENDING).findAll());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Realm's contains matches title substrings case-sensitively by default, so "Lake" does not
     * match "lake trail".
     */
    public List<Track> searchBusinessTracks(long businessId, String search){
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return realm.copyFromRealm(
                    realm.where(Track.class)
                            .equalTo("businessId",businessId)
                            .contains("title", search)
                            .sort("updated", Sort.DESCENDING).findAll());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns only the business's tracks that are marked as favorites.
     */
    public List<Track> getFavoritesTracks(Long businessId){
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return realm.copyFromRealm(
                    realm.where(Track.class).equalTo("businessId",businessId).equalTo("inFavorites",true).findAll());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
