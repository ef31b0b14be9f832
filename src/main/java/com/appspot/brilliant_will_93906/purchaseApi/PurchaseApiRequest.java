package com.appspot.brilliant_will_93906.purchaseApi;

/**
 * PurchaseApi request.
 *
 * @param <T> the type of the response object
 */
public abstract class PurchaseApiRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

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
  public PurchaseApiRequest(
      PurchaseApi client,
      String method,
      String uriTemplate,
      Object content,
      Class<T> responseClass) {
    // The response body is parsed into responseClass. content may be null for requests without a
    // body.
    super(
        client,
        method,
        uriTemplate,
        content,
        responseClass);
  }

  @com.google.api.client.util.Key
  private String alt;

  /** Data format for response.
   */
  public String getAlt() {
    return alt;
  }

  /** Data format for response. */
  public PurchaseApiRequest<T> setAlt(String alt) {
    this.alt = alt;
    return this;
  }

  @com.google.api.client.util.Key
  private String fields;

  /** Selector specifying which fields to include in a partial response.
   */
  public String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response. */
  public PurchaseApiRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  @com.google.api.client.util.Key
  private String key;

  /** API key. Your API key identifies your project and provides you with API access, quota, and
report. Required unless you provide an OAuth 2.0 token.
   */
  public String getKey() {
    return key;
  }

  /** API key. Your API key identifies your project and provides you with API access, quota, and
report. Required unless you provide an OAuth 2.0 token. */
  public PurchaseApiRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /**
   * Sent under the query name oauth_token, not oauthToken, so renaming the field does not change
   * the wire name.
   */
  @com.google.api.client.util.Key("oauth_token")
  private String oauthToken;

  /** OAuth 2.0 token for the current user.
   */
  public String getOauthToken() {
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public PurchaseApiRequest<T> setOauthToken(String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  /**
   * Boolean rather than boolean, so null omits the parameter and the server default applies.
   */
  @com.google.api.client.util.Key
  private Boolean prettyPrint;

  /** Returns response with indentations and line breaks.
   */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public PurchaseApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  @com.google.api.client.util.Key
  private String quotaUser;

  /** Available to use for quota purposes for server-side applications. Can be any arbitrary string
assigned to a user. Overrides userIp if both are provided.
   */
  public String getQuotaUser() {
    return quotaUser;
  }

  /** Available to use for quota purposes for server-side applications. Can be any arbitrary string
assigned to a user. Overrides userIp if both are provided. */
  public PurchaseApiRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  @com.google.api.client.util.Key
  private String userIp;

  /** IP address of the site where the request originates.
   */
  public String getUserIp() {
    return userIp;
  }

  /** IP address of the site where the request originates. */
  public PurchaseApiRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * The cast holds because the constructor accepts only a PurchaseApi client.
   */
  @Override
  public final PurchaseApi getAbstractGoogleClient() {
    return (PurchaseApi) super.getAbstractGoogleClient();
  }

  /**
   * This override and the two below only narrow the return type, so chained calls keep
   * PurchaseApiRequest<T>.
   */
  @Override
  public PurchaseApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (PurchaseApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public PurchaseApiRequest<T> setRequestHeaders(com.google.api.client.http.HttpHeaders headers) {
    return (PurchaseApiRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public PurchaseApiRequest<T> set(String parameterName, Object value) {
    return (PurchaseApiRequest<T>) super.set(parameterName, value);
  }
}
