package com.appspot.brilliant_will_93906.eventsEndpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for GeoPt.
 *
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the eventsEndpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class GeoPt extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Float latitude;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Float longitude;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Float getLatitude() {
    // Both coordinates are nullable Floats. A null coordinate is omitted from the JSON instead of
    // being sent as 0.
    return latitude;
  }

  /**
   * @param latitude latitude or {@code null} for none
   */
  public GeoPt setLatitude(java.lang.Float latitude) {
    this.latitude = latitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Float getLongitude() {
    return longitude;
  }

  /**
   * @param longitude longitude or {@code null} for none
   */
  public GeoPt setLongitude(java.lang.Float longitude) {
    this.longitude = longitude;
    return this;
  }

  @Override
  public GeoPt set(String fieldName, Object value) {
    // Sets a value by JSON key. A name that is not a declared field is kept as an extra entry and
    // is serialized along with the fields.
    return (GeoPt) super.set(fieldName, value);
  }

  @Override
  public GeoPt clone() {
    // Returns the superclass copy, narrowed to GeoPt.
    return (GeoPt) super.clone();
  }

}
