package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for WeatherResponseCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class WeatherResponseCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<WeatherResponse> items;

  /**
   * @return value or {@code null} for none
   */
  public List<WeatherResponse> getItems() {
    // Null when the response had no items key; an empty JSON array gives an empty list instead.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public WeatherResponseCollection setItems(List<WeatherResponse> items) {
    // The list is kept by reference, so later changes to it change this object.
    this.items = items;
    return this;
  }

  @Override
  public WeatherResponseCollection set(String fieldName, Object value) {
    return (WeatherResponseCollection) super.set(fieldName, value);
  }

  @Override
  public WeatherResponseCollection clone() {
    return (WeatherResponseCollection) super.clone();
  }

}
