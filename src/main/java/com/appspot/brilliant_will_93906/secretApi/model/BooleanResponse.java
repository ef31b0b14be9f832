/*
 * Holds the JSON body of a secretApi call whose result is one Boolean under the key "response".
 * The JSON parser fills the @Key field, and set and clone are narrowed only so that chained calls
 * keep this type.
 */
package com.appspot.brilliant_will_93906.secretApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/** Wraps a single Boolean result of the secretApi; null when the key was absent. */
public final class BooleanResponse extends GenericJson {

  @Key
  private Boolean response;

  public Boolean getResponse() {
    return response;
  }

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
