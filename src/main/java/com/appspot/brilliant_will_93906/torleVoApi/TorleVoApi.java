package com.appspot.brilliant_will_93906.torleVoApi;

import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Preconditions;

import java.io.IOException;

/**
 * Service definition for TorleVoApi (v1).
 *
 * <p>
 * This service uses {@link TorleVoApiRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
@SuppressWarnings("javadoc")
public class TorleVoApi extends AbstractGoogleJsonClient {

  static {
    // Class loading fails with IllegalStateException unless google-api-client is 1.15 or a later
    // 1.x release. A 2.x client is also refused, because the major version must be exactly 1.
    Preconditions.checkState(
        GoogleUtils.MAJOR_VERSION == 1 && GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the torleVoApi library.", GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service. This is determined when the library is generated
   * and normally should not be changed.
   */
  public static final String DEFAULT_ROOT_URL = "https://adventure-api.example/_ah/api/";

  /**
   * The default encoded service path of the service. This is determined when the library is
   * generated and normally should not be changed.
   */
  public static final String DEFAULT_SERVICE_PATH = "myAdventureApi/v1/trackLayers/";

  /**
   * The default encoded batch path of the service. This is determined when the library is
   * generated and normally should not be changed.
   */
  public static final String DEFAULT_BATCH_PATH = "batch";

  /**
   * The default encoded base URL of the service. This is determined when the library is generated
   * and normally should not be changed.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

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
  public TorleVoApi(HttpTransport transport, JsonFactory jsonFactory,
      HttpRequestInitializer httpRequestInitializer) {
    // This goes through the Builder, so both ways of building a client get the same default root
    // URL, service path and batch path.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  TorleVoApi(Builder builder) {
    super(builder);
  }

  /**
   * This adds nothing to the superclass, which runs the request initializer set on the builder.
   * Keep the super call, or key and userIp defaults stop being applied.
   */
  @Override
  protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Create a request for the method "get".
   *
   * This request holds the parameters needed by the torleVoApi server.  After setting any
   * optional parameters, call the {@link GetTrackLayers#execute()} method to invoke the remote
   * operation.
   *
   * @param id
   * @return the request
   */
  public GetTrackLayers getTrackLayers(Long id) throws IOException {
    // initialize must run right after construction and before the caller sets parameters. This
    // lets the caller's own setters override builder-level defaults. A GetTrackLayers created any
    // other way skips those defaults.
    GetTrackLayers result = new GetTrackLayers(id);
    initialize(result);
    return result;
  }

  /**
   * This sends GET to REST_PATH relative to the base URL and parses the reply into TrackLayers.
   * For example, id 42 gives DEFAULT_BASE_URL followed by "42", ending in
   * .../torleVoApi/v1/trackLayers/42.
   */
  public class GetTrackLayers extends TorleVoApiRequest<com.appspot.brilliant_will_93906.torleVoApi.model.TrackLayers> {

    private static final String REST_PATH = "{id}";

    /**
     * Create a request for the method "get".
     *
     * This request holds the parameters needed by the torleVoApi server.  After setting any
     * optional parameters, call the {@link GetTrackLayers#execute()} method to invoke the remote
     * operation. <p> {@link
     * TorleVoApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param id
     */
    protected GetTrackLayers(Long id) {
      // Null content means this GET sends no request body.
      super(TorleVoApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.torleVoApi.model.TrackLayers.class);
      // A null id fails here with NullPointerException. setId does not repeat this check, so a
      // null can still be set later.
      this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /**
     * These overrides only narrow the return type, so chained calls stay typed as GetTrackLayers.
     */
    @Override
    public GetTrackLayers setAlt(java.lang.String alt) {
      return (GetTrackLayers) super.setAlt(alt);
    }

    @Override
    public GetTrackLayers setFields(java.lang.String fields) {
      return (GetTrackLayers) super.setFields(fields);
    }

    @Override
    public GetTrackLayers setKey(java.lang.String key) {
      return (GetTrackLayers) super.setKey(key);
    }

    @Override
    public GetTrackLayers setOauthToken(java.lang.String oauthToken) {
      return (GetTrackLayers) super.setOauthToken(oauthToken);
    }

    @Override
    public GetTrackLayers setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetTrackLayers) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetTrackLayers setQuotaUser(java.lang.String quotaUser) {
      return (GetTrackLayers) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetTrackLayers setUserIp(java.lang.String userIp) {
      return (GetTrackLayers) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long id;

    public Long getId() {
      return id;
    }

    public GetTrackLayers setId(Long id) {
      this.id = id;
      return this;
    }

    @Override
    public GetTrackLayers set(String parameterName, Object value) {
      return (GetTrackLayers) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link TorleVoApi}.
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
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // The final false means responses are parsed as the bare JSON object, not unwrapped from a
      // legacy "data" envelope.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // The batch path is set separately because this superclass constructor takes no batch path.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link TorleVoApi}. */
    @Override
    public TorleVoApi build() {
      return new TorleVoApi(this);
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
    public Builder setHttpRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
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
     * Set the {@link TorleVoApiRequestInitializer}.
     */
    public Builder setTorleVoApiRequestInitializer(
        TorleVoApiRequestInitializer myadventureapiRequestInitializer) {
      // This uses the same single slot as setGoogleClientRequestInitializer, so whichever of the
      // two is called last wins.
      return (Builder) super.setGoogleClientRequestInitializer(myadventureapiRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
