/*
 * Reads and writes RoutePoint rows in the default Realm through one lazily created instance.
 * Points belong to a navigation through navId. Both readers return them sorted by time as detached
 * copies, so callers can use them after each method closes its Realm. getNotFlashedNavigationRoute
 * yields the points still marked unpublished, and setPublished writes a list back flagged. No
 * method catches exceptions; they all reach the caller.
 */
package com.torlevo.torlevo.dal;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;

public class RoutePointPersister {

    private static RoutePointPersister instance;

    public static RoutePointPersister getInstance() {
        if (instance != null) {
            return instance;
        }

        instance = new RoutePointPersister();
        return instance;
    }

    private RoutePointPersister() {

    }

    /**
     * Inserts or replaces one point by its id and returns the same object passed in, not a managed
     * copy.
     */
    public RoutePoint insert(final RoutePoint point){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(point);
            realm.commitTransaction();
            return point;
        }
        finally {
            if(realm != null) realm.close();
        }
    }

    /**
     * All points are written in a single transaction; an exception before the commit means none of
     * them are committed.
     */
    public List<RoutePoint> insert(final List<RoutePoint> points){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(points);
            realm.commitTransaction();
            return points;
        }
        finally {
            if(realm != null) realm.close();
        }
    }

    public List<RoutePoint> getNavigationRoute(String navId, Long publishTime) {
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            RealmQuery<RoutePoint> query = realm.where(RoutePoint.class).equalTo("navId", navId);
            // null or -1 means no time filter. Any other value is taken as epoch milliseconds and
            // keeps only points strictly after it: 1000 keeps a point at 1001 ms but not one at
            // exactly 1000 ms.
            if(publishTime != null && publishTime != -1) {
                query.greaterThan("time", new Date(publishTime));
            }
            return realm.copyFromRealm(query.sort("time").findAll());
        }
        finally {
            if(realm != null) realm.close();
        }
    }

    public List<RoutePoint> getNotFlashedNavigationRoute(String navId){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            // Only points whose published flag is still false; setPublished is what sets it to
            // true.
            RealmResults<RoutePoint> res =  realm.where(RoutePoint.class).equalTo("navId", navId).
                    equalTo("published", false).sort("time").findAll();
            return realm.copyFromRealm(res);
        }
        finally {
            if(realm != null) realm.close();
        }
    }

    public void deleteNavigationRoute(String navId){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Every point with this navId is deleted inside the one open transaction; with no
            // match the commit writes nothing.
            for (RoutePoint p : realm.where(RoutePoint.class).equalTo("navId", navId)
                    .findAll()) {
                p.deleteFromRealm();
            }
            realm.commitTransaction();
        } finally {
            if(realm != null) realm.close();
        }
    }

    public void updateNavIdForRoute(String oldNavId, String newNavId){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // The query runs inside the transaction so the results are managed objects that
            // setNavId can change in place.
            RealmResults<RoutePoint> points = realm.where(RoutePoint.class)
                    .equalTo("navId", oldNavId)
                    .findAll();
            for (RoutePoint p : points) {
                p.setNavId(newNavId);
            }
            realm.copyToRealmOrUpdate(points);
            realm.commitTransaction();
        } finally {
            if(realm != null) realm.close();
        }

    }

    /**
     * Sets published on the caller's own objects, then writes them back matched by each point's
     * id; a point whose id is not yet stored is inserted.
     */
    public void setPublished(List<RoutePoint> points) {
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            for (RoutePoint p : points) {
                p.setPublished(true);
            }
            realm.copyToRealmOrUpdate(points);
            realm.commitTransaction();
        } finally {
            if(realm != null) realm.close();
        }

    }
}
