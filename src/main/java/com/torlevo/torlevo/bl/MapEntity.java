/*
 * Describes one selectable map as a Realm record whose primary key is its display name. Four
 * constructors fill it from different sources: an offline-map record from the server API, a
 * purchased-map record, a Google base map chosen by an integer type, or an online tile server
 * given by URL. Each constructor first sets the four bound fields to -1 and isPayedMap to false.
 * It then overwrites only what its source supplies, so any other field keeps that default or
 * Java's zero value. The realmGet$/realmSet$ methods read and write the same fields as the public
 * accessors, and updateMap writes an instance into the default Realm.
 */
package com.torlevo.torlevo.bl;

import com.appspot.brilliant_will_93906.offroadApi.model.OfflineMap;
import com.appspot.brilliant_will_93906.purchaseApi.model.PayedMap;
import com.torlevo.torlevo.common.AppUtills;

import io.realm.MapEntityRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm stores each persisted field of this class as a column, so adding, renaming or retyping a
 * field changes the stored schema.
 */
public class MapEntity extends RealmObject implements MapEntityRealmProxyInterface {

    /**
     * Primary key: entries with equal display names share one stored row, and updateMap overwrites
     * that row instead of adding another.
     */
    @PrimaryKey
    String displayName;

    String bgImageResource;
    String description;
    String sizeAsText;

    /**
     * Source flags. The Google constructor sets only isOnlineGoogleMap and the URL constructor
     * only isOnlineTileServer. The two server-record constructors copy isDbTiles, isFolderTiles
     * and isOnlineTileServer from the record and leave isOnlineGoogleMap false.
     */
    boolean isDbTiles;
    boolean isFolderTiles;
    boolean isOnlineGoogleMap;
    boolean isOnlineTileServer;

    float price;
    String countryCode;

    /**
     * Filled from the server record's tile URL, or taken as given by the URL constructor; the
     * Google constructor leaves it null.
     */
    String tileUrl; //relevant for local and online tiles

    // In case of cloud tiles
    String downloadUrl;

    /**
     * Column names copied verbatim from the server record for database-backed tiles; null for the
     * Google and URL entries.
     */
    String xDbColumn;
    String yDbColumn;
    String zDbColumn;
    String imageDbColumn;

    /**
     * mapZipFileName and mapFolderName come from the server record, while localMapFolder is set by
     * no constructor and is only written through its setters.
     */
    String mapZipFileName;
    String mapFolderName;
    String localMapFolder;

    /**
     * Every constructor assigns -1 to these four first, so the Google and URL entries keep -1
     * bounds, while the server-record constructors replace them with the record's values.
     */
    float neLatBounds;
    float swLatBounds;
    float neLngBounds;
    float swLngBounds;
    /**
     * Copied from the server record; the Google and URL entries leave both at 0.
     */
    float minZoom;
    float maxZoom;

    /**
     * Only the purchased-map constructor fills mapType; other entries keep null until a setter
     * writes it.
     */
    String mapType;
    long serverId;
    String mapDbFileName;
    String legend;
    /**
     * True only for entries built from a purchased-map record.
     */
    boolean isPayedMap;

    /**
     * downloadDate and needUpdate are filled by no constructor; googleMapType only by the Google
     * constructor, updated only by the two server-record constructors, and hasNewVersion only by
     * the purchased-map one.
     */
    Date downloadDate;
    boolean needUpdate;
    int googleMapType;
    Date updated;
    boolean hasNewVersion;

    /**
     * Realm model classes need a public no-argument constructor; this one applies only the shared
     * defaults, leaving every other field at its zero value.
     */
    public MapEntity() {
        neLatBounds = -1;
        swLatBounds = -1;
        neLngBounds = -1;
        swLngBounds = -1;
        isPayedMap = false;
    }

