package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Schema that defines a SubscriptionInfo
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class SubscriptionInfo extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean aboutToExpire;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime creation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean expirationRemindSent10;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean expirationRemindSent5;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer expireWithinDays;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean expiredRemindSent;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long mapId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String plan;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean valid;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime validThrough;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getAboutToExpire() {
    // This flag and expireWithinDays come separately from the JSON, and nothing here keeps them
    // consistent with each other.
    return aboutToExpire;
  }

  /**
   * @param aboutToExpire aboutToExpire or {@code null} for none
   */
  public SubscriptionInfo setAboutToExpire(Boolean aboutToExpire) {
    this.aboutToExpire = aboutToExpire;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreation() {
    return creation;
  }

  /**
   * @param creation creation or {@code null} for none
   */
  public SubscriptionInfo setCreation(com.google.api.client.util.DateTime creation) {
    this.creation = creation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getExpirationRemindSent10() {
    // The reminder flags are separate booleans that can each be null; null is not false.
    return expirationRemindSent10;
  }

  /**
   * @param expirationRemindSent10 expirationRemindSent10 or {@code null} for none
   */
  public SubscriptionInfo setExpirationRemindSent10(Boolean expirationRemindSent10) {
    this.expirationRemindSent10 = expirationRemindSent10;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getExpirationRemindSent5() {
    return expirationRemindSent5;
  }

  /**
   * @param expirationRemindSent5 expirationRemindSent5 or {@code null} for none
   */
  public SubscriptionInfo setExpirationRemindSent5(Boolean expirationRemindSent5) {
    this.expirationRemindSent5 = expirationRemindSent5;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getExpireWithinDays() {
    // Boxed Integer, so unboxing it throws when the key was absent.
    return expireWithinDays;
  }

  /**
   * @param expireWithinDays expireWithinDays or {@code null} for none
   */
  public SubscriptionInfo setExpireWithinDays(Integer expireWithinDays) {
    this.expireWithinDays = expireWithinDays;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getExpiredRemindSent() {
    return expiredRemindSent;
  }

  /**
   * @param expiredRemindSent expiredRemindSent or {@code null} for none
   */
  public SubscriptionInfo setExpiredRemindSent(Boolean expiredRemindSent) {
    this.expiredRemindSent = expiredRemindSent;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getMapId() {
    // Sent as a quoted string because of @JsonString.
    return mapId;
  }

  /**
   * @param mapId mapId or {@code null} for none
   */
  public SubscriptionInfo setMapId(Long mapId) {
    this.mapId = mapId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPlan() {
    return plan;
  }

  /**
   * @param plan plan or {@code null} for none
   */
  public SubscriptionInfo setPlan(String plan) {
    this.plan = plan;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getValid() {
    // A nullable flag that is separate from validThrough; this class does not derive one from the
    // other.
    return valid;
  }

  /**
   * @param valid valid or {@code null} for none
   */
  public SubscriptionInfo setValid(Boolean valid) {
    this.valid = valid;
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
  public SubscriptionInfo setValidThrough(com.google.api.client.util.DateTime validThrough) {
    this.validThrough = validThrough;
    return this;
  }

  /**
   * Narrows the return type only, so calls can be chained.
   */
  @Override
  public SubscriptionInfo set(String fieldName, Object value) {
    return (SubscriptionInfo) super.set(fieldName, value);
  }

  /**
   * Returns a typed copy made by GenericJson.clone.
   */
  @Override
  public SubscriptionInfo clone() {
    return (SubscriptionInfo) super.clone();
  }

}
