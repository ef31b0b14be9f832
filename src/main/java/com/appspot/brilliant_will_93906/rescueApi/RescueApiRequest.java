package com.appspot.brilliant_will_93906.rescueApi;

/**
 * Base class for all rescueApi requests.
 */
public abstract class RescueApiRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client Google client
   * @param method HTTP Method
   * @param uriTemplate URI template for the path relative to the base URL. If it starts with a "/"
   *        the base path from the base URL will be stripped out. The URI template can also be a
   *        full URL. URI template expansion is done using
   *        {@link com.google.api.client.http.UriTemplate#expand(String, String, Object, boolean)}
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public RescueApiRequest(RescueApi client, String method, String uriTemplate, Object content, Class<T> responseClass) {
    // uriTemplate is resolved against the client's base URL as described above, and content may be
    // null when there is no body.
    super(client, method, uriTemplate, content, responseClass);
  }

  /**
   * Overridden only to narrow the return type. Each override below does the same.
   */
  @Override
  public RescueApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (RescueApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public RescueApiRequest<T> setRequestHeaders(com.google.api.client.http.HttpHeaders headers) {
    return (RescueApiRequest<T>) super.setRequestHeaders(headers);
  }

  /**
   * This cast cannot fail because the only constructor accepts a RescueApi. Declaring the method
   * final keeps subclasses from changing that.
   */
  @Override
  public final RescueApi getAbstractGoogleClient() {
    return (RescueApi) super.getAbstractGoogleClient();
  }

  /**
   * Extra parameter names given here are added to the request alongside the declared fields.
   */
  @Override
  public RescueApiRequest<T> set(String parameterName, Object value) {
    return (RescueApiRequest<T>) super.set(parameterName, value);
  }

  /** Data format for the response. */
  @com.google.api.client.util.Key
  private java.lang.String alt;

  /** Selector specifying which fields to include in a partial response. */
  @com.google.api.client.util.Key
  private java.lang.String fields;

  /** API key. */
  @com.google.api.client.util.Key
  private java.lang.String key;

  /** OAuth 2.0 token for the current user. */
  @com.google.api.client.util.Key("oauth_token")
  private java.lang.String oauthToken;

  /** Returns response with indentations and line breaks. */
  @com.google.api.client.util.Key
  private java.lang.Boolean prettyPrint;

  /** Available to use for quota purposes for server-side applications. Can be any arbitrary string assigned to a user. */
  @com.google.api.client.util.Key
  private java.lang.String quotaUser;

  /** IP address of the site where the request originates. */
  @com.google.api.client.util.Key
  private java.lang.String userIp;

  /** Data format for the response.
   */
  public java.lang.String getAlt() {
    return alt;
  }

  /** Data format for the response. */
  public RescueApiRequest<T> setAlt(java.lang.String alt) {
    this.alt = alt;
    return this;
  }

  /** Selector specifying which fields to include in a partial response.
   */
  public java.lang.String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response. */
  public RescueApiRequest<T> setFields(java.lang.String fields) {
    this.fields = fields;
    return this;
  }

  /** API key.
   */
  public java.lang.String getKey() {
    return key;
  }

  /** API key. */
  public RescueApiRequest<T> setKey(java.lang.String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user.
   */
  public java.lang.String getOauthToken() {
    // Sent under the query name "oauth_token" because of the Key annotation, not under the field
    // name.
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public RescueApiRequest<T> setOauthToken(java.lang.String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks.
   */
  public java.lang.Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public RescueApiRequest<T> setPrettyPrint(java.lang.Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Available to use for quota purposes for server-side applications. Can be any arbitrary string assigned to a user.
   */
  public java.lang.String getQuotaUser() {
    // Free-form, and not checked by this client.
    return quotaUser;
  }

  /** Available to use for quota purposes for server-side applications. Can be any arbitrary string assigned to a user. */
  public RescueApiRequest<T> setQuotaUser(java.lang.String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates.
   */
  public java.lang.String getUserIp() {
    return userIp;
  }

  /** IP address of the site where the request originates. */
  public RescueApiRequest<T> setUserIp(java.lang.String userIp) {
    this.userIp = userIp;
    return this;
  }

}
