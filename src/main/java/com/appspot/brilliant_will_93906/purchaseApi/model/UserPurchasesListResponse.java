package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for UserPurchasesListResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the purchaseApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class UserPurchasesListResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer count;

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
  public java.lang.Integer getCount() {
    // count is a separate field that the shown code never derives from items. It may differ from
    // items.size(), and either one may be null.
    return count;
  }

  /**
   * @param count count or {@code null} for none
   */
  public UserPurchasesListResponse setCount(java.lang.Integer count) {
    this.count = count;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<UserPurchase> getItems() {
    // The list is returned as held, not copied, and it is null when the response had no items key.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public UserPurchasesListResponse setItems(java.util.List<UserPurchase> items) {
    this.items = items;
    return this;
  }

  /**
   * Narrows the return type for chaining. Undeclared names become extra JSON keys.
   */
  @Override
  public UserPurchasesListResponse set(String fieldName, Object value) {
    return (UserPurchasesListResponse) super.set(fieldName, value);
  }

  @Override
  public UserPurchasesListResponse clone() {
    return (UserPurchasesListResponse) super.clone();
  }

}
