package com.appspot.brilliant_will_93906.adminApi.model;

/**
 * Model definition for StringResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the admin APIs.
 * </p>
 *
 */
public final class StringResponse extends com.google.api.client.json.GenericJson {

  /**
   * Null when the key is absent. An empty string is a real value and is serialized.
   */
  @com.google.api.client.util.Key
  private java.lang.String response;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getResponse() {
    return response;
  }

  /**
   * @param response response or {@code null} for none
   */
  public StringResponse setResponse(java.lang.String response) {
    this.response = response;
    return this;
  }

  /**
   * Narrows the return type so chained calls stay typed.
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
