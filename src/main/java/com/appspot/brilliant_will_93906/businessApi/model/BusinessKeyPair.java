package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for BusinessKeyPair.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the businessApi APIs.
 * </p>
 *
 */
public final class BusinessKeyPair extends com.google.api.client.json.GenericJson {

  /**
   * businessId, id and modifiedBy are string-encoded Longs, so 9007199254740993 is written as
   * "9007199254740993" without rounding.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long businessId;

  /**
   * DateTime is carried as an RFC 3339 string.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime created;

  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long id;

  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long modifiedBy;

  /**
   * Serialized like any other field whenever it is set. A null value is left out of the JSON.
   */
  @com.google.api.client.util.Key
  private java.lang.String privateKey;

  /**
   * Plain string, stored and sent as given with no parsing here.
   */
  @com.google.api.client.util.Key
  private java.lang.String publicKey;

  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updated;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getBusinessId() {
    return businessId;
  }

  /**
   * @param businessId businessId or {@code null} for none
   */
  public BusinessKeyPair setBusinessId(java.lang.Long businessId) {
    this.businessId = businessId;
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
  public BusinessKeyPair setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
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
  public BusinessKeyPair setId(java.lang.Long id) {
    this.id = id;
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
  public BusinessKeyPair setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPrivateKey() {
    return privateKey;
  }

  /**
   * @param privateKey privateKey or {@code null} for none
   */
  public BusinessKeyPair setPrivateKey(java.lang.String privateKey) {
    this.privateKey = privateKey;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPublicKey() {
    return publicKey;
  }

  /**
   * @param publicKey publicKey or {@code null} for none
   */
  public BusinessKeyPair setPublicKey(java.lang.String publicKey) {
    this.publicKey = publicKey;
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
  public BusinessKeyPair setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * Sets the declared field on a name match and otherwise keeps an unknown key. The cast keeps
   * chaining typed.
   */
  @Override
  public BusinessKeyPair set(String fieldName, Object value) {
    return (BusinessKeyPair) super.set(fieldName, value);
  }

  /**
   * The cast is needed because GenericJson.clone returns the base type.
   */
  @Override
  public BusinessKeyPair clone() {
    return (BusinessKeyPair) super.clone();
  }

}
