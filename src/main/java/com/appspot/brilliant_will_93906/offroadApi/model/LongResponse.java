package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for LongResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class LongResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long value;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getValue() {
    // The value arrives as a JSON string, because of the JsonString annotation, and is parsed into
    // a Long; it is null when the key is absent.
    return value;
  }

  /**
   * @param value value or {@code null} for none
   */
  public LongResponse setValue(java.lang.Long value) {
    // Returns this, so that setters can be chained.
    this.value = value;
    return this;
  }

  @Override
  public LongResponse set(String fieldName, Object value) {
    // The cast is sound because GenericJson.set returns this instance; this lets chaining keep the
    // subclass type.
    return (LongResponse) super.set(fieldName, value);
  }

  @Override
  public LongResponse clone() {
    // The cast holds because GenericJson.clone copies this same class.
    return (LongResponse) super.clone();
  }

}
