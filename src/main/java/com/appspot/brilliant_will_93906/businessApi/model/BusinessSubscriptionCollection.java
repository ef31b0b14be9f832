package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for BusinessSubscriptionCollection.
 */
public final class BusinessSubscriptionCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<BusinessSubscription> items;
  static {
    // keeps a static reference to the BusinessSubscription class
    com.google.api.client.util.Data.nullOf(BusinessSubscription.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<BusinessSubscription> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public BusinessSubscriptionCollection setItems(java.util.List<BusinessSubscription> items) {
    // The list is kept by reference; null means the items key was absent, which differs from an
    // empty list.
    this.items = items;
    return this;
  }

  @Override
  public BusinessSubscriptionCollection set(String fieldName, Object value) {
    // Narrows the GenericJson.set return type for chaining.
    return (BusinessSubscriptionCollection) super.set(fieldName, value);
  }

  @Override
  public BusinessSubscriptionCollection clone() {
    // Returns a copy typed as BusinessSubscriptionCollection.
    return (BusinessSubscriptionCollection) super.clone();
  }

}
