package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MapItemCommentCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MapItemCommentCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<MapItemComment> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MapItemComment> getItems() {
    // Returns the live list, or null when the key is absent.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public MapItemCommentCollection setItems(java.util.List<MapItemComment> items) {
    // Stored by reference, with no copy.
    this.items = items;
    return this;
  }

  @Override
  public MapItemCommentCollection set(String fieldName, Object value) {
    // The cast is sound because super.set returns this.
    return (MapItemCommentCollection) super.set(fieldName, value);
  }

  @Override
  public MapItemCommentCollection clone() {
    // The cast holds because clone keeps the runtime class.
    return (MapItemCommentCollection) super.clone();
  }

}
