package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON model whose x and y are free-form JsonMap objects. Their keys are not fixed by this class.
 */
public final class IhmOffsetMapping extends GenericJson {

    @Key
    private JsonMap x;

    @Key
    private JsonMap y;

    /**
     * @return value or {@code null} for none
     */
    public JsonMap getX() {
        return x;
    }

    /**
     * @param x x or {@code null} for none
     */
    public IhmOffsetMapping setX(JsonMap x) {
        this.x = x;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public JsonMap getY() {
        return y;
    }

    /**
     * @param y y or {@code null} for none
     */
    public IhmOffsetMapping setY(JsonMap y) {
        this.y = y;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public IhmOffsetMapping set(String fieldName, Object value) {
        return (IhmOffsetMapping) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public IhmOffsetMapping clone() {
        return (IhmOffsetMapping) super.clone();
    }

}
