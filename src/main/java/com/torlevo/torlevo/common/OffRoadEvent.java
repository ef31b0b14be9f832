/*
 * Carries one event record between Android components as a Parcelable. The record holds its type,
 * the resource and owner it concerns, the map in use, the app version, free-form extra data and an
 * optional position. writeToParcel and the Parcel constructor must handle fields in the same
 * order, since a parcel stores values by position, not by name.
 */
package com.torlevo.torlevo.common;

import android.os.Parcel;
import android.os.Parcelable;

public class OffRoadEvent implements Parcelable {

    /**
     * Package-private, so classes in this package may set these fields without the setters.
     */
    String type;
    Long resourceOwnerId;
    Long resourceId;
    String resourceType;
    String mapInUse;
    String appVersion;
    String extraData;
    Float lat;
    Float lng;

    public Long getResourceOwnerId() {
        return resourceOwnerId;
    }

    public void setResourceOwnerId(Long resourceOwnerId) {
        this.resourceOwnerId = resourceOwnerId;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getMapInUse() {
        return mapInUse;
    }

    public void setMapInUse(String mapInUse) {
        this.mapInUse = mapInUse;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Float getLat() {
        return lat;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public Float getLng() {
        return lng;
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString and boxed numbers through writeValue, and both keep null,
        // so every field may be null. A new field must be added at the same place here and in the
        // Parcel constructor.
        dest.writeString(this.type);
        dest.writeValue(this.resourceOwnerId);
        dest.writeValue(this.resourceId);
        dest.writeString(this.resourceType);
        dest.writeString(this.mapInUse);
        dest.writeString(this.appVersion);
        dest.writeString(this.extraData);
        dest.writeValue(this.lat);
        dest.writeValue(this.lng);
    }

    public OffRoadEvent() {
    }

    protected OffRoadEvent(Parcel in) {
        this.type = in.readString();
        // readValue returns Object, hence the casts; a null written above comes back as null.
        this.resourceOwnerId = (Long) in.readValue(Long.class.getClassLoader());
        this.resourceId = (Long) in.readValue(Long.class.getClassLoader());
        this.resourceType = in.readString();
        this.mapInUse = in.readString();
        this.appVersion = in.readString();
        this.extraData = in.readString();
        this.lat = (Float) in.readValue(Float.class.getClassLoader());
        this.lng = (Float) in.readValue(Float.class.getClassLoader());
    }

    /**
     * Used by the Parcelable framework to rebuild instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<OffRoadEvent> CREATOR = new Parcelable.Creator<OffRoadEvent>() {
        @Override
        public OffRoadEvent createFromParcel(Parcel source) {
            return new OffRoadEvent(source);
        }

        @Override
        public OffRoadEvent[] newArray(int size) {
            return new OffRoadEvent[size];
        }
    };
}
