package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * JSON model for a favourite-track record. Every field may be null when its key is absent.
 */
public final class FavoriteTrackEntity extends GenericJson {

    /**
     * DateTime is serialized as an RFC 3339 string by the client library.
     */
    @Key
    private DateTime created;

    @Key @JsonString
    private Long id;

    @Key @JsonString
    private Long modifiedBy;

    @Key @JsonString
    private Long trackId;

    @Key
    private DateTime updated;

    /**
     * @return value or {@code null} for none
     */
    public DateTime getCreated() {
        return created;
    }

    /**
     * @param created created or {@code null} for none
     */
    public FavoriteTrackEntity setCreated(DateTime created) {
        this.created = created;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id id or {@code null} for none
     */
    public FavoriteTrackEntity setId(Long id) {
        this.id = id;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getModifiedBy() {
        return modifiedBy;
    }

    /**
     * @param modifiedBy modifiedBy or {@code null} for none
     */
    public FavoriteTrackEntity setModifiedBy(Long modifiedBy) {
        this.modifiedBy = modifiedBy;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getTrackId() {
        return trackId;
    }

    /**
     * @param trackId trackId or {@code null} for none
     */
    public FavoriteTrackEntity setTrackId(Long trackId) {
        this.trackId = trackId;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public DateTime getUpdated() {
        return updated;
    }

    /**
     * @param updated updated or {@code null} for none
     */
    public FavoriteTrackEntity setUpdated(DateTime updated) {
        this.updated = updated;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public FavoriteTrackEntity set(String fieldName, Object value) {
        return (FavoriteTrackEntity) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public FavoriteTrackEntity clone() {
        return (FavoriteTrackEntity) super.clone();
    }

}
