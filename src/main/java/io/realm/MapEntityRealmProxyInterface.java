/*
 * Declares getter and setter pairs for thirty-five fields of a map: its tile sources, geographic
 * bounds and zoom range, catalogue details such as price and description, and download and update
 * state. Unlike most records in this package, it uses primitives for its flags, bounds, zoom,
 * price, googleMapType and serverId, so those fields always read back a value and never null. Its
 * Strings and Dates can be null.
 */
package io.realm;

import java.util.Date;

public interface MapEntityRealmProxyInterface {
    public String realmGet$mapFolderName();
    public String realmGet$localMapFolder();
    /**
     * Nothing in these four boolean flags forces only one of them to be true, and the interface
     * accepts any combination.
     */
    public boolean realmGet$isFolderTiles();
    public boolean realmGet$isDbTiles();
    public boolean realmGet$isOnlineTileServer();
    public boolean realmGet$isOnlineGoogleMap();
    public String realmGet$mapZipFileName();
    public String realmGet$mapDbFileName();
    public String realmGet$xDbColumn();
    public String realmGet$yDbColumn();
    public String realmGet$zDbColumn();
    public String realmGet$imageDbColumn();
    /**
     * The bounds are float, whose step between 32 and 64 is 2^-18, about 0.0000038, so a latitude
     * near 45 degrees passes through with a resolution of roughly 0.4 m.
     */
    public float realmGet$neLatBounds();
    public float realmGet$neLngBounds();
    public float realmGet$swLatBounds();
    public float realmGet$swLngBounds();
    public float realmGet$minZoom();
    public float realmGet$maxZoom();
    public String realmGet$mapType();
    public String realmGet$tileUrl();
    public int realmGet$googleMapType();
    public String realmGet$displayName();
    public String realmGet$description();
    public String realmGet$legend();
    /**
     * serverId is primitive long here, so passing a null Long to realmSet$serverId throws
     * NullPointerException during unboxing.
     */
    public long realmGet$serverId();
    public boolean realmGet$isPayedMap();
    public float realmGet$price();
    public String realmGet$bgImageResource();
    public String realmGet$sizeAsText();
    public Date realmGet$downloadDate();
    public String realmGet$downloadUrl();
    public Date realmGet$updated();
    public boolean realmGet$hasNewVersion();
    public boolean realmGet$needUpdate();
    public String realmGet$countryCode();
    public void realmSet$mapFolderName(String value);
    public void realmSet$localMapFolder(String value);
    public void realmSet$isFolderTiles(boolean value);
    public void realmSet$isDbTiles(boolean value);
    public void realmSet$isOnlineTileServer(boolean value);
    public void realmSet$isOnlineGoogleMap(boolean value);
    public void realmSet$mapZipFileName(String value);
    public void realmSet$mapDbFileName(String value);
    public void realmSet$xDbColumn(String value);
    public void realmSet$yDbColumn(String value);
    public void realmSet$zDbColumn(String value);
    public void realmSet$imageDbColumn(String value);
    public void realmSet$neLatBounds(float value);
    public void realmSet$neLngBounds(float value);
    public void realmSet$swLatBounds(float value);
    public void realmSet$swLngBounds(float value);
    public void realmSet$minZoom(float value);
    public void realmSet$maxZoom(float value);
    public void realmSet$mapType(String value);
    public void realmSet$tileUrl(String value);
    /**
     * googleMapType is a plain int with no declared range, so which values are meaningful is left
     * to the callers.
     */
    public void realmSet$googleMapType(int value);
    public void realmSet$displayName(String value);
    public void realmSet$description(String value);
    public void realmSet$legend(String value);
    public void realmSet$serverId(long value);
    public void realmSet$isPayedMap(boolean value);
    public void realmSet$price(float value);
    public void realmSet$bgImageResource(String value);
    public void realmSet$sizeAsText(String value);
    public void realmSet$downloadDate(Date value);
    public void realmSet$downloadUrl(String value);
    public void realmSet$updated(Date value);
    public void realmSet$hasNewVersion(boolean value);
    public void realmSet$needUpdate(boolean value);
    public void realmSet$countryCode(String value);
}
