/*
 * Stores and queries NavigationEntity rows in the default Realm through one shared instance
 * obtained from getIntance. Each data method opens its own Realm, does its work and closes it in a
 * finally block. What leaves a method is either the caller's own object or a detached copy made
 * with copyFromRealm, so it stays usable after the close. Writes go through copyToRealmOrUpdate,
 * which inserts or replaces by primary key. stopNavigation is where end and distance are set, and
 * getFinishedNavigations later selects rows by that non-null end.
 */
package com.torlevo.torlevo.dal;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NavigationPersister {

    /**
     * Created on the first call to getIntance and returned on every later call.
     */
    private static NavigationPersister instance;
    public static NavigationPersister getIntance(){
        if(instance != null){
            return instance;
        }

        instance = new NavigationPersister();
        return instance;
    }

    /**
     * Inserts or replaces the entity by primary key in one transaction and returns the same object
     * passed in, not a managed copy. Any exception is swallowed and yields null.
     */
    public NavigationEntity insertNavigation(final NavigationEntity entity){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(entity);
            realm.commitTransaction();
            return entity;
        } catch (Exception ex){
            return null;
        } finally {
            if(realm != null) realm.close();
        }
    }

    /**
     * Looks up the first entity whose id equals navId and returns a detached copy, so it stays
     * readable after the Realm is closed in finally. Returns null when nothing matches or on any
     * exception.
     */
    public NavigationEntity getNavigationEntity(final String navId){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            NavigationEntity res = realm.where(NavigationEntity.class).equalTo("id", navId).findFirst();
            if(res != null){
                return realm.copyFromRealm(res);
            }
            return null;
        } catch (Exception ex){
            return null;
        } finally {
            if(realm != null) realm.close();
        }
    }

    /**
     * Deletion happens only when a match is found; a missing id or any exception makes the call
     * return silently.
     */
    public void deleteNavigationEntity(final String navId){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            NavigationEntity res = realm.where(NavigationEntity.class).equalTo("id", navId).findFirst();
            if(res != null){
                realm.beginTransaction();
                res.deleteFromRealm();
                realm.commitTransaction();
            }
        } catch (Exception ex){
        } finally {
            if(realm != null) realm.close();
        }
    }

    /**
     * Returns detached copies of entities whose serverId is null. Unlike most readers here,
     * exceptions are not caught and reach the caller.
     */
    public List<NavigationEntity> getNotSyncNavigation(){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<NavigationEntity> res =  realm.where(NavigationEntity.class).isNull("serverId").findAll();
            realm.commitTransaction();
            return realm.copyFromRealm(res);
        } finally {
            if(realm != null) realm.close();
        }
    }

    /**
     * Selects entities with a non-null end, such as those passed through stopNavigation, and
     * returns an empty list rather than null on any exception.
     */
    public List<NavigationEntity> getFinishedNavigations(){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<NavigationEntity> res =  realm.where(NavigationEntity.class).isNotNull("end").findAll();
            realm.commitTransaction();
            return realm.copyFromRealm(res);
        } catch (Exception e){
            return new ArrayList<>();
        }
        finally {
            if(realm != null) realm.close();
        }
    }

    /**
     * Same write as insertNavigation, but exceptions propagate to the caller instead of turning
     * into null.
     */
    public NavigationEntity update(NavigationEntity entity){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(entity);
            realm.commitTransaction();
            return entity;
        }
        finally {
            if(realm != null) realm.close();
        }
    }

    /**
     * Sets end to the current time and stores the given distance on the entity with id navId. The
     * lookup runs after beginTransaction so the managed object can be modified in place.
     */
    public void stopNavigation(final String navId, float distance){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            NavigationEntity res = realm.where(NavigationEntity.class).equalTo("id", navId).findFirst();
            if(res != null){
                res.setEnd(new Date());
                res.setDistance(distance);
                realm.copyToRealmOrUpdate(res);
                realm.commitTransaction();
            }
        } finally {
            if(realm != null) realm.close();
        }
    }
}
