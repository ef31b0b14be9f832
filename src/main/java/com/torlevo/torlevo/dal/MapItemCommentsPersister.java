/*
 * Static helpers that save, list and delete MapItemCommentEntity records in the default Realm.
 * Each call opens its own Realm instance and closes it in finally, so lists are returned as
 * detached copies from copyFromRealm that stay usable after the close. Failures never reach the
 * caller: saving returns null, listing returns an empty list and deleting does nothing.
 */
package com.torlevo.torlevo.dal;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MapItemCommentsPersister {
    /**
     * Inserts the comment or, if a record with the same id exists, overwrites it; returns the same
     * passed-in object on success.
     */
    public static MapItemCommentEntity saveComment(final MapItemCommentEntity comment) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(comment);
            realm.commitTransaction();
        } catch (final Exception e) {
            return null;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return comment;
    }

    /**
     * Returns the comments whose mapItemId equals the given id, oldest timestamp first.
     */
    public static List<MapItemCommentEntity> getCommentsForMapItem(final long mapItemId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            final RealmResults<MapItemCommentEntity> items
                    = realm.where(MapItemCommentEntity.class)
                    .equalTo("mapItemId", mapItemId)
                    .sort("timestamp")
                    .findAll();
            realm.commitTransaction();
            return realm.copyFromRealm(items);
        } catch (final Exception e) {
            return new ArrayList<>();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Same as getCommentsForMapItem without the filter, giving every stored comment in timestamp
     * order.
     */
    public static List<MapItemCommentEntity> getAllComments() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            final RealmResults<MapItemCommentEntity> items
                    = realm.where(MapItemCommentEntity.class).sort("timestamp")
                    .findAll();
            realm.commitTransaction();
            return realm.copyFromRealm(items);
        } catch (final Exception e) {
            return new ArrayList<>();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public static void deleteComment(final MapItemCommentEntity entity) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Looks the record up again by id, so a detached copy from a list call can be passed
            // in; if no record matches, nothing is written.
            final MapItemCommentEntity c = realm.where(MapItemCommentEntity.class).equalTo("id", entity.getId()).findFirst();
            if (c != null) {
                realm.beginTransaction();
                c.deleteFromRealm();
                realm.commitTransaction();
            }
        } catch (final Exception e) {
            // a failed delete is silently ignored
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
