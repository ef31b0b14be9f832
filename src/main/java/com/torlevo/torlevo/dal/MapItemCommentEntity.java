/*
 * Realm record for one comment on a map item, with an optional position, image path and time plus
 * a count of sync attempts; MapItemCommentsPersister saves, lists and deletes these records.
 */
package com.torlevo.torlevo.dal;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class MapItemCommentEntity extends RealmObject {
    /**
     * Primary key, set to a random UUID in the constructor, so saving the same entity again
     * replaces its stored record instead of adding a second one.
     */
    @PrimaryKey
    String id;
    private Float lat, lng;
    private Long syncTries;
    private String imagePath;
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
    
    public Long getMapItemId() {
        return mapItemId;
    }

    public void setMapItemId(Long mapItemId) {
        this.mapItemId = mapItemId;
    }

    private String comment;
    /**
     * Persister queries match this field by the name "mapItemId", so renaming it breaks those
     * queries.
     */
    private Long mapItemId;

    /**
     * Not set by the constructor; comment lists are sorted by this value.
     */
    private Date timestamp;

    public MapItemCommentEntity() {
        id = UUID.randomUUID().toString();
        syncTries = 0L;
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getSyncTries() {
        return syncTries;
    }

    public void setSyncTries(Long syncTries) {
        this.syncTries = syncTries;
    }
}
