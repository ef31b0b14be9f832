package com.appspot.brilliant_will_93906.adminApi.model;

/**
 * Model definition for StringResponseCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the admin APIs.
 * </p>
 *
 */
public final class StringResponseCollection extends com.google.api.client.json.GenericJson {

  /**
   * Null when the JSON has no "items" key, so callers must check before iterating.
   */
  @com.google.api.client.util.Key
  private java.util.List<StringResponse> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<StringResponse> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public StringResponseCollection setItems(java.util.List<StringResponse> items) {
    this.items = items;
    return this;
  }

  /**
   * Narrows the return type so chained calls keep this class.
   */
  @Override
  public StringResponseCollection set(String fieldName, Object value) {
    return (StringResponseCollection) super.set(fieldName, value);
  }

  @Override
  public StringResponseCollection clone() {
    return (StringResponseCollection) super.clone();
  }

}
