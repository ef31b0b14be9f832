/*
 * Generic save, list and delete helpers for any RealmObject type, bound to the class passed to the
 * constructor. Each call opens the default Realm and closes it in finally; failures are swallowed
 * and become null, an empty list or a silent return.
 */
package com.torlevo.torlevo.dal;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RealmPersister<T extends RealmObject> {

    /**
     * Used for the queries in getAll and delete; save does not need it because copyToRealmOrUpdate
     * works from the object itself.
     */
    private Class<T> classType;

    public RealmPersister(Class<T> classT){
        this.classType = classT;
    }

    public T save(final T object){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(object);
            realm.commitTransaction();
            return object;
        }catch (Exception ex){
            return null;
        } finally {
            if(realm != null) realm.close();
        }
    }

    public List<T> getAll(String orderBy){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // orderBy must name a field of the class; otherwise sort throws and the catch turns
            // that into an empty list.
            RealmResults<T> res =  realm.where(classType).sort(orderBy).findAll();
            realm.commitTransaction();
            return realm.copyFromRealm(res);
        } catch (Exception e){
            return new ArrayList<>();
        }
        finally {
            if(realm != null) realm.close();
        }
    }

    public void delete(final String id){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            // Relies on the class having a string field named id; otherwise the query throws and
            // the catch ends the call quietly.
            T res = realm.where(classType).equalTo("id", id).findFirst();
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
}