    /**
     * Copies an offline-map record field by field. mapType and hasNewVersion are not copied, and
     * isPayedMap stays false. The record's getUpdated() must be non-null, because its value is
     * read directly.
     */
    MapEntity(OfflineMap offMap){
        neLatBounds = -1;
        swLatBounds = -1;
        neLngBounds = -1;
        swLngBounds = -1;
        isPayedMap = false;
        downloadUrl = offMap.getDownloadUrl();

        displayName = offMap.getDisplayName();
        bgImageResource = offMap.getBgImageResource();
        mapZipFileName = offMap.getMapZipFileName();
        mapFolderName = offMap.getMapFolderName();
        sizeAsText = offMap.getSizeAsText();
        isDbTiles = offMap.getDbTiles();
        isFolderTiles = offMap.getFolderTiles();

        xDbColumn = offMap.getXDbColumn();
        yDbColumn = offMap.getYDbColumn();
        zDbColumn = offMap.getZDbColumn();
        imageDbColumn = offMap.getImageDbColumn();
        price = offMap.getPrice();
        serverId = offMap.getId();

        isOnlineGoogleMap = false;
        // A null Boolean becomes false; unboxing it directly would throw a NullPointerException.
        isOnlineTileServer = offMap.getOnlineTileServer() != null ? offMap.getOnlineTileServer(): false;
        countryCode = offMap.getCountyCode();
        tileUrl = offMap.getTilesUrl();
        // Converts the server timestamp's value into a Date; a record without an updated timestamp
        // throws a NullPointerException here.
        updated = new Date(offMap.getUpdated().getValue());
        minZoom = offMap.getMinZoom();
        maxZoom = offMap.getMaxZoom();
        // The record's bounds replace the -1 defaults assigned at the top of the constructor.
        neLatBounds = offMap.getNeLatBounds();
        neLngBounds = offMap.getNeLngBounds();
        swLatBounds = offMap.getSwLatBounds();
        swLngBounds = offMap.getSwLngBounds();
        mapDbFileName = offMap.getMapDbFileName();
        legend = offMap.getMikra();
    }

    /**
     * Same copy as the offline-map constructor. It differs in four ways: downloadUrl comes from
     * the record's database download URL, and mapType is copied. isPayedMap ends true, and
     * hasNewVersion is filled through AppUtills.safeBool.
     */
    MapEntity(PayedMap payedMap){
        neLatBounds = -1;
        swLatBounds = -1;
        neLngBounds = -1;
        swLngBounds = -1;
        isPayedMap = false;
        downloadUrl = payedMap.getDbDownloadUrl();

        displayName = payedMap.getDisplayName();
        bgImageResource = payedMap.getBgImageResource();
        mapZipFileName = payedMap.getMapZipFileName();
        mapFolderName = payedMap.getMapFolderName();
        sizeAsText = payedMap.getSizeAsText();
        isDbTiles = payedMap.getDbTiles();
        isFolderTiles = payedMap.getFolderTiles();

        xDbColumn = payedMap.getXDbColumn();
        yDbColumn = payedMap.getYDbColumn();
        zDbColumn = payedMap.getZDbColumn();
        imageDbColumn = payedMap.getImageDbColumn();
        price = payedMap.getPrice();
        serverId = payedMap.getId();

        isOnlineGoogleMap = false;
        isOnlineTileServer = payedMap.getOnlineTileServer() != null ? payedMap.getOnlineTileServer() : false;
        countryCode = payedMap.getCountyCode();
        tileUrl = payedMap.getTilesUrl();
        updated = new Date(payedMap.getUpdated().getValue());
        minZoom = payedMap.getMinZoom();
        maxZoom = payedMap.getMaxZoom();
        neLatBounds = payedMap.getNeLatBounds();
        neLngBounds = payedMap.getNeLngBounds();
        swLatBounds = payedMap.getSwLatBounds();
        swLngBounds = payedMap.getSwLngBounds();
        mapDbFileName = payedMap.getMapDbFileName();
        legend = payedMap.getMikra();
        mapType = payedMap.getMapType();
        // Overrides the false assigned at the top, marking the entry as coming from a
        // purchased-map record.
        isPayedMap = true;
        hasNewVersion = AppUtills.safeBool(payedMap.getHasNewVersion());
    }

    /**
     * Builds a Google base-map entry from only the flag, the integer map type, name, description
     * and background image. There is no tile URL, the bounds stay -1 and both zooms stay 0.
     */
    MapEntity(int google, String name, String desc, String bgImg) {
        neLatBounds = -1;
        swLatBounds = -1;
        neLngBounds = -1;
        swLngBounds = -1;
        isPayedMap = false;
        isOnlineGoogleMap = true;
        googleMapType = google;
        displayName = name;
        description = desc;
        setBgImageResource(bgImg);
    }

    /**
     * Builds an online tile-server entry from a URL, name and description. The background image,
     * bounds and zoom keep their defaults, so bgImageResource is null.
     */
    MapEntity(String url, String name, String desc) {
        neLatBounds = -1;
        swLatBounds = -1;
        neLngBounds = -1;
        swLngBounds = -1;
        isPayedMap = false;
        isOnlineTileServer = true;
        tileUrl = url;
        displayName = name;
        description = desc;
    }

    public String getLegend() {
        return legend;
    }

    public void setLegend(String legend) {
        this.legend = legend;
    }

    public boolean isPayedMap() {
        return isPayedMap;
    }

