package com.appspot.brilliant_will_93906.payedMapsApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * Base class for PayedMapsApi requests.
 *
 * @param <T> the type of the response object
 */
public abstract class PayedMapsApiRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client The google json client
   * @param method The request method
   * @param uriTemplate The request uri template
   * @param content The request content
   * @param responseClass The class of the response
   */
  public PayedMapsApiRequest(PayedMapsApi client, String method, String uriTemplate, Object content, Class<T> responseClass) {
    // The client parameter is typed PayedMapsApi, which keeps the cast in getAbstractGoogleClient
    // valid.
    super(client, method, uriTemplate, content, responseClass);
  }

  /** Data format for the response. */
  @Key
  private String alt;

  /** Data format for the response. */
  public String getAlt() {
    // Request fields marked @Key that the URI template does not use are sent as query parameters,
    // so each non-null value here shows up in the URL.
    return alt;
  }

  /** Data format for the response. */
  public PayedMapsApiRequest<T> setAlt(String alt) {
    this.alt = alt;
    return this;
  }

  /** Selector specifying which fields to include in a partial response. */
  @Key
  private String fields;

  /** Selector specifying which fields to include in a partial response. */
  public String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response. */
  public PayedMapsApiRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /** API key. */
  @Key
  private String key;

  /** API key. */
  public String getKey() {
    return key;
  }

  /** API key. */
  public PayedMapsApiRequest<T> setKey(String key) {
    // Null leaves the key parameter off the request.
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user. */
  @Key("oauth_token")
  private String oauthToken;

  /** OAuth 2.0 token for the current user. */
  public String getOauthToken() {
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public PayedMapsApiRequest<T> setOauthToken(String oauthToken) {
    // Sent under the name oauth_token given in @Key, not under the Java field name.
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks. */
  @Key
  private Boolean prettyPrint;

  /** Returns response with indentations and line breaks. */
  public Boolean getPrettyPrint() {
    // Boolean, so null omits the parameter entirely, while false sends it explicitly.
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public PayedMapsApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Arbitrary string identifying a user for quota purposes. */
  @Key
  private String quotaUser;

  /** Arbitrary string identifying a user for quota purposes. */
  public String getQuotaUser() {
    return quotaUser;
  }

  /** Arbitrary string identifying a user for quota purposes. */
  public PayedMapsApiRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates. */
  @Key
  private String userIp;

  /** IP address of the site where the request originates. */
  public String getUserIp() {
    return userIp;
  }

  /** IP address of the site where the request originates. */
  public PayedMapsApiRequest<T> setUserIp(String userIp) {
    // Null leaves the userIp parameter off the request.
    this.userIp = userIp;
    return this;
  }

  @Override
  public final PayedMapsApi getAbstractGoogleClient() {
    // Always a PayedMapsApi, because the only constructor accepts nothing else.
    return (PayedMapsApi) super.getAbstractGoogleClient();
  }

  @Override
  public PayedMapsApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    // Overridden only to narrow the return type so chained calls keep this request type.
    return (PayedMapsApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public PayedMapsApiRequest<T> setRequestHeaders(HttpHeaders headers) {
    // The headers object is handed to the base class; the cast only narrows the return type.
    return (PayedMapsApiRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public PayedMapsApiRequest<T> set(String parameterName, Object value) {
    // A name that matches no @Key field is still sent as an extra query parameter.
    return (PayedMapsApiRequest<T>) super.set(parameterName, value);
  }
}
