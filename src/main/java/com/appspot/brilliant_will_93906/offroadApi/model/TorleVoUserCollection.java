package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for TorleVoUserCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the API.
 * </p>
 *
 */
public final class TorleVoUserCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<TorleVoUser> items;

  /**
   * @return value or {@code null} for none
   */
  public List<TorleVoUser> getItems() {
    // Returns the live list, or null when the response had no items key. Callers should handle
    // null as well as an empty list.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public TorleVoUserCollection setItems(List<TorleVoUser> items) {
    // Stores the reference without copying. Returns this for chaining.
    this.items = items;
    return this;
  }

  @Override
  public TorleVoUserCollection set(String fieldName, Object value) {
    // Narrows the return type. Keys other than items are kept as extra data.
    return (TorleVoUserCollection) super.set(fieldName, value);
  }

  @Override
  public TorleVoUserCollection clone() {
    // The cast holds because clone keeps the runtime class. The copy includes the contained
    // TorleVoUser elements.
    return (TorleVoUserCollection) super.clone();
  }

}
