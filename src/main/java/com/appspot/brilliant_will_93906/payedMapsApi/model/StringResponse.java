package com.appspot.brilliant_will_93906.payedMapsApi.model;

/** Model definition for StringResponse. */
public final class StringResponse extends com.google.api.client.json.GenericJson {

  /** Возвращаемые данные */
  @com.google.api.client.util.Key
  private String response;

  /**
   * Возвращаемые данные
   * @return value or {@code null} for none
   */
  public java.lang.String getResponse() {
    return response;
  }

  /**
   * Возвращаемые данные
   * @param response response or {@code null} for none
   */
  public StringResponse setResponse(java.lang.String response) {
    // Null leaves the response key out of the JSON that the library writes.
    this.response = response;
    return this;
  }

  /**
   * Only narrows the return type so chained calls keep StringResponse. The name "response" writes
   * the typed field and needs a String; any other name is kept as an unknown key.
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
