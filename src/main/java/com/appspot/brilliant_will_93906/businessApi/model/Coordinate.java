package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for Coordinate.
 */
public final class Coordinate extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Double altitude;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Float bearing;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Double latitude;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Double longitude;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Float speed;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime timestamp;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer waypointType;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getAltitude() {
    return altitude;
  }

  /**
   * @param altitude altitude or {@code null} for none
   */
  public Coordinate setAltitude(java.lang.Double altitude) {
    this.altitude = altitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Float getBearing() {
    return bearing;
  }

  /**
   * @param bearing bearing or {@code null} for none
   */
  public Coordinate setBearing(java.lang.Float bearing) {
    // bearing and speed are Float while latitude, longitude and altitude are Double, so they carry
    // less precision.
    this.bearing = bearing;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getLatitude() {
    return latitude;
  }

  /**
   * @param latitude latitude or {@code null} for none
   */
  public Coordinate setLatitude(java.lang.Double latitude) {
    // Latitude and longitude are boxed Doubles, so null means the value is absent, not 0.0.
    this.latitude = latitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getLongitude() {
    return longitude;
  }

  /**
   * @param longitude longitude or {@code null} for none
   */
  public Coordinate setLongitude(java.lang.Double longitude) {
    this.longitude = longitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Float getSpeed() {
    return speed;
  }

  /**
   * @param speed speed or {@code null} for none
   */
  public Coordinate setSpeed(java.lang.Float speed) {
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
    // Serialized as an RFC 3339 timestamp string.
    this.timestamp = timestamp;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getWaypointType() {
    return waypointType;
  }

  /**
   * @param waypointType waypointType or {@code null} for none
   */
  public Coordinate setWaypointType(java.lang.Integer waypointType) {
    this.waypointType = waypointType;
    return this;
  }

  @Override
  public Coordinate set(String fieldName, Object value) {
    // Narrows the return type of GenericJson.set for chaining.
    return (Coordinate) super.set(fieldName, value);
  }

  @Override
  public Coordinate clone() {
    // Copies declared fields and unknown keys into a new Coordinate.
    return (Coordinate) super.clone();
  }

}
