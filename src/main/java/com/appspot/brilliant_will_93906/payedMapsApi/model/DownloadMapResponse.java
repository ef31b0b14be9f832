package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for DownloadMapResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the payedMapsApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DownloadMapResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String error;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String publicKey;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String sec;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String token;

  /**
   * @return value or {@code null} for none
   */
  public String getError() {
    // Independent of token and publicKey; nothing here enforces that only one is set, so callers
    // check each one for null.
    return error;
  }

  /**
   * @param error error or {@code null} for none
   */
  public DownloadMapResponse setError(String error) {
    this.error = error;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPublicKey() {
    return publicKey;
  }

  /**
   * @param publicKey publicKey or {@code null} for none
   */
  public DownloadMapResponse setPublicKey(String publicKey) {
    this.publicKey = publicKey;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSec() {
    return sec;
  }

  /**
   * @param sec sec or {@code null} for none
   */
  public DownloadMapResponse setSec(String sec) {
    // Stored and returned as given, with no decoding done in this class.
    this.sec = sec;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getToken() {
    return token;
  }

  /**
   * @param token token or {@code null} for none
   */
  public DownloadMapResponse setToken(String token) {
    this.token = token;
    return this;
  }

  @Override
  public DownloadMapResponse set(String fieldName, Object value) {
    // Unmatched names become unknown keys.
    return (DownloadMapResponse) super.set(fieldName, value);
  }

  @Override
  public DownloadMapResponse clone() {
    // The cast holds because the class is final.
    return (DownloadMapResponse) super.clone();
  }

}
