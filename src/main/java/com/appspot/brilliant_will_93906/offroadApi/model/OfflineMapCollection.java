package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * A class that contains OfflineMap entity objects in a list.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class OfflineMapCollection extends GenericJson {

  /**
   * List of OfflineMap
   * The value may be {@code null}.
   */
  @Key
  private List<OfflineMap> items;
  static {
    // references OfflineMap so that it is not stripped as unused
    Data.nullOf(OfflineMap.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<OfflineMap> getItems() {
    // Null means the key was absent, which is not the same as an empty list; callers must check
    // for both.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public OfflineMapCollection setItems(java.util.List<OfflineMap> items) {
    // The list is kept by reference, so later changes to the caller's list show up in this object.
    this.items = items;
    return this;
  }

  /**
   * Narrows the return type only, so calls can be chained.
   */
  @Override
  public OfflineMapCollection set(String fieldName, Object value) {
    return (OfflineMapCollection) super.set(fieldName, value);
  }

  @Override
  public OfflineMapCollection clone() {
    return (OfflineMapCollection) super.clone();
  }

}
