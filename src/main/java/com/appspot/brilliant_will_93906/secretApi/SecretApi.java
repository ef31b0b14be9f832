/*
 * Builds and issues typed HTTP GET requests to a remote secretApi v1 service through the Google
 * API client library. A caller makes a client with the public constructor or the Builder, then
 * calls one of the factory methods. Each factory method creates an inner request object bound to
 * that client, runs the configured request initializer on it and hands it back; the caller may set
 * optional parameters and then calls execute to get the parsed response model. Every request
 * shares the client's transport, JSON factory, root URL and service path, and each request class
 * fixes its own REST path and response type.
 */
package com.appspot.brilliant_will_93906.secretApi;

/**
 * Service definition for SecretApi (v1).
 *
 * <p>
 * This service uses {@link SecretApiRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
public class SecretApi extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  static {
    // Runs once when the class loads. If the client library's major version is not exactly 1, or
    // its minor version is below 15 (for example 1.14, or any 2.x), class initialization fails
    // with an IllegalStateException whose message includes the running library version.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the secretApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://rescue-api.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "secretApi/v1/";

  /**
   * The default encoded base URL of the service.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * The default encoded batch path of the service.
   */
  public static final String DEFAULT_BATCH_PATH = "batch";

  /**
   * Constructor.
   *
   * <p>
   * Use {@link Builder} if you need to specify any of the optional parameters.
   * </p>
   *
   * @param transport HTTP transport, which should normally be:
   *        <ul>
   *        <li>Google App Engine:
   *        {@code com.google.api.client.extensions.appengine.http.UrlFetchTransport}</li>
   *        <li>Android: {@code newCompatibleTransport} from
   *        {@code com.google.api.client.extensions.android.http.AndroidHttp}</li>
   *        <li>Java: {@link com.google.api.client.googleapis.javanet.GoogleNetHttpTransport#newTrustedTransport()}
   *        </li>
   *        </ul>
   * @param jsonFactory JSON factory, which may be:
   *        <ul>
   *        <li>Jackson: {@code com.google.api.client.json.jackson2.JacksonFactory}</li>
   *        <li>Google GSON: {@code com.google.api.client.json.gson.GsonFactory}</li>
   *        <li>Android Honeycomb or higher:
   *        {@code com.google.api.client.extensions.android.json.AndroidJsonFactory}</li>
   *        </ul>
   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
   */
  public SecretApi(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
    // Delegates to a Builder filled with the default root URL, service path and batch path, so
    // this constructor gives the same client as new Builder(transport, jsonFactory,
    // httpRequestInitializer).build().
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  SecretApi(Builder builder) {
    // Only Builder.build reaches this package-private constructor; the superclass takes the
    // transport, URLs, initializers and check flags from the builder.
    super(builder);
  }

  /**
   * Leaves a hook where subclasses can adjust every request. The superclass call applies the
   * request initializer set on the builder, if any; removing it would skip that step for every
   * request.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * The request is constructed and then passed through initialize before it is returned, so any
   * request initializer sees it first and values the caller sets afterwards take precedence.
   * Nothing is sent until execute is called on the result.
   */
  public GetOnlineMapAccessToken getOnlineMapAccessToken() throws java.io.IOException {
    GetOnlineMapAccessToken result = new GetOnlineMapAccessToken();
    initialize(result);
    return result;
  }

  /**
   * This is an inner (non-static) class, so it can only be created through a SecretApi instance
   * and uses that instance's settings. The type argument makes execute parse the JSON body into
   * OnlineMapTokenResponse.
   */
  public class GetOnlineMapAccessToken extends SecretApiRequest<com.appspot.brilliant_will_93906.secretApi.model.OnlineMapTokenResponse> {

    /**
     * The path is relative to the service path, so with the defaults the request goes to
     * secretApi/v1/payedMap/token under the root URL.
     */
    private static final String REST_PATH = "payedMap/token";

    /**
     * Create a request for the method "getOnlineMapAccessToken".
     *
     * This request holds the parameters needed by the the secretApi server.  After setting any
     * optional parameters, call the {@link GetOnlineMapAccessToken#execute()} method to invoke the
     * remote operation.
     */
    protected GetOnlineMapAccessToken() {
      // The arguments are the owning client, the HTTP method, the URI template, no request body
      // (null) and the class the response JSON is parsed into.
      super(SecretApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.secretApi.model.OnlineMapTokenResponse.class);
    }

    /**
     * Widens the library's protected HEAD helpers to public without changing their behavior; the
     * same pair appears on every request class below.
     */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    /**
     * Each of these overrides only narrows the return type. Chained calls such as
     * getOnlineMapAccessToken().setFields(...).setKey(...) therefore keep the concrete request
     * type and still reach execute with the right response type.
     */
    @Override
    public GetOnlineMapAccessToken setAlt(java.lang.String alt) {
      return (GetOnlineMapAccessToken) super.setAlt(alt);
    }

    @Override
    public GetOnlineMapAccessToken setFields(java.lang.String fields) {
      return (GetOnlineMapAccessToken) super.setFields(fields);
    }

    @Override
    public GetOnlineMapAccessToken setKey(java.lang.String key) {
      return (GetOnlineMapAccessToken) super.setKey(key);
    }

    @Override
    public GetOnlineMapAccessToken setOauthToken(java.lang.String oauthToken) {
      return (GetOnlineMapAccessToken) super.setOauthToken(oauthToken);
    }

    @Override
    public GetOnlineMapAccessToken setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetOnlineMapAccessToken) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetOnlineMapAccessToken setQuotaUser(java.lang.String quotaUser) {
      return (GetOnlineMapAccessToken) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetOnlineMapAccessToken setUserIp(java.lang.String userIp) {
      return (GetOnlineMapAccessToken) super.setUserIp(userIp);
    }

    /**
     * Sets any named parameter, including ones without a typed setter. The library expands named
     * parameters into the request URL; because this path has no placeholders, they end up in the
     * query string.
     */
    @Override
    public GetOnlineMapAccessToken set(String parameterName, Object value) {
      return (GetOnlineMapAccessToken) super.set(parameterName, value);
    }
  }

  /**
   * Works like getOnlineMapAccessToken and returns the same response model; only the REST path
   * differs.
   */
  public GetOnlineMapAccessTokenV2 getOnlineMapAccessTokenV2() throws java.io.IOException {
    GetOnlineMapAccessTokenV2 result = new GetOnlineMapAccessTokenV2();
    initialize(result);
    return result;
  }

  /**
   * Same structure and response type as GetOnlineMapAccessToken, so code that handles one response
   * can handle the other.
   */
  public class GetOnlineMapAccessTokenV2 extends SecretApiRequest<com.appspot.brilliant_will_93906.secretApi.model.OnlineMapTokenResponse> {

    /**
     * With the defaults this resolves to secretApi/v1/payedMap/fb_token.
     */
    private static final String REST_PATH = "payedMap/fb_token";

    /**
     * Create a request for the method "getOnlineMapAccessTokenV2".
     *
     * This request holds the parameters needed by the the secretApi server.  After setting any
     * optional parameters, call the {@link GetOnlineMapAccessTokenV2#execute()} method to invoke the
     * remote operation.
     */
    protected GetOnlineMapAccessTokenV2() {
      super(SecretApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.secretApi.model.OnlineMapTokenResponse.class);
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetOnlineMapAccessTokenV2 setAlt(java.lang.String alt) {
      return (GetOnlineMapAccessTokenV2) super.setAlt(alt);
    }

    @Override
    public GetOnlineMapAccessTokenV2 setFields(java.lang.String fields) {
      return (GetOnlineMapAccessTokenV2) super.setFields(fields);
    }

    @Override
    public GetOnlineMapAccessTokenV2 setKey(java.lang.String key) {
      return (GetOnlineMapAccessTokenV2) super.setKey(key);
    }

    @Override
    public GetOnlineMapAccessTokenV2 setOauthToken(java.lang.String oauthToken) {
      return (GetOnlineMapAccessTokenV2) super.setOauthToken(oauthToken);
    }

    @Override
    public GetOnlineMapAccessTokenV2 setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetOnlineMapAccessTokenV2) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetOnlineMapAccessTokenV2 setQuotaUser(java.lang.String quotaUser) {
      return (GetOnlineMapAccessTokenV2) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetOnlineMapAccessTokenV2 setUserIp(java.lang.String userIp) {
      return (GetOnlineMapAccessTokenV2) super.setUserIp(userIp);
    }

    @Override
    public GetOnlineMapAccessTokenV2 set(String parameterName, Object value) {
      return (GetOnlineMapAccessTokenV2) super.set(parameterName, value);
    }
  }

  /**
   * apiKey is required. A null value throws NullPointerException from the request constructor
   * before initialize runs, so no request object is returned.
   */
  public GetOnlineMapPublic getOnlineMapPublic(java.lang.String apiKey) throws java.io.IOException {
    GetOnlineMapPublic result = new GetOnlineMapPublic(apiKey);
    initialize(result);
    return result;
  }

  /**
   * Unlike the token requests, this one parses its response into the secretApi StringResponse
   * model, which is a different class from the rescueApi StringResponse of the same name.
   */
  public class GetOnlineMapPublic extends SecretApiRequest<com.appspot.brilliant_will_93906.secretApi.model.StringResponse> {

    private static final String REST_PATH = "keys/public";

    /**
     * Create a request for the method "getOnlineMapPublic".
     *
     * This request holds the parameters needed by the the secretApi server.  After setting any
     * optional parameters, call the {@link GetOnlineMapPublic#execute()} method to invoke the remote
     * operation.
     */
    protected GetOnlineMapPublic(java.lang.String apiKey) {
      // The superclass constructor must run before the field is assigned, as Java requires.
      super(SecretApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.secretApi.model.StringResponse.class);
      // Stores the value in the @Key field so it is sent as the apiKey query parameter.
      // Preconditions.checkNotNull returns its argument when it is not null, which lets the check
      // and the assignment share one line.
      this.apiKey = com.google.api.client.util.Preconditions.checkNotNull(apiKey, "Required parameter apiKey must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetOnlineMapPublic setAlt(java.lang.String alt) {
      return (GetOnlineMapPublic) super.setAlt(alt);
    }

    @Override
    public GetOnlineMapPublic setFields(java.lang.String fields) {
      return (GetOnlineMapPublic) super.setFields(fields);
    }

    @Override
    public GetOnlineMapPublic setKey(java.lang.String key) {
      return (GetOnlineMapPublic) super.setKey(key);
    }

    @Override
    public GetOnlineMapPublic setOauthToken(java.lang.String oauthToken) {
      return (GetOnlineMapPublic) super.setOauthToken(oauthToken);
    }

    @Override
    public GetOnlineMapPublic setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetOnlineMapPublic) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetOnlineMapPublic setQuotaUser(java.lang.String quotaUser) {
      return (GetOnlineMapPublic) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetOnlineMapPublic setUserIp(java.lang.String userIp) {
      return (GetOnlineMapPublic) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String apiKey;

    public java.lang.String getApiKey() {
      return apiKey;
    }

    /**
     * Replaces the value checked in the constructor; this setter does not repeat the null check.
     */
    public GetOnlineMapPublic setApiKey(java.lang.String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    @Override
    public GetOnlineMapPublic set(String parameterName, Object value) {
      return (GetOnlineMapPublic) super.set(parameterName, value);
    }
  }

  /**
   * Takes no arguments and needs no required parameters; the returned request parses into
   * StringResponse.
   */
  public GetSecret getSecret() throws java.io.IOException {
    GetSecret result = new GetSecret();
    initialize(result);
    return result;
  }

  /**
   * Besides the standard parameters set by the inherited setters, this request carries no
   * parameters of its own.
   */
  public class GetSecret extends SecretApiRequest<com.appspot.brilliant_will_93906.secretApi.model.StringResponse> {

    /**
     * With the defaults this resolves to secretApi/v1/getSecret.
     */
    private static final String REST_PATH = "getSecret";

    /**
     * Create a request for the method "getSecret".
     *
     * This request holds the parameters needed by the the secretApi server.  After setting any
     * optional parameters, call the {@link GetSecret#execute()} method to invoke the remote
     * operation.
     */
    protected GetSecret() {
      super(SecretApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.secretApi.model.StringResponse.class);
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetSecret setAlt(java.lang.String alt) {
      return (GetSecret) super.setAlt(alt);
    }

    @Override
    public GetSecret setFields(java.lang.String fields) {
      return (GetSecret) super.setFields(fields);
    }

    @Override
    public GetSecret setKey(java.lang.String key) {
      return (GetSecret) super.setKey(key);
    }

    @Override
    public GetSecret setOauthToken(java.lang.String oauthToken) {
      return (GetSecret) super.setOauthToken(oauthToken);
    }

    @Override
    public GetSecret setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetSecret) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetSecret setQuotaUser(java.lang.String quotaUser) {
      return (GetSecret) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetSecret setUserIp(java.lang.String userIp) {
      return (GetSecret) super.setUserIp(userIp);
    }

    @Override
    public GetSecret set(String parameterName, Object value) {
      return (GetSecret) super.set(parameterName, value);
    }
  }

  /**
   * All five arguments are required and are checked in the order url, title, productId, isUpgrade,
   * productType. The first null one raises NullPointerException naming that parameter, and the
   * checks after it do not run.
   */
  public GetStoreToken getStoreToken(java.lang.String url, java.lang.String title, java.lang.String productId, java.lang.Boolean isUpgrade, java.lang.String productType) throws java.io.IOException {
    GetStoreToken result = new GetStoreToken(url, title, productId, isUpgrade, productType);
    initialize(result);
    return result;
  }

  /**
   * Like GetSecret it parses into StringResponse, but it carries five query parameters that are
   * set in its constructor.
   */
  public class GetStoreToken extends SecretApiRequest<com.appspot.brilliant_will_93906.secretApi.model.StringResponse> {

    private static final String REST_PATH = "store/token";

    /**
     * Create a request for the method "getStoreToken".
     *
     * This request holds the parameters needed by the the secretApi server.  After setting any
     * optional parameters, call the {@link GetStoreToken#execute()} method to invoke the remote
     * operation.
     */
    protected GetStoreToken(java.lang.String url, java.lang.String title, java.lang.String productId, java.lang.Boolean isUpgrade, java.lang.String productType) {
      // The checks that follow call Preconditions directly in the constructor, so they run
      // regardless of the builder's suppress-check settings.
      super(SecretApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.secretApi.model.StringResponse.class);
      this.url = com.google.api.client.util.Preconditions.checkNotNull(url, "Required parameter url must be specified.");
      this.title = com.google.api.client.util.Preconditions.checkNotNull(title, "Required parameter title must be specified.");
      this.productId = com.google.api.client.util.Preconditions.checkNotNull(productId, "Required parameter productId must be specified.");
      // isUpgrade is a boxed Boolean. It must be non-null here; both true and false are accepted
      // and are written as text into the URL.
      this.isUpgrade = com.google.api.client.util.Preconditions.checkNotNull(isUpgrade, "Required parameter isUpgrade must be specified.");
      this.productType = com.google.api.client.util.Preconditions.checkNotNull(productType, "Required parameter productType must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetStoreToken setAlt(java.lang.String alt) {
      return (GetStoreToken) super.setAlt(alt);
    }

    @Override
    public GetStoreToken setFields(java.lang.String fields) {
      return (GetStoreToken) super.setFields(fields);
    }

    @Override
    public GetStoreToken setKey(java.lang.String key) {
      return (GetStoreToken) super.setKey(key);
    }

    @Override
    public GetStoreToken setOauthToken(java.lang.String oauthToken) {
      return (GetStoreToken) super.setOauthToken(oauthToken);
    }

    @Override
    public GetStoreToken setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetStoreToken) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetStoreToken setQuotaUser(java.lang.String quotaUser) {
      return (GetStoreToken) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetStoreToken setUserIp(java.lang.String userIp) {
      return (GetStoreToken) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String url;

    public java.lang.String getUrl() {
      return url;
    }

    public GetStoreToken setUrl(java.lang.String url) {
      this.url = url;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String title;

    public java.lang.String getTitle() {
      return title;
    }

    public GetStoreToken setTitle(java.lang.String title) {
      this.title = title;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String productId;

    public java.lang.String getProductId() {
      return productId;
    }

    public GetStoreToken setProductId(java.lang.String productId) {
      this.productId = productId;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Boolean isUpgrade;

    public java.lang.Boolean getIsUpgrade() {
      return isUpgrade;
    }

    /**
     * Accepts null after construction, unlike the constructor, and returns this so it can be
     * chained with the other setters.
     */
    public GetStoreToken setIsUpgrade(java.lang.Boolean isUpgrade) {
      this.isUpgrade = isUpgrade;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String productType;

    public java.lang.String getProductType() {
      return productType;
    }

    public GetStoreToken setProductType(java.lang.String productType) {
      this.productType = productType;
      return this;
    }

    @Override
    public GetStoreToken set(String parameterName, Object value) {
      return (GetStoreToken) super.set(parameterName, value);
    }
  }

  /**
   * Returns a request with no parameters of its own; like the other requests here it uses GET and
   * carries no body.
   */
  public RotateKeys rotateKeys() throws java.io.IOException {
    RotateKeys result = new RotateKeys();
    initialize(result);
    return result;
  }

  /**
   * Parses the response into BooleanResponse; no other request in this client uses that model.
   */
  public class RotateKeys extends SecretApiRequest<com.appspot.brilliant_will_93906.secretApi.model.BooleanResponse> {

    /**
     * With the defaults this resolves to secretApi/v1/keys.
     */
    private static final String REST_PATH = "keys";

    /**
     * Create a request for the method "rotateKeys".
     *
     * This request holds the parameters needed by the the secretApi server.  After setting any
     * optional parameters, call the {@link RotateKeys#execute()} method to invoke the remote
     * operation.
     */
    protected RotateKeys() {
      super(SecretApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.secretApi.model.BooleanResponse.class);
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public RotateKeys setAlt(java.lang.String alt) {
      return (RotateKeys) super.setAlt(alt);
    }

    @Override
    public RotateKeys setFields(java.lang.String fields) {
      return (RotateKeys) super.setFields(fields);
    }

    @Override
    public RotateKeys setKey(java.lang.String key) {
      return (RotateKeys) super.setKey(key);
    }

    @Override
    public RotateKeys setOauthToken(java.lang.String oauthToken) {
      return (RotateKeys) super.setOauthToken(oauthToken);
    }

    @Override
    public RotateKeys setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (RotateKeys) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public RotateKeys setQuotaUser(java.lang.String quotaUser) {
      return (RotateKeys) super.setQuotaUser(quotaUser);
    }

    @Override
    public RotateKeys setUserIp(java.lang.String userIp) {
      return (RotateKeys) super.setUserIp(userIp);
    }

    @Override
    public RotateKeys set(String parameterName, Object value) {
      return (RotateKeys) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link SecretApi}.
   *
   * <p>
   * Implementation is not thread-safe.
   * </p>
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport, which should normally be:
     *        <ul>
     *        <li>Google App Engine:
     *        {@code com.google.api.client.extensions.appengine.http.UrlFetchTransport}</li>
     *        <li>Android: {@code newCompatibleTransport} from
     *        {@code com.google.api.client.extensions.android.http.AndroidHttp}</li>
     *        <li>Java: {@link com.google.api.client.googleapis.javanet.GoogleNetHttpTransport#newTrustedTransport()}
     *        </li>
     *        </ul>
     * @param jsonFactory JSON factory, which may be:
     *        <ul>
     *        <li>Jackson: {@code com.google.api.client.json.jackson2.JacksonFactory}</li>
     *        <li>Google GSON: {@code com.google.api.client.json.gson.GsonFactory}</li>
     *        <li>Android Honeycomb or higher:
     *        {@code com.google.api.client.extensions.android.json.AndroidJsonFactory}</li>
     *        </ul>
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // Passes the default root URL and service path. The final false turns off the legacy data
      // wrapper, so response JSON is parsed directly rather than from inside an outer data object.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // Runs after super, so the batch path starts as batch; a later setBatchPath call on the
      // builder replaces it.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link SecretApi}. */
    @Override
    public SecretApi build() {
      // Each call builds a separate client from the builder's current settings through the
      // package-private constructor.
      return new SecretApi(this);
    }

    /**
     * These overrides only narrow the return type to Builder so calls can be chained, for example
     * new Builder(t, f, null).setApplicationName(name).setRootUrl(url).build().
     */
    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setBatchPath(String batchPath) {
      return (Builder) super.setBatchPath(batchPath);
    }

    @Override
    public Builder setHttpRequestInitializer(com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // This initializer acts on each low-level HTTP request as it is built. The request
      // initializer set further below acts instead on each API request object when a factory
      // method creates it.
      return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

    @Override
    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    /**
     * Sets both the pattern-check flag and the required-parameter flag at once.
     */
    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link SecretApiRequestInitializer}.
     */
    public Builder setSecretApiRequestInitializer(
        SecretApiRequestInitializer secretapiRequestInitializer) {
      // Stores the initializer in the same slot as setGoogleClientRequestInitializer, so whichever
      // of the two is called last wins. initialize then applies it to every request created by the
      // factory methods.
      return (Builder) super.setGoogleClientRequestInitializer(secretapiRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
