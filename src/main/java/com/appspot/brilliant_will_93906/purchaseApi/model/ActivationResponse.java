package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for ActivationResponse.
 *
 */
public final class ActivationResponse extends com.google.api.client.json.GenericJson {

  /** Ссылка действия */
  @com.google.api.client.util.Key
  private java.lang.String actionUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String bless;

  /**
   * Код ошибки
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String errorCode;

  /** Ссылка на изображение */
  @com.google.api.client.util.Key
  private java.lang.String imageUrl;

  /**
   * Признак успеха
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean success;

  /**
   * Текст сообщения
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String text;

  /**
   * Ссылка действия
   * @return value or {@code null} for none
   */
  public java.lang.String getActionUrl() {
    // A plain String that is not parsed or checked as a URL here.
    return actionUrl;
  }

  /**
   * Ссылка действия
   * @param actionUrl actionUrl or {@code null} for none
   */
  public ActivationResponse setActionUrl(java.lang.String actionUrl) {
    this.actionUrl = actionUrl;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getBless() {
    return bless;
  }

  /**
   * The value may be {@code null}.
   * @param bless bless or {@code null} for none
   */
  public ActivationResponse setBless(java.lang.String bless) {
    this.bless = bless;
    return this;
  }

  /**
   * Код ошибки
   * @return value or {@code null} for none
   */
  public java.lang.String getErrorCode() {
    // Independent of success. Nothing here requires an error code when success is false.
    return errorCode;
  }

  /**
   * Код ошибки
   * @param errorCode errorCode or {@code null} for none
   */
  public ActivationResponse setErrorCode(java.lang.String errorCode) {
    this.errorCode = errorCode;
    return this;
  }

  /**
   * Ссылка на изображение
   * @return value or {@code null} for none
   */
  public java.lang.String getImageUrl() {
    // A plain String that is not parsed or checked as a URL here.
    return imageUrl;
  }

  /**
   * Ссылка на изображение
   * @param imageUrl imageUrl or {@code null} for none
   */
  public ActivationResponse setImageUrl(java.lang.String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  /**
   * Признак успеха
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getSuccess() {
    // Boolean rather than boolean. Null means the success key was absent, which is distinct from
    // false.
    return success;
  }

  /**
   * Признак успеха
   * @param success success or {@code null} for none
   */
  public ActivationResponse setSuccess(java.lang.Boolean success) {
    // Null leaves the success key out of the JSON.
    this.success = success;
    return this;
  }

  /**
   * Текст сообщения
   * @return value or {@code null} for none
   */
  public java.lang.String getText() {
    // Null when the text key was absent. No default message is supplied here.
    return text;
  }

  /**
   * Текст сообщения
   * @param text text or {@code null} for none
   */
  public ActivationResponse setText(java.lang.String text) {
    this.text = text;
    return this;
  }

  /**
   * Only narrows the return type. A known key name writes the typed field, so set("success", v)
   * needs a Boolean.
   */
  @Override
  public ActivationResponse set(String fieldName, Object value) {
    return (ActivationResponse) super.set(fieldName, value);
  }

  /**
   * Casts the library clone back to ActivationResponse.
   */
  @Override
  public ActivationResponse clone() {
    return (ActivationResponse) super.clone();
  }

}
