/*
 * Holds the JSON body that carries a map-tile token and its expiry under the keys "token" and
 * "expiration". The client's JSON parser binds the @Key fields, and each setter returns this so
 * calls can be chained.
 */
package com.appspot.brilliant_will_93906.secretApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/** Access token for the online (paid) map tiles, with its expiry time. */
public final class OnlineMapTokenResponse extends GenericJson {

  @Key
  private String token;

  /**
   * Stays null when the key is missing from the body, so callers must check it before comparing
   * times.
   */
  @Key
  private DateTime expiration;

  public String getToken() {
    return token;
  }

  public OnlineMapTokenResponse setToken(String token) {
    this.token = token;
    return this;
  }

  public DateTime getExpiration() {
    return expiration;
  }

  public OnlineMapTokenResponse setExpiration(DateTime expiration) {
    this.expiration = expiration;
    return this;
  }

  @Override
  public OnlineMapTokenResponse set(String fieldName, Object value) {
    return (OnlineMapTokenResponse) super.set(fieldName, value);
  }

  @Override
  public OnlineMapTokenResponse clone() {
    return (OnlineMapTokenResponse) super.clone();
  }
}
