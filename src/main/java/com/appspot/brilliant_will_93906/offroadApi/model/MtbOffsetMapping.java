package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for MtbOffsetMapping.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the API.
 * </p>
 *
 */
public final class MtbOffsetMapping extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private JsonMap x;

  /**
   * The value may be {@code null}.
   */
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
  public MtbOffsetMapping setX(JsonMap x) {
    // Stores the given map by reference, so later changes to the caller's map show up in the
    // serialized JSON. Returns this for chaining.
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
  public MtbOffsetMapping setY(JsonMap y) {
    this.y = y;
    return this;
  }

  @Override
  public MtbOffsetMapping set(String fieldName, Object value) {
    return (MtbOffsetMapping) super.set(fieldName, value);
  }

  /**
   * Casting is sound because GenericJson's clone keeps the runtime class. The copy includes both
   * mapped fields and any extra keys.
   */
  @Override
  public MtbOffsetMapping clone() {
    return (MtbOffsetMapping) super.clone();
  }

}
