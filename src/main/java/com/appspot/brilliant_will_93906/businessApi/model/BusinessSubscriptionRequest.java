package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * BusinessSubscriptionRequest
 */
public final class BusinessSubscriptionRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String role;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userMail;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime validThrough;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getRole() {
    return role;
  }

  /**
   * @param role role or {@code null} for none
   */
  public BusinessSubscriptionRequest setRole(java.lang.String role) {
    this.role = role;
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
  public BusinessSubscriptionRequest setUserMail(java.lang.String userMail) {
    // The value is stored as given, with no format check here.
    this.userMail = userMail;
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
  public BusinessSubscriptionRequest setValidThrough(com.google.api.client.util.DateTime validThrough) {
    // Serialized as an RFC 3339 timestamp string; null leaves the key out of the request.
    this.validThrough = validThrough;
    return this;
  }

  @Override
  public BusinessSubscriptionRequest set(String fieldName, Object value) {
    // Narrows the return type so chained calls keep the request type.
    return (BusinessSubscriptionRequest) super.set(fieldName, value);
  }

  @Override
  public BusinessSubscriptionRequest clone() {
    // Copies declared fields and unknown keys into a new request.
    return (BusinessSubscriptionRequest) super.clone();
  }

}
