/*
 * Stores and reads LocalMapItem records in the default Realm through one shared, lazily created
 * instance. Every method opens its own Realm, does its work and closes it in a finally block, so
 * no Realm stays open between calls. Read methods return copyFromRealm copies, which remain usable
 * after the Realm is closed. insert upserts by primary key, and deleteMapItem looks the record up
 * again by id before deleting it. Unsynced items are those whose nullable serverId is null.
 */
package com.torlevo.torlevo.dal;

import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.MapItemsFilter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MapItemsPersister {

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static MapItemsPersister instance;

    private MapItemsPersister() {
    }

    public static MapItemsPersister getInstance() {
        if (instance == null) {
            instance = new MapItemsPersister();
        }
        return instance;
    }

    /**
     * Writes the item inside a transaction; copyToRealmOrUpdate inserts it or, when a stored
     * record has the same primary key, overwrites that record's fields. The object returned is the
     * argument itself, not the managed copy, so it stays usable after the Realm closes.
     */
    public LocalMapItem insert(LocalMapItem item) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(item);
            realm.commitTransaction();
        } finally {
            // realm is still null here only when getDefaultInstance threw, and then there is
            // nothing to close.
            if (realm != null) {
                realm.close();
            }
        }
        return item;
    }

    public void deleteMapItem(LocalMapItem item) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // The passed object may be unmanaged, so the stored record is looked up again by id
            // before deletion. If no record has that id, findFirst returns null and nothing is
            // deleted.
            item = realm.where(LocalMapItem.class).equalTo("id", item.getId()).findFirst();
            if (item != null) {
                item.deleteFromRealm();
            }
            realm.commitTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns detached copies of every item whose navigationEntityId equals navId, or an empty
     * list when none match.
     */
    public List<LocalMapItem> getLocalMapItemsForNavigationEntity(String navId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<LocalMapItem> dbRecords = realm.where(LocalMapItem.class).equalTo("navigationEntityId", navId).findAll();
            realm.commitTransaction();
            // The copy must be made before the finally block closes the Realm, because managed
            // results cannot be read after close.
            return realm.copyFromRealm(dbRecords);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Turns the filter into a list of type names, then returns detached copies of items with this
     * exact geoHash, no serverId, one of those types and Everyone visibility.
     */
    public List<LocalMapItem> getNotSyncedGlobalMapItemsByHash(String geoHash, MapItemsFilter mapItemsFilter) {
        List<String> itemTypes = new ArrayList<>();
        // all() adds a fixed set of eighteen types; BlockedRoad, ViewPoint, Picnic and Star are
        // not in that set and are added only by their own flags below.
        if (mapItemsFilter.all()) {
            itemTypes.add(Enums.MapItemType.Camp.toString());
            itemTypes.add(Enums.MapItemType.Danger.toString());
            itemTypes.add(Enums.MapItemType.Floods.toString());
            itemTypes.add(Enums.MapItemType.Fountain.toString());
            itemTypes.add(Enums.MapItemType.HeritageSite.toString());
            itemTypes.add(Enums.MapItemType.Image.toString());
            itemTypes.add(Enums.MapItemType.NationalCamp.toString());
            itemTypes.add(Enums.MapItemType.NationalPark.toString());
            itemTypes.add(Enums.MapItemType.PaidCamp.toString());
            itemTypes.add(Enums.MapItemType.POI.toString());
            itemTypes.add(Enums.MapItemType.Upward.toString());
            itemTypes.add(Enums.MapItemType.Wiki.toString());
            itemTypes.add(Enums.MapItemType.INature.toString());
            itemTypes.add(Enums.MapItemType.Ruins.toString());
            itemTypes.add(Enums.MapItemType.Restaurant.toString());
            itemTypes.add(Enums.MapItemType.WifiSos.toString());
            itemTypes.add(Enums.MapItemType.Clunker.toString());
            itemTypes.add(Enums.MapItemType.RatagInspectorInfo.toString());
        }
        // The flags add to the list and never clear it, so a type can appear twice; for example,
        // Camp is added by both all() and isCamp(). in() matches a record whose type equals any
        // listed value, so a repeated name does not change which records are returned.
        if (mapItemsFilter.isCamp()) {
            itemTypes.add(Enums.MapItemType.Camp.toString());
            itemTypes.add(Enums.MapItemType.NationalCamp.toString());
            itemTypes.add(Enums.MapItemType.NationalPark.toString());
            itemTypes.add(Enums.MapItemType.PaidCamp.toString());
        }
        if (mapItemsFilter.isDanger()) {
            itemTypes.add(Enums.MapItemType.Danger.toString());
        }
        if (mapItemsFilter.isFloods()) {
            itemTypes.add(Enums.MapItemType.Floods.toString());
        }
        if (mapItemsFilter.isFountain()) {
            itemTypes.add(Enums.MapItemType.Fountain.toString());
        }
        if (mapItemsFilter.isHeritageSite()) {
            itemTypes.add(Enums.MapItemType.HeritageSite.toString());
        }
        if (mapItemsFilter.isImage()) {
            itemTypes.add(Enums.MapItemType.Image.toString());
        }
        if (mapItemsFilter.isPoi()) {
            itemTypes.add(Enums.MapItemType.POI.toString());
        }
        if (mapItemsFilter.isUpward()) {
            itemTypes.add(Enums.MapItemType.Upward.toString());
        }
        if (mapItemsFilter.isWiki()) {
            itemTypes.add(Enums.MapItemType.Wiki.toString());
        }
        if (mapItemsFilter.isBlockedRoad()) {
            itemTypes.add(Enums.MapItemType.BlockedRoad.toString());
        }
        if (mapItemsFilter.isViewPoint()) {
            itemTypes.add(Enums.MapItemType.ViewPoint.toString());
        }
        if (mapItemsFilter.isPicnic()) {
            itemTypes.add(Enums.MapItemType.Picnic.toString());
        }
        if (mapItemsFilter.isInature()) {
            itemTypes.add(Enums.MapItemType.INature.toString());
        }
        if (mapItemsFilter.isRuins()) {
            itemTypes.add(Enums.MapItemType.Ruins.toString());
        }
        if (mapItemsFilter.isStars()) {
            itemTypes.add(Enums.MapItemType.Star.toString());
        }
        if (mapItemsFilter.isRestaurant()) {
            itemTypes.add(Enums.MapItemType.Restaurant.toString());
        }
        if (mapItemsFilter.isWifiSos()) {
            itemTypes.add(Enums.MapItemType.WifiSos.toString());
        }
        if (mapItemsFilter.isClunker()) {
            itemTypes.add(Enums.MapItemType.Clunker.toString());
        }
        // isParksInspectorInfo selects the RatagInspectorInfo type.
        if (mapItemsFilter.isParksInspectorInfo()) {
            itemTypes.add(Enums.MapItemType.RatagInspectorInfo.toString());
        }
        String[] types = itemTypes.toArray(new String[itemTypes.size()]);
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // isNull on serverId keeps only items that have not been given a server id.
            // visibilityLevel is compared with the string form of SharingLevel.Everyone, which
            // leaves out items stored with any other level.
            RealmResults<LocalMapItem> dbRecords = realm.where(LocalMapItem.class).equalTo("geoHash", geoHash).isNull("serverId").in("type", types).equalTo("visibilityLevel", Enums.SharingLevel.Everyone.toString()).findAll();
            return realm.copyFromRealm(dbRecords);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns detached copies of the items whose groupId equals the argument; records whose
     * groupId is null never match.
     */
    public List<LocalMapItem> getLocalMapItemsForGroup(long groupId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<LocalMapItem> dbRecords = realm.where(LocalMapItem.class).equalTo("groupId", groupId).findAll();
            realm.commitTransaction();
            return realm.copyFromRealm(dbRecords);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns detached copies of every item with a null serverId, whatever its navigation, group,
     * type or visibility.
     */
    public List<LocalMapItem> getNotSyncedMapItems() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<LocalMapItem> dbRecords = realm.where(LocalMapItem.class).isNull("serverId").findAll();
            realm.commitTransaction();
            return realm.copyFromRealm(dbRecords);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns a detached copy of the item with the given id. If none exists, findFirst returns
     * null and null is returned.
     */
    public LocalMapItem getMapItem(String mapItemId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            LocalMapItem item = realm.where(LocalMapItem.class).equalTo("id", mapItemId).findFirst();
            realm.commitTransaction();
            return item == null ? null : realm.copyFromRealm(item);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
