package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * A class that contains StringResponse objects in a list.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class StringResponseCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<StringResponse> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<StringResponse> getItems() {
    // Null means no items key, which is not the same as an empty list; callers must check for
    // both.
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
   * Narrows the return type only, so calls can be chained.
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
