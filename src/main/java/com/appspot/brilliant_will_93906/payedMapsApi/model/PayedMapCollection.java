/*
 * A JSON wrapper holding a list of PayedMap entries under the key items. The static block runs
 * once, when this class is initialised, before any instance is built or parsed.
 */
package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

@SuppressWarnings("javadoc")
public final class PayedMapCollection extends GenericJson {

  @Key
  private List<PayedMap> items;

  static {
    // loads the PayedMap class and caches its null placeholder
    Data.nullOf(PayedMap.class);
  }

  public List<PayedMap> getItems() {
    return items;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show up here.
   */
  public PayedMapCollection setItems(List<PayedMap> items) {
    this.items = items;
    return this;
  }

  @Override
  public PayedMapCollection set(String fieldName, Object value) {
    return (PayedMapCollection) super.set(fieldName, value);
  }

  @Override
  public PayedMapCollection clone() {
    return (PayedMapCollection) super.clone();
  }

}
