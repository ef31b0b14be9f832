package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Schema that defines a StringResponse
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class StringResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String response;

  /**
   * @return value or {@code null} for none
   */
  public String getResponse() {
    // Null when the key was absent. An empty string is a separate value.
    return response;
  }

  /**
   * @param response response or {@code null} for none
   */
  public StringResponse setResponse(String response) {
    this.response = response;
    return this;
  }

  /**
   * Narrows the return type only, so calls can be chained.
   */
  @Override
  public StringResponse set(String fieldName, Object value) {
    return (StringResponse) super.set(fieldName, value);
  }

  @Override
  public StringResponse clone() {
    return (StringResponse) super.clone();
  }

}
