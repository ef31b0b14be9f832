package com.appspot.brilliant_will_93906.purchaseApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for OnlineSessionRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON.
 * </p>
 */
public final class OnlineSessionRequest extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private GeoPt location;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long mapId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String sessionId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long userId;

  /**
   * @return value or {@code null} for none
   */
  public GeoPt getLocation() {
    // location is a nested GeoPt object and is stored by reference; null omits it from the JSON.
    return location;
  }

  /**
   * @param location location or {@code null} for none
   */
  public OnlineSessionRequest setLocation(GeoPt location) {
    this.location = location;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getMapId() {
    return mapId;
  }

  /**
   * @param mapId mapId or {@code null} for none
   */
  public OnlineSessionRequest setMapId(Long mapId) {
    // mapId is a JsonString Long: it is written as "123" rather than 123, and parsing expects the
    // quoted form.
    this.mapId = mapId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSessionId() {
    return sessionId;
  }

  /**
   * @param sessionId sessionId or {@code null} for none
   */
  public OnlineSessionRequest setSessionId(String sessionId) {
    this.sessionId = sessionId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public OnlineSessionRequest setUserId(Long userId) {
    // userId uses the same quoted-string encoding as mapId; a bare JSON number here may fail to
    // parse into a Long.
    this.userId = userId;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining; unmatched names are kept as extra JSON
   * keys.
   */
  @Override
  public OnlineSessionRequest set(String fieldName, Object value) {
    return (OnlineSessionRequest) super.set(fieldName, value);
  }

  /**
   * clone copies declared and unknown keys; the nested location object goes through GenericJson's
   * copy rules too.
   */
  @Override
  public OnlineSessionRequest clone() {
    return (OnlineSessionRequest) super.clone();
  }

}
