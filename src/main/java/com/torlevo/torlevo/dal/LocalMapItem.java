/*
 * Holds one map item as a Realm record, lets it cross Android component boundaries as a
 * Parcelable, and converts it to and from the server API's MapItem model. fromMapItem builds a new
 * record with a fresh UUID id from a server item, and toMapItem goes the other way, adding values
 * the local record lacks, such as a zero like count. writeToParcel and the Parcel constructor must
 * write and read the same fields in the same order, because the Parcel carries no field names.
 * Realm keys records by the random string id, while serverId holds the server's own numeric id
 * once it is known.
 */
package com.torlevo.torlevo.dal;

import android.os.Parcel;
import android.os.Parcelable;

import com.appspot.brilliant_will_93906.offroadApi.model.GeoPt;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.google.api.client.util.DateTime;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class LocalMapItem extends RealmObject implements Parcelable {
    /**
     * Android finds this static field by name to rebuild LocalMapItem objects and arrays from a
     * Parcel, so it must stay public, static and named CREATOR.
     */
    public static final Creator<LocalMapItem> CREATOR = new Creator<LocalMapItem>() {
        @Override
        public LocalMapItem createFromParcel(Parcel in) {
            return new LocalMapItem(in);
        }

        @Override
        public LocalMapItem[] newArray(int size) {
            return new LocalMapItem[size];
        }
    };

    /**
     * Realm treats id as the primary key, so two records with the same id are the same stored
     * record; the no-argument constructor fills it with a random UUID string.
     */
    @PrimaryKey
    private String id;
    private Long navId;
    private Long groupId;
    private Long ownerId;
    private Long businessId;
    private String ownerDisplayName;
    /**
     * Server-side id, null for items made locally until it is set; toMapItem sends it as the
     * MapItem id.
     */
    private Long serverId;
    private String navigationEntityId,
            localImagePath,
            text,
            title;
    private String geoHash, externalUrl;
    private Double lat, lng;
    private Date timestamp;
    private String serverFileUrl;
    private String serverBlobKey;
    private String visibilityLevel;
    private String type;

    /**
     * Gives each new item a unique random id and the current time as its timestamp.
     */
    public LocalMapItem() {
        this.id = UUID.randomUUID().toString();
        this.timestamp = new Date();
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; an added field must go into both
     * methods at the same position, or every later field is read from the wrong bytes.
     */
    protected LocalMapItem(Parcel in) {
        this.id = UUID.randomUUID().toString();
        this.timestamp = new Date();
        this.id = in.readString();
        // readValue restores a null Long as null, because writeValue records the value's type
        // along with it.
        this.navId = (Long) in.readValue(Long.class.getClassLoader());
        this.groupId = (Long) in.readValue(Long.class.getClassLoader());
        this.ownerId = (Long) in.readValue(Long.class.getClassLoader());
        // a leading flag byte tells whether businessId was written
        if (in.readByte() == 0) {
            businessId = null;
        } else {
            businessId = in.readLong();
        }
        this.serverId = (Long) in.readValue(Long.class.getClassLoader());
        this.navigationEntityId = in.readString();
        this.localImagePath = in.readString();
        this.text = in.readString();
        this.title = in.readString();
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lng = (Double) in.readValue(Double.class.getClassLoader());
        this.ownerDisplayName = in.readString();
        // -1 is the marker writeToParcel writes for a null timestamp, so it turns back into null
        // here.
        long tmpTimestamp = in.readLong();
        this.timestamp = tmpTimestamp != -1 ? new Date(tmpTimestamp) : null;
        this.serverFileUrl = in.readString();
        this.serverBlobKey = in.readString();
        this.visibilityLevel = in.readString();
        this.type = in.readString();
        this.geoHash = in.readString();
        this.externalUrl = in.readString();
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public String getGeoHash() {
        return geoHash;
    }

    public void setGeoHash(String geoHash) {
        this.geoHash = geoHash;
    }

    public String getServerBlobKey() {
        return serverBlobKey;
    }

    public void setServerBlobKey(String serverBlobKey) {
        this.serverBlobKey = serverBlobKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public String getVisibilityLevel() {
        return visibilityLevel;
    }

    public void setVisibilityLevel(String visibilityLevel) {
        this.visibilityLevel = visibilityLevel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getNavId() {
        return navId;
    }

    public void setNavId(Long navId) {
        this.navId = navId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public String getNavigationEntityId() {
        return navigationEntityId;
    }

    public void setNavigationEntityId(String navigationEntityId) {
        this.navigationEntityId = navigationEntityId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getOwnerDisplayName() {
        return ownerDisplayName;
    }

    public void setOwnerDisplayName(String ownerDisplayName) {
        this.ownerDisplayName = ownerDisplayName;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getServerFileUrl() {
        return serverFileUrl;
    }

    public void setServerFileUrl(String serverFileUrl) {
        this.serverFileUrl = serverFileUrl;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    /**
     * Copies the server item's fields into a new record that keeps its fresh local id and the
     * current time as timestamp; navId, groupId, businessId, navigationEntityId and localImagePath
     * stay null. The item's point must be non-null with both coordinates set, because they are
     * unboxed to double.
     */
    public static LocalMapItem fromMapItem(MapItem mapItem) {
        final LocalMapItem localMapItem = new LocalMapItem();
        localMapItem.setServerId(mapItem.getId());
        localMapItem.setTitle(mapItem.getTitle());
        localMapItem.setServerBlobKey(mapItem.getBlobKey());
        localMapItem.setServerFileUrl(mapItem.getServeUrl());
        localMapItem.setText(mapItem.getDescription());
        localMapItem.setOwnerId(mapItem.getOwnerId());
        localMapItem.setOwnerDisplayName(mapItem.getOwnerDisplayName());
        localMapItem.setType(mapItem.getMapItemType());
        localMapItem.setLat(mapItem.getPoint().getLatitude().doubleValue());
        localMapItem.setLng(mapItem.getPoint().getLongitude().doubleValue());
        localMapItem.setVisibilityLevel(mapItem.getVisibilityLevel());
        localMapItem.setGeoHash(mapItem.getGeoHash());
        localMapItem.setExternalUrl(mapItem.getExternalUrl());
        return localMapItem;
    }

    /**
     * Builds a server MapItem with serverId as its id, so a record not yet on the server yields a
     * MapItem with a null id. lat and lng must be set, since they are unboxed to float for the
     * GeoPt.
     */
    public MapItem toMapItem() {
        final MapItem mapItem = new MapItem();
        mapItem.setId(getServerId());
        mapItem.setGeoHash(getGeoHash());
        mapItem.setTitle(getTitle());
        mapItem.setDescription(getText());
        mapItem.setVisibilityLevel(getVisibilityLevel());
        mapItem.setServeUrl(String.format("%s/%s", "file:///", getLocalImagePath()));
        mapItem.setGroupId(getGroupId());
        // A null timestamp falls back to the current time, so created is never null.
        mapItem.setCreated(new DateTime((getTimestamp() != null ? getTimestamp() : new Date()).getTime()));
        mapItem.setLikes(0);
        mapItem.setMapItemType(getType());
        mapItem.setOwnerDisplayName(getOwnerDisplayName());
        mapItem.setOwnerId(getOwnerId());
        mapItem.setExternalUrl(getExternalUrl());

        final GeoPt geoPt = new GeoPt();
        // Narrowing to float keeps only about seven significant digits, so a latitude such as
        // 48.1234567 may lose its last decimal places.
        geoPt.setLatitude(getLat().floatValue());
        geoPt.setLongitude(getLng().floatValue());
        mapItem.setPoint(geoPt);
        return mapItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the order the Parcel constructor reads them; writeValue lets the boxed
        // Long and Double fields carry null.
        dest.writeString(id);
        dest.writeValue(navId);
        dest.writeValue(groupId);
        dest.writeValue(ownerId);
        if (businessId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(businessId);
        }
        dest.writeValue(serverId);
        dest.writeString(navigationEntityId);
        dest.writeString(localImagePath);
        dest.writeString(text);
        dest.writeString(title);
        dest.writeValue(lat);
        dest.writeValue(lng);
        dest.writeString(ownerDisplayName);
        // A null timestamp is written as -1 so the reader can restore it as null.
        dest.writeLong(timestamp != null ? timestamp.getTime() : -1L);
        dest.writeString(serverFileUrl);
        dest.writeString(serverBlobKey);
        dest.writeString(visibilityLevel);
        dest.writeString(type);
        dest.writeString(geoHash);
        dest.writeString(externalUrl);
    }
}
