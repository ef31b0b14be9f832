/*
 * Holds the JSON body of a secretApi call whose result is one String under the key "response". The
 * set and clone overrides only return this type, so calls chain without casts.
 */
package com.appspot.brilliant_will_93906.secretApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/** Wraps a single String result of the secretApi; null when the key was absent. */
public final class StringResponse extends GenericJson {

  @Key
  private String response;

  public String getResponse() {
    return response;
  }

  public StringResponse setResponse(String response) {
    this.response = response;
    return this;
  }

  @Override
  public StringResponse set(String fieldName, Object value) {
    return (StringResponse) super.set(fieldName, value);
  }

  @Override
  public StringResponse clone() {
    return (StringResponse) super.clone();
  }
}
