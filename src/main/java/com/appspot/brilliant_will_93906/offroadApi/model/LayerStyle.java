package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for LayerStyle.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
public final class LayerStyle extends GenericJson {

    @Key
    private String strokeColor;

    /**
     * Typed as a String, unlike strokeWeight, so the JSON value must be a string here.
     */
    @Key
    private String strokeOpacity;

    /**
     * Parsed from a JSON number, and null when the key is absent.
     */
    @Key
    private Float strokeWeight;

    /**
     * @return value or {@code null} for none
     */
    public String getStrokeColor() {
        return strokeColor;
    }

    /**
     * @param strokeColor strokeColor or {@code null} for none
     */
    public LayerStyle setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getStrokeOpacity() {
        return strokeOpacity;
    }

    /**
     * @param strokeOpacity strokeOpacity or {@code null} for none
     */
    public LayerStyle setStrokeOpacity(String strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Float getStrokeWeight() {
        return strokeWeight;
    }

    /**
     * @param strokeWeight strokeWeight or {@code null} for none
     */
    public LayerStyle setStrokeWeight(Float strokeWeight) {
        this.strokeWeight = strokeWeight;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public LayerStyle set(String fieldName, Object value) {
        return (LayerStyle) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public LayerStyle clone() {
        return (LayerStyle) super.clone();
    }

}
