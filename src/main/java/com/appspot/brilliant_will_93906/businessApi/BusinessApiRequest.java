package com.appspot.brilliant_will_93906.businessApi;

/**
 * BusinessApi request.
 *
 * @param <T> the type of the response object
 */
public abstract class BusinessApiRequest<T> extends
    com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client   Google client
   * @param method   HTTP Method
   * @param uriTemplate  URI template for the path relative to the base URL
   * @param content HTTP content or {@code null} for none
   * @param responseClass response class to parse into
   */
  public BusinessApiRequest(BusinessApi client, String method, String uriTemplate,
      Object content, Class<T> responseClass) {
    // The response JSON is parsed into responseClass. uriTemplate is resolved against the client's
    // base URL. @Key fields fill matching template variables, and the rest are appended as query
    // parameters.
    super(client, method, uriTemplate, content, responseClass);
  }
  /** Data format for response. */
  @com.google.api.client.util.Key
  private String alt;

  /** Selector specifying which fields to include in a partial response. */
  @com.google.api.client.util.Key
  private String fields;

  /**
   * API key.
   */
  @com.google.api.client.util.Key
  private String key;

  /** OAuth 2.0 token for the current user. */
  @com.google.api.client.util.Key("oauth_token")
  private String oauthToken;

  /** Returns response with indentations and line breaks. */
  @com.google.api.client.util.Key
  private Boolean prettyPrint;

  /**
   * Available to use for quota purposes for server-side applications. Can be any arbitrary string
   * assigned to a user.
   */
  @com.google.api.client.util.Key
  private String quotaUser;

  /** IP address of the site where the request originates.
   */
  @com.google.api.client.util.Key
  private String userIp;

  /**
   * This cast cannot fail, because the only constructor takes a BusinessApi client. Final keeps
   * subclasses from changing it.
   */
  @Override
  public final BusinessApi getAbstractGoogleClient() {
    return (BusinessApi) super.getAbstractGoogleClient();
  }

  /**
   * Data format for response.
   */
  public String getAlt() {
    return alt;
  }

  /**
   * Data format for response.
   */
  public BusinessApiRequest<T> setAlt(String alt) {
    // Setters return this so parameters can be chained before execute(). A null value leaves the
    // parameter out of the URL.
    this.alt = alt;
    return this;
  }

  /**
   * Selector specifying which fields to include in a partial response.
   */
  public String getFields() {
    return fields;
  }

  /**
   * Selector specifying which fields to include in a partial response.
   */
  public BusinessApiRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /**
   * API key.
   */
  public String getKey() {
    return key;
  }

  /**
   * API key.
   */
  public BusinessApiRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /**
   * OAuth 2.0 token for the current user.
   */
  public String getOauthToken() {
    return oauthToken;
  }

  /**
   * OAuth 2.0 token for the current user.
   */
  public BusinessApiRequest<T> setOauthToken(String oauthToken) {
    // Sent under the query name oauth_token, as the Key annotation sets, not oauthToken.
    this.oauthToken = oauthToken;
    return this;
  }

  /**
   * Returns response with indentations and line breaks.
   */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /**
   * Returns response with indentations and line breaks.
   */
  public BusinessApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  /**
   * Available to use for quota purposes for server-side applications. Can be any arbitrary string
   * assigned to a user.
   */
  public String getQuotaUser() {
    return quotaUser;
  }

  /**
   * Available to use for quota purposes for server-side applications. Can be any arbitrary string
   * assigned to a user.
   */
  public BusinessApiRequest<T> setQuotaUser(String quotaUser) {
    // Any string is accepted; nothing is checked on the client.
    this.quotaUser = quotaUser;
    return this;
  }

  /**
   * IP address of the site where the request originates.
   */
  public String getUserIp() {
    return userIp;
  }

  /**
   * IP address of the site where the request originates.
   */
  public BusinessApiRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * These overrides only narrow the return type so chaining stays on BusinessApiRequest.
   */
  @Override
  public BusinessApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (BusinessApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public BusinessApiRequest<T> setRequestHeaders(com.google.api.client.http.HttpHeaders headers) {
    return (BusinessApiRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public BusinessApiRequest<T> set(String parameterName, Object value) {
    return (BusinessApiRequest<T>) super.set(parameterName, value);
  }
}
