package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for UserPurchase.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the purchaseApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class UserPurchase extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime created;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String invoiceId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long layerId;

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
  private com.google.api.client.util.DateTime subscriptionStart;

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
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime validThrough;

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public UserPurchase setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // Because of the JsonString annotation, the id is carried as a quoted string. For example,
    // 9007199254740993 keeps all its digits, where a double-based JSON reader would yield
    // 9007199254740992.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public UserPurchase setId(java.lang.Long id) {
    // The Long is written as a quoted string, so the receiver must accept "123" rather than 123.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getInvoiceId() {
    return invoiceId;
  }

  /**
   * @param invoiceId invoiceId or {@code null} for none
   */
  public UserPurchase setInvoiceId(java.lang.String invoiceId) {
    this.invoiceId = invoiceId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getLayerId() {
    // layerId, mapId, modifiedBy and userId all use the same quoted string encoding as id.
    return layerId;
  }

  /**
   * @param layerId layerId or {@code null} for none
   */
  public UserPurchase setLayerId(java.lang.Long layerId) {
    this.layerId = layerId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getMapId() {
    return mapId;
  }

  /**
   * @param mapId mapId or {@code null} for none
   */
  public UserPurchase setMapId(java.lang.Long mapId) {
    this.mapId = mapId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getModifiedBy() {
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public UserPurchase setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getSubscriptionStart() {
    // Read from an RFC 3339 string. Nothing here checks that it lies before validThrough.
    return subscriptionStart;
  }

  /**
   * @param subscriptionStart subscriptionStart or {@code null} for none
   */
  public UserPurchase setSubscriptionStart(com.google.api.client.util.DateTime subscriptionStart) {
    this.subscriptionStart = subscriptionStart;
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
  public UserPurchase setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public UserPurchase setUserId(java.lang.Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getValidThrough() {
    // Read from an RFC 3339 string, and null when the server sent none. Any rule about what a
    // missing end time means belongs to the caller.
    return validThrough;
  }

  /**
   * @param validThrough validThrough or {@code null} for none
   */
  public UserPurchase setValidThrough(com.google.api.client.util.DateTime validThrough) {
    this.validThrough = validThrough;
    return this;
  }

  /**
   * Narrows the return type for chaining. Undeclared names become extra JSON keys.
   */
  @Override
  public UserPurchase set(String fieldName, Object value) {
    return (UserPurchase) super.set(fieldName, value);
  }

  /**
   * Returns UserPurchase so that callers need no cast. The copy is made by GenericJson.clone.
   */
  @Override
  public UserPurchase clone() {
    return (UserPurchase) super.clone();
  }

}
