package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for ActivationResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the payedMapsApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ActivationResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String actionUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String bless;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String errorCode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String imageUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean success;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String text;

  /**
   * @return value or {@code null} for none
   */
  public String getActionUrl() {
    return actionUrl;
  }

  /**
   * @param actionUrl actionUrl or {@code null} for none
   */
  public ActivationResponse setActionUrl(String actionUrl) {
    // Stored as plain text with no URL parsing or checking.
    this.actionUrl = actionUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBless() {
    return bless;
  }

  /**
   * @param bless bless or {@code null} for none
   */
  public ActivationResponse setBless(String bless) {
    this.bless = bless;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getErrorCode() {
    // Independent of success; nothing here ties the two keys together, so a response may carry
    // both, either or neither.
    return errorCode;
  }

  /**
   * @param errorCode errorCode or {@code null} for none
   */
  public ActivationResponse setErrorCode(String errorCode) {
    this.errorCode = errorCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * @param imageUrl imageUrl or {@code null} for none
   */
  public ActivationResponse setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getSuccess() {
    // Null, meaning the key was absent, is distinct from false. Test with Boolean.TRUE.equals
    // rather than unboxing.
    return success;
  }

  /**
   * @param success success or {@code null} for none
   */
  public ActivationResponse setSuccess(Boolean success) {
    this.success = success;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getText() {
    return text;
  }

  /**
   * @param text text or {@code null} for none
   */
  public ActivationResponse setText(String text) {
    this.text = text;
    return this;
  }

  @Override
  public ActivationResponse set(String fieldName, Object value) {
    // An unmatched fieldName is kept as an unknown key; the cast only narrows the type.
    return (ActivationResponse) super.set(fieldName, value);
  }

  @Override
  public ActivationResponse clone() {
    // The cast holds because the class is final.
    return (ActivationResponse) super.clone();
  }

}
