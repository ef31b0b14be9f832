package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Wraps a single Boolean result, which has three states: true, false or null.
 */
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
    // Returns null when the response lacked the key, so unboxing without a check throws
    // NullPointerException.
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
    return (BooleanResponse) super.set(fieldName, value);
  }

  @Override
  public BooleanResponse clone() {
    return (BooleanResponse) super.clone();
  }

}
