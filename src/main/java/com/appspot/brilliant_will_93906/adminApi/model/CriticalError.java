package com.appspot.brilliant_will_93906.adminApi.model;

/**
 * Model definition for CriticalError.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the admin APIs.
 * </p>
 *
 */
public final class CriticalError extends com.google.api.client.json.GenericJson {

  @com.google.api.client.util.Key
  private java.lang.String actionName;

  /**
   * DateTime is carried as an RFC 3339 string.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime created;

  /**
   * Integer stays a plain JSON number; only the Long fields here are string-encoded.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer errorCode;

  @com.google.api.client.util.Key
  private java.lang.String errorMessage;

  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long id;

  /**
   * Uses the same string encoding as id.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long modifiedBy;

  @com.google.api.client.util.Key
  private java.lang.String stackTrace;

  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updated;

  /**
   * String-encoded like id. A quoted number in incoming JSON parses back to a Long.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.lang.Long userId;

  @com.google.api.client.util.Key
  private java.lang.String userMail;

  @com.google.api.client.util.Key
  private java.lang.String version;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getActionName() {
    return actionName;
  }

  /**
   * @param actionName actionName or {@code null} for none
   */
  public CriticalError setActionName(java.lang.String actionName) {
    this.actionName = actionName;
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
  public CriticalError setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getErrorCode() {
    return errorCode;
  }

  /**
   * @param errorCode errorCode or {@code null} for none
   */
  public CriticalError setErrorCode(java.lang.Integer errorCode) {
    this.errorCode = errorCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getErrorMessage() {
    return errorMessage;
  }

  /**
   * @param errorMessage errorMessage or {@code null} for none
   */
  public CriticalError setErrorMessage(java.lang.String errorMessage) {
    this.errorMessage = errorMessage;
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
  public CriticalError setId(java.lang.Long id) {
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
  public CriticalError setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getStackTrace() {
    return stackTrace;
  }

  /**
   * @param stackTrace stackTrace or {@code null} for none
   */
  public CriticalError setStackTrace(java.lang.String stackTrace) {
    this.stackTrace = stackTrace;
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
  public CriticalError setUpdated(com.google.api.client.util.DateTime updated) {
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
  public CriticalError setUserId(java.lang.Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserMail() {
    return userMail;
  }

  /**
   * @param userMail userMail or {@code null} for none
   */
  public CriticalError setUserMail(java.lang.String userMail) {
    this.userMail = userMail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getVersion() {
    return version;
  }

  /**
   * @param version version or {@code null} for none
   */
  public CriticalError setVersion(java.lang.String version) {
    this.version = version;
    return this;
  }

  /**
   * Sets the declared field when the name matches one and otherwise stores the value as an unknown
   * key. The cast keeps chaining on CriticalError.
   */
  @Override
  public CriticalError set(String fieldName, Object value) {
    return (CriticalError) super.set(fieldName, value);
  }

  /**
   * The cast is needed because GenericJson.clone returns the base type.
   */
  @Override
  public CriticalError clone() {
    return (CriticalError) super.clone();
  }

}
