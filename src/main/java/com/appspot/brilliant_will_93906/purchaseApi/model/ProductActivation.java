package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for ProductActivation.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the purchaseApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ProductActivation extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long activateBy;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String activateByMail;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String activationCode;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String bless;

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
  private java.lang.String invoice;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long productId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String productType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String purchaseByMail;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updated;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getActivateBy() {
    // activateBy is a Long sent as a quoted JSON string, while activateByMail below is a plain
    // string. The two are separate keys and the shown code does not keep them in step.
    return activateBy;
  }

  /**
   * @param activateBy activateBy or {@code null} for none
   */
  public ProductActivation setActivateBy(java.lang.Long activateBy) {
    this.activateBy = activateBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getActivateByMail() {
    return activateByMail;
  }

  /**
   * @param activateByMail activateByMail or {@code null} for none
   */
  public ProductActivation setActivateByMail(java.lang.String activateByMail) {
    this.activateByMail = activateByMail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getActivationCode() {
    return activationCode;
  }

  /**
   * @param activationCode activationCode or {@code null} for none
   */
  public ProductActivation setActivationCode(java.lang.String activationCode) {
    this.activationCode = activationCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getBless() {
    return bless;
  }

  /**
   * @param bless bless or {@code null} for none
   */
  public ProductActivation setBless(java.lang.String bless) {
    this.bless = bless;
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
  public ProductActivation setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // Because of the JsonString annotation, the id is carried as a quoted decimal string. For
    // example, 9007199254740993 is sent as "9007199254740993", so a reader that uses doubles
    // cannot round it to 9007199254740992.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public ProductActivation setId(java.lang.Long id) {
    // The Long is written back as a quoted string, not as a JSON number.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getInvoice() {
    return invoice;
  }

  /**
   * @param invoice invoice or {@code null} for none
   */
  public ProductActivation setInvoice(java.lang.String invoice) {
    this.invoice = invoice;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getModifiedBy() {
    // Uses the same quoted string encoding as id.
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public ProductActivation setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getProductId() {
    // productId uses the same quoted string encoding as id, while productType is an ordinary
    // string key and is not checked against it here.
    return productId;
  }

  /**
   * @param productId productId or {@code null} for none
   */
  public ProductActivation setProductId(java.lang.Long productId) {
    this.productId = productId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getProductType() {
    return productType;
  }

  /**
   * @param productType productType or {@code null} for none
   */
  public ProductActivation setProductType(java.lang.String productType) {
    this.productType = productType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPurchaseByMail() {
    return purchaseByMail;
  }

  /**
   * @param purchaseByMail purchaseByMail or {@code null} for none
   */
  public ProductActivation setPurchaseByMail(java.lang.String purchaseByMail) {
    this.purchaseByMail = purchaseByMail;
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
  public ProductActivation setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * Narrows the return type for chaining. Names that match no declared field are stored as extra
   * JSON keys and not rejected.
   */
  @Override
  public ProductActivation set(String fieldName, Object value) {
    return (ProductActivation) super.set(fieldName, value);
  }

  /**
   * Returns ProductActivation so that callers need no cast. The copy is made by GenericJson.clone.
   */
  @Override
  public ProductActivation clone() {
    return (ProductActivation) super.clone();
  }

}
