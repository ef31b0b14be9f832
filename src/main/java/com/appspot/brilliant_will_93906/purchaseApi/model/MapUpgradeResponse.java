package com.appspot.brilliant_will_93906.purchaseApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for MapUpgradeResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON.
 * </p>
 */
public final class MapUpgradeResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<UserPurchase> ignored;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<UserPurchase> upgraded;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<UserPurchase> getIgnored() {
    return ignored;
  }

  /**
   * @param ignored ignored or {@code null} for none
   */
  public MapUpgradeResponse setIgnored(java.util.List<UserPurchase> ignored) {
    // The list is stored by reference, not copied; a null field is left out of the JSON the
    // library writes.
    this.ignored = ignored;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<UserPurchase> getUpgraded() {
    return upgraded;
  }

  /**
   * @param upgraded upgraded or {@code null} for none
   */
  public MapUpgradeResponse setUpgraded(java.util.List<UserPurchase> upgraded) {
    this.upgraded = upgraded;
    return this;
  }

  /**
   * Overridden only so chained calls keep the MapUpgradeResponse type; unknown keys land in the
   * generic map.
   */
  @Override
  public MapUpgradeResponse set(String fieldName, Object value) {
    return (MapUpgradeResponse) super.set(fieldName, value);
  }

  @Override
  public MapUpgradeResponse clone() {
    // The cast is safe because GenericJson.clone returns an instance of the same runtime class.
    return (MapUpgradeResponse) super.clone();
  }

}
