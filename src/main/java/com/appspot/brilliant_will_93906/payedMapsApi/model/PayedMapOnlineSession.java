/*
 * A record of one online map session as sent in JSON: sessionId, token and sec strings, a status
 * string, the map and user ids, two GeoPt locations, and created, updated and expiration times.
 * Each of its four Long fields, id, mapId, modifiedBy and userId, carries @JsonString and so
 * travels as a quoted string. The class only holds values: no status or expiry rule is applied
 * here.
 */
package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

@SuppressWarnings("javadoc")
public final class PayedMapOnlineSession extends GenericJson {

  /**
   * browserLocation and deviceLocation are separate GeoPt fields, and either one stays null on its
   * own when its key is absent.
   */
  @Key
  private GeoPt browserLocation;

  @Key
  private DateTime created;

  @Key
  private GeoPt deviceLocation;

  /**
   * Stored exactly as given; nothing in this class compares it with the current time.
   */
  @Key
  private DateTime expiration;

  /**
   * Quoted on the wire: an id of 8 is written as "8" and parsed back from that string.
   */
  @JsonString
  @Key
  private Long id;

  @JsonString
  @Key
  private Long mapId;

  @JsonString
  @Key
  private Long modifiedBy;

  /**
   * sec is a plain String that this class passes through unchanged, as it does with token.
   */
  @Key
  private String sec;

  @Key
  private String sessionId;

  /**
   * status is free text here, with no set of allowed values checked.
   */
  @Key
  private String status;

  @Key
  private String token;

  @Key
  private DateTime updated;

  /**
   * A userId of 1024 goes out as "1024", the same quoted form as the other Long ids.
   */
  @JsonString
  @Key
  private Long userId;

  public GeoPt getBrowserLocation() {
    return browserLocation;
  }

  public PayedMapOnlineSession setBrowserLocation(GeoPt browserLocation) {
    this.browserLocation = browserLocation;
    return this;
  }

  public DateTime getCreated() {
    return created;
  }

  public PayedMapOnlineSession setCreated(DateTime created) {
    this.created = created;
    return this;
  }

  public GeoPt getDeviceLocation() {
    return deviceLocation;
  }

  public PayedMapOnlineSession setDeviceLocation(GeoPt deviceLocation) {
    this.deviceLocation = deviceLocation;
    return this;
  }

  public DateTime getExpiration() {
    return expiration;
  }

  public PayedMapOnlineSession setExpiration(DateTime expiration) {
    this.expiration = expiration;
    return this;
  }

  public Long getId() {
    return id;
  }

  public PayedMapOnlineSession setId(Long id) {
    this.id = id;
    return this;
  }

  public Long getMapId() {
    return mapId;
  }

  public PayedMapOnlineSession setMapId(Long mapId) {
    this.mapId = mapId;
    return this;
  }

  public Long getModifiedBy() {
    return modifiedBy;
  }

  public PayedMapOnlineSession setModifiedBy(Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  public String getSec() {
    return sec;
  }

  public PayedMapOnlineSession setSec(String sec) {
    this.sec = sec;
    return this;
  }

  public String getSessionId() {
    return sessionId;
  }

  public PayedMapOnlineSession setSessionId(String sessionId) {
    this.sessionId = sessionId;
    return this;
  }

  public String getStatus() {
    return status;
  }

  public PayedMapOnlineSession setStatus(String status) {
    this.status = status;
    return this;
  }

  public String getToken() {
    return token;
  }

  public PayedMapOnlineSession setToken(String token) {
    this.token = token;
    return this;
  }

  public DateTime getUpdated() {
    return updated;
  }

  public PayedMapOnlineSession setUpdated(DateTime updated) {
    this.updated = updated;
    return this;
  }

  public Long getUserId() {
    return userId;
  }

  public PayedMapOnlineSession setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public PayedMapOnlineSession set(String fieldName, Object value) {
    return (PayedMapOnlineSession) super.set(fieldName, value);
  }

  @Override
  public PayedMapOnlineSession clone() {
    return (PayedMapOnlineSession) super.clone();
  }

}
