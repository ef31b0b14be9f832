package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for UserPurchaseCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the purchaseApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class UserPurchaseCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<UserPurchase> items;

  static {
    // keeps a reference to the UserPurchase class
    com.google.api.client.util.Data.nullOf(UserPurchase.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<UserPurchase> getItems() {
    // The list is returned as held, so adding or removing items changes what this collection
    // serializes. It may be null when the key was absent.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public UserPurchaseCollection setItems(java.util.List<UserPurchase> items) {
    this.items = items;
    return this;
  }

  /**
   * Narrows the return type. Undeclared names become extra JSON keys next to items.
   */
  @Override
  public UserPurchaseCollection set(String fieldName, Object value) {
    return (UserPurchaseCollection) super.set(fieldName, value);
  }

  @Override
  public UserPurchaseCollection clone() {
    return (UserPurchaseCollection) super.clone();
  }

}
