package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for JsonMap.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
public final class JsonMap extends GenericJson {

    @Override
    public JsonMap set(String fieldName, Object value) {
        return (JsonMap) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public JsonMap clone() {
        return (JsonMap) super.clone();
    }

}
