package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for DownloadMapResponse.
 *
 */
public final class DownloadMapResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String error;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String publicKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String sec;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String token;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getError() {
    // Null when the error key was absent. Nothing here clears the other fields when an error is
    // set.
    return error;
  }

  /**
   * The value may be {@code null}.
   * @param error error or {@code null} for none
   */
  public DownloadMapResponse setError(java.lang.String error) {
    this.error = error;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getPublicKey() {
    // Held as the string received. It is not parsed or decoded here.
    return publicKey;
  }

  /**
   * The value may be {@code null}.
   * @param publicKey publicKey or {@code null} for none
   */
  public DownloadMapResponse setPublicKey(java.lang.String publicKey) {
    this.publicKey = publicKey;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getSec() {
    return sec;
  }

  /**
   * The value may be {@code null}.
   * @param sec sec or {@code null} for none
   */
  public DownloadMapResponse setSec(java.lang.String sec) {
    this.sec = sec;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getToken() {
    // Held as the string received. It is not parsed here.
    return token;
  }

  /**
   * The value may be {@code null}.
   * @param token token or {@code null} for none
   */
  public DownloadMapResponse setToken(java.lang.String token) {
    // Null leaves the token key out of the JSON.
    this.token = token;
    return this;
  }

  /**
   * Only narrows the return type. Any String-typed key name writes that field.
   */
  @Override
  public DownloadMapResponse set(String fieldName, Object value) {
    return (DownloadMapResponse) super.set(fieldName, value);
  }

  /**
   * Casts the library clone back to DownloadMapResponse.
   */
  @Override
  public DownloadMapResponse clone() {
    return (DownloadMapResponse) super.clone();
  }

}
