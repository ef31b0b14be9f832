package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for BusinessMessageCollection.
 */
public final class BusinessMessageCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<BusinessMessage> items;
  static {
    // keeps a static reference to the BusinessMessage class
    com.google.api.client.util.Data.nullOf(BusinessMessage.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<BusinessMessage> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public BusinessMessageCollection setItems(java.util.List<BusinessMessage> items) {
    // The list is kept by reference; null means the items key was absent in the JSON.
    this.items = items;
    return this;
  }

  @Override
  public BusinessMessageCollection set(String fieldName, Object value) {
    // Narrows the return type of GenericJson.set for chaining.
    return (BusinessMessageCollection) super.set(fieldName, value);
  }

  @Override
  public BusinessMessageCollection clone() {
    // Returns a copy typed as BusinessMessageCollection.
    return (BusinessMessageCollection) super.clone();
  }

}
