package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * JSON pair that links an external URL to a track id. Both fields may be null.
 */
public final class ExternalUrlTrackLink extends GenericJson {

    @Key
    private String externalUrl;

    @Key @JsonString
    private Long trackId;

    /**
     * @return value or {@code null} for none
     */
    public String getExternalUrl() {
        return externalUrl;
    }

    /**
     * @param externalUrl externalUrl or {@code null} for none
     */
    public ExternalUrlTrackLink setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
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
    public ExternalUrlTrackLink setTrackId(Long trackId) {
        this.trackId = trackId;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public ExternalUrlTrackLink set(String fieldName, Object value) {
        return (ExternalUrlTrackLink) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public ExternalUrlTrackLink clone() {
        return (ExternalUrlTrackLink) super.clone();
    }

}
