package com.appspot.brilliant_will_93906.payedMapsApi.model;

/**
 * Model definition for UserPurchase.
 *
 */
public final class UserPurchase extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime created;

  /** Уникальный идентификатор покупки */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long id;

  /** Идентификатор счёта */
  @com.google.api.client.util.Key
  private java.lang.String invoiceId;

  /** Идентификатор слоя */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long layerId;

  /** Идентификатор покупаемой карты */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long mapId;

  /**
   * Идентификатор пользователя, изменившего запись
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime subscriptionStart;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updated;

  /** Идентификатор пользователя, имеющего рассматриваемую покупку */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long userId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime validThrough;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    // Null when the created key was absent from the parsed JSON.
    return created;
  }

  /**
   * The value may be {@code null}.
   * @param created created or {@code null} for none
   */
  public UserPurchase setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * Уникальный идентификатор покупки
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // @JsonString carries the id as a JSON string, so a response holding "42" is read back as 42L.
    return id;
  }

  /**
   * Уникальный идентификатор покупки
   * @param id id or {@code null} for none
   */
  public UserPurchase setId(java.lang.Long id) {
    // On output the Long is written quoted. For example, 9007199254740993 becomes
    // "9007199254740993", which a reader that holds numbers as doubles could not keep exactly.
    this.id = id;
    return this;
  }

  /**
   * Идентификатор счёта
   * @return value or {@code null} for none
   */
  public java.lang.String getInvoiceId() {
    // Plain String, so there is no quoted-number conversion, unlike the Long ids in this class.
    return invoiceId;
  }

  /**
   * Идентификатор счёта
   * @param invoiceId invoiceId or {@code null} for none
   */
  public UserPurchase setInvoiceId(java.lang.String invoiceId) {
    this.invoiceId = invoiceId;
    return this;
  }

  /**
   * Идентификатор слоя
   * @return value or {@code null} for none
   */
  public java.lang.Long getLayerId() {
    // Uses the same quoted-string encoding as id.
    return layerId;
  }

  /**
   * Идентификатор слоя
   * @param layerId layerId or {@code null} for none
   */
  public UserPurchase setLayerId(java.lang.Long layerId) {
    this.layerId = layerId;
    return this;
  }

  /**
   * Идентификатор покупаемой карты
   * @return value or {@code null} for none
   */
  public java.lang.Long getMapId() {
    // Uses the same quoted-string encoding as id. Null leaves the key out of the request.
    return mapId;
  }

  /**
   * Идентификатор покупаемой карты
   * @param mapId mapId or {@code null} for none
   */
  public UserPurchase setMapId(java.lang.Long mapId) {
    this.mapId = mapId;
    return this;
  }

  /**
   * Идентификатор пользователя, изменившего запись
   * @return value or {@code null} for none
   */
  public java.lang.Long getModifiedBy() {
    // Uses the same quoted-string encoding as id. Null when the key was absent.
    return modifiedBy;
  }

  /**
   * Идентификатор пользователя, изменившего запись
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public UserPurchase setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getSubscriptionStart() {
    // DateTime is written and read in RFC 3339 form, keeping its time zone offset. Nothing here
    // orders it against validThrough.
    return subscriptionStart;
  }

  /**
   * The value may be {@code null}.
   * @param subscriptionStart subscriptionStart or {@code null} for none
   */
  public UserPurchase setSubscriptionStart(com.google.api.client.util.DateTime subscriptionStart) {
    this.subscriptionStart = subscriptionStart;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getUpdated() {
    return updated;
  }

  /**
   * The value may be {@code null}.
   * @param updated updated or {@code null} for none
   */
  public UserPurchase setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * Идентификатор пользователя, имеющего рассматриваемую покупку
   * @return value or {@code null} for none
   */
  public java.lang.Long getUserId() {
    // Uses the same quoted-string encoding as id.
    return userId;
  }

  /**
   * Идентификатор пользователя, имеющего рассматриваемую покупку
   * @param userId userId or {@code null} for none
   */
  public UserPurchase setUserId(java.lang.Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getValidThrough() {
    // Null when the key was absent. No check ties it to subscriptionStart or created.
    return validThrough;
  }

  /**
   * The value may be {@code null}.
   * @param validThrough validThrough or {@code null} for none
   */
  public UserPurchase setValidThrough(com.google.api.client.util.DateTime validThrough) {
    this.validThrough = validThrough;
    return this;
  }

  /**
   * Only narrows the return type. A known key name writes the typed field, so set("mapId", v)
   * needs a Long.
   */
  @Override
  public UserPurchase set(String fieldName, Object value) {
    return (UserPurchase) super.set(fieldName, value);
  }

  /**
   * Casts the library clone back to UserPurchase for callers.
   */
  @Override
  public UserPurchase clone() {
    return (UserPurchase) super.clone();
  }

}
