package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON point with latitude and longitude. As Float they keep about seven significant digits. Null
 * means the key is absent.
 */
public final class GeoPt extends GenericJson {

    @Key
    private Float latitude;

    @Key
    private Float longitude;

    /**
     * @return value or {@code null} for none
     */
    public Float getLatitude() {
        return latitude;
    }

    /**
     * @param latitude latitude or {@code null} for none
     */
    public GeoPt setLatitude(Float latitude) {
        this.latitude = latitude;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Float getLongitude() {
        return longitude;
    }

    /**
     * @param longitude longitude or {@code null} for none
     */
    public GeoPt setLongitude(Float longitude) {
        this.longitude = longitude;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public GeoPt set(String fieldName, Object value) {
        return (GeoPt) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public GeoPt clone() {
        return (GeoPt) super.clone();
    }

}
