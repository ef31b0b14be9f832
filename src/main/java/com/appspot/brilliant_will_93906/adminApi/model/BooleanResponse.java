package com.appspot.brilliant_will_93906.adminApi.model;

/**
 * Model definition for BooleanResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the admin APIs.
 * </p>
 *
 */
public final class BooleanResponse extends com.google.api.client.json.GenericJson {

  /**
   * Boxed so a missing "response" key stays null, which is a different value from false.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean response;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getResponse() {
    return response;
  }

  /**
   * @param response response or {@code null} for none
   */
  public BooleanResponse setResponse(java.lang.Boolean response) {
    this.response = response;
    return this;
  }

  /**
   * Narrows the return type so chained calls stay typed; a name matching no field is kept as an
   * unknown key.
   */
  @Override
  public BooleanResponse set(String fieldName, Object value) {
    return (BooleanResponse) super.set(fieldName, value);
  }

  /**
   * The cast is needed because the inherited clone returns the base type.
   */
  @Override
  public BooleanResponse clone() {
    return (BooleanResponse) super.clone();
  }

}
