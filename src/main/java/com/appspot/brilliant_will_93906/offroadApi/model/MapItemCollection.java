package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MapItemCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MapItemCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<MapItem> items;
  static {
    // keeps an explicit reference to MapItem
    com.google.api.client.util.Data.nullOf(MapItem.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MapItem> getItems() {
    // Returns the live list, or null when the response had no items key; empty and absent are not
    // the same.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public MapItemCollection setItems(java.util.List<MapItem> items) {
    // The list is stored by reference, not copied.
    this.items = items;
    return this;
  }

  @Override
  public MapItemCollection set(String fieldName, Object value) {
    // The cast is sound because super.set returns this.
    return (MapItemCollection) super.set(fieldName, value);
  }

  @Override
  public MapItemCollection clone() {
    // clone returns the same runtime class, so the cast holds.
    return (MapItemCollection) super.clone();
  }

}
