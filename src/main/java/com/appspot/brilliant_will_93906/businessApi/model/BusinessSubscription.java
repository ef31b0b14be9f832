package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * BusinessSubscription
 */
public final class BusinessSubscription extends com.google.api.client.json.GenericJson {

  /**
   * List of allowed resource types
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<java.lang.String> allowedResources;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String businessDescription;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String businessIcon;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long businessId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String businessName;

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
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String profileType;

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
  private java.lang.String userImage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userRole;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime validThrough;

  /**
   * List of allowed resource types
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getAllowedResources() {
    return allowedResources;
  }

  /**
   * List of allowed resource types
   * @param allowedResources allowedResources or {@code null} for none
   */
  public BusinessSubscription setAllowedResources(java.util.List<java.lang.String> allowedResources) {
    // The list is stored by reference, so later changes by the caller show up in the serialized
    // JSON.
    this.allowedResources = allowedResources;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getBusinessDescription() {
    return businessDescription;
  }

  /**
   * @param businessDescription businessDescription or {@code null} for none
   */
  public BusinessSubscription setBusinessDescription(java.lang.String businessDescription) {
    this.businessDescription = businessDescription;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getBusinessIcon() {
    return businessIcon;
  }

  /**
   * @param businessIcon businessIcon or {@code null} for none
   */
  public BusinessSubscription setBusinessIcon(java.lang.String businessIcon) {
    this.businessIcon = businessIcon;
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
  public BusinessSubscription setBusinessId(java.lang.Long businessId) {
    // businessId, id, modifiedBy and userId all use @JsonString, so each Long goes over the wire
    // as a quoted decimal string.
    this.businessId = businessId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getBusinessName() {
    return businessName;
  }

  /**
   * @param businessName businessName or {@code null} for none
   */
  public BusinessSubscription setBusinessName(java.lang.String businessName) {
    this.businessName = businessName;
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
  public BusinessSubscription setCreated(com.google.api.client.util.DateTime created) {
    // created and updated are DateTime values serialized as RFC 3339 strings.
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
  public BusinessSubscription setId(java.lang.Long id) {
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
  public BusinessSubscription setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getProfileType() {
    return profileType;
  }

  /**
   * @param profileType profileType or {@code null} for none
   */
  public BusinessSubscription setProfileType(java.lang.String profileType) {
    this.profileType = profileType;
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
  public BusinessSubscription setUpdated(com.google.api.client.util.DateTime updated) {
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
  public BusinessSubscription setUserId(java.lang.Long userId) {
    // A @JsonString Long, written as e.g. "123" and parsed back from that string form.
    this.userId = userId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserImage() {
    return userImage;
  }

  /**
   * @param userImage userImage or {@code null} for none
   */
  public BusinessSubscription setUserImage(java.lang.String userImage) {
    this.userImage = userImage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserName() {
    return userName;
  }

  /**
   * @param userName userName or {@code null} for none
   */
  public BusinessSubscription setUserName(java.lang.String userName) {
    this.userName = userName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserRole() {
    return userRole;
  }

  /**
   * @param userRole userRole or {@code null} for none
   */
  public BusinessSubscription setUserRole(java.lang.String userRole) {
    this.userRole = userRole;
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
  public BusinessSubscription setValidThrough(com.google.api.client.util.DateTime validThrough) {
    // validThrough is serialized as an RFC 3339 timestamp string; null leaves the key out.
    this.validThrough = validThrough;
    return this;
  }

  @Override
  public BusinessSubscription set(String fieldName, Object value) {
    // Narrows the return type so chained calls stay typed as BusinessSubscription.
    return (BusinessSubscription) super.set(fieldName, value);
  }

  @Override
  public BusinessSubscription clone() {
    // Copies declared fields and unknown keys; the cast always holds for this final class.
    return (BusinessSubscription) super.clone();
  }

}
