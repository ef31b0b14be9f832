package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MapItemDeletedEntityCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MapItemDeletedEntityCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<MapItemDeletedEntity> items;
  static {
    // keeps an explicit reference to MapItemDeletedEntity
    com.google.api.client.util.Data.nullOf(MapItemDeletedEntity.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MapItemDeletedEntity> getItems() {
    // Returns the live list of MapItemDeletedEntity, or null when the key is absent.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public MapItemDeletedEntityCollection setItems(java.util.List<MapItemDeletedEntity> items) {
    // The list is stored by reference.
    this.items = items;
    return this;
  }

  @Override
  public MapItemDeletedEntityCollection set(String fieldName, Object value) {
    // The cast is sound because super.set returns this, so chained calls keep the collection type.
    return (MapItemDeletedEntityCollection) super.set(fieldName, value);
  }

  @Override
  public MapItemDeletedEntityCollection clone() {
    // The cast holds because clone keeps the runtime class.
    return (MapItemDeletedEntityCollection) super.clone();
  }

}
