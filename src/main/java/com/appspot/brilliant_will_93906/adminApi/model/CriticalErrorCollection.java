package com.appspot.brilliant_will_93906.adminApi.model;

/**
 * Model definition for CriticalErrorCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the admin APIs.
 * </p>
 *
 */
public final class CriticalErrorCollection extends com.google.api.client.json.GenericJson {

  static {
    // creates and caches the null placeholder instance for the element class
    com.google.api.client.util.Data.nullOf(com.appspot.brilliant_will_93906.adminApi.model.CriticalError.class);
  }

  /**
   * A missing "items" key leaves this null rather than empty, so check before iterating. A JSON
   * null element is the cached CriticalError placeholder, which Data.isNull detects.
   */
  @com.google.api.client.util.Key
  private java.util.List<CriticalError> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<CriticalError> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CriticalErrorCollection setItems(java.util.List<CriticalError> items) {
    this.items = items;
    return this;
  }

  /**
   * Narrows the return type for chaining.
   */
  @Override
  public CriticalErrorCollection set(String fieldName, Object value) {
    return (CriticalErrorCollection) super.set(fieldName, value);
  }

  @Override
  public CriticalErrorCollection clone() {
    return (CriticalErrorCollection) super.clone();
  }

}
