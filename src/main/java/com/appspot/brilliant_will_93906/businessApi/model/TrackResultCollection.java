package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for TrackResultCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the businessApi.
 * </p>
 *
 */
public final class TrackResultCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<TrackResult> items;
  static {
    // keeps a reference to the TrackResult class
    com.google.api.client.util.Data.nullOf(TrackResult.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<TrackResult> getItems() {
    // Returns null when the JSON had no items key, and an empty list when the array was present
    // but empty, so callers must check for both.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public TrackResultCollection setItems(java.util.List<TrackResult> items) {
    this.items = items;
    return this;
  }

  /**
   * The override narrows the return type for chaining. An unknown name becomes an extra JSON key.
   */
  @Override
  public TrackResultCollection set(String fieldName, Object value) {
    return (TrackResultCollection) super.set(fieldName, value);
  }

  /**
   * The override narrows the return type, and the items are deep-copied.
   */
  @Override
  public TrackResultCollection clone() {
    return (TrackResultCollection) super.clone();
  }

}
