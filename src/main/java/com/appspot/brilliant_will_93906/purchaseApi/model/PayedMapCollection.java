package com.appspot.brilliant_will_93906.purchaseApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for PayedMapCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON.
 * </p>
 */
public final class PayedMapCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<PayedMap> items;

  static {
    // references the PayedMap class when this class is loaded
    com.google.api.client.util.Data.nullOf(PayedMap.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<PayedMap> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public PayedMapCollection setItems(java.util.List<PayedMap> items) {
    // The list is stored by reference; the static block above loads PayedMap early so the parser
    // can build list elements.
    this.items = items;
    return this;
  }

  /**
   * Overridden only so chained set calls keep the PayedMapCollection type.
   */
  @Override
  public PayedMapCollection set(String fieldName, Object value) {
    return (PayedMapCollection) super.set(fieldName, value);
  }

  @Override
  public PayedMapCollection clone() {
    // The cast is safe because clone keeps the runtime class.
    return (PayedMapCollection) super.clone();
  }

}
