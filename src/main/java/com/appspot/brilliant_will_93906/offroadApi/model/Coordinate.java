package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON model of one track point. Every field is a boxed type and is null when the key was absent.
 */
public final class Coordinate extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double altitude;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float bearing;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double latitude;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double longitude;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float speed;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime timestamp;

  /**
   * The value may be {@code null}.
   */
  @Key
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
    this.altitude = altitude;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getBearing() {
    // bearing and speed are Float, so they hold fewer digits than the Double fields. Values parsed
    // into them are rounded to float precision.
    return bearing;
  }

  /**
   * @param bearing bearing or {@code null} for none
   */
  public Coordinate setBearing(Float bearing) {
    this.bearing = bearing;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getLatitude() {
    // latitude and longitude are Double. Either one can be null on its own, so check both before
    // using a point.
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
    // timestamp is RFC 3339 text in JSON, parsed into DateTime.
    return timestamp;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public Coordinate setTimestamp(com.google.api.client.util.DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getWaypointType() {
    // waypointType is a bare Integer. Nothing in this model limits which numbers it accepts.
    return waypointType;
  }

  /**
   * @param waypointType waypointType or {@code null} for none
   */
  public Coordinate setWaypointType(Integer waypointType) {
    this.waypointType = waypointType;
    return this;
  }

  @Override
  public Coordinate set(String fieldName, Object value) {
    return (Coordinate) super.set(fieldName, value);
  }

  @Override
  public Coordinate clone() {
    return (Coordinate) super.clone();
  }

}
