/*
 * A record of one product activation in JSON: an activation code, the product id and type, an
 * activateBy id with an activateByMail address, a purchaseByMail address, an invoice string, a
 * bless string and audit times. The Long fields activateBy, id, modifiedBy and productId all carry
 * @JsonString and travel as quoted strings. Fields bind by @Key name through GenericJson, and each
 * setter returns this so calls chain.
 */
package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

@SuppressWarnings("javadoc")
public final class ProductActivation extends GenericJson {

  /**
   * An activateBy of 5 is written as the JSON string "5" and parsed back from that quoted form.
   */
  @JsonString
  @Key
  private Long activateBy;

  /**
   * activateByMail and purchaseByMail are independent Strings, and this class does not require
   * them to match or checks their format.
   */
  @Key
  private String activateByMail;

  /**
   * Held as given; no format or uniqueness is checked here.
   */
  @Key
  private String activationCode;

  /**
   * bless is a plain String passed through unchanged.
   */
  @Key
  private String bless;

  @Key
  private DateTime created;

  @JsonString
  @Key
  private Long id;

  @Key
  private String invoice;

  @JsonString
  @Key
  private Long modifiedBy;

  /**
   * A productId of 300 is written as "300", like the other quoted Long ids.
   */
  @JsonString
  @Key
  private Long productId;

  /**
   * productType is free text, and this class checks no allowed values.
   */
  @Key
  private String productType;

  @Key
  private String purchaseByMail;

  @Key
  private DateTime updated;

  public Long getActivateBy() {
    return activateBy;
  }

  public ProductActivation setActivateBy(Long activateBy) {
    this.activateBy = activateBy;
    return this;
  }

  public String getActivateByMail() {
    return activateByMail;
  }

  public ProductActivation setActivateByMail(String activateByMail) {
    this.activateByMail = activateByMail;
    return this;
  }

  public String getActivationCode() {
    return activationCode;
  }

  public ProductActivation setActivationCode(String activationCode) {
    this.activationCode = activationCode;
    return this;
  }

  public String getBless() {
    return bless;
  }

  public ProductActivation setBless(String bless) {
    this.bless = bless;
    return this;
  }

  public DateTime getCreated() {
    return created;
  }

  public ProductActivation setCreated(DateTime created) {
    this.created = created;
    return this;
  }

  public Long getId() {
    return id;
  }

  public ProductActivation setId(Long id) {
    this.id = id;
    return this;
  }

  public String getInvoice() {
    return invoice;
  }

  public ProductActivation setInvoice(String invoice) {
    this.invoice = invoice;
    return this;
  }

  public Long getModifiedBy() {
    return modifiedBy;
  }

  public ProductActivation setModifiedBy(Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  public Long getProductId() {
    return productId;
  }

  public ProductActivation setProductId(Long productId) {
    this.productId = productId;
    return this;
  }

  public String getProductType() {
    return productType;
  }

  public ProductActivation setProductType(String productType) {
    this.productType = productType;
    return this;
  }

  public String getPurchaseByMail() {
    return purchaseByMail;
  }

  public ProductActivation setPurchaseByMail(String purchaseByMail) {
    this.purchaseByMail = purchaseByMail;
    return this;
  }

  public DateTime getUpdated() {
    return updated;
  }

  public ProductActivation setUpdated(DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * Assigns the field whose JSON key equals fieldName, or keeps the value as an unknown key; the
   * cast keeps the ProductActivation type for chaining.
   */
  @Override
  public ProductActivation set(String fieldName, Object value) {
    return (ProductActivation) super.set(fieldName, value);
  }

  @Override
  public ProductActivation clone() {
    return (ProductActivation) super.clone();
  }

}
