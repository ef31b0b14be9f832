/*
 * The JSON body that names an online session for a map: a sessionId string, the map and user ids,
 * and a GeoPt location. Both Long ids carry @JsonString and so travel as quoted strings, while
 * sessionId is an ordinary string.
 */
package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

@SuppressWarnings("javadoc")
public final class OnlineSessionRequest extends GenericJson {

  /**
   * A null location stays null and its key is left out of the written JSON.
   */
  @Key
  private GeoPt location;

  /**
   * A mapId of 7 is written as "7", not as the bare number 7.
   */
  @JsonString
  @Key
  private Long mapId;

  @Key
  private String sessionId;

  /**
   * Same quoted form as mapId, so a userId of 310 goes out as "310".
   */
  @JsonString
  @Key
  private Long userId;

  public GeoPt getLocation() {
    return location;
  }

  public OnlineSessionRequest setLocation(GeoPt location) {
    this.location = location;
    return this;
  }

  public Long getMapId() {
    return mapId;
  }

  public OnlineSessionRequest setMapId(Long mapId) {
    this.mapId = mapId;
    return this;
  }

  public String getSessionId() {
    return sessionId;
  }

  public OnlineSessionRequest setSessionId(String sessionId) {
    this.sessionId = sessionId;
    return this;
  }

  public Long getUserId() {
    return userId;
  }

  public OnlineSessionRequest setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public OnlineSessionRequest set(String fieldName, Object value) {
    return (OnlineSessionRequest) super.set(fieldName, value);
  }

  @Override
  public OnlineSessionRequest clone() {
    return (OnlineSessionRequest) super.clone();
  }

}
