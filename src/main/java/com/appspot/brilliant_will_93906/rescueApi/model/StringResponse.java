package com.appspot.brilliant_will_93906.rescueApi.model;

/**
 * Model definition for StringResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the rescueApi.
 * </p>
 *
 */
public final class StringResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String response;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getResponse() {
    // Null when the JSON had no response member; check before use.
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
   * Narrows the inherited set to StringResponse for chaining.
   */
  @Override
  public StringResponse set(String fieldName, Object value) {
    return (StringResponse) super.set(fieldName, value);
  }

  /**
   * Narrows the inherited clone so callers need no cast.
   */
  @Override
  public StringResponse clone() {
    return (StringResponse) super.clone();
  }

}
