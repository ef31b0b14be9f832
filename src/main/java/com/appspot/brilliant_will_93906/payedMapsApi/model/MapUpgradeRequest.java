/*
 * The JSON body for a map-upgrade call: a list of UserPurchase items, a notification title and
 * message, and a target map id. Each field binds to the JSON key spelled like the Java field
 * through the reflection inherited from GenericJson, and each setter returns this so calls can
 * chain.
 */
package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

@SuppressWarnings("javadoc")
public final class MapUpgradeRequest extends GenericJson {

  @Key
  private List<UserPurchase> items;

  @Key
  private String notificationMessage;

  @Key
  private String notificationTitle;

  @JsonString
  @Key
  private Long targetMap;

  public List<UserPurchase> getItems() {
    return items;
  }

  /**
   * Keeps the caller's list reference itself, so later changes to that list show up in this
   * request.
   */
  public MapUpgradeRequest setItems(List<UserPurchase> items) {
    this.items = items;
    return this;
  }

  public String getNotificationMessage() {
    return notificationMessage;
  }

  public MapUpgradeRequest setNotificationMessage(String notificationMessage) {
    this.notificationMessage = notificationMessage;
    return this;
  }

  public String getNotificationTitle() {
    return notificationTitle;
  }

  public MapUpgradeRequest setNotificationTitle(String notificationTitle) {
    this.notificationTitle = notificationTitle;
    return this;
  }

  public Long getTargetMap() {
    return targetMap;
  }

  public MapUpgradeRequest setTargetMap(Long targetMap) {
    this.targetMap = targetMap;
    return this;
  }

  @Override
  public MapUpgradeRequest set(String fieldName, Object value) {
    return (MapUpgradeRequest) super.set(fieldName, value);
  }

  @Override
  public MapUpgradeRequest clone() {
    return (MapUpgradeRequest) super.clone();
  }

}
