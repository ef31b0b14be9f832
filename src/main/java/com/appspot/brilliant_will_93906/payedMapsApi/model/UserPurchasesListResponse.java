package com.appspot.brilliant_will_93906.payedMapsApi.model;

/** Model definition for UserPurchasesListResponse. */
public final class UserPurchasesListResponse extends com.google.api.client.json.GenericJson {

  /** Возвращаемое количество объектов */
  @com.google.api.client.util.Key
  private java.lang.Integer count;

  /** Возвращаемые покупки */
  @com.google.api.client.util.Key
  private java.util.List<UserPurchase> items;

  /**
   * Возвращаемое количество объектов
   * @return value or {@code null} for none
   */
  public java.lang.Integer getCount() {
    // count is its own key. Nothing here keeps it equal to items.size().
    return count;
  }

  /**
   * Возвращаемое количество объектов
   * @param count count or {@code null} for none
   */
  public UserPurchasesListResponse setCount(java.lang.Integer count) {
    this.count = count;
    return this;
  }

  /**
   * Возвращаемые покупки
   * @return value or {@code null} for none
   */
  public java.util.List<UserPurchase> getItems() {
    // Null when the items key was absent. An empty JSON array gives an empty list instead.
    return items;
  }

  /**
   * Возвращаемые покупки
   * @param items items or {@code null} for none
   */
  public UserPurchasesListResponse setItems(java.util.List<UserPurchase> items) {
    // Keeps the caller's list reference as is, so later changes to that list show up here.
    this.items = items;
    return this;
  }

  @Override
  public UserPurchasesListResponse set(String fieldName, Object value) {
    return (UserPurchasesListResponse) super.set(fieldName, value);
  }

  @Override
  public UserPurchasesListResponse clone() {
    return (UserPurchasesListResponse) super.clone();
  }

  static {
    // keeps the list element type UserPurchase referenced
    com.google.api.client.util.Data.nullOf(UserPurchase.class);
  }

}
