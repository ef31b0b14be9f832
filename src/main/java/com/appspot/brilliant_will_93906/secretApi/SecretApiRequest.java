/*
 * Provides the shared base for typed SecretApi calls, where each subclass passes its HTTP method,
 * URI template, optional JSON body and response class up to the google-api-client request
 * machinery. The @Key fields become standard query parameters when that machinery builds the
 * request URL. Every setter returns this, and the overrides narrow the superclass return types, so
 * calls can be chained without losing the SecretApiRequest type.
 */
package com.appspot.brilliant_will_93906.secretApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/** Base class of every SecretApi request; holds the standard query parameters. */
public abstract class SecretApiRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * Taking a SecretApi rather than any client is what lets getAbstractGoogleClient cast its result
   * back to SecretApi.
   */
  public SecretApiRequest(SecretApi client, String requestMethod, String uriTemplate,
      Object jsonContent, Class<T> responseClass) {
    super(client, requestMethod, uriTemplate, jsonContent, responseClass);
  }

  /** Data format for the response. */
  @Key
  private String alt;

  public String getAlt() {
    return alt;
  }

  /**
   * Returns this so parameter setters can be chained before execution; the same pattern holds for
   * every setter below.
   */
  public SecretApiRequest<T> setAlt(String alt) {
    this.alt = alt;
    return this;
  }

  /** Selector specifying which fields to include in a partial response. */
  @Key
  private String fields;

  public String getFields() {
    return fields;
  }

  public SecretApiRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /** API key. */
  @Key
  private String key;

  public String getKey() {
    return key;
  }

  public SecretApiRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user. */
  @Key("oauth_token")
  private String oauthToken;

  public String getOauthToken() {
    return oauthToken;
  }

  public SecretApiRequest<T> setOauthToken(String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks. */
  @Key
  private Boolean prettyPrint;

  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  public SecretApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Arbitrary string assigned to a user, for quota purposes. */
  @Key
  private String quotaUser;

  public String getQuotaUser() {
    return quotaUser;
  }

  public SecretApiRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates. */
  @Key
  private String userIp;

  public String getUserIp() {
    return userIp;
  }

  public SecretApiRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * The stored client always came through the constructor as a SecretApi, so this downcast matches
   * what was passed in.
   */
  @Override
  public final SecretApi getAbstractGoogleClient() {
    return (SecretApi) super.getAbstractGoogleClient();
  }

  /**
   * The superclass returns this instance, so the cast only restores the narrower type for
   * chaining.
   */
  @Override
  public SecretApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (SecretApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public SecretApiRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (SecretApiRequest<T>) super.setRequestHeaders(headers);
  }

  /**
   * Sets an arbitrary parameter by name and returns this same request.
   */
  @Override
  public SecretApiRequest<T> set(String parameterName, Object value) {
    return (SecretApiRequest<T>) super.set(parameterName, value);
  }
}
