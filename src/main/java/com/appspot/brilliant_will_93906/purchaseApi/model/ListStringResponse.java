package com.appspot.brilliant_will_93906.purchaseApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for ListStringResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON.
 * </p>
 */
public final class ListStringResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<String> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getItems() {
    // Returns the stored list itself, not a copy; a null value means "items" was absent from the
    // JSON.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public ListStringResponse setItems(java.util.List<String> items) {
    // The list is stored by reference; null leaves the key out when serialized, which differs from
    // an empty list.
    this.items = items;
    return this;
  }

  /**
   * Overridden only to narrow the return type, so a chained call like set("items", list) still
   * yields a ListStringResponse.
   */
  @Override
  public ListStringResponse set(String fieldName, Object value) {
    return (ListStringResponse) super.set(fieldName, value);
  }

  @Override
  public ListStringResponse clone() {
    // GenericJson.clone copies the declared fields and the unknown keys; the cast holds because
    // the runtime class is kept.
    return (ListStringResponse) super.clone();
  }

}
