/*
 * Shared base for the registration service's requests. It adds the standard query parameters as
 * @Key fields; the library appends each one to the request URL when it is set and leaves it out
 * when it is null. Each setter returns this, and the overrides only narrow return types so chains
 * keep the RegistrationRequest type.
 */
package com.example.cadan.myapplication.backend.registration;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/** Base class of every Registration request; holds the standard query parameters. */
public abstract class RegistrationRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * Subclasses pass their own HTTP method, URI template, body and response class. The client must
   * be the Registration that owns the request.
   */
  public RegistrationRequest(Registration client, String requestMethod, String uriTemplate,
      Object jsonContent, Class<T> responseClass) {
    super(client, requestMethod, uriTemplate, jsonContent, responseClass);
  }

  /** Data format for the response. */
  @Key
  private String alt;

  public String getAlt() {
    return alt;
  }

  public RegistrationRequest<T> setAlt(String alt) {
    this.alt = alt;
    return this;
  }

  /** Selector specifying which fields to include in a partial response. */
  @Key
  private String fields;

  public String getFields() {
    return fields;
  }

  public RegistrationRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /** API key. */
  @Key
  private String key;

  public String getKey() {
    return key;
  }

  public RegistrationRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user. */
  @Key("oauth_token")
  private String oauthToken;

  public String getOauthToken() {
    return oauthToken;
  }

  public RegistrationRequest<T> setOauthToken(String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks. */
  @Key
  private Boolean prettyPrint;

  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  public RegistrationRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Arbitrary string assigned to a user, for quota purposes. */
  @Key
  private String quotaUser;

  public String getQuotaUser() {
    return quotaUser;
  }

  public RegistrationRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates. */
  @Key
  private String userIp;

  public String getUserIp() {
    return userIp;
  }

  public RegistrationRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * Final and narrowed so callers get the Registration without a cast; the cast holds because the
   * constructor accepts only a Registration.
   */
  @Override
  public final Registration getAbstractGoogleClient() {
    return (Registration) super.getAbstractGoogleClient();
  }

  /**
   * Only narrows the return type; the library applies the flag when it builds the HTTP request.
   */
  @Override
  public RegistrationRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (RegistrationRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public RegistrationRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (RegistrationRequest<T>) super.setRequestHeaders(headers);
  }

  /**
   * Also accepts names with no field here; those values are sent as extra query parameters.
   */
  @Override
  public RegistrationRequest<T> set(String parameterName, Object value) {
    return (RegistrationRequest<T>) super.set(parameterName, value);
  }
}
