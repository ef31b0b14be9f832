package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for TrackLayersCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is transmitted over HTTP.
 */
@SuppressWarnings("javadoc")
public final class TrackLayersCollection extends GenericJson {
  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<TrackLayers> items;
  static {
    // keeps TrackLayers referenced; the returned null instance is not used
    com.google.api.client.util.Data.nullOf(TrackLayers.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<TrackLayers> getItems() {
    // items may be null when the key is absent, and it is not replaced by an empty list.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public TrackLayersCollection setItems(java.util.List<TrackLayers> items) {
    // The list is kept by reference.
    this.items = items;
    return this;
  }

  @Override
  public TrackLayersCollection set(String fieldName, Object value) {
    // The cast keeps the collection type for chaining.
    return (TrackLayersCollection) super.set(fieldName, value);
  }

  @Override
  public TrackLayersCollection clone() {
    // Deep copy through GenericJson, which covers every TrackLayers in items.
    return (TrackLayersCollection) super.clone();
  }

}
