package com.appspot.brilliant_will_93906.purchaseApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for MapUpgradeRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON.
 * </p>
 */
public final class MapUpgradeRequest extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<UserPurchase> items;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String notificationMessage;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String notificationTitle;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long targetMap;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<UserPurchase> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public MapUpgradeRequest setItems(java.util.List<UserPurchase> items) {
    // The list is stored as given, so later changes by the caller show up when the request is
    // serialized.
    this.items = items;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNotificationMessage() {
    return notificationMessage;
  }

  /**
   * @param notificationMessage notificationMessage or {@code null} for none
   */
  public MapUpgradeRequest setNotificationMessage(String notificationMessage) {
    this.notificationMessage = notificationMessage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNotificationTitle() {
    return notificationTitle;
  }

  /**
   * @param notificationTitle notificationTitle or {@code null} for none
   */
  public MapUpgradeRequest setNotificationTitle(String notificationTitle) {
    this.notificationTitle = notificationTitle;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getTargetMap() {
    return targetMap;
  }

  /**
   * @param targetMap targetMap or {@code null} for none
   */
  public MapUpgradeRequest setTargetMap(Long targetMap) {
    // JsonString means this id goes over the wire as a quoted decimal string, so a long above 2^53
    // is not rounded by JSON number parsing.
    this.targetMap = targetMap;
    return this;
  }

  /**
   * Returns this same instance, typed for chaining; an unknown field name is kept as an extra JSON
   * key, not rejected.
   */
  @Override
  public MapUpgradeRequest set(String fieldName, Object value) {
    return (MapUpgradeRequest) super.set(fieldName, value);
  }

  /**
   * The clone keeps the runtime class, so the cast cannot fail; nested lists follow GenericJson's
   * own copy rules.
   */
  @Override
  public MapUpgradeRequest clone() {
    return (MapUpgradeRequest) super.clone();
  }

}
