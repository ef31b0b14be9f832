package com.appspot.brilliant_will_93906.offroadApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;

public abstract class OffroadApiRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client Google client
   * @param requestMethod HTTP Method
   * @param uriTemplate URI template for the path relative to the base URL
   * @param jsonContent POJO that can be serialized into JSON content or {@code null} for none
   * @param responseClass response class to parse into
   */
  public OffroadApiRequest(OffroadApi client, String requestMethod, String uriTemplate,
      Object jsonContent, Class<T> responseClass) {
    // The client type is fixed to OffroadApi here. This is what lets getAbstractGoogleClient
    // narrow its return type without a type check.
    super(client, requestMethod, uriTemplate, jsonContent, responseClass);
  }

  /** Data format for the response. */
  @com.google.api.client.util.Key
  private String alt;

  /**
   * Data format for the response.
   */
  public String getAlt() {
    return alt;
  }

  /**
   * Each setter returns this so parameters can be chained before the request is executed.
   */
  public OffroadApiRequest<T> setAlt(String alt) {
    this.alt = alt;
    return this;
  }

  /** Selector specifying which fields to include in a partial response. */
  @com.google.api.client.util.Key
  private String fields;

  /**
   * Selector specifying which fields to include in a partial response.
   */
  public String getFields() {
    return fields;
  }

  public OffroadApiRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /** API key. */
  @com.google.api.client.util.Key
  private String key;

  /**
   * API key.
   */
  public String getKey() {
    return key;
  }

  public OffroadApiRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user. */
  @com.google.api.client.util.Key("oauth_token")
  private String oauthToken;

  /**
   * OAuth 2.0 token for the current user.
   */
  public String getOauthToken() {
    return oauthToken;
  }

  public OffroadApiRequest<T> setOauthToken(String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks. */
  @com.google.api.client.util.Key
  private Boolean prettyPrint;

  /**
   * Returns response with indentations and line breaks.
   */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  public OffroadApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Arbitrary string assigned to a user, for quota purposes. */
  @com.google.api.client.util.Key
  private String quotaUser;

  /**
   * Arbitrary string assigned to a user, for quota purposes.
   */
  public String getQuotaUser() {
    return quotaUser;
  }

  public OffroadApiRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates. */
  @com.google.api.client.util.Key
  private String userIp;

  /**
   * IP address of the site where the request originates.
   */
  public String getUserIp() {
    return userIp;
  }

  public OffroadApiRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  @Override
  public final OffroadApi getAbstractGoogleClient() {
    // This cast always holds, because the only constructor accepts an OffroadApi client.
    return (OffroadApi) super.getAbstractGoogleClient();
  }

  @Override
  public OffroadApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    // The superclass returns this request, so the cast only restores the concrete type for
    // chaining.
    return (OffroadApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public OffroadApiRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (OffroadApiRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public OffroadApiRequest<T> set(String parameterName, Object value) {
    // Stores a parameter that has no typed setter. If the name matches a @Key field, that field is
    // written instead.
    return (OffroadApiRequest<T>) super.set(parameterName, value);
  }
}
