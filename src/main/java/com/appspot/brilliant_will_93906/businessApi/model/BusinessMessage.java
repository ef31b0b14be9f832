package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * BusinessMessage
 */
public final class BusinessMessage extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String actionText;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String actionUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean active;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long businessId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String content;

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
  private java.lang.String imageUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String messageType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String title;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer version;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getActionText() {
    return actionText;
  }

  /**
   * @param actionText actionText or {@code null} for none
   */
  public BusinessMessage setActionText(java.lang.String actionText) {
    this.actionText = actionText;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getActionUrl() {
    return actionUrl;
  }

  /**
   * @param actionUrl actionUrl or {@code null} for none
   */
  public BusinessMessage setActionUrl(java.lang.String actionUrl) {
    this.actionUrl = actionUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getActive() {
    return active;
  }

  /**
   * @param active active or {@code null} for none
   */
  public BusinessMessage setActive(java.lang.Boolean active) {
    this.active = active;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getBusinessId() {
    return businessId;
  }

  /**
   * @param businessId businessId or {@code null} for none
   */
  public BusinessMessage setBusinessId(java.lang.Long businessId) {
    // The Long is sent as a JSON string because of @JsonString, e.g. 7 is written as "7".
    this.businessId = businessId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getContent() {
    return content;
  }

  /**
   * @param content content or {@code null} for none
   */
  public BusinessMessage setContent(java.lang.String content) {
    this.content = content;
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
  public BusinessMessage setCreated(com.google.api.client.util.DateTime created) {
    // Serialized as an RFC 3339 timestamp string; null leaves it out.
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
  public BusinessMessage setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getImageUrl() {
    return imageUrl;
  }

  /**
   * @param imageUrl imageUrl or {@code null} for none
   */
  public BusinessMessage setImageUrl(java.lang.String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMessageType() {
    return messageType;
  }

  /**
   * @param messageType messageType or {@code null} for none
   */
  public BusinessMessage setMessageType(java.lang.String messageType) {
    this.messageType = messageType;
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
  public BusinessMessage setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getTitle() {
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public BusinessMessage setTitle(java.lang.String title) {
    this.title = title;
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
  public BusinessMessage setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getVersion() {
    return version;
  }

  /**
   * @param version version or {@code null} for none
   */
  public BusinessMessage setVersion(java.lang.Integer version) {
    // version is a plain Integer and is sent as a JSON number, unlike the Long ids, which are
    // quoted.
    this.version = version;
    return this;
  }

  @Override
  public BusinessMessage set(String fieldName, Object value) {
    // Narrows the return type so that a generic set call can be chained with the typed setters.
    return (BusinessMessage) super.set(fieldName, value);
  }

  @Override
  public BusinessMessage clone() {
    // Copies declared fields and unknown keys into a new BusinessMessage.
    return (BusinessMessage) super.clone();
  }

}