    public void setPayedMap(boolean payedMap) {
        isPayedMap = payedMap;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getBgImageResource() {
        return bgImageResource;
    }

    public void setBgImageResource(String bgImageResource) {
        this.bgImageResource = bgImageResource;
    }

    public String getMapZipFileName() {
        return mapZipFileName;
    }

    public void setMapZipFileName(String mapZipFileName) {
        this.mapZipFileName = mapZipFileName;
    }

    public String getMapFolderName() {
        return mapFolderName;
    }

    public void setMapFolderName(String mapFolderName) {
        this.mapFolderName = mapFolderName;
    }

    public String getSizeAsText() {
        return sizeAsText;
    }

    public void setSizeAsText(String sizeAsText) {
        this.sizeAsText = sizeAsText;
    }

    public boolean isDbTiles() {
        return isDbTiles;
    }

    public void setDbTiles(boolean dbTiles) {
        isDbTiles = dbTiles;
    }

    public boolean isFolderTiles() {
        return isFolderTiles;
    }

    public void setFolderTiles(boolean folderTiles) {
        isFolderTiles = folderTiles;
    }

    public String getxDbColumn() {
        return xDbColumn;
    }

    public void setxDbColumn(String xDbColumn) {
        this.xDbColumn = xDbColumn;
    }

    public String getyDbColumn() {
        return yDbColumn;
    }

    public void setyDbColumn(String yDbColumn) {
        this.yDbColumn = yDbColumn;
    }

    public String getzDbColumn() {
        return zDbColumn;
    }

    public void setzDbColumn(String zDbColumn) {
        this.zDbColumn = zDbColumn;
    }

    public String getImageDbColumn() {
        return imageDbColumn;
    }

    public void setImageDbColumn(String imageDbColumn) {
        this.imageDbColumn = imageDbColumn;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public Date getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(Date downloadDate) {
        this.downloadDate = downloadDate;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean isOnlineGoogleMap() {
        return isOnlineGoogleMap;
    }

    public void setOnlineGoogleMap(boolean onlineGoogleMap) {
        isOnlineGoogleMap = onlineGoogleMap;
    }

    public int getGoogleMapType() {
        return googleMapType;
    }

    public void setGoogleMapType(int googleMapType) {
        this.googleMapType = googleMapType;
    }

    public boolean isOnlineTileServer() {
        return isOnlineTileServer;
    }

    public void setOnlineTileServer(boolean onlineTileServer) {
        isOnlineTileServer = onlineTileServer;
    }

    public String getTileUrl() {
        return tileUrl;
    }

    public void setTileUrl(String tileUrl) {
        this.tileUrl = tileUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public float getNeLatBounds() {
        return neLatBounds;
    }

    public void setNeLatBounds(float neLatBounds) {
        this.neLatBounds = neLatBounds;
    }

    public float getSwLatBounds() {
        return swLatBounds;
    }

    public void setSwLatBounds(float swLatBounds) {
        this.swLatBounds = swLatBounds;
    }

    public float getNeLngBounds() {
        return neLngBounds;
    }

    public void setNeLngBounds(float neLngBounds) {
        this.neLngBounds = neLngBounds;
    }

    public float getSwLngBounds() {
        return swLngBounds;
    }

    public void setSwLngBounds(float swLngBounds) {
        this.swLngBounds = swLngBounds;
    }

    public String getMapDbFileName() {
        return mapDbFileName;
    }

    public void setMapDbFileName(String mapDbFileName) {
        this.mapDbFileName = mapDbFileName;
    }

    public String getLocalMapFolder() {
        return localMapFolder;
    }

    public void setLocalMapFolder(String localMapFolder) {
        this.localMapFolder = localMapFolder;
    }

    public String getMapType() {
        return mapType;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    /**
     * Saves e in its own transaction on the default Realm. copyToRealmOrUpdate inserts a new row,
     * or overwrites every column of the row with the same displayName. The finally block closes
     * the instance even if a step throws; if getDefaultInstance itself fails, realm stays null and
     * nothing is closed.
     */
    public static void updateMap(MapEntity e) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // For an unmanaged e this stores a copy, so later changes to e reach the database only
            // through another updateMap call.
            realm.copyToRealmOrUpdate(e);
            realm.commitTransaction();
        } finally {
            if(realm != null) {
                realm.close();
            }
        }
    }

    // Realm proxy accessors, which bl/OfflineMapRecycleViewAdapter calls.
    public String realmGet$mapFolderName() { return mapFolderName; }
    /**
     * These getters return the plain fields, so on this class they give the same values as the
     * matching public getters; for example, realmGet$neLatBounds() returns -1 for a Google entry.
     */
    public String realmGet$localMapFolder() { return localMapFolder; }
    public boolean realmGet$isFolderTiles() { return isFolderTiles; }
    public boolean realmGet$isDbTiles() { return isDbTiles; }
    public boolean realmGet$isOnlineTileServer() { return isOnlineTileServer; }
    public boolean realmGet$isOnlineGoogleMap() { return isOnlineGoogleMap; }
    public String realmGet$mapZipFileName() { return mapZipFileName; }
    public String realmGet$mapDbFileName() { return mapDbFileName; }
    public String realmGet$xDbColumn() { return xDbColumn; }
    public String realmGet$yDbColumn() { return yDbColumn; }
    public String realmGet$zDbColumn() { return zDbColumn; }
    public String realmGet$imageDbColumn() { return imageDbColumn; }
    public float realmGet$neLatBounds() { return neLatBounds; }
    public float realmGet$neLngBounds() { return neLngBounds; }
    public float realmGet$swLatBounds() { return swLatBounds; }
    public float realmGet$swLngBounds() { return swLngBounds; }
    public float realmGet$minZoom() { return minZoom; }
    public float realmGet$maxZoom() { return maxZoom; }
    /**
     * Null unless the purchased-map constructor or a setter filled it.
     */
    public String realmGet$mapType() { return mapType; }
    public String realmGet$tileUrl() { return tileUrl; }
    public int realmGet$googleMapType() { return googleMapType; }
    public String realmGet$displayName() { return displayName; }
    public String realmGet$description() { return description; }
    public String realmGet$legend() { return legend; }
    public long realmGet$serverId() { return serverId; }
    public boolean realmGet$isPayedMap() { return isPayedMap; }
    public float realmGet$price() { return price; }
    public String realmGet$bgImageResource() { return bgImageResource; }
    public String realmGet$sizeAsText() { return sizeAsText; }
    public Date realmGet$downloadDate() { return downloadDate; }
    public String realmGet$downloadUrl() { return downloadUrl; }
    public Date realmGet$updated() { return updated; }
    public boolean realmGet$hasNewVersion() { return hasNewVersion; }
    public boolean realmGet$needUpdate() { return needUpdate; }
    public String realmGet$countryCode() { return countryCode; }
    /**
     * Each setter assigns its field directly with no check, exactly like the public setters, so
     * both paths change the same state.
     */
    public void realmSet$mapFolderName(String value) { mapFolderName = value; }
    public void realmSet$localMapFolder(String value) { localMapFolder = value; }
    public void realmSet$isFolderTiles(boolean value) { isFolderTiles = value; }
    public void realmSet$isDbTiles(boolean value) { isDbTiles = value; }
    public void realmSet$isOnlineTileServer(boolean value) { isOnlineTileServer = value; }
    public void realmSet$isOnlineGoogleMap(boolean value) { isOnlineGoogleMap = value; }
    public void realmSet$mapZipFileName(String value) { mapZipFileName = value; }
    public void realmSet$mapDbFileName(String value) { mapDbFileName = value; }
    public void realmSet$xDbColumn(String value) { xDbColumn = value; }
    public void realmSet$yDbColumn(String value) { yDbColumn = value; }
    public void realmSet$zDbColumn(String value) { zDbColumn = value; }
    public void realmSet$imageDbColumn(String value) { imageDbColumn = value; }
    public void realmSet$neLatBounds(float value) { neLatBounds = value; }
    public void realmSet$neLngBounds(float value) { neLngBounds = value; }
    public void realmSet$swLatBounds(float value) { swLatBounds = value; }
    public void realmSet$swLngBounds(float value) { swLngBounds = value; }
    public void realmSet$minZoom(float value) { minZoom = value; }
    public void realmSet$maxZoom(float value) { maxZoom = value; }
    public void realmSet$mapType(String value) { mapType = value; }
    public void realmSet$tileUrl(String value) { tileUrl = value; }
    public void realmSet$googleMapType(int value) { googleMapType = value; }
    public void realmSet$displayName(String value) { displayName = value; }
    public void realmSet$description(String value) { description = value; }
    public void realmSet$legend(String value) { legend = value; }
    public void realmSet$serverId(long value) { serverId = value; }
    public void realmSet$isPayedMap(boolean value) { isPayedMap = value; }
    public void realmSet$price(float value) { price = value; }
    public void realmSet$bgImageResource(String value) { bgImageResource = value; }
    public void realmSet$sizeAsText(String value) { sizeAsText = value; }
    /**
     * downloadDate and needUpdate change only through these setters or their public counterparts,
     * since no constructor fills them.
     */
    public void realmSet$downloadDate(Date value) { downloadDate = value; }
    public void realmSet$downloadUrl(String value) { downloadUrl = value; }
    public void realmSet$updated(Date value) { updated = value; }
    public void realmSet$hasNewVersion(boolean value) { hasNewVersion = value; }
    public void realmSet$needUpdate(boolean value) { needUpdate = value; }
    /**
     * countryCode is copied from the record's getCountyCode() in both server-record constructors
     * and is otherwise null.
     */
    public void realmSet$countryCode(String value) { countryCode = value; }
}
