package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for BusinessAccount.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the businessApi APIs.
 * </p>
 *
 */
public final class BusinessAccount extends com.google.api.client.json.GenericJson {

  /**
   * accountType and config are free strings here; this class checks no allowed values.
   */
  @com.google.api.client.util.Key
  private java.lang.String accountType;

  /**
   * Plain JSON number. Nothing in this class keeps usedSubscriptions at or below
   * availableSubscriptions.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer availableSubscriptions;

  @com.google.api.client.util.Key
  private java.lang.String config;

  /**
   * created, updated and validThrough travel as RFC 3339 strings.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime created;

  @com.google.api.client.util.Key
  private java.lang.String description;

  /**
   * Held and sent exactly as given; this class neither encrypts nor decodes it.
   */
  @com.google.api.client.util.Key
  private java.lang.String encryptedKey;

  @com.google.api.client.util.Key
  private java.lang.String icon;

  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long id;

  @com.google.api.client.util.Key
  private java.lang.String mapItemIconUrl;

  /**
   * String-encoded like id.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long modifiedBy;

  @com.google.api.client.util.Key
  private java.lang.String name;

  /**
   * String-encoded like id. Null when the key is absent, and then omitted on output.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long ownerId;

  @com.google.api.client.util.Key
  private java.lang.String trackIconUrl;

  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updated;

  @com.google.api.client.util.Key
  private java.lang.Integer usedSubscriptions;

  /**
   * Null when absent. No expiry comparison is made in this class.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime validThrough;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAccountType() {
    return accountType;
  }

  /**
   * @param accountType accountType or {@code null} for none
   */
  public BusinessAccount setAccountType(java.lang.String accountType) {
    this.accountType = accountType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getAvailableSubscriptions() {
    return availableSubscriptions;
  }

  /**
   * @param availableSubscriptions availableSubscriptions or {@code null} for none
   */
  public BusinessAccount setAvailableSubscriptions(java.lang.Integer availableSubscriptions) {
    this.availableSubscriptions = availableSubscriptions;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getConfig() {
    return config;
  }

  /**
   * @param config config or {@code null} for none
   */
  public BusinessAccount setConfig(java.lang.String config) {
    this.config = config;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public BusinessAccount setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public BusinessAccount setDescription(java.lang.String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getEncryptedKey() {
    return encryptedKey;
  }

  /**
   * @param encryptedKey encryptedKey or {@code null} for none
   */
  public BusinessAccount setEncryptedKey(java.lang.String encryptedKey) {
    this.encryptedKey = encryptedKey;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getIcon() {
    return icon;
  }

  /**
   * @param icon icon or {@code null} for none
   */
  public BusinessAccount setIcon(java.lang.String icon) {
    this.icon = icon;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public BusinessAccount setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMapItemIconUrl() {
    return mapItemIconUrl;
  }

  /**
   * @param mapItemIconUrl mapItemIconUrl or {@code null} for none
   */
  public BusinessAccount setMapItemIconUrl(java.lang.String mapItemIconUrl) {
    this.mapItemIconUrl = mapItemIconUrl;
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
  public BusinessAccount setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public BusinessAccount setName(java.lang.String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getOwnerId() {
    return ownerId;
  }

  /**
   * @param ownerId ownerId or {@code null} for none
   */
  public BusinessAccount setOwnerId(java.lang.Long ownerId) {
    this.ownerId = ownerId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getTrackIconUrl() {
    return trackIconUrl;
  }

  /**
   * @param trackIconUrl trackIconUrl or {@code null} for none
   */
  public BusinessAccount setTrackIconUrl(java.lang.String trackIconUrl) {
    this.trackIconUrl = trackIconUrl;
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
  public BusinessAccount setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getUsedSubscriptions() {
    return usedSubscriptions;
  }

  /**
   * @param usedSubscriptions usedSubscriptions or {@code null} for none
   */
  public BusinessAccount setUsedSubscriptions(java.lang.Integer usedSubscriptions) {
    this.usedSubscriptions = usedSubscriptions;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getValidThrough() {
    return validThrough;
  }

  /**
   * @param validThrough validThrough or {@code null} for none
   */
  public BusinessAccount setValidThrough(com.google.api.client.util.DateTime validThrough) {
    this.validThrough = validThrough;
    return this;
  }

  @Override
  public BusinessAccount set(String fieldName, Object value) {
    return (BusinessAccount) super.set(fieldName, value);
  }

  /**
   * The cast is needed because GenericJson.clone returns the base type.
   */
  @Override
  public BusinessAccount clone() {
    return (BusinessAccount) super.clone();
  }

}
