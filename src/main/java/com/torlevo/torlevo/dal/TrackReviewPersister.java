/*
 * Saves, deletes and lists TrackReview records in the default Realm through a lazily created
 * singleton. Each method opens and closes its own Realm, and writes run in a single transaction.
 */
package com.torlevo.torlevo.dal;

import io.realm.Realm;

import java.util.List;

public class TrackReviewPersister {
    private static TrackReviewPersister instance;

    private TrackReviewPersister(){

    }

    public static TrackReviewPersister getInstance(){
        if (instance == null)
            instance = new TrackReviewPersister();
        return instance;
    }

    /**
     * Inserts or overwrites the review by primary key and returns the caller's object, not the
     * managed copy.
     */
    public TrackReview insert(TrackReview trackReview){
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(trackReview);
            realm.commitTransaction();

        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return trackReview;
    }

    /**
     * Deletes the review with this id; an unknown id commits an empty transaction.
     */
    public void delete(String trackReviewId) {
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            TrackReview trackReview = realm.where(TrackReview.class).equalTo("id", trackReviewId).findFirst();
            if (trackReview != null)
                trackReview.deleteFromRealm();
            realm.commitTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns detached copies of every stored review, or null if any exception occurs while
     * reading.
     */
    public List<TrackReview> getAllTrackReviews(){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            return realm.copyFromRealm(realm.where(TrackReview.class).findAll());
        }catch (Exception e){
            return null;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
