package com.appspot.brilliant_will_93906.eventsEndpoint;

import com.appspot.brilliant_will_93906.eventsEndpoint.model.OffRoadEvent;
import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Preconditions;

import java.io.IOException;

/**
 * Service definition for EventsEndpoint (v1).
 *
 * <p>
 * This service uses {@link EventsEndpointRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
@SuppressWarnings("javadoc")
public class EventsEndpoint extends AbstractGoogleJsonClient {

  // Fails early when the google-api-client on the classpath is too old.
  static {
    // Runs once when the class loads. A major version other than 1, or a minor version below 15,
    // throws IllegalStateException, so every use of the class fails before any request is built.
    Preconditions.checkState(
        GoogleUtils.MAJOR_VERSION == 1 &&
        GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the eventsEndpoint library.", GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://events-api.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "eventsEndpoint/v1/";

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
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
   */
  public EventsEndpoint(HttpTransport transport, JsonFactory jsonFactory,
      HttpRequestInitializer httpRequestInitializer) {
    // Delegates to the Builder so that this constructor and Builder.build() get the same default
    // root URL, service path and batch path.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  EventsEndpoint(Builder builder) {
    super(builder);
  }

  /**
   * Adds no behaviour of its own. The superclass applies the request initializer set on the
   * builder, if there is one.
   */
  @Override
  protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Create a request for the method "sendEvent".
   *
   * After setting any optional parameters, call the {@link SendEvent#execute()} method to invoke
   * the remote operation.
   *
   * @param content the {@link OffRoadEvent}
   * @return the request
   */
  public SendEvent sendEvent(OffRoadEvent content) throws IOException {
    SendEvent result = new SendEvent(content);
    // The request is initialized before it is returned, so values from a request initializer (such
    // as key or userIp) are set first. Setters the caller applies afterwards overwrite them.
    initialize(result);
    return result;
  }

  /**
   * Request for "sendEvent". It POSTs the given OffRoadEvent to "event" under the base URL and
   * parses the response body as an OffRoadEvent.
   */
  public class SendEvent extends EventsEndpointRequest<OffRoadEvent> {

    private static final String REST_PATH = "event";

    /**
     * Create a request for the method "sendEvent".
     *
     * @param content the {@link OffRoadEvent}
     */
    protected SendEvent(OffRoadEvent content) {
      // EventsEndpoint.this binds the request to its enclosing client, so a SendEvent can only
      // exist through a client instance, as sendEvent creates it.
      super(EventsEndpoint.this, "POST", REST_PATH, content, OffRoadEvent.class);
    }

    /**
     * This override and the ones below only narrow the return type to SendEvent, so calls can be
     * chained without casts.
     */
    @Override
    public SendEvent setAlt(java.lang.String alt) {
      return (SendEvent) super.setAlt(alt);
    }

    @Override
    public SendEvent setFields(java.lang.String fields) {
      return (SendEvent) super.setFields(fields);
    }

    @Override
    public SendEvent setKey(java.lang.String key) {
      return (SendEvent) super.setKey(key);
    }

    @Override
    public SendEvent setOauthToken(java.lang.String oauthToken) {
      return (SendEvent) super.setOauthToken(oauthToken);
    }

    @Override
    public SendEvent setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (SendEvent) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SendEvent setQuotaUser(java.lang.String quotaUser) {
      return (SendEvent) super.setQuotaUser(quotaUser);
    }

    @Override
    public SendEvent setUserIp(java.lang.String userIp) {
      return (SendEvent) super.setUserIp(userIp);
    }

    @Override
    public SendEvent set(String parameterName, Object value) {
      return (SendEvent) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link EventsEndpoint}.
   */
  public static final class Builder extends AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // The final false is the legacy data wrapper flag, so responses are not expected inside a
      // "data" envelope.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // The batch path is set after the superclass constructor because the superclass leaves it
      // unset. Batch calls resolve it against the root URL, giving root URL plus "batch".
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link EventsEndpoint}. */
    @Override
    public EventsEndpoint build() {
      return new EventsEndpoint(this);
    }

    /**
     * This override and the ones below only narrow the return type to Builder. All state is held
     * by the superclass.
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
     * Set the {@link EventsEndpointRequestInitializer}.
     */
    public Builder setEventsEndpointRequestInitializer(
        EventsEndpointRequestInitializer eventsendpointRequestInitializer) {
      // This fills the same slot as setGoogleClientRequestInitializer, so whichever of the two is
      // called last wins.
      return (Builder) super.setGoogleClientRequestInitializer(eventsendpointRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
