package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Datenmodell (POJO) für die Antwort nach erfolgreichem Hinzufügen der Benutzerposition zur Datenbank.
 */
public final class UserLocation extends GenericJson {

  /**
   * Ausrichtung des Gerätes
   */
  @Key
  private Float bearing;

  /**
   * Id des hinzugefügten Standortes
   */
  @JsonString
  @Key
  private Long id;

  /**
   * Position des Gerätes
   */
  @Key
  private GeoPt point;

  /**
   * Geschwindigkeit des Gerätes
   */
  @Key
  private Float speed;

  /**
   * Zeitpunkt an dem der Standort hinzugefügt wurde.
   */
  @Key
  private DateTime timeStamp;

  /**
   * @return Ausrichtung des Gerätes
   */
  public Float getBearing() {
    // Float wrapper; null means no bearing was sent.
    return bearing;
  }

  /**
   * @param bearing Ausrichtung des Gerätes
   * @return dieses Objekt zum Verketten.
   */
  public UserLocation setBearing(Float bearing) {
    // Stored as given; no range is enforced.
    this.bearing = bearing;
    return this;
  }

  /**
   * @return Id des hinzugefügten Standortes
   */
  public Long getId() {
    // Sent as a JSON string because of @JsonString.
    return id;
  }

  /**
   * @param id Id des hinzugefügten Standortes
   * @return dieses Objekt zum Verketten.
   */
  public UserLocation setId(Long id) {
    // Stored as given.
    this.id = id;
    return this;
  }

  /**
   * @return Position des Gerätes
   */
  public GeoPt getPoint() {
    // Null when the JSON has no point.
    return point;
  }

  /**
   * @param point Position des Gerätes
   * @return dieses Objekt zum Verketten.
   */
  public UserLocation setPoint(GeoPt point) {
    // Keeps the given GeoPt reference.
    this.point = point;
    return this;
  }

  /**
   * @return Geschwindigkeit des Gerätes
   */
  public Float getSpeed() {
    // Null means no speed was sent.
    return speed;
  }

  /**
   * @param speed Geschwindigkeit des Gerätes
   * @return dieses Objekt zum Verketten.
   */
  public UserLocation setSpeed(Float speed) {
    // Stored as given; no range is enforced.
    this.speed = speed;
    return this;
  }

  /**
   * @return Zeitpunkt an dem der Standort hinzugefügt wurde.
   */
  public DateTime getTimeStamp() {
    // Parsed from the JSON date string.
    return timeStamp;
  }

  /**
   * @param timeStamp Zeitpunkt an dem der Standort hinzugefügt wurde.
   * @return dieses Objekt zum Verketten.
   */
  public UserLocation setTimeStamp(DateTime timeStamp) {
    // Stored as given.
    this.timeStamp = timeStamp;
    return this;
  }

  @Override
  public UserLocation set(String fieldName, Object value) {
    // Narrows the return type so set(...) can be chained.
    return (UserLocation) super.set(fieldName, value);
  }

  @Override
  public UserLocation clone() {
    // Narrows the return type of the parent's clone to this class.
    return (UserLocation) super.clone();
  }

}
