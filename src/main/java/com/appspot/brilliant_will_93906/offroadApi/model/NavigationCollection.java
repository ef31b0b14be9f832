package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for NavigationCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the API.
 * </p>
 *
 */
public final class NavigationCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Navigation> items;

  /**
   * @return value or {@code null} for none
   */
  public List<Navigation> getItems() {
    // Returns the live list, or null when the items key was absent.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public NavigationCollection setItems(List<Navigation> items) {
    // Stores the list without copying. Returns this for chaining.
    this.items = items;
    return this;
  }

  @Override
  public NavigationCollection set(String fieldName, Object value) {
    // Narrows the return type for chained calls.
    return (NavigationCollection) super.set(fieldName, value);
  }

  @Override
  public NavigationCollection clone() {
    // The cast holds because clone keeps the runtime class. The contained Navigation objects are
    // copied too.
    return (NavigationCollection) super.clone();
  }

}
