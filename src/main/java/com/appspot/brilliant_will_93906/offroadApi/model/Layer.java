package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * JSON model for a named path with a style. Any field may be null.
 */
public final class Layer extends GenericJson {

    @Key
    private String name;

    /**
     * The static block below registers the null placeholder for Coordinate so that list elements
     * can be parsed.
     */
    @Key
    private List<Coordinate> path;

    static {
        // registers the null placeholder instance for Coordinate
        Data.nullOf(Coordinate.class);
    }

    @Key
    private LayerStyle style;

    /**
     * @return value or {@code null} for none
     */
    public String getName() {
        return name;
    }

    /**
     * @param name name or {@code null} for none
     */
    public Layer setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public List<Coordinate> getPath() {
        return path;
    }

    /**
     * @param path path or {@code null} for none
     */
    public Layer setPath(List<Coordinate> path) {
        this.path = path;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public LayerStyle getStyle() {
        return style;
    }

    /**
     * @param style style or {@code null} for none
     */
    public Layer setStyle(LayerStyle style) {
        this.style = style;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public Layer set(String fieldName, Object value) {
        return (Layer) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public Layer clone() {
        return (Layer) super.clone();
    }

}
