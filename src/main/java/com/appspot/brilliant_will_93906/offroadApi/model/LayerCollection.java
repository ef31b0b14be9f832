package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for LayerCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
public final class LayerCollection extends GenericJson {

    /**
     * Null when "items" is absent from the JSON. An empty array gives an empty list instead.
     */
    @Key
    private List<Layer> items;

    /**
     * @return value or {@code null} for none
     */
    public List<Layer> getItems() {
        return items;
    }

    /**
     * @param items items or {@code null} for none
     */
    public LayerCollection setItems(List<Layer> items) {
        this.items = items;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public LayerCollection set(String fieldName, Object value) {
        return (LayerCollection) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public LayerCollection clone() {
        return (LayerCollection) super.clone();
    }

}
