/*
 * Holds one map item for display: title, text, owner, image location, position, type and sharing
 * level. It is built either from a server MapItem or from a stored LocalMapItem. The server path
 * puts a URL in imageUrl and sets loadFromFile false. The local path puts a file path there and
 * sets it true, so loadFromFile tells readers which kind imageUrl holds.
 */
package com.torlevo.torlevo.bl;

import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.MapUtils;
import com.torlevo.torlevo.dal.LocalMapItem;

public class MapItemModel {

    String title;
    String text;
    String owner;
    String imageUrl;
    /**
     * Filled only by the local constructor, from the local record's id; id holds the server id in
     * both paths.
     */
    String mapItemEntryId;
    String externalUrl;
    boolean loadFromFile;
    boolean showRetry;
    boolean isRetrying = false;

    Long id;
    Long ownerId;
    LatLng ll;
    Enums.MapItemType type;
    Enums.SharingLevel sharingLevel;

    public MapItemModel(MapItem mapItem) {
        this.title = mapItem.getTitle();
        this.text = mapItem.getDescription();
        this.owner = mapItem.getOwnerDisplayName();
        // Uses the serve URL when it is non-null and non-empty; otherwise builds one from the
        // resource URL and blob key through AppUtills.getDownloadUrl.
        this.imageUrl = !Strings.isNullOrEmpty(mapItem.getServeUrl()) ? mapItem.getServeUrl() :
                AppUtills.getDownloadUrl(mapItem.getResourceUrl(), mapItem.getBlobKey());
        this.loadFromFile = false;
        // The server path narrows each coordinate to float before LatLng stores it as double. Near
        // 31 degrees this rounds to steps of about 0.000002 degrees. getPoint() and both
        // coordinates must be non-null.
        this.ll = new LatLng(mapItem.getPoint().getLatitude().floatValue(), mapItem.getPoint().getLongitude().floatValue());
        this.ownerId = mapItem.getOwnerId();
        this.showRetry = false;
        this.type = MapUtils.getMapItemType(mapItem.getMapItemType());
        this.sharingLevel = MapUtils.getSharingLevel(mapItem.getVisibilityLevel());
        this.id = mapItem.getId();
        this.externalUrl = mapItem.getExternalUrl();
    }

    public MapItemModel(LocalMapItem localMapItem) {
        this.title = localMapItem.getTitle();
        this.text = localMapItem.getText();
        this.owner = localMapItem.getOwnerDisplayName();
        this.imageUrl = localMapItem.getLocalImagePath();
        this.loadFromFile = true;
        this.ll = new LatLng(localMapItem.getLat(), localMapItem.getLng());
        this.ownerId = localMapItem.getOwnerId();
        this.mapItemEntryId = localMapItem.getId();
        this.showRetry = false;
        this.sharingLevel = MapUtils.getSharingLevel(localMapItem.getVisibilityLevel());
        this.type = MapUtils.getMapItemType(localMapItem.getType());
        // Takes the local record's server id, while mapItemEntryId keeps the local id, so a stored
        // item carries both identifiers.
        this.id = localMapItem.getServerId();
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public LatLng getLl() {
        return ll;
    }

    public void setLl(LatLng ll) {
        this.ll = ll;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isLoadFromFile() {
        return loadFromFile;
    }

    public void setLoadFromFile(boolean loadFromFile) {
        this.loadFromFile = loadFromFile;
    }

    public Enums.SharingLevel getSharingLevel() {
        return sharingLevel;
    }

    public void setSharingLevel(Enums.SharingLevel sharingLevel) {
        this.sharingLevel = sharingLevel;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public Enums.MapItemType getType() { return type;};

    public Long getId() {
        return id;
    }
}
