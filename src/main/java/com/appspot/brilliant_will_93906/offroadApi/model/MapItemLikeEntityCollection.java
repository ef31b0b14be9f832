package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MapItemLikeEntityCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MapItemLikeEntityCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<MapItemLikeEntity> items;
  static {
    // keeps an explicit reference to MapItemLikeEntity
    com.google.api.client.util.Data.nullOf(MapItemLikeEntity.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MapItemLikeEntity> getItems() {
    // Returns the live list of MapItemLikeEntity, or null when the key is absent.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public MapItemLikeEntityCollection setItems(java.util.List<MapItemLikeEntity> items) {
    // The list is stored by reference, so later changes to it show here.
    this.items = items;
    return this;
  }

  @Override
  public MapItemLikeEntityCollection set(String fieldName, Object value) {
    // The cast is sound because super.set returns this.
    return (MapItemLikeEntityCollection) super.set(fieldName, value);
  }

  @Override
  public MapItemLikeEntityCollection clone() {
    // The cast holds because clone keeps the runtime class.
    return (MapItemLikeEntityCollection) super.clone();
  }

}
