package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MapLayerCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MapLayerCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<MapLayer> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MapLayer> getItems() {
    // Returns the live list of MapLayer, or null when the key is absent.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public MapLayerCollection setItems(java.util.List<MapLayer> items) {
    // The list is stored by reference.
    this.items = items;
    return this;
  }

  @Override
  public MapLayerCollection set(String fieldName, Object value) {
    // The cast is sound because super.set returns this.
    return (MapLayerCollection) super.set(fieldName, value);
  }

  @Override
  public MapLayerCollection clone() {
    // The cast holds because clone keeps the runtime class.
    return (MapLayerCollection) super.clone();
  }

}
