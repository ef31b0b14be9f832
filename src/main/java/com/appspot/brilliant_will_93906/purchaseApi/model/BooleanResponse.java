package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for BooleanResponse.
 *
 */
public final class BooleanResponse extends com.google.api.client.json.GenericJson {

  /** Возвращаемое значение */
  @com.google.api.client.util.Key
  private java.lang.Boolean response;

  /**
   * Возвращаемое значение
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getResponse() {
    // Has three states: true, false, or null when the response key was absent.
    return response;
  }

  /**
   * Возвращаемое значение
   * @param response response or {@code null} for none
   */
  public BooleanResponse setResponse(java.lang.Boolean response) {
    this.response = response;
    return this;
  }

  /**
   * Only narrows the return type for chaining.
   */
  @Override
  public BooleanResponse set(String fieldName, Object value) {
    return (BooleanResponse) super.set(fieldName, value);
  }

  @Override
  public BooleanResponse clone() {
    return (BooleanResponse) super.clone();
  }

}
