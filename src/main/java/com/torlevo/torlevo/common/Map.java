/*
 * Mutable holder for one map choice: two int values set together by the two-argument constructor,
 * flags for offline use and for database or URL tiles, download details kept as strings, a string
 * embedding marker and an int map type. Fields change only through plain getters and setters, with
 * no validation or derived state.
 */
package com.torlevo.torlevo.common;

public class Map {
    boolean isOffline;
    boolean isDbTile;
    boolean isUrlTile;
    String downloadPath;
    /**
     * Size is kept as text exactly as given; nothing here parses it as a number.
     */
    String size;
    String zipName;
    /**
     * Held as a String, not a boolean, so callers compare its text rather than test it as a flag.
     */
    String isGoogleMapEmbeded;
    int nameResource, bgImage;
    int googleMapType;

    /**
     * Leaves every field at its Java default: false flags, null strings and zero ints.
     */
    public Map(){

    }
    public int getNameResource() {
        return nameResource;
    }

    public void setNameResource(int nameResource) {
        this.nameResource = nameResource;
    }

    /**
     * Sets nameResource and bgImage from the given arguments.
     */
    public Map(int nameResource, int bgImage ){
        this.nameResource = nameResource;
        this.bgImage = bgImage;
    }

    public int getGoogleMapType() {
        return googleMapType;
    }

    public void setGoogleMapType(int googleMapType) {
        this.googleMapType = googleMapType;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public boolean isDbTile() {
        return isDbTile;
    }

    public void setDbTile(boolean dbTile) {
        this.isDbTile = dbTile;
    }

    public boolean isUrlTile() {
        return isUrlTile;
    }

    public void setUrlTile(boolean urlTile) {
        isUrlTile = urlTile;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getZipName() {
        return zipName;
    }

    public void setZipName(String zipName) {
        this.zipName = zipName;
    }

    public String getIsGoogleMapEmbeded() {
        return isGoogleMapEmbeded;
    }

    public void setIsGoogleMapEmbeded(String isGoogleMapEmbeded) {
        this.isGoogleMapEmbeded = isGoogleMapEmbeded;
    }

    public int getBgImage() {
        return bgImage;
    }

    public void setBgImage(int bgImage) {
        this.bgImage = bgImage;
    }
}
