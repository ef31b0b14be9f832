package com.appspot.brilliant_will_93906.torleVoApi;

/**
 * TorleVoApi request.
 *
 * @param <T> type of response object
 */
@SuppressWarnings("javadoc")
public abstract class TorleVoApiRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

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
  public TorleVoApiRequest(TorleVoApi client, String method, String uriTemplate,
      Object content, Class<T> responseClass) {
    // The constructor accepts only TorleVoApi, and that is why the cast in
    // getAbstractGoogleClient always holds.
    super(client, method, uriTemplate, content, responseClass);
  }

  /** Value of the {@code alt} query parameter. */
  @com.google.api.client.util.Key("alt")
  private String alt;

  /** Value of the {@code alt} query parameter. */
  public String getAlt() {
    return alt;
  }

  /** Value of the {@code alt} query parameter. */
  public TorleVoApiRequest<T> setAlt(String alt) {
    // The value is sent under the name "alt", which is given explicitly in its @Key.
    this.alt = alt;
    return this;
  }

  /**
   * Selector specifying which fields to include in a partial response.
   */
  @com.google.api.client.util.Key
  private String fields;

  /** Selector specifying which fields to include in a partial response.
   */
  public String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response.
   */
  public TorleVoApiRequest<T> setFields(String fields) {
    // fields, key, prettyPrint, quotaUser and userIp use @Key without a name. The Java field name
    // is therefore the wire name, and renaming a field renames the parameter.
    this.fields = fields;
    return this;
  }

  /**
   * API key.
   */
  @com.google.api.client.util.Key
  private String key;

  /** API key.
   */
  public String getKey() {
    return key;
  }

  /** API key.
   */
  public TorleVoApiRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user. */
  @com.google.api.client.util.Key("oauth_token")
  private String oauthToken;

  /** OAuth 2.0 token for the current user. */
  public String getOauthToken() {
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public TorleVoApiRequest<T> setOauthToken(String oauthToken) {
    // The token is sent as "oauth_token", not "oauthToken". The explicit key decides the wire
    // name, so the field can be renamed but the key string cannot.
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks. */
  @com.google.api.client.util.Key
  private Boolean prettyPrint;

  /** Returns response with indentations and line breaks. */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public TorleVoApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  /**
   * An opaque string that represents a user for quota purposes.
   */
  @com.google.api.client.util.Key
  private String quotaUser;

  /** An opaque string that represents a user for quota purposes.
   */
  public String getQuotaUser() {
    return quotaUser;
  }

  /** An opaque string that represents a user for quota purposes.
   */
  public TorleVoApiRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** Value of the {@code userIp} query parameter. */
  @com.google.api.client.util.Key
  private String userIp;

  /** Value of the {@code userIp} query parameter. */
  public String getUserIp() {
    return userIp;
  }

  /** Value of the {@code userIp} query parameter. */
  public TorleVoApiRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * This is final, so no subclass can return another client type.
   */
  @Override
  public final TorleVoApi getAbstractGoogleClient() {
    return (TorleVoApi) super.getAbstractGoogleClient();
  }

  @Override
  public TorleVoApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (TorleVoApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public TorleVoApiRequest<T> setRequestHeaders(com.google.api.client.http.HttpHeaders headers) {
    return (TorleVoApiRequest<T>) super.setRequestHeaders(headers);
  }

  /**
   * A name matching a declared key, such as "oauth_token", writes that field. Any other name is
   * kept as an extra parameter.
   */
  @Override
  public TorleVoApiRequest<T> set(String parameterName, Object value) {
    return (TorleVoApiRequest<T>) super.set(parameterName, value);
  }
}
