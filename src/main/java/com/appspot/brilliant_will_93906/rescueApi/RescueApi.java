package com.appspot.brilliant_will_93906.rescueApi;

/**
 * Service definition for RescueApi (v1).
 *
 * <p>
 * This service uses {@link RescueApiRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
@SuppressWarnings("javadoc")
public class RescueApi extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  static {
    // Runs once when the class loads and fails that load with IllegalStateException unless the
    // library version is 1.x with minor version 15 or higher. For example, 1.14 fails and 1.25
    // passes, and a major version of 2 also fails even though it is newer.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the rescueApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://rescue-api.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "rescueApi/v1/";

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
   * Use {@link RescueApi.Builder} if you need to specify any of the optional parameters.
   * </p>
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
   */
  public RescueApi(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
    // Goes through Builder so that the default root URL, service path and batch path apply in the
    // same way as when Builder is used directly.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  RescueApi(Builder builder) {
    super(builder);
  }

  /**
   * The superclass applies the configured request initializer here. Overriding keeps this hook in
   * one place for every request factory method below.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Create a request for the method "getAllRescuers".
   *
   * This request holds the parameters needed by the rescueApi server.  After setting any optional
   * parameters, call the {@link GetAllRescuers#execute()} method to invoke the remote operation.
   *
   * @return the request
   */
  public GetAllRescuers getAllRescuers() throws java.io.IOException {
    GetAllRescuers result = new GetAllRescuers();
    // Must run before the request is handed out. Otherwise the key, userIp and any custom
    // initializer logic would not be applied to it.
    initialize(result);
    return result;
  }

  /**
   * This is an inner class, not a static one, because each request is bound to the RescueApi
   * instance that created it through RescueApi.this.
   */
  public class GetAllRescuers extends RescueApiRequest<com.appspot.brilliant_will_93906.rescueApi.model.RescuerEntityCollection> {

    /**
     * This path has no leading "/", so it is resolved under the service path. A leading "/" would
     * strip that base path from the URL.
     */
    private static final String REST_PATH = "rescuers";

    /**
     * Create a request for the method "getAllRescuers".
     *
     * This request holds the parameters needed by the the rescueApi server.  After setting any
     * optional parameters, call the {@link GetAllRescuers#execute()} method to invoke the remote
     * operation. <p> {@link GetAllRescuers#initialize(com.google.api.client.googleapis.services.Abs
     * tractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     */
    protected GetAllRescuers() {
      // A GET request has no body, which is why content is null. The reply is parsed into
      // RescuerEntityCollection.
      super(RescueApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.rescueApi.model.RescuerEntityCollection.class);
    }

    /**
     * HEAD is offered only on the GET requests. InsertRescuer has no such override.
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
     * Each override below only narrows the return type, so chained setters keep GetAllRescuers.
     */
    @Override
    public GetAllRescuers setAlt(java.lang.String alt) {
      return (GetAllRescuers) super.setAlt(alt);
    }

    @Override
    public GetAllRescuers setFields(java.lang.String fields) {
      return (GetAllRescuers) super.setFields(fields);
    }

    @Override
    public GetAllRescuers setKey(java.lang.String key) {
      return (GetAllRescuers) super.setKey(key);
    }

    @Override
    public GetAllRescuers setOauthToken(java.lang.String oauthToken) {
      return (GetAllRescuers) super.setOauthToken(oauthToken);
    }

    @Override
    public GetAllRescuers setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetAllRescuers) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetAllRescuers setQuotaUser(java.lang.String quotaUser) {
      return (GetAllRescuers) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetAllRescuers setUserIp(java.lang.String userIp) {
      return (GetAllRescuers) super.setUserIp(userIp);
    }

    @Override
    public GetAllRescuers set(String parameterName, Object value) {
      return (GetAllRescuers) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "getImportantDataUrl".
   *
   * This request holds the parameters needed by the rescueApi server.  After setting any optional
   * parameters, call the {@link GetImportantDataUrl#execute()} method to invoke the remote
   * operation.
   *
   * @return the request
   */
  public GetImportantDataUrl getImportantDataUrl() throws java.io.IOException {
    GetImportantDataUrl result = new GetImportantDataUrl();
    // Must run before the request is returned, for the same reason as in getAllRescuers.
    initialize(result);
    return result;
  }

  public class GetImportantDataUrl extends RescueApiRequest<com.appspot.brilliant_will_93906.rescueApi.model.StringResponse> {

    private static final String REST_PATH = "emergency/data";

    /**
     * Create a request for the method "getImportantDataUrl".
     *
     * This request holds the parameters needed by the the rescueApi server.  After setting any
     * optional parameters, call the {@link GetImportantDataUrl#execute()} method to invoke the
     * remote operation. <p> {@link GetImportantDataUrl#initialize(com.google.api.client.googleapis.
     * services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     */
    protected GetImportantDataUrl() {
      // A GET request with no body. The reply is a single StringResponse, not a collection.
      super(RescueApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.rescueApi.model.StringResponse.class);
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
    public GetImportantDataUrl setAlt(java.lang.String alt) {
      return (GetImportantDataUrl) super.setAlt(alt);
    }

    @Override
    public GetImportantDataUrl setFields(java.lang.String fields) {
      return (GetImportantDataUrl) super.setFields(fields);
    }

    @Override
    public GetImportantDataUrl setKey(java.lang.String key) {
      return (GetImportantDataUrl) super.setKey(key);
    }

    @Override
    public GetImportantDataUrl setOauthToken(java.lang.String oauthToken) {
      return (GetImportantDataUrl) super.setOauthToken(oauthToken);
    }

    @Override
    public GetImportantDataUrl setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetImportantDataUrl) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetImportantDataUrl setQuotaUser(java.lang.String quotaUser) {
      return (GetImportantDataUrl) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetImportantDataUrl setUserIp(java.lang.String userIp) {
      return (GetImportantDataUrl) super.setUserIp(userIp);
    }

    @Override
    public GetImportantDataUrl set(String parameterName, Object value) {
      return (GetImportantDataUrl) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "insertRescuer".
   *
   * This request holds the parameters needed by the rescueApi server.  After setting any optional
   * parameters, call the {@link InsertRescuer#execute()} method to invoke the remote operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.rescueApi.model.RescuerEntity}
   * @return the request
   */
  public InsertRescuer insertRescuer(com.appspot.brilliant_will_93906.rescueApi.model.RescuerEntity content) throws java.io.IOException {
    InsertRescuer result = new InsertRescuer(content);
    // Applies the initializers before the caller can set options or execute the request.
    initialize(result);
    return result;
  }

  public class InsertRescuer extends RescueApiRequest<com.appspot.brilliant_will_93906.rescueApi.model.RescuerEntity> {

    /**
     * This is the same path as GetAllRescuers. Only the HTTP method, POST here and GET there,
     * tells the two calls apart.
     */
    private static final String REST_PATH = "rescuers";

    /**
     * Create a request for the method "insertRescuer".
     *
     * This request holds the parameters needed by the the rescueApi server.  After setting any
     * optional parameters, call the {@link InsertRescuer#execute()} method to invoke the remote
     * operation. <p> {@link InsertRescuer#initialize(com.google.api.client.googleapis.services.Abstr
     * actGoogleClientRequest)} must be called to initialize this instance immediately after invoking
     * the constructor. </p>
     *
     * @param content the {@link com.appspot.brilliant_will_93906.rescueApi.model.RescuerEntity}
     */
    protected InsertRescuer(com.appspot.brilliant_will_93906.rescueApi.model.RescuerEntity content) {
      // content is serialized to JSON as the request body. The reply is parsed back into a
      // RescuerEntity.
      super(RescueApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.rescueApi.model.RescuerEntity.class);
    }

    @Override
    public InsertRescuer setAlt(java.lang.String alt) {
      return (InsertRescuer) super.setAlt(alt);
    }

    @Override
    public InsertRescuer setFields(java.lang.String fields) {
      return (InsertRescuer) super.setFields(fields);
    }

    @Override
    public InsertRescuer setKey(java.lang.String key) {
      return (InsertRescuer) super.setKey(key);
    }

    @Override
    public InsertRescuer setOauthToken(java.lang.String oauthToken) {
      return (InsertRescuer) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertRescuer setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertRescuer) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertRescuer setQuotaUser(java.lang.String quotaUser) {
      return (InsertRescuer) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertRescuer setUserIp(java.lang.String userIp) {
      return (InsertRescuer) super.setUserIp(userIp);
    }

    @Override
    public InsertRescuer set(String parameterName, Object value) {
      return (InsertRescuer) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link RescueApi}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // The final false turns off legacy data wrapping, so request and response bodies are plain
      // JSON objects without a "data" envelope.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // Set in the constructor so that a batch path exists even when the caller never sets one. A
      // later setBatchPath call replaces it.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link RescueApi}. */
    @Override
    public RescueApi build() {
      // Builds from this builder's current settings. Calling setters after build does not affect
      // the client already returned.
      return new RescueApi(this);
    }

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

    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link RescueApiRequestInitializer}.
     */
    public Builder setRescueApiRequestInitializer(
        RescueApiRequestInitializer rescueapiRequestInitializer) {
      // Fills the same single slot as setGoogleClientRequestInitializer, so whichever of the two
      // is called last wins.
      return (Builder) super.setGoogleClientRequestInitializer(rescueapiRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
