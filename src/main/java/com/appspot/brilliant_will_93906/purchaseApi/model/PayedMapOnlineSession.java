package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for PayedMapOnlineSession.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the purchaseApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PayedMapOnlineSession extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.appspot.brilliant_will_93906.purchaseApi.model.GeoPt browserLocation;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime created;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.appspot.brilliant_will_93906.purchaseApi.model.GeoPt deviceLocation;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime expiration;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long mapId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String sec;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String sessionId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String status;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String token;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long userId;

  /**
   * @return value or {@code null} for none
   */
  public com.appspot.brilliant_will_93906.purchaseApi.model.GeoPt getBrowserLocation() {
    // The GeoPt is returned as held, not copied, so changing its fields changes what this session
    // sends on its next serialization.
    return browserLocation;
  }

  /**
   * @param browserLocation browserLocation or {@code null} for none
   */
  public PayedMapOnlineSession setBrowserLocation(com.appspot.brilliant_will_93906.purchaseApi.model.GeoPt browserLocation) {
    // Returns this so that several setters can be chained on one session object before it is
    // passed to a request.
    this.browserLocation = browserLocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    // Timestamps travel as RFC 3339 strings in the JSON and are parsed into DateTime when a
    // response is read.
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public PayedMapOnlineSession setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.appspot.brilliant_will_93906.purchaseApi.model.GeoPt getDeviceLocation() {
    return deviceLocation;
  }

  /**
   * @param deviceLocation deviceLocation or {@code null} for none
   */
  public PayedMapOnlineSession setDeviceLocation(com.appspot.brilliant_will_93906.purchaseApi.model.GeoPt deviceLocation) {
    this.deviceLocation = deviceLocation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getExpiration() {
    return expiration;
  }

  /**
   * @param expiration expiration or {@code null} for none
   */
  public PayedMapOnlineSession setExpiration(com.google.api.client.util.DateTime expiration) {
    this.expiration = expiration;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // Because of the JsonString annotation, the id is carried as a quoted decimal string rather
    // than a JSON number. For example, 9007199254740993 stays exact as "9007199254740993", while a
    // reader that stores JSON numbers as doubles would round it to 9007199254740992.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public PayedMapOnlineSession setId(java.lang.Long id) {
    // The value is written back as a quoted string as well, so the receiving side has to accept
    // "123" where it might otherwise expect 123.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getMapId() {
    // Uses the same quoted string encoding as id, so values above 2^53 survive the round trip
    // unchanged.
    return mapId;
  }

  /**
   * @param mapId mapId or {@code null} for none
   */
  public PayedMapOnlineSession setMapId(java.lang.Long mapId) {
    this.mapId = mapId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getModifiedBy() {
    // Uses the same quoted string encoding as id and mapId.
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public PayedMapOnlineSession setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getSec() {
    return sec;
  }

  /**
   * @param sec sec or {@code null} for none
   */
  public PayedMapOnlineSession setSec(java.lang.String sec) {
    this.sec = sec;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getSessionId() {
    return sessionId;
  }

  /**
   * @param sessionId sessionId or {@code null} for none
   */
  public PayedMapOnlineSession setSessionId(java.lang.String sessionId) {
    this.sessionId = sessionId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getStatus() {
    return status;
  }

  /**
   * @param status status or {@code null} for none
   */
  public PayedMapOnlineSession setStatus(java.lang.String status) {
    this.status = status;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getToken() {
    return token;
  }

  /**
   * @param token token or {@code null} for none
   */
  public PayedMapOnlineSession setToken(java.lang.String token) {
    this.token = token;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getUpdated() {
    return updated;
  }

  /**
   * @param updated updated or {@code null} for none
   */
  public PayedMapOnlineSession setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getUserId() {
    // Uses the same quoted string encoding as id, so large user numbers are not rounded by
    // number-only JSON readers.
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public PayedMapOnlineSession setUserId(java.lang.Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Overridden only to narrow the return type, so chained calls keep PayedMapOnlineSession. A name
   * that matches no declared field is kept as an extra key and serialized along with the declared
   * fields.
   */
  @Override
  public PayedMapOnlineSession set(String fieldName, Object value) {
    return (PayedMapOnlineSession) super.set(fieldName, value);
  }

  /**
   * Returns the concrete type so that callers need no cast. The copying itself is done by
   * GenericJson.clone.
   */
  @Override
  public PayedMapOnlineSession clone() {
    return (PayedMapOnlineSession) super.clone();
  }

}
