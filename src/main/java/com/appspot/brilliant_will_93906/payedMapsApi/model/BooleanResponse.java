package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for BooleanResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the payedMapsApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class BooleanResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean response;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getResponse() {
    // Null when the key is missing. Unboxing it directly throws NullPointerException.
    return response;
  }

  /**
   * @param response response or {@code null} for none
   */
  public BooleanResponse setResponse(Boolean response) {
    this.response = response;
    return this;
  }

  @Override
  public BooleanResponse set(String fieldName, Object value) {
    // Unknown names are kept as extra keys.
    return (BooleanResponse) super.set(fieldName, value);
  }

  @Override
  public BooleanResponse clone() {
    // The cast holds because the class is final.
    return (BooleanResponse) super.clone();
  }

}
