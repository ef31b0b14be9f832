package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for StringResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the purchaseApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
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
    // Null when the response carried no value. The text is returned exactly as the JSON held it.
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
   * Narrows the return type. Keys other than response are kept as extra JSON entries.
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
