package com.appspot.brilliant_will_93906.torleVoApi.model;

/**
 * Model definition for Coordinate.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the torleVoApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Coordinate extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Double altitude;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Float bearing;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Double latitude;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Double longitude;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Float speed;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime timestamp;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer waypointType;

  /**
   * @return value or {@code null} for none
   */
  public Double getAltitude() {
    return altitude;
  }

  /**
   * @param altitude altitude or {@code null} for none
   */
  public Coordinate setAltitude(Double altitude) {
    // A null clears the field, and a null field is left out when this object is written as JSON.
    // This applies to every setter in the class.
    this.altitude = altitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getBearing() {
    return bearing;
  }

  /**
   * @param bearing bearing or {@code null} for none
   */
  public Coordinate setBearing(Float bearing) {
    // bearing and speed are Float, while latitude, longitude and altitude are Double. Float keeps
    // only about 7 significant digits.
    this.bearing = bearing;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLatitude() {
    return latitude;
  }

  /**
   * @param latitude latitude or {@code null} for none
   */
  public Coordinate setLatitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLongitude() {
    return longitude;
  }

  /**
   * @param longitude longitude or {@code null} for none
   */
  public Coordinate setLongitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getSpeed() {
    return speed;
  }

  /**
   * @param speed speed or {@code null} for none
   */
  public Coordinate setSpeed(Float speed) {
    this.speed = speed;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getTimestamp() {
    return timestamp;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public Coordinate setTimestamp(com.google.api.client.util.DateTime timestamp) {
    // DateTime is written as an RFC 3339 string, for example "2020-01-01T12:00:00.000Z".
    this.timestamp = timestamp;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getWaypointType() {
    return waypointType;
  }

  /**
   * @param waypointType waypointType or {@code null} for none
   */
  public Coordinate setWaypointType(Integer waypointType) {
    // The code defines no set of valid waypointType values; any Integer or null is accepted.
    this.waypointType = waypointType;
    return this;
  }

  @Override
  public Coordinate set(String fieldName, Object value) {
    // JSON names without a declared field are kept as extra entries and written back out when this
    // object is serialized.
    return (Coordinate) super.set(fieldName, value);
  }

  @Override
  public Coordinate clone() {
    // The cast holds because clone keeps the runtime class.
    return (Coordinate) super.clone();
  }

}
