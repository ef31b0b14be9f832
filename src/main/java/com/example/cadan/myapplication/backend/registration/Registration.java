/*
 * Client for the registration service. A Builder collects the transport, JSON factory, URLs and
 * initializers, build() creates the client, and register() returns a Register request bound to
 * that client. Requests are only created and initialized here, not sent; the caller's execute() on
 * the returned request sends the POST to registerDevice/{regId} under the root URL plus service
 * path. Every request passes through initialize(), where the library applies any installed
 * GoogleClientRequestInitializer, such as a RegistrationRequestInitializer.
 */
package com.example.cadan.myapplication.backend.registration;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import java.io.IOException;

/** Service definition for Registration (v1): registers a device's push token. */
public class Registration extends AbstractGoogleJsonClient {

  static {
    // Fails class loading unless google-api-client is 1.x with minor version >= 15.
    Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the registration library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The root URL plus the service path form the base that REST paths resolve against.
   * Builder.setRootUrl and setServicePath replace them for a single client.
   */
  public static final String DEFAULT_ROOT_URL = "https://backend.example/_ah/api/";

  public static final String DEFAULT_SERVICE_PATH = "registration/v1/";

  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  public static final String DEFAULT_BATCH_PATH = "batch";

  /**
   * Same as new Builder(...).build(), with every other Builder setting left at its default.
   */
  public Registration(HttpTransport transport, JsonFactory jsonFactory,
      HttpRequestInitializer httpRequestInitializer) {
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  Registration(Builder builder) {
    super(builder);
  }

  /**
   * Only delegates; the superclass applies the client's request initializer, if one is set.
   */
  @Override
  protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
    super.initialize(httpClientRequest);
  }

  // POST registerDevice/{regId}, no body, no response
  public Register register(String regId) throws IOException {
    // A null regId throws NullPointerException from the Register constructor before initialization
    // runs.
    Register result = new Register(regId);
    // Runs the initializer now, so a key or userIp it sets can still be overridden on the returned
    // request.
    initialize(result);
    return result;
  }

  /**
   * Not static, so each request is tied to the Registration instance that created it, passed in as
   * Registration.this.
   */
  public class Register extends RegistrationRequest<Void> {

    private static final String REST_PATH = "registerDevice/{regId}";

    protected Register(String regId) {
      // Null content means no request body; Void.class means the response body is not parsed.
      super(Registration.this, "POST", REST_PATH, null, Void.class);
      this.regId = Preconditions.checkNotNull(regId, "Required parameter regId must be specified.");
    }

    @Key
    private String regId;

    public String getRegId() {
      return regId;
    }

    public Register setRegId(String regId) {
      this.regId = regId;
      return this;
    }

    @Override
    public Register set(String parameterName, Object value) {
      return (Register) super.set(parameterName, value);
    }
  }

  /** Builder for {@link Registration}. */
  public static final class Builder extends AbstractGoogleJsonClient.Builder {

    /**
     * Starts from the default root URL and service path; setRootUrl or setServicePath can point
     * the client elsewhere before build().
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // false: no legacy "data" envelope around request and response bodies.
      super(transport, jsonFactory, DEFAULT_ROOT_URL, DEFAULT_SERVICE_PATH, httpRequestInitializer, false);
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    @Override
    public Registration build() {
      return new Registration(this);
    }

    /**
     * These setters only narrow the return type to Builder, so a chain can end in build() and
     * return a Registration.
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
     * Typed alias that accepts only a RegistrationRequestInitializer, whose cast of each request
     * holds only for this client's requests.
     */
    public Builder setRegistrationRequestInitializer(
        RegistrationRequestInitializer registrationRequestInitializer) {
      // Same slot as setGoogleClientRequestInitializer; the last call wins.
      return (Builder) super.setGoogleClientRequestInitializer(registrationRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
