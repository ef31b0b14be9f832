package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for TrackCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is transmitted over HTTP.
 */
@SuppressWarnings("javadoc")
public final class TrackCollection extends GenericJson {
  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<Track> items;
  static {
    // keeps Track referenced; the returned null instance is not used
    com.google.api.client.util.Data.nullOf(Track.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Track> getItems() {
    // items is null when the response has no items key, so callers should check for null before
    // iterating over it.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public TrackCollection setItems(java.util.List<Track> items) {
    // The list is stored by reference and not copied.
    this.items = items;
    return this;
  }

  @Override
  public TrackCollection set(String fieldName, Object value) {
    // The cast narrows the GenericJson result so that calls can still be chained.
    return (TrackCollection) super.set(fieldName, value);
  }

  @Override
  public TrackCollection clone() {
    // The clone deep-copies items and each Track in it.
    return (TrackCollection) super.clone();
  }

}
