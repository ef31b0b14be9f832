/*
 * The JSON reply to a map-upgrade call, which splits UserPurchase entries into an ignored list and
 * an upgraded list. A key missing from the parsed JSON leaves its list null rather than empty, so
 * callers must check for null.
 */
package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

@SuppressWarnings("javadoc")
public final class MapUpgradeResponse extends GenericJson {

  @Key
  private List<UserPurchase> ignored;

  @Key
  private List<UserPurchase> upgraded;

  public List<UserPurchase> getIgnored() {
    return ignored;
  }

  /**
   * Stores the given list reference, so later changes by the caller appear here.
   */
  public MapUpgradeResponse setIgnored(List<UserPurchase> ignored) {
    this.ignored = ignored;
    return this;
  }

  public List<UserPurchase> getUpgraded() {
    return upgraded;
  }

  public MapUpgradeResponse setUpgraded(List<UserPurchase> upgraded) {
    this.upgraded = upgraded;
    return this;
  }

  @Override
  public MapUpgradeResponse set(String fieldName, Object value) {
    return (MapUpgradeResponse) super.set(fieldName, value);
  }

  @Override
  public MapUpgradeResponse clone() {
    return (MapUpgradeResponse) super.clone();
  }

}
