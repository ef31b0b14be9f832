package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Input schema for a poi creator request
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PoiCreatorRequest extends GenericJson {

  /**
   * poi types
   * The value may be {@code null}.
   */
  @Key
  private List<String> poiTypes;

  /**
   * @return value or {@code null} for none
   */
  public List<String> getPoiTypes() {
    // Null when the key was absent; the list is returned by reference, so changes made through it
    // change this request.
    return poiTypes;
  }

  /**
   * @param poiTypes poiTypes or {@code null} for none
   */
  public PoiCreatorRequest setPoiTypes(List<String> poiTypes) {
    // The list is stored as given; a duplicate entry is sent twice, since nothing here removes
    // repeats.
    this.poiTypes = poiTypes;
    return this;
  }

  /**
   * Narrows the return type only, so calls can be chained.
   */
  @Override
  public PoiCreatorRequest set(String fieldName, Object value) {
    return (PoiCreatorRequest) super.set(fieldName, value);
  }

  @Override
  public PoiCreatorRequest clone() {
    return (PoiCreatorRequest) super.clone();
  }

}
