package com.appspot.brilliant_will_93906.torleVoApi.model;

/**
 * Model definition for GeoPt.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the torleVoApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class GeoPt extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Float latitude;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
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
    // This is Float, unlike Coordinate's Double latitude. A latitude near 47.6 keeps only about 5
    // decimal places.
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

  @Override
  public GeoPt set(String fieldName, Object value) {
    // An unknown name is stored as an extra entry and round-trips through JSON.
    return (GeoPt) super.set(fieldName, value);
  }

  @Override
  public GeoPt clone() {
    return (GeoPt) super.clone();
  }

}
