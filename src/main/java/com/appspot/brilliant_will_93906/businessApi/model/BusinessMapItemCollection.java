package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for BusinessMapItemCollection.
 */
public final class BusinessMapItemCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<BusinessMapItem> items;
  static {
    // keeps a static reference to the BusinessMapItem class
    com.google.api.client.util.Data.nullOf(BusinessMapItem.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<BusinessMapItem> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public BusinessMapItemCollection setItems(java.util.List<BusinessMapItem> items) {
    // The list is kept by reference; a null list means the JSON had no items key, which is not the
    // same as an empty result.
    this.items = items;
    return this;
  }

  @Override
  public BusinessMapItemCollection set(String fieldName, Object value) {
    // Narrows the return type of GenericJson.set so chained calls stay typed as the collection.
    return (BusinessMapItemCollection) super.set(fieldName, value);
  }

  @Override
  public BusinessMapItemCollection clone() {
    // Returns a BusinessMapItemCollection; the cast is safe since the class is final.
    return (BusinessMapItemCollection) super.clone();
  }

}
