package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for TrackResultCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is transmitted over HTTP.
 */
@SuppressWarnings("javadoc")
public final class TrackResultCollection extends GenericJson {
  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<TrackResult> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<TrackResult> getItems() {
    // items may be null when the response has no items key.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public TrackResultCollection setItems(java.util.List<TrackResult> items) {
    this.items = items;
    return this;
  }

  @Override
  public TrackResultCollection set(String fieldName, Object value) {
    // The cast narrows the return type for chaining.
    return (TrackResultCollection) super.set(fieldName, value);
  }

  @Override
  public TrackResultCollection clone() {
    // The deep copy includes every nested TrackResult.
    return (TrackResultCollection) super.clone();
  }

}
