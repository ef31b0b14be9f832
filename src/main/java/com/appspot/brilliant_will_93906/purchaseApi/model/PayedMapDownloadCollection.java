package com.appspot.brilliant_will_93906.purchaseApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for PayedMapDownloadCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON.
 * </p>
 */
public final class PayedMapDownloadCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<PayedMapDownload> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<PayedMapDownload> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public PayedMapDownloadCollection setItems(java.util.List<PayedMapDownload> items) {
    // The list is stored by reference; null leaves "items" out of the JSON, which differs from an
    // empty list.
    this.items = items;
    return this;
  }

  /**
   * Overridden only so chained set calls return PayedMapDownloadCollection.
   */
  @Override
  public PayedMapDownloadCollection set(String fieldName, Object value) {
    return (PayedMapDownloadCollection) super.set(fieldName, value);
  }

  @Override
  public PayedMapDownloadCollection clone() {
    // clone keeps the runtime class, so this cast cannot fail.
    return (PayedMapDownloadCollection) super.clone();
  }

}
