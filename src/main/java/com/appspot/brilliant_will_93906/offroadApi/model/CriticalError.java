package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * JSON model of one stored error record. It holds the action, code, message, stack trace, user and
 * version, plus created and updated times.
 */
public final class CriticalError extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String actionName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime created;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer errorCode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String errorMessage;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String stackTrace;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long userId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String userMail;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String version;

  /**
   * @return value or {@code null} for none
   */
  public String getActionName() {
    return actionName;
  }

  /**
   * @param actionName actionName or {@code null} for none
   */
  public CriticalError setActionName(String actionName) {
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
  public Integer getErrorCode() {
    // errorCode is an Integer and is null when absent. Unboxing it into int without a check throws
    // NullPointerException.
    return errorCode;
  }

  /**
   * @param errorCode errorCode or {@code null} for none
   */
  public CriticalError setErrorCode(Integer errorCode) {
    this.errorCode = errorCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getErrorMessage() {
    return errorMessage;
  }

  /**
   * @param errorMessage errorMessage or {@code null} for none
   */
  public CriticalError setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // id is a Long carried as a JSON string through @JsonString, so 987 is written as "987".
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
    // modifiedBy is string-encoded the same way as id.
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
  public String getStackTrace() {
    // The stack trace is held as one plain string with no length limit in this model.
    return stackTrace;
  }

  /**
   * @param stackTrace stackTrace or {@code null} for none
   */
  public CriticalError setStackTrace(String stackTrace) {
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
    // userId is a string-encoded Long here. It does not match the String user_id in BotRequest.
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
  public String getUserMail() {
    return userMail;
  }

  /**
   * @param userMail userMail or {@code null} for none
   */
  public CriticalError setUserMail(String userMail) {
    this.userMail = userMail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getVersion() {
    return version;
  }

  /**
   * @param version version or {@code null} for none
   */
  public CriticalError setVersion(String version) {
    this.version = version;
    return this;
  }

  @Override
  public CriticalError set(String fieldName, Object value) {
    // Known names write their field, and unknown names are kept as extra JSON keys.
    return (CriticalError) super.set(fieldName, value);
  }

  @Override
  public CriticalError clone() {
    // The cast restores the CriticalError type on the cloned record.
    return (CriticalError) super.clone();
  }

}
