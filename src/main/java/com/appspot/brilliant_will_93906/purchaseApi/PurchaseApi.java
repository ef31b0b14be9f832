package com.appspot.brilliant_will_93906.purchaseApi;

import com.appspot.brilliant_will_93906.purchaseApi.model.ActivationResponse;
import com.appspot.brilliant_will_93906.purchaseApi.model.ActivitiesMapInfo;
import com.appspot.brilliant_will_93906.purchaseApi.model.ActivitiesMapInfoCollection;
import com.appspot.brilliant_will_93906.purchaseApi.model.BooleanResponse;
import com.appspot.brilliant_will_93906.purchaseApi.model.BotResponse;
import com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapResponse;
import com.appspot.brilliant_will_93906.purchaseApi.model.ListStringResponse;
import com.appspot.brilliant_will_93906.purchaseApi.model.MapUpgradeResponse;
import com.appspot.brilliant_will_93906.purchaseApi.model.PayedMap;
import com.appspot.brilliant_will_93906.purchaseApi.model.PayedMapCollection;
import com.appspot.brilliant_will_93906.purchaseApi.model.PayedMapDownloadCollection;
import com.appspot.brilliant_will_93906.purchaseApi.model.PayedMapLayer;
import com.appspot.brilliant_will_93906.purchaseApi.model.PayedMapOnlineSession;
import com.appspot.brilliant_will_93906.purchaseApi.model.ProductActivation;
import com.appspot.brilliant_will_93906.purchaseApi.model.StringResponse;
import com.appspot.brilliant_will_93906.purchaseApi.model.UserPurchase;
import com.appspot.brilliant_will_93906.purchaseApi.model.UserPurchaseCollection;
import com.appspot.brilliant_will_93906.purchaseApi.model.UserPurchasesListResponse;

/**
 * Every remote method follows the same pattern. A factory method builds the request object and
 * calls initialize, and the caller then sets optional fields and calls execute(). Required
 * parameters are enforced only in the request constructors.
 */
public class PurchaseApi extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  static {
    // Class initialization fails with an IllegalStateException unless the google-api-client on the
    // classpath is 1.x with minor version 15 or higher. A 2.x library is rejected as well, so
    // every use of PurchaseApi fails before any request is built.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the purchaseApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://purchase-service.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "";

  /**
   * The default encoded batch path of the service.
   */
  public static final String DEFAULT_BATCH_PATH = "batch";

  /**
   * The default encoded base URL of the service.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * Constructor.
   *
   * <p>
   * Use {@link Builder} if you need to specify any of the optional parameters.
   * </p>
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   * @param httpRequestInitializer HTTP request initializer
   */
  public PurchaseApi(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
    // This is a shortcut for new Builder(...).build() with every optional builder setting left at
    // its default. For example, no application name and no request initializer beyond the given
    // one.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  PurchaseApi(Builder builder) {
    // All configuration (URLs, transport, JSON factory, initializers, check suppression) is taken
    // from the builder. Later changes to that builder do not affect this client.
    super(builder);
  }

  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * Each call returns a fresh inner instance bound to this client. It holds no state, so callers
   * may keep or discard it freely.
   */
  public PurchaseApiOperations purchaseApi() {
      return new PurchaseApiOperations();
  }


  /**
   * This is a non-static inner class, so it can only be created from a PurchaseApi instance, and
   * its requests use that instance's transport and URLs.
   */
  public class PurchaseApiOperations {

    public ResavePayedMaps resavePayedMaps() throws java.io.IOException{
      ResavePayedMaps result = new ResavePayedMaps();
      // initialize is reachable here because this is an inner class of PurchaseApi. Skipping it
      // would leave the request without the client-level request initializer.
      initialize(result);
      return result;
    }

    public class ResavePayedMaps extends PurchaseApiRequest<Void> {

      private static final String REST_PATH = "purchaseApi/v1/resavePayedMaps";

      /**
       * No parameters; the request is ready once initialized.
       */
      protected ResavePayedMaps() {
        // POST with null content sends no request body. The Void response class means the response
        // body is not parsed into a model.
        super(PurchaseApi.this, "POST", REST_PATH, null, Void.class);
      }

      @Override
      public ResavePayedMaps setAlt(java.lang.String alt) {
        return (ResavePayedMaps) super.setAlt(alt);
      }

      @Override
      public ResavePayedMaps setFields(java.lang.String fields) {
        return (ResavePayedMaps) super.setFields(fields);
      }

      @Override
      public ResavePayedMaps setKey(java.lang.String key) {
        return (ResavePayedMaps) super.setKey(key);
      }

      @Override
      public ResavePayedMaps setOauthToken(java.lang.String oauthToken) {
        return (ResavePayedMaps) super.setOauthToken(oauthToken);
      }

      @Override
      public ResavePayedMaps setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (ResavePayedMaps) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public ResavePayedMaps setQuotaUser(java.lang.String quotaUser) {
        return (ResavePayedMaps) super.setQuotaUser(quotaUser);
      }

      @Override
      public ResavePayedMaps setUserIp(java.lang.String userIp) {
        return (ResavePayedMaps) super.setUserIp(userIp);
      }

        @Override
        public ResavePayedMaps set(String parameterName, Object value) {
            return (ResavePayedMaps) super.set(parameterName, value);
        }
    }

  }

  /**
   * Create a request for the method "activateProductActivation".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link ActivateProductActivation#execute()} method to invoke the
   * remote operation.
   *
   * @param code
   * @return the request
   */
  public ActivateProductActivation activateProductActivation(String code) throws java.io.IOException {
    // A null code throws NullPointerException inside the constructor, before initialize runs.
    ActivateProductActivation result = new ActivateProductActivation(code);
    initialize(result);
    return result;
  }

  public class ActivateProductActivation extends PurchaseApiRequest<ActivationResponse> {

    private static final String REST_PATH = "purchaseApi/v1/product/activation/activate";

    /**
     * Create a request for the method "activateProductActivation".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link ActivateProductActivation#execute()} method to invoke the
     * remote operation. <p> {@link ActivateProductActivation#initialize(com.google.api.client.
     * googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this instance
     * immediately after invoking the constructor. </p>
     *
     * @param code
     */
    protected ActivateProductActivation(java.lang.String code) {
      // GET with null content: code travels as a query parameter because REST_PATH has no {code}
      // placeholder.
      super(PurchaseApi.this, "GET", REST_PATH, null, ActivationResponse.class);
      // This check runs only at construction. setCode(null) afterwards is accepted, and the
      // parameter is then simply omitted from the query.
      this.code = com.google.api.client.util.Preconditions.checkNotNull(code, "Required parameter code must be specified.");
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
    public ActivateProductActivation setAlt(java.lang.String alt) {
      return (ActivateProductActivation) super.setAlt(alt);
    }

    @Override
    public ActivateProductActivation setFields(java.lang.String fields) {
      return (ActivateProductActivation) super.setFields(fields);
    }

    @Override
    public ActivateProductActivation setKey(java.lang.String key) {
      return (ActivateProductActivation) super.setKey(key);
    }

    @Override
    public ActivateProductActivation setOauthToken(java.lang.String oauthToken) {
      return (ActivateProductActivation) super.setOauthToken(oauthToken);
    }

    @Override
    public ActivateProductActivation setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (ActivateProductActivation) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ActivateProductActivation setQuotaUser(java.lang.String quotaUser) {
      return (ActivateProductActivation) super.setQuotaUser(quotaUser);
    }

    @Override
    public ActivateProductActivation setUserIp(java.lang.String userIp) {
      return (ActivateProductActivation) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String code;

    public java.lang.String getCode() {
      return code;
    }

    public ActivateProductActivation setCode(java.lang.String code) {
      this.code = code;
      return this;
    }

    @Override
    public ActivateProductActivation set(String parameterName, Object value) {
      return (ActivateProductActivation) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "addTrialBatch".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link AddTrialBatch#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.AddTrialRequest}
   * @return the request
   */
  public AddTrialBatch addTrialBatch(com.appspot.brilliant_will_93906.purchaseApi.model.AddTrialRequest content) throws java.io.IOException {
    // Content is passed through without a null check. A null AddTrialRequest produces a POST with
    // no body.
    AddTrialBatch result = new AddTrialBatch(content);
    initialize(result);
    return result;
  }

  public class AddTrialBatch extends PurchaseApiRequest<UserPurchaseCollection> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/trials";

    /**
     * Create a request for the method "addTrialBatch".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link AddTrialBatch#execute()} method to invoke the remote
     * operation. <p> {@link AddTrialBatch#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.AddTrialRequest}
     */
    protected AddTrialBatch(com.appspot.brilliant_will_93906.purchaseApi.model.AddTrialRequest content) {
      // The response is a UserPurchaseCollection, so one call yields a collection even though it
      // is built from a single AddTrialRequest.
      super(PurchaseApi.this, "POST", REST_PATH, content, UserPurchaseCollection.class);
    }

    @Override
    public AddTrialBatch setAlt(java.lang.String alt) {
      return (AddTrialBatch) super.setAlt(alt);
    }

    @Override
    public AddTrialBatch setFields(java.lang.String fields) {
      return (AddTrialBatch) super.setFields(fields);
    }

    @Override
    public AddTrialBatch setKey(java.lang.String key) {
      return (AddTrialBatch) super.setKey(key);
    }

    @Override
    public AddTrialBatch setOauthToken(java.lang.String oauthToken) {
      return (AddTrialBatch) super.setOauthToken(oauthToken);
    }

    @Override
    public AddTrialBatch setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (AddTrialBatch) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddTrialBatch setQuotaUser(java.lang.String quotaUser) {
      return (AddTrialBatch) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddTrialBatch setUserIp(java.lang.String userIp) {
      return (AddTrialBatch) super.setUserIp(userIp);
    }

    @Override
    public AddTrialBatch set(String parameterName, Object value) {
      return (AddTrialBatch) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "createOnlineSession".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link CreateOnlineSession#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.OnlineSessionRequest}
   * @return the request
   */
  public CreateOnlineSession createOnlineSession(com.appspot.brilliant_will_93906.purchaseApi.model.OnlineSessionRequest content) throws java.io.IOException {
    CreateOnlineSession result = new CreateOnlineSession(content);
    initialize(result);
    return result;
  }

  public class CreateOnlineSession extends PurchaseApiRequest<PayedMapOnlineSession> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/session";

    /**
     * Create a request for the method "createOnlineSession".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link CreateOnlineSession#execute()} method to invoke the
     * remote operation. <p> {@link CreateOnlineSession#initialize(com.google.api.client.googleapis.
     * services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param content the
     *          {@link com.appspot.brilliant_will_93906.purchaseApi.model.OnlineSessionRequest}
     */
    protected CreateOnlineSession(com.appspot.brilliant_will_93906.purchaseApi.model.OnlineSessionRequest content) {
      // This is POST on the same path that GetOnlineSession reads with GET.
      super(PurchaseApi.this, "POST", REST_PATH, content, PayedMapOnlineSession.class);
    }

    @Override
    public CreateOnlineSession setAlt(java.lang.String alt) {
      return (CreateOnlineSession) super.setAlt(alt);
    }

    @Override
    public CreateOnlineSession setFields(java.lang.String fields) {
      return (CreateOnlineSession) super.setFields(fields);
    }

    @Override
    public CreateOnlineSession setKey(java.lang.String key) {
      return (CreateOnlineSession) super.setKey(key);
    }

    @Override
    public CreateOnlineSession setOauthToken(java.lang.String oauthToken) {
      return (CreateOnlineSession) super.setOauthToken(oauthToken);
    }

    @Override
    public CreateOnlineSession setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (CreateOnlineSession) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public CreateOnlineSession setQuotaUser(java.lang.String quotaUser) {
      return (CreateOnlineSession) super.setQuotaUser(quotaUser);
    }

    @Override
    public CreateOnlineSession setUserIp(java.lang.String userIp) {
      return (CreateOnlineSession) super.setUserIp(userIp);
    }

    @Override
    public CreateOnlineSession set(String parameterName, Object value) {
      return (CreateOnlineSession) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "deleteDownloadMap".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link DeleteDownloadMap#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapRequest}
   * @return the request
   */
  public DeleteDownloadMap deleteDownloadMap(com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapRequest content) throws java.io.IOException {
    DeleteDownloadMap result = new DeleteDownloadMap(content);
    initialize(result);
    return result;
  }

  public class DeleteDownloadMap extends PurchaseApiRequest<BooleanResponse> {

    /**
     * Deletion is expressed as POST to a ".../delete" path, not as HTTP DELETE. The body is the
     * same DownloadMapRequest type that DownloadMap uses.
     */
    private static final String REST_PATH = "purchaseApi/v1/payedMap/download/delete";

    /**
     * Create a request for the method "deleteDownloadMap".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link DeleteDownloadMap#execute()} method to invoke the remote
     * operation. <p> {@link DeleteDownloadMap#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param content the
     *          {@link com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapRequest}
     */
    protected DeleteDownloadMap(com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapRequest content) {
      super(PurchaseApi.this, "POST", REST_PATH, content, BooleanResponse.class);
    }

    @Override
    public DeleteDownloadMap setAlt(java.lang.String alt) {
      return (DeleteDownloadMap) super.setAlt(alt);
    }

    @Override
    public DeleteDownloadMap setFields(java.lang.String fields) {
      return (DeleteDownloadMap) super.setFields(fields);
    }

    @Override
    public DeleteDownloadMap setKey(java.lang.String key) {
      return (DeleteDownloadMap) super.setKey(key);
    }

    @Override
    public DeleteDownloadMap setOauthToken(java.lang.String oauthToken) {
      return (DeleteDownloadMap) super.setOauthToken(oauthToken);
    }

    @Override
    public DeleteDownloadMap setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (DeleteDownloadMap) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public DeleteDownloadMap setQuotaUser(java.lang.String quotaUser) {
      return (DeleteDownloadMap) super.setQuotaUser(quotaUser);
    }

    @Override
    public DeleteDownloadMap setUserIp(java.lang.String userIp) {
      return (DeleteDownloadMap) super.setUserIp(userIp);
    }

    @Override
    public DeleteDownloadMap set(String parameterName, Object value) {
      return (DeleteDownloadMap) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "downloadMap".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link DownloadMap#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapRequest}
   * @return the request
   */
  public DownloadMap downloadMap(com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapRequest content) throws java.io.IOException {
    DownloadMap result = new DownloadMap(content);
    initialize(result);
    return result;
  }

  public class DownloadMap extends PurchaseApiRequest<DownloadMapResponse> {

    /**
     * The body is a DownloadMapRequest. reload is sent as an optional query parameter alongside
     * it.
     */
    private static final String REST_PATH = "purchaseApi/v1/payedMap/download";

    /**
     * Create a request for the method "downloadMap".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link DownloadMap#execute()} method to invoke the remote
     * operation. <p> {@link DownloadMap#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapRequest}
     */
    protected DownloadMap(com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapRequest content) {
      // Content is not checked for null. A null DownloadMapRequest sends a POST without a body.
      super(PurchaseApi.this, "POST", REST_PATH, content, DownloadMapResponse.class);
    }

    @Override
    public DownloadMap setAlt(java.lang.String alt) {
      return (DownloadMap) super.setAlt(alt);
    }

    @Override
    public DownloadMap setFields(java.lang.String fields) {
      return (DownloadMap) super.setFields(fields);
    }

    @Override
    public DownloadMap setKey(java.lang.String key) {
      return (DownloadMap) super.setKey(key);
    }

    @Override
    public DownloadMap setOauthToken(java.lang.String oauthToken) {
      return (DownloadMap) super.setOauthToken(oauthToken);
    }

    @Override
    public DownloadMap setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (DownloadMap) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public DownloadMap setQuotaUser(java.lang.String quotaUser) {
      return (DownloadMap) super.setQuotaUser(quotaUser);
    }

    @Override
    public DownloadMap setUserIp(java.lang.String userIp) {
      return (DownloadMap) super.setUserIp(userIp);
    }

    /**
     * reload is optional. While null it is left out of the query entirely; otherwise it is sent as
     * "true" or "false".
     */
    @com.google.api.client.util.Key
    private java.lang.Boolean reload;

    public java.lang.Boolean getReload() {
      return reload;
    }

    public DownloadMap setReload(java.lang.Boolean reload) {
      this.reload = reload;
      return this;
    }

    @Override
    public DownloadMap set(String parameterName, Object value) {
      return (DownloadMap) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "downloadMapV2".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link DownloadMapV2#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapRequest}
   * @return the request
   */
  public DownloadMapV2 downloadMapV2(com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapRequest content) throws java.io.IOException {
    DownloadMapV2 result = new DownloadMapV2(content);
    initialize(result);
    return result;
  }

  public class DownloadMapV2 extends PurchaseApiRequest<DownloadMapResponse> {

    /**
     * The "v2" segment sits after "purchaseApi/v1/", so this differs from DownloadMap only in that
     * path. Body type, response type and the optional reload parameter are identical.
     */
    private static final String REST_PATH = "purchaseApi/v1/v2/payedMap/download";

    /**
     * Create a request for the method "downloadMapV2".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link DownloadMapV2#execute()} method to invoke the remote
     * operation. <p> {@link DownloadMapV2#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapRequest}
     */
    protected DownloadMapV2(com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapRequest content) {
      super(PurchaseApi.this, "POST", REST_PATH, content, DownloadMapResponse.class);
    }

    @Override
    public DownloadMapV2 setAlt(java.lang.String alt) {
      return (DownloadMapV2) super.setAlt(alt);
    }

    @Override
    public DownloadMapV2 setFields(java.lang.String fields) {
      return (DownloadMapV2) super.setFields(fields);
    }

    @Override
    public DownloadMapV2 setKey(java.lang.String key) {
      return (DownloadMapV2) super.setKey(key);
    }

    @Override
    public DownloadMapV2 setOauthToken(java.lang.String oauthToken) {
      return (DownloadMapV2) super.setOauthToken(oauthToken);
    }

    @Override
    public DownloadMapV2 setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (DownloadMapV2) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public DownloadMapV2 setQuotaUser(java.lang.String quotaUser) {
      return (DownloadMapV2) super.setQuotaUser(quotaUser);
    }

    @Override
    public DownloadMapV2 setUserIp(java.lang.String userIp) {
      return (DownloadMapV2) super.setUserIp(userIp);
    }

    /**
     * This behaves the same as DownloadMap.reload: null means the parameter is not sent.
     */
    @com.google.api.client.util.Key
    private java.lang.Boolean reload;

    public java.lang.Boolean getReload() {
      return reload;
    }

    public DownloadMapV2 setReload(java.lang.Boolean reload) {
      this.reload = reload;
      return this;
    }

    @Override
    public DownloadMapV2 set(String parameterName, Object value) {
      return (DownloadMapV2) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "generateProductActivation".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link GenerateProductActivation#execute()} method to invoke the
   * remote operation.
   *
   * @param mapId
   * @param count
   * @param invoice
   * @return the request
   */
  public GenerateProductActivation generateProductActivation(java.lang.Long mapId, java.lang.Integer count, java.lang.String invoice) throws java.io.IOException {
    // mapId, count and invoice are all required. A null in any of them throws before initialize
    // runs.
    GenerateProductActivation result = new GenerateProductActivation(mapId, count, invoice);
    initialize(result);
    return result;
  }

  public class GenerateProductActivation extends PurchaseApiRequest<ListStringResponse> {

    private static final String REST_PATH = "purchaseApi/v1/product/activation/generate";

    /**
     * Create a request for the method "generateProductActivation".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link GenerateProductActivation#execute()} method to invoke the
     * remote operation. <p> {@link GenerateProductActivation#initialize(com.google.api.client.
     * googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this instance
     * immediately after invoking the constructor. </p>
     *
     * @param mapId
     * @param count
     * @param invoice
     */
    protected GenerateProductActivation(java.lang.Long mapId, java.lang.Integer count, java.lang.String invoice) {
      // Although this is POST, content is null. mapId, count and invoice are therefore sent as
      // query parameters, not as a JSON body.
      super(PurchaseApi.this, "POST", REST_PATH, null, ListStringResponse.class);
      // The checks run in parameter order, so with several nulls the message names mapId first,
      // then count, then invoice.
      this.mapId = com.google.api.client.util.Preconditions.checkNotNull(mapId, "Required parameter mapId must be specified.");
      this.count = com.google.api.client.util.Preconditions.checkNotNull(count, "Required parameter count must be specified.");
      // After construction these three can be changed or cleared through their setters without any
      // check.
      this.invoice = com.google.api.client.util.Preconditions.checkNotNull(invoice, "Required parameter invoice must be specified.");
    }

    @Override
    public GenerateProductActivation setAlt(java.lang.String alt) {
      return (GenerateProductActivation) super.setAlt(alt);
    }

    @Override
    public GenerateProductActivation setFields(java.lang.String fields) {
      return (GenerateProductActivation) super.setFields(fields);
    }

    @Override
    public GenerateProductActivation setKey(java.lang.String key) {
      return (GenerateProductActivation) super.setKey(key);
    }

    @Override
    public GenerateProductActivation setOauthToken(java.lang.String oauthToken) {
      return (GenerateProductActivation) super.setOauthToken(oauthToken);
    }

    @Override
    public GenerateProductActivation setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GenerateProductActivation) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GenerateProductActivation setQuotaUser(java.lang.String quotaUser) {
      return (GenerateProductActivation) super.setQuotaUser(quotaUser);
    }

    @Override
    public GenerateProductActivation setUserIp(java.lang.String userIp) {
      return (GenerateProductActivation) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.Long mapId;

    public java.lang.Long getMapId() {
      return mapId;
    }

    public GenerateProductActivation setMapId(java.lang.Long mapId) {
      this.mapId = mapId;
      return this;
    }

    /**
     * count is sent as given. Zero or negative values are not rejected on the client side.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer count;

    public java.lang.Integer getCount() {
      return count;
    }

    public GenerateProductActivation setCount(java.lang.Integer count) {
      this.count = count;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String invoice;

    public java.lang.String getInvoice() {
      return invoice;
    }

    public GenerateProductActivation setInvoice(java.lang.String invoice) {
      this.invoice = invoice;
      return this;
    }

    @Override
    public GenerateProductActivation set(String parameterName, Object value) {
      return (GenerateProductActivation) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "getDownloadBefore".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link GetDownloadBefore#execute()} method to invoke the remote
   * operation.
   *
   * @param before
   * @param mapId
   * @return the request
   */
  public GetDownloadBefore getDownloadBefore(com.google.api.client.util.DateTime before, java.lang.Long mapId) throws java.io.IOException {
    // before and mapId must both be non-null. DateTime is serialized in RFC 3339 form in the query
    // string.
    GetDownloadBefore result = new GetDownloadBefore(before, mapId);
    initialize(result);
    return result;
  }

  public class GetDownloadBefore extends PurchaseApiRequest<PayedMapDownloadCollection> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/download/before";

    /**
     * Create a request for the method "getDownloadBefore".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link GetDownloadBefore#execute()} method to invoke the remote
     * operation. <p> {@link GetDownloadBefore#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param before
     * @param mapId
     */
    protected GetDownloadBefore(com.google.api.client.util.DateTime before, java.lang.Long mapId) {
      super(PurchaseApi.this, "GET", REST_PATH, null, PayedMapDownloadCollection.class);
      // Each required value is checked separately, so a null before is reported before mapId is
      // looked at.
      this.before = com.google.api.client.util.Preconditions.checkNotNull(before, "Required parameter before must be specified.");
      // Later setters may clear these values.
      this.mapId = com.google.api.client.util.Preconditions.checkNotNull(mapId, "Required parameter mapId must be specified.");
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
    public GetDownloadBefore setAlt(java.lang.String alt) {
      return (GetDownloadBefore) super.setAlt(alt);
    }

    @Override
    public GetDownloadBefore setFields(java.lang.String fields) {
      return (GetDownloadBefore) super.setFields(fields);
    }

    @Override
    public GetDownloadBefore setKey(java.lang.String key) {
      return (GetDownloadBefore) super.setKey(key);
    }

    @Override
    public GetDownloadBefore setOauthToken(java.lang.String oauthToken) {
      return (GetDownloadBefore) super.setOauthToken(oauthToken);
    }

    @Override
    public GetDownloadBefore setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetDownloadBefore) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetDownloadBefore setQuotaUser(java.lang.String quotaUser) {
      return (GetDownloadBefore) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetDownloadBefore setUserIp(java.lang.String userIp) {
      return (GetDownloadBefore) super.setUserIp(userIp);
    }

    /**
     * before is a google-api-client DateTime. Its string form, including the time zone offset, is
     * what the server receives.
     */
    @com.google.api.client.util.Key
    private com.google.api.client.util.DateTime before;

    public com.google.api.client.util.DateTime getBefore() {
      return before;
    }

    public GetDownloadBefore setBefore(com.google.api.client.util.DateTime before) {
      this.before = before;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long mapId;

    public java.lang.Long getMapId() {
      return mapId;
    }

    public GetDownloadBefore setMapId(java.lang.Long mapId) {
      this.mapId = mapId;
      return this;
    }

    @Override
    public GetDownloadBefore set(String parameterName, Object value) {
      return (GetDownloadBefore) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "getOnlineSession".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link GetOnlineSession#execute()} method to invoke the remote
   * operation.
   *
   * @param token
   * @return the request
   */
  public GetOnlineSession getOnlineSession(java.lang.String token) throws java.io.IOException {
    GetOnlineSession result = new GetOnlineSession(token);
    initialize(result);
    return result;
  }

  public class GetOnlineSession extends PurchaseApiRequest<PayedMapOnlineSession> {

    /**
     * This is the same path as CreateOnlineSession. The two are told apart only by HTTP method:
     * this one is GET with a token query parameter, while CreateOnlineSession is POST with a body.
     */
    private static final String REST_PATH = "purchaseApi/v1/payedMap/session";

    /**
     * Create a request for the method "getOnlineSession".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link GetOnlineSession#execute()} method to invoke the remote
     * operation. <p> {@link GetOnlineSession#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param token
     */
    protected GetOnlineSession(java.lang.String token) {
      super(PurchaseApi.this, "GET", REST_PATH, null, PayedMapOnlineSession.class);
      // token is required only at construction. A later setToken(null) removes it from the query.
      this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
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
    public GetOnlineSession setAlt(java.lang.String alt) {
      return (GetOnlineSession) super.setAlt(alt);
    }

    @Override
    public GetOnlineSession setFields(java.lang.String fields) {
      return (GetOnlineSession) super.setFields(fields);
    }

    @Override
    public GetOnlineSession setKey(java.lang.String key) {
      return (GetOnlineSession) super.setKey(key);
    }

    @Override
    public GetOnlineSession setOauthToken(java.lang.String oauthToken) {
      return (GetOnlineSession) super.setOauthToken(oauthToken);
    }

    @Override
    public GetOnlineSession setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetOnlineSession) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetOnlineSession setQuotaUser(java.lang.String quotaUser) {
      return (GetOnlineSession) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetOnlineSession setUserIp(java.lang.String userIp) {
      return (GetOnlineSession) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String token;

    public java.lang.String getToken() {
      return token;
    }

    public GetOnlineSession setToken(java.lang.String token) {
      this.token = token;
      return this;
    }

    @Override
    public GetOnlineSession set(String parameterName, Object value) {
      return (GetOnlineSession) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "getPurchasesAfter".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link GetPurchasesAfter#execute()} method to invoke the remote
   * operation.
   *
   * @param after
   * @param mapId
   * @return the request
   */
  public GetPurchasesAfter getPurchasesAfter(com.google.api.client.util.DateTime after, java.lang.Long mapId) throws java.io.IOException {
    // after and mapId are required. upgradeMapId has no constructor argument and stays null, so it
    // is not sent unless setUpgradeMapId is called.
    GetPurchasesAfter result = new GetPurchasesAfter(after, mapId);
    initialize(result);
    return result;
  }

  public class GetPurchasesAfter extends PurchaseApiRequest<UserPurchasesListResponse> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/purchases";

    /**
     * Create a request for the method "getPurchasesAfter".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link GetPurchasesAfter#execute()} method to invoke the remote
     * operation. <p> {@link GetPurchasesAfter#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param after
     * @param mapId
     */
    protected GetPurchasesAfter(com.google.api.client.util.DateTime after, java.lang.Long mapId) {
      // This is GET with three possible query parameters: after, mapId and the optional
      // upgradeMapId.
      super(PurchaseApi.this, "GET", REST_PATH, null, UserPurchasesListResponse.class);
      this.after = com.google.api.client.util.Preconditions.checkNotNull(after, "Required parameter after must be specified.");
      // setAfter or setMapId with null later removes the parameter; only the constructor enforces
      // presence.
      this.mapId = com.google.api.client.util.Preconditions.checkNotNull(mapId, "Required parameter mapId must be specified.");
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
    public GetPurchasesAfter setAlt(java.lang.String alt) {
      return (GetPurchasesAfter) super.setAlt(alt);
    }

    @Override
    public GetPurchasesAfter setFields(java.lang.String fields) {
      return (GetPurchasesAfter) super.setFields(fields);
    }

    @Override
    public GetPurchasesAfter setKey(java.lang.String key) {
      return (GetPurchasesAfter) super.setKey(key);
    }

    @Override
    public GetPurchasesAfter setOauthToken(java.lang.String oauthToken) {
      return (GetPurchasesAfter) super.setOauthToken(oauthToken);
    }

    @Override
    public GetPurchasesAfter setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetPurchasesAfter) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetPurchasesAfter setQuotaUser(java.lang.String quotaUser) {
      return (GetPurchasesAfter) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetPurchasesAfter setUserIp(java.lang.String userIp) {
      return (GetPurchasesAfter) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private com.google.api.client.util.DateTime after;

    public com.google.api.client.util.DateTime getAfter() {
      return after;
    }

    public GetPurchasesAfter setAfter(com.google.api.client.util.DateTime after) {
      this.after = after;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long mapId;

    public java.lang.Long getMapId() {
      return mapId;
    }

    public GetPurchasesAfter setMapId(java.lang.Long mapId) {
      this.mapId = mapId;
      return this;
    }

    /**
     * This parameter is optional. While null it is omitted from the query.
     */
    @com.google.api.client.util.Key
    private java.lang.Long upgradeMapId;

    public java.lang.Long getUpgradeMapId() {
      return upgradeMapId;
    }

    public GetPurchasesAfter setUpgradeMapId(java.lang.Long upgradeMapId) {
      this.upgradeMapId = upgradeMapId;
      return this;
    }

    @Override
    public GetPurchasesAfter set(String parameterName, Object value) {
      return (GetPurchasesAfter) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "getUserPayedMaps".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link GetUserPayedMaps#execute()} method to invoke the remote
   * operation.
   *
   * @param userId
   * @return the request
   */
  public GetUserPayedMaps getUserPayedMaps(java.lang.Long userId) throws java.io.IOException {
    // Like every other factory here, this returns an unexecuted request. Nothing is sent until
    // execute() is called on the result.
    GetUserPayedMaps result = new GetUserPayedMaps(userId);
    initialize(result);
    return result;
  }

  public class GetUserPayedMaps extends PurchaseApiRequest<PayedMapCollection> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/{userId}";

    /**
     * Create a request for the method "getUserPayedMaps".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link GetUserPayedMaps#execute()} method to invoke the remote
     * operation. <p> {@link GetUserPayedMaps#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param userId
     */
    protected GetUserPayedMaps(java.lang.Long userId) {
      super(PurchaseApi.this, "GET", REST_PATH, null, PayedMapCollection.class);
      // userId feeds the {userId} path segment. Setting it to null after construction leaves the
      // template unexpanded or empty, so the request no longer targets a specific user.
      this.userId = com.google.api.client.util.Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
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
    public GetUserPayedMaps setAlt(java.lang.String alt) {
      return (GetUserPayedMaps) super.setAlt(alt);
    }

    @Override
    public GetUserPayedMaps setFields(java.lang.String fields) {
      return (GetUserPayedMaps) super.setFields(fields);
    }

    @Override
    public GetUserPayedMaps setKey(java.lang.String key) {
      return (GetUserPayedMaps) super.setKey(key);
    }

    @Override
    public GetUserPayedMaps setOauthToken(java.lang.String oauthToken) {
      return (GetUserPayedMaps) super.setOauthToken(oauthToken);
    }

    @Override
    public GetUserPayedMaps setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetUserPayedMaps) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetUserPayedMaps setQuotaUser(java.lang.String quotaUser) {
      return (GetUserPayedMaps) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetUserPayedMaps setUserIp(java.lang.String userIp) {
      return (GetUserPayedMaps) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.Long userId;

    public java.lang.Long getUserId() {
      return userId;
    }

    public GetUserPayedMaps setUserId(java.lang.Long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public GetUserPayedMaps set(String parameterName, Object value) {
      return (GetUserPayedMaps) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "insertActivitiesMapInfo".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link InsertActivitiesMapInfo#execute()} method to invoke the
   * remote operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.ActivitiesMapInfo}
   * @return the request
   */
  public InsertActivitiesMapInfo insertActivitiesMapInfo(com.appspot.brilliant_will_93906.purchaseApi.model.ActivitiesMapInfo content) throws java.io.IOException {
    InsertActivitiesMapInfo result = new InsertActivitiesMapInfo(content);
    initialize(result);
    return result;
  }

  public class InsertActivitiesMapInfo extends PurchaseApiRequest<ActivitiesMapInfo> {

    private static final String REST_PATH = "purchaseApi/v1/activities_map";

    /**
     * Create a request for the method "insertActivitiesMapInfo".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link InsertActivitiesMapInfo#execute()} method to invoke the
     * remote operation. <p> {@link InsertActivitiesMapInfo#initialize(com.google.api.client.googleapis.
     * services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param content the
     *          {@link com.appspot.brilliant_will_93906.purchaseApi.model.ActivitiesMapInfo}
     */
    protected InsertActivitiesMapInfo(com.appspot.brilliant_will_93906.purchaseApi.model.ActivitiesMapInfo content) {
      // The response type is the same ActivitiesMapInfo type that was sent, so the caller receives
      // the server's copy of the inserted object.
      super(PurchaseApi.this, "POST", REST_PATH, content, ActivitiesMapInfo.class);
    }

    @Override
    public InsertActivitiesMapInfo setAlt(java.lang.String alt) {
      return (InsertActivitiesMapInfo) super.setAlt(alt);
    }

    @Override
    public InsertActivitiesMapInfo setFields(java.lang.String fields) {
      return (InsertActivitiesMapInfo) super.setFields(fields);
    }

    @Override
    public InsertActivitiesMapInfo setKey(java.lang.String key) {
      return (InsertActivitiesMapInfo) super.setKey(key);
    }

    @Override
    public InsertActivitiesMapInfo setOauthToken(java.lang.String oauthToken) {
      return (InsertActivitiesMapInfo) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertActivitiesMapInfo setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertActivitiesMapInfo) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertActivitiesMapInfo setQuotaUser(java.lang.String quotaUser) {
      return (InsertActivitiesMapInfo) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertActivitiesMapInfo setUserIp(java.lang.String userIp) {
      return (InsertActivitiesMapInfo) super.setUserIp(userIp);
    }

    @Override
    public InsertActivitiesMapInfo set(String parameterName, Object value) {
      return (InsertActivitiesMapInfo) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "insertPayedLayer".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link InsertPayedLayer#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.PayedMapLayer}
   * @return the request
   */
  public InsertPayedLayer insertPayedLayer(com.appspot.brilliant_will_93906.purchaseApi.model.PayedMapLayer content) throws java.io.IOException {
    InsertPayedLayer result = new InsertPayedLayer(content);
    initialize(result);
    return result;
  }

  public class InsertPayedLayer extends PurchaseApiRequest<PayedMapLayer> {

    private static final String REST_PATH = "purchaseApi/v1/maplayer/payed";

    /**
     * Create a request for the method "insertPayedLayer".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link InsertPayedLayer#execute()} method to invoke the remote
     * operation. <p> {@link InsertPayedLayer#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.PayedMapLayer}
     */
    protected InsertPayedLayer(com.appspot.brilliant_will_93906.purchaseApi.model.PayedMapLayer content) {
      // The request and response are both PayedMapLayer.
      super(PurchaseApi.this, "POST", REST_PATH, content, PayedMapLayer.class);
    }

    @Override
    public InsertPayedLayer setAlt(java.lang.String alt) {
      return (InsertPayedLayer) super.setAlt(alt);
    }

    @Override
    public InsertPayedLayer setFields(java.lang.String fields) {
      return (InsertPayedLayer) super.setFields(fields);
    }

    @Override
    public InsertPayedLayer setKey(java.lang.String key) {
      return (InsertPayedLayer) super.setKey(key);
    }

    @Override
    public InsertPayedLayer setOauthToken(java.lang.String oauthToken) {
      return (InsertPayedLayer) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertPayedLayer setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertPayedLayer) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertPayedLayer setQuotaUser(java.lang.String quotaUser) {
      return (InsertPayedLayer) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertPayedLayer setUserIp(java.lang.String userIp) {
      return (InsertPayedLayer) super.setUserIp(userIp);
    }

    @Override
    public InsertPayedLayer set(String parameterName, Object value) {
      return (InsertPayedLayer) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "insertPayedMap".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link InsertPayedMap#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.PayedMap}
   * @return the request
   */
  public InsertPayedMap insertPayedMap(com.appspot.brilliant_will_93906.purchaseApi.model.PayedMap content) throws java.io.IOException {
    InsertPayedMap result = new InsertPayedMap(content);
    initialize(result);
    return result;
  }

  public class InsertPayedMap extends PurchaseApiRequest<PayedMap> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap";

    /**
     * Create a request for the method "insertPayedMap".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link InsertPayedMap#execute()} method to invoke the remote
     * operation. <p> {@link InsertPayedMap#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.PayedMap}
     */
    protected InsertPayedMap(com.appspot.brilliant_will_93906.purchaseApi.model.PayedMap content) {
      // The request and response are both PayedMap.
      super(PurchaseApi.this, "POST", REST_PATH, content, PayedMap.class);
    }

    @Override
    public InsertPayedMap setAlt(java.lang.String alt) {
      return (InsertPayedMap) super.setAlt(alt);
    }

    @Override
    public InsertPayedMap setFields(java.lang.String fields) {
      return (InsertPayedMap) super.setFields(fields);
    }

    @Override
    public InsertPayedMap setKey(java.lang.String key) {
      return (InsertPayedMap) super.setKey(key);
    }

    @Override
    public InsertPayedMap setOauthToken(java.lang.String oauthToken) {
      return (InsertPayedMap) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertPayedMap setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertPayedMap) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertPayedMap setQuotaUser(java.lang.String quotaUser) {
      return (InsertPayedMap) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertPayedMap setUserIp(java.lang.String userIp) {
      return (InsertPayedMap) super.setUserIp(userIp);
    }

    @Override
    public InsertPayedMap set(String parameterName, Object value) {
      return (InsertPayedMap) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "insertProductActivation".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link InsertProductActivation#execute()} method to invoke the
   * remote operation.
   *
   * @param apiKey
   * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.ProductActivation}
   * @return the request
   */
  public InsertProductActivation insertProductActivation(java.lang.String apiKey, com.appspot.brilliant_will_93906.purchaseApi.model.ProductActivation content) throws java.io.IOException {
    // apiKey travels as a query parameter named "apiKey", while the ProductActivation goes in the
    // JSON body.
    InsertProductActivation result = new InsertProductActivation(apiKey, content);
    initialize(result);
    return result;
  }

  public class InsertProductActivation extends PurchaseApiRequest<ProductActivation> {

    private static final String REST_PATH = "purchaseApi/v1/product/activation";

    /**
     * Create a request for the method "insertProductActivation".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link InsertProductActivation#execute()} method to invoke the
     * remote operation. <p> {@link InsertProductActivation#initialize(com.google.api.client.
     * googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this instance
     * immediately after invoking the constructor. </p>
     *
     * @param apiKey
     * @param content the
     *          {@link com.appspot.brilliant_will_93906.purchaseApi.model.ProductActivation}
     */
    protected InsertProductActivation(java.lang.String apiKey, com.appspot.brilliant_will_93906.purchaseApi.model.ProductActivation content) {
      // The body may be null; only apiKey is checked.
      super(PurchaseApi.this, "POST", REST_PATH, content, ProductActivation.class);
      // This check applies only to the constructor argument; setApiKey(null) later is accepted.
      this.apiKey = com.google.api.client.util.Preconditions.checkNotNull(apiKey, "Required parameter apiKey must be specified.");
    }

    @Override
    public InsertProductActivation setAlt(java.lang.String alt) {
      return (InsertProductActivation) super.setAlt(alt);
    }

    @Override
    public InsertProductActivation setFields(java.lang.String fields) {
      return (InsertProductActivation) super.setFields(fields);
    }

    @Override
    public InsertProductActivation setKey(java.lang.String key) {
      return (InsertProductActivation) super.setKey(key);
    }

    @Override
    public InsertProductActivation setOauthToken(java.lang.String oauthToken) {
      return (InsertProductActivation) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertProductActivation setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertProductActivation) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertProductActivation setQuotaUser(java.lang.String quotaUser) {
      return (InsertProductActivation) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertProductActivation setUserIp(java.lang.String userIp) {
      return (InsertProductActivation) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String apiKey;

    public java.lang.String getApiKey() {
      return apiKey;
    }

    public InsertProductActivation setApiKey(java.lang.String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    @Override
    public InsertProductActivation set(String parameterName, Object value) {
      return (InsertProductActivation) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "insertUserPurchase".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link InsertUserPurchase#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.UserPurchase}
   * @return the request
   */
  public InsertUserPurchase insertUserPurchase(com.appspot.brilliant_will_93906.purchaseApi.model.UserPurchase content) throws java.io.IOException {
    InsertUserPurchase result = new InsertUserPurchase(content);
    initialize(result);
    return result;
  }

  public class InsertUserPurchase extends PurchaseApiRequest<UserPurchase> {

    /**
     * This POST body is a UserPurchase, and the response is the UserPurchase as returned by the
     * server.
     */
    private static final String REST_PATH = "purchaseApi/v1/payedMap/buy";

    /**
     * Create a request for the method "insertUserPurchase".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link InsertUserPurchase#execute()} method to invoke the remote
     * operation. <p> {@link InsertUserPurchase#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.UserPurchase}
     */
    protected InsertUserPurchase(com.appspot.brilliant_will_93906.purchaseApi.model.UserPurchase content) {
      // Content is not checked for null.
      super(PurchaseApi.this, "POST", REST_PATH, content, UserPurchase.class);
    }

    @Override
    public InsertUserPurchase setAlt(java.lang.String alt) {
      return (InsertUserPurchase) super.setAlt(alt);
    }

    @Override
    public InsertUserPurchase setFields(java.lang.String fields) {
      return (InsertUserPurchase) super.setFields(fields);
    }

    @Override
    public InsertUserPurchase setKey(java.lang.String key) {
      return (InsertUserPurchase) super.setKey(key);
    }

    @Override
    public InsertUserPurchase setOauthToken(java.lang.String oauthToken) {
      return (InsertUserPurchase) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertUserPurchase setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertUserPurchase) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertUserPurchase setQuotaUser(java.lang.String quotaUser) {
      return (InsertUserPurchase) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertUserPurchase setUserIp(java.lang.String userIp) {
      return (InsertUserPurchase) super.setUserIp(userIp);
    }

    @Override
    public InsertUserPurchase set(String parameterName, Object value) {
      return (InsertUserPurchase) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "ipn".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link Ipn#execute()} method to invoke the remote operation.
   *
   * @param apiKey
   * @param customerEmail
   * @param docnum
   * @param product
   * @param customerPhone
   * @param sum
   * @return the request
   */
  public Ipn ipn(java.lang.String apiKey, java.lang.String customerEmail, java.lang.String docnum, java.lang.String product, java.lang.String customerPhone, java.lang.Float sum) throws java.io.IOException {
    // All six values are required. A null in any of them throws NullPointerException before the
    // request is initialized.
    Ipn result = new Ipn(apiKey, customerEmail, docnum, product, customerPhone, sum);
    initialize(result);
    return result;
  }

  public class Ipn extends PurchaseApiRequest<BooleanResponse> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/{apiKey}/{product}/ipn";

    /**
     * Create a request for the method "ipn".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link Ipn#execute()} method to invoke the remote operation.
     * <p> {@link Ipn#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     * @param apiKey
     * @param customerEmail
     * @param docnum
     * @param product
     * @param customerPhone
     * @param sum
     */
    protected Ipn(java.lang.String apiKey, java.lang.String customerEmail, java.lang.String docnum, java.lang.String product, java.lang.String customerPhone, java.lang.Float sum) {
      // This is GET, so besides the two path segments, the customer data and sum all go into the
      // query string.
      super(PurchaseApi.this, "GET", REST_PATH, null, BooleanResponse.class);
      // The checks run in argument order: apiKey, customerEmail, docnum, product, customerPhone,
      // sum.
      this.apiKey = com.google.api.client.util.Preconditions.checkNotNull(apiKey, "Required parameter apiKey must be specified.");
      this.customerEmail = com.google.api.client.util.Preconditions.checkNotNull(customerEmail, "Required parameter customerEmail must be specified.");
      this.docnum = com.google.api.client.util.Preconditions.checkNotNull(docnum, "Required parameter docnum must be specified.");
      this.product = com.google.api.client.util.Preconditions.checkNotNull(product, "Required parameter product must be specified.");
      this.customerPhone = com.google.api.client.util.Preconditions.checkNotNull(customerPhone, "Required parameter customerPhone must be specified.");
      // After construction every field can be reset through its setter. A null in apiKey or
      // product then affects the path, not just the query.
      this.sum = com.google.api.client.util.Preconditions.checkNotNull(sum, "Required parameter sum must be specified.");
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
    public Ipn setAlt(java.lang.String alt) {
      return (Ipn) super.setAlt(alt);
    }

    @Override
    public Ipn setFields(java.lang.String fields) {
      return (Ipn) super.setFields(fields);
    }

    @Override
    public Ipn setKey(java.lang.String key) {
      return (Ipn) super.setKey(key);
    }

    @Override
    public Ipn setOauthToken(java.lang.String oauthToken) {
      return (Ipn) super.setOauthToken(oauthToken);
    }

    @Override
    public Ipn setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (Ipn) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public Ipn setQuotaUser(java.lang.String quotaUser) {
      return (Ipn) super.setQuotaUser(quotaUser);
    }

    @Override
    public Ipn setUserIp(java.lang.String userIp) {
      return (Ipn) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String apiKey;

    public java.lang.String getApiKey() {
      return apiKey;
    }

    public Ipn setApiKey(java.lang.String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    /**
     * The wire name "customer_email" differs from the field name. Renaming the field keeps the
     * wire name, but changing the annotation changes what the server receives.
     */
    @com.google.api.client.util.Key("customer_email")
    private java.lang.String customerEmail;

    public java.lang.String getCustomerEmail() {
      return customerEmail;
    }

    public Ipn setCustomerEmail(java.lang.String customerEmail) {
      this.customerEmail = customerEmail;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String docnum;

    public java.lang.String getDocnum() {
      return docnum;
    }

    public Ipn setDocnum(java.lang.String docnum) {
      this.docnum = docnum;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String product;

    public java.lang.String getProduct() {
      return product;
    }

    public Ipn setProduct(java.lang.String product) {
      this.product = product;
      return this;
    }

    /**
     * The wire name is "customer_phone", not the field name.
     */
    @com.google.api.client.util.Key("customer_phone")
    private java.lang.String customerPhone;

    public java.lang.String getCustomerPhone() {
      return customerPhone;
    }

    public Ipn setCustomerPhone(java.lang.String customerPhone) {
      this.customerPhone = customerPhone;
      return this;
    }

    /**
     * sum is a Float, so values are held with single precision. For example, 0.1f is stored as
     * about 0.100000001 before being written to the query.
     */
    @com.google.api.client.util.Key
    private java.lang.Float sum;

    public java.lang.Float getSum() {
      return sum;
    }

    public Ipn setSum(java.lang.Float sum) {
      this.sum = sum;
      return this;
    }

    @Override
    public Ipn set(String parameterName, Object value) {
      return (Ipn) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "listActivitiesMapInfo".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link ListActivitiesMapInfo#execute()} method to invoke the
   * remote operation.
   *
   * @return the request
   */
  public ListActivitiesMapInfo listActivitiesMapInfo() throws java.io.IOException {
    ListActivitiesMapInfo result = new ListActivitiesMapInfo();
    initialize(result);
    return result;
  }

  public class ListActivitiesMapInfo extends PurchaseApiRequest<ActivitiesMapInfoCollection> {

    /**
     * This shares its path with InsertActivitiesMapInfo. GET lists entries; POST inserts one.
     */
    private static final String REST_PATH = "purchaseApi/v1/activities_map";

    /**
     * Create a request for the method "listActivitiesMapInfo".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link ListActivitiesMapInfo#execute()} method to invoke the
     * remote operation. <p> {@link ListActivitiesMapInfo#initialize(com.google.api.client.googleapis.
     * services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     */
    protected ListActivitiesMapInfo() {
      // This takes no parameters, so the query carries only the common ones (alt, fields, key and
      // so on) if they are set.
      super(PurchaseApi.this, "GET", REST_PATH, null, ActivitiesMapInfoCollection.class);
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
    public ListActivitiesMapInfo setAlt(java.lang.String alt) {
      return (ListActivitiesMapInfo) super.setAlt(alt);
    }

    @Override
    public ListActivitiesMapInfo setFields(java.lang.String fields) {
      return (ListActivitiesMapInfo) super.setFields(fields);
    }

    @Override
    public ListActivitiesMapInfo setKey(java.lang.String key) {
      return (ListActivitiesMapInfo) super.setKey(key);
    }

    @Override
    public ListActivitiesMapInfo setOauthToken(java.lang.String oauthToken) {
      return (ListActivitiesMapInfo) super.setOauthToken(oauthToken);
    }

    @Override
    public ListActivitiesMapInfo setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (ListActivitiesMapInfo) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ListActivitiesMapInfo setQuotaUser(java.lang.String quotaUser) {
      return (ListActivitiesMapInfo) super.setQuotaUser(quotaUser);
    }

    @Override
    public ListActivitiesMapInfo setUserIp(java.lang.String userIp) {
      return (ListActivitiesMapInfo) super.setUserIp(userIp);
    }

    @Override
    public ListActivitiesMapInfo set(String parameterName, Object value) {
      return (ListActivitiesMapInfo) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "releasePayedMapForUser".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link ReleasePayedMapForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param mail
   * @param map
   * @return the request
   */
  public ReleasePayedMapForUser releasePayedMapForUser(java.lang.String mail, java.lang.String map) throws java.io.IOException {
    // mail and map are both required query parameters of this GET.
    ReleasePayedMapForUser result = new ReleasePayedMapForUser(mail, map);
    initialize(result);
    return result;
  }

  public class ReleasePayedMapForUser extends PurchaseApiRequest<BooleanResponse> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/release";

    /**
     * Create a request for the method "releasePayedMapForUser".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link ReleasePayedMapForUser#execute()} method to invoke the
     * remote operation. <p> {@link ReleasePayedMapForUser#initialize(com.google.api.client.
     * googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this instance
     * immediately after invoking the constructor. </p>
     *
     * @param mail
     * @param map
     */
    protected ReleasePayedMapForUser(java.lang.String mail, java.lang.String map) {
      // This GET request changes server state as well as reading it. Repeating it sends the same
      // query again.
      super(PurchaseApi.this, "GET", REST_PATH, null, BooleanResponse.class);
      this.mail = com.google.api.client.util.Preconditions.checkNotNull(mail, "Required parameter mail must be specified.");
      // After construction, setMail or setMap with null omits that parameter.
      this.map = com.google.api.client.util.Preconditions.checkNotNull(map, "Required parameter map must be specified.");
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
    public ReleasePayedMapForUser setAlt(java.lang.String alt) {
      return (ReleasePayedMapForUser) super.setAlt(alt);
    }

    @Override
    public ReleasePayedMapForUser setFields(java.lang.String fields) {
      return (ReleasePayedMapForUser) super.setFields(fields);
    }

    @Override
    public ReleasePayedMapForUser setKey(java.lang.String key) {
      return (ReleasePayedMapForUser) super.setKey(key);
    }

    @Override
    public ReleasePayedMapForUser setOauthToken(java.lang.String oauthToken) {
      return (ReleasePayedMapForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public ReleasePayedMapForUser setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (ReleasePayedMapForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ReleasePayedMapForUser setQuotaUser(java.lang.String quotaUser) {
      return (ReleasePayedMapForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public ReleasePayedMapForUser setUserIp(java.lang.String userIp) {
      return (ReleasePayedMapForUser) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String mail;

    public java.lang.String getMail() {
      return mail;
    }

    public ReleasePayedMapForUser setMail(java.lang.String mail) {
      this.mail = mail;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String map;

    public java.lang.String getMap() {
      return map;
    }

    public ReleasePayedMapForUser setMap(java.lang.String map) {
      this.map = map;
      return this;
    }

    @Override
    public ReleasePayedMapForUser set(String parameterName, Object value) {
      return (ReleasePayedMapForUser) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "releasePayedMapForUserFromBot".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link ReleasePayedMapForUserFromBot#execute()} method to invoke
   * the remote operation.
   *
   * @param apiKey
   * @param map
   * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.BotRequest}
   * @return the request
   */
  public ReleasePayedMapForUserFromBot releasePayedMapForUserFromBot(java.lang.String apiKey, java.lang.String map, com.appspot.brilliant_will_93906.purchaseApi.model.BotRequest content) throws java.io.IOException {
    // apiKey and map go in the query string, while the BotRequest goes in the POST body.
    ReleasePayedMapForUserFromBot result = new ReleasePayedMapForUserFromBot(apiKey, map, content);
    initialize(result);
    return result;
  }

  public class ReleasePayedMapForUserFromBot extends PurchaseApiRequest<BotResponse> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/release/bot";

    /**
     * Create a request for the method "releasePayedMapForUserFromBot".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link ReleasePayedMapForUserFromBot#execute()} method to invoke
     * the remote operation. <p> {@link ReleasePayedMapForUserFromBot#initialize(com.google.api.client.
     * googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this instance
     * immediately after invoking the constructor. </p>
     *
     * @param apiKey
     * @param map
     * @param content the {@link com.appspot.brilliant_will_93906.purchaseApi.model.BotRequest}
     */
    protected ReleasePayedMapForUserFromBot(java.lang.String apiKey, java.lang.String map, com.appspot.brilliant_will_93906.purchaseApi.model.BotRequest content) {
      // Only apiKey and map are checked; content may be null.
      super(PurchaseApi.this, "POST", REST_PATH, content, BotResponse.class);
      this.apiKey = com.google.api.client.util.Preconditions.checkNotNull(apiKey, "Required parameter apiKey must be specified.");
      // Later setters can still null these values; only construction is checked.
      this.map = com.google.api.client.util.Preconditions.checkNotNull(map, "Required parameter map must be specified.");
    }

    @Override
    public ReleasePayedMapForUserFromBot setAlt(java.lang.String alt) {
      return (ReleasePayedMapForUserFromBot) super.setAlt(alt);
    }

    @Override
    public ReleasePayedMapForUserFromBot setFields(java.lang.String fields) {
      return (ReleasePayedMapForUserFromBot) super.setFields(fields);
    }

    @Override
    public ReleasePayedMapForUserFromBot setKey(java.lang.String key) {
      return (ReleasePayedMapForUserFromBot) super.setKey(key);
    }

    @Override
    public ReleasePayedMapForUserFromBot setOauthToken(java.lang.String oauthToken) {
      return (ReleasePayedMapForUserFromBot) super.setOauthToken(oauthToken);
    }

    @Override
    public ReleasePayedMapForUserFromBot setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (ReleasePayedMapForUserFromBot) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ReleasePayedMapForUserFromBot setQuotaUser(java.lang.String quotaUser) {
      return (ReleasePayedMapForUserFromBot) super.setQuotaUser(quotaUser);
    }

    @Override
    public ReleasePayedMapForUserFromBot setUserIp(java.lang.String userIp) {
      return (ReleasePayedMapForUserFromBot) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String apiKey;

    public java.lang.String getApiKey() {
      return apiKey;
    }

    public ReleasePayedMapForUserFromBot setApiKey(java.lang.String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String map;

    public java.lang.String getMap() {
      return map;
    }

    public ReleasePayedMapForUserFromBot setMap(java.lang.String map) {
      this.map = map;
      return this;
    }

    @Override
    public ReleasePayedMapForUserFromBot set(String parameterName, Object value) {
      return (ReleasePayedMapForUserFromBot) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "sendFcmForDownloadBefore".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link SendFcmForDownloadBefore#execute()} method to invoke the
   * remote operation.
   *
   * @param before
   * @param mapId
   * @param title
   * @param body
   * @param url
   * @return the request
   */
  public SendFcmForDownloadBefore sendFcmForDownloadBefore(com.google.api.client.util.DateTime before, java.lang.Long mapId, java.lang.String title, java.lang.String body, java.lang.String url) throws java.io.IOException {
    // All five values are required, and a null throws before initialize.
    SendFcmForDownloadBefore result = new SendFcmForDownloadBefore(before, mapId, title, body, url);
    initialize(result);
    return result;
  }

  public class SendFcmForDownloadBefore extends PurchaseApiRequest<PayedMapDownloadCollection> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/download/fcm_before";

    /**
     * Create a request for the method "sendFcmForDownloadBefore".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link SendFcmForDownloadBefore#execute()} method to invoke the
     * remote operation. <p> {@link SendFcmForDownloadBefore#initialize(com.google.api.client.
     * googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this instance
     * immediately after invoking the constructor. </p>
     *
     * @param before
     * @param mapId
     * @param title
     * @param body
     * @param url
     */
    protected SendFcmForDownloadBefore(com.google.api.client.util.DateTime before, java.lang.Long mapId, java.lang.String title, java.lang.String body, java.lang.String url) {
      // This is GET, so title, body and url are URL-encoded into the query string along with
      // before and mapId. Long texts lengthen the request URL accordingly.
      super(PurchaseApi.this, "GET", REST_PATH, null, PayedMapDownloadCollection.class);
      this.before = com.google.api.client.util.Preconditions.checkNotNull(before, "Required parameter before must be specified.");
      this.mapId = com.google.api.client.util.Preconditions.checkNotNull(mapId, "Required parameter mapId must be specified.");
      this.title = com.google.api.client.util.Preconditions.checkNotNull(title, "Required parameter title must be specified.");
      this.body = com.google.api.client.util.Preconditions.checkNotNull(body, "Required parameter body must be specified.");
      // Later setters can clear these values; only the constructor rejects null.
      this.url = com.google.api.client.util.Preconditions.checkNotNull(url, "Required parameter url must be specified.");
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
    public SendFcmForDownloadBefore setAlt(java.lang.String alt) {
      return (SendFcmForDownloadBefore) super.setAlt(alt);
    }

    @Override
    public SendFcmForDownloadBefore setFields(java.lang.String fields) {
      return (SendFcmForDownloadBefore) super.setFields(fields);
    }

    @Override
    public SendFcmForDownloadBefore setKey(java.lang.String key) {
      return (SendFcmForDownloadBefore) super.setKey(key);
    }

    @Override
    public SendFcmForDownloadBefore setOauthToken(java.lang.String oauthToken) {
      return (SendFcmForDownloadBefore) super.setOauthToken(oauthToken);
    }

    @Override
    public SendFcmForDownloadBefore setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (SendFcmForDownloadBefore) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SendFcmForDownloadBefore setQuotaUser(java.lang.String quotaUser) {
      return (SendFcmForDownloadBefore) super.setQuotaUser(quotaUser);
    }

    @Override
    public SendFcmForDownloadBefore setUserIp(java.lang.String userIp) {
      return (SendFcmForDownloadBefore) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private com.google.api.client.util.DateTime before;

    public com.google.api.client.util.DateTime getBefore() {
      return before;
    }

    public SendFcmForDownloadBefore setBefore(com.google.api.client.util.DateTime before) {
      this.before = before;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long mapId;

    public java.lang.Long getMapId() {
      return mapId;
    }

    public SendFcmForDownloadBefore setMapId(java.lang.Long mapId) {
      this.mapId = mapId;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String title;

    public java.lang.String getTitle() {
      return title;
    }

    public SendFcmForDownloadBefore setTitle(java.lang.String title) {
      this.title = title;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String body;

    public java.lang.String getBody() {
      return body;
    }

    public SendFcmForDownloadBefore setBody(java.lang.String body) {
      this.body = body;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String url;

    public java.lang.String getUrl() {
      return url;
    }

    public SendFcmForDownloadBefore setUrl(java.lang.String url) {
      this.url = url;
      return this;
    }

    @Override
    public SendFcmForDownloadBefore set(String parameterName, Object value) {
      return (SendFcmForDownloadBefore) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "sendFcmForUser".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link SendFcmForUser#execute()} method to invoke the remote
   * operation.
   *
   * @param identifier
   * @param title
   * @param body
   * @param url
   * @return the request
   */
  public SendFcmForUser sendFcmForUser(java.lang.String identifier, java.lang.String title, java.lang.String body, java.lang.String url) throws java.io.IOException {
    // All four values are required.
    SendFcmForUser result = new SendFcmForUser(identifier, title, body, url);
    initialize(result);
    return result;
  }

  public class SendFcmForUser extends PurchaseApiRequest<BooleanResponse> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/fcm";

    /**
     * Create a request for the method "sendFcmForUser".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link SendFcmForUser#execute()} method to invoke the remote
     * operation. <p> {@link SendFcmForUser#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param identifier
     * @param title
     * @param body
     * @param url
     */
    protected SendFcmForUser(java.lang.String identifier, java.lang.String title, java.lang.String body, java.lang.String url) {
      // This GET carries identifier, title, body and url as query parameters.
      super(PurchaseApi.this, "GET", REST_PATH, null, BooleanResponse.class);
      this.identifier = com.google.api.client.util.Preconditions.checkNotNull(identifier, "Required parameter identifier must be specified.");
      this.title = com.google.api.client.util.Preconditions.checkNotNull(title, "Required parameter title must be specified.");
      this.body = com.google.api.client.util.Preconditions.checkNotNull(body, "Required parameter body must be specified.");
      this.url = com.google.api.client.util.Preconditions.checkNotNull(url, "Required parameter url must be specified.");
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
    public SendFcmForUser setAlt(java.lang.String alt) {
      return (SendFcmForUser) super.setAlt(alt);
    }

    @Override
    public SendFcmForUser setFields(java.lang.String fields) {
      return (SendFcmForUser) super.setFields(fields);
    }

    @Override
    public SendFcmForUser setKey(java.lang.String key) {
      return (SendFcmForUser) super.setKey(key);
    }

    @Override
    public SendFcmForUser setOauthToken(java.lang.String oauthToken) {
      return (SendFcmForUser) super.setOauthToken(oauthToken);
    }

    @Override
    public SendFcmForUser setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (SendFcmForUser) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SendFcmForUser setQuotaUser(java.lang.String quotaUser) {
      return (SendFcmForUser) super.setQuotaUser(quotaUser);
    }

    @Override
    public SendFcmForUser setUserIp(java.lang.String userIp) {
      return (SendFcmForUser) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String identifier;

    public java.lang.String getIdentifier() {
      return identifier;
    }

    public SendFcmForUser setIdentifier(java.lang.String identifier) {
      this.identifier = identifier;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String title;

    public java.lang.String getTitle() {
      return title;
    }

    public SendFcmForUser setTitle(java.lang.String title) {
      this.title = title;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String body;

    public java.lang.String getBody() {
      return body;
    }

    public SendFcmForUser setBody(java.lang.String body) {
      this.body = body;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String url;

    public java.lang.String getUrl() {
      return url;
    }

    public SendFcmForUser setUrl(java.lang.String url) {
      this.url = url;
      return this;
    }

    @Override
    public SendFcmForUser set(String parameterName, Object value) {
      return (SendFcmForUser) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "sessionState".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link SessionState#execute()} method to invoke the remote
   * operation.
   *
   * @param apiKey
   * @param userId
   * @param token
   * @return the request
   */
  public SessionState sessionState(java.lang.String apiKey, java.lang.Long userId, java.lang.String token) throws java.io.IOException {
    // apiKey, userId and token are all required.
    SessionState result = new SessionState(apiKey, userId, token);
    initialize(result);
    return result;
  }

  public class SessionState extends PurchaseApiRequest<StringResponse> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/session/state";

    /**
     * Create a request for the method "sessionState".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link SessionState#execute()} method to invoke the remote
     * operation. <p> {@link SessionState#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param apiKey
     * @param userId
     * @param token
     */
    protected SessionState(java.lang.String apiKey, java.lang.Long userId, java.lang.String token) {
      // The result is a StringResponse. All three inputs are query parameters, since REST_PATH has
      // no placeholders.
      super(PurchaseApi.this, "GET", REST_PATH, null, StringResponse.class);
      this.apiKey = com.google.api.client.util.Preconditions.checkNotNull(apiKey, "Required parameter apiKey must be specified.");
      this.userId = com.google.api.client.util.Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
      this.token = com.google.api.client.util.Preconditions.checkNotNull(token, "Required parameter token must be specified.");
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
    public SessionState setAlt(java.lang.String alt) {
      return (SessionState) super.setAlt(alt);
    }

    @Override
    public SessionState setFields(java.lang.String fields) {
      return (SessionState) super.setFields(fields);
    }

    @Override
    public SessionState setKey(java.lang.String key) {
      return (SessionState) super.setKey(key);
    }

    @Override
    public SessionState setOauthToken(java.lang.String oauthToken) {
      return (SessionState) super.setOauthToken(oauthToken);
    }

    @Override
    public SessionState setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (SessionState) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SessionState setQuotaUser(java.lang.String quotaUser) {
      return (SessionState) super.setQuotaUser(quotaUser);
    }

    @Override
    public SessionState setUserIp(java.lang.String userIp) {
      return (SessionState) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String apiKey;

    public java.lang.String getApiKey() {
      return apiKey;
    }

    public SessionState setApiKey(java.lang.String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.Long userId;

    public java.lang.Long getUserId() {
      return userId;
    }

    public SessionState setUserId(java.lang.Long userId) {
      this.userId = userId;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String token;

    public java.lang.String getToken() {
      return token;
    }

    public SessionState setToken(java.lang.String token) {
      this.token = token;
      return this;
    }

    @Override
    public SessionState set(String parameterName, Object value) {
      return (SessionState) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "upgradeMapForPurchases".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link UpgradeMapForPurchases#execute()} method to invoke the
   * remote operation.
   *
   * @param content the
   *          {@link com.appspot.brilliant_will_93906.purchaseApi.model.MapUpgradeRequest}
   * @return the request
   */
  public UpgradeMapForPurchases upgradeMapForPurchases(com.appspot.brilliant_will_93906.purchaseApi.model.MapUpgradeRequest content) throws java.io.IOException {
    // The MapUpgradeRequest body is passed through without a null check.
    UpgradeMapForPurchases result = new UpgradeMapForPurchases(content);
    initialize(result);
    return result;
  }

  public class UpgradeMapForPurchases extends PurchaseApiRequest<MapUpgradeResponse> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/purchases/upgrade";

    /**
     * Create a request for the method "upgradeMapForPurchases".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link UpgradeMapForPurchases#execute()} method to invoke the
     * remote operation. <p> {@link UpgradeMapForPurchases#initialize(com.google.api.client.googleapis.
     * services.AbstractGoogleClientRequest)} must be called to initialize this instance immediately
     * after invoking the constructor. </p>
     *
     * @param content the
     *          {@link com.appspot.brilliant_will_93906.purchaseApi.model.MapUpgradeRequest}
     */
    protected UpgradeMapForPurchases(com.appspot.brilliant_will_93906.purchaseApi.model.MapUpgradeRequest content) {
      // The response is a MapUpgradeResponse.
      super(PurchaseApi.this, "POST", REST_PATH, content, MapUpgradeResponse.class);
    }

    @Override
    public UpgradeMapForPurchases setAlt(java.lang.String alt) {
      return (UpgradeMapForPurchases) super.setAlt(alt);
    }

    @Override
    public UpgradeMapForPurchases setFields(java.lang.String fields) {
      return (UpgradeMapForPurchases) super.setFields(fields);
    }

    @Override
    public UpgradeMapForPurchases setKey(java.lang.String key) {
      return (UpgradeMapForPurchases) super.setKey(key);
    }

    @Override
    public UpgradeMapForPurchases setOauthToken(java.lang.String oauthToken) {
      return (UpgradeMapForPurchases) super.setOauthToken(oauthToken);
    }

    @Override
    public UpgradeMapForPurchases setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (UpgradeMapForPurchases) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public UpgradeMapForPurchases setQuotaUser(java.lang.String quotaUser) {
      return (UpgradeMapForPurchases) super.setQuotaUser(quotaUser);
    }

    @Override
    public UpgradeMapForPurchases setUserIp(java.lang.String userIp) {
      return (UpgradeMapForPurchases) super.setUserIp(userIp);
    }

    @Override
    public UpgradeMapForPurchases set(String parameterName, Object value) {
      return (UpgradeMapForPurchases) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "userCompleted".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link UserCompleted#execute()} method to invoke the remote
   * operation.
   *
   * @param pass
   * @param customerEmail
   * @param docNumber
   * @return the request
   */
  public UserCompleted userCompleted(java.lang.String pass, java.lang.String customerEmail, java.lang.String docNumber) throws java.io.IOException {
    // pass, customerEmail and docNumber are all required.
    UserCompleted result = new UserCompleted(pass, customerEmail, docNumber);
    initialize(result);
    return result;
  }

  public class UserCompleted extends PurchaseApiRequest<BooleanResponse> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/usercompleted";

    /**
     * Create a request for the method "userCompleted".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link UserCompleted#execute()} method to invoke the remote
     * operation. <p> {@link UserCompleted#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param pass
     * @param customerEmail
     * @param docNumber
     */
    protected UserCompleted(java.lang.String pass, java.lang.String customerEmail, java.lang.String docNumber) {
      // This is GET, so pass is sent in the query string of the URL.
      super(PurchaseApi.this, "GET", REST_PATH, null, BooleanResponse.class);
      this.pass = com.google.api.client.util.Preconditions.checkNotNull(pass, "Required parameter pass must be specified.");
      this.customerEmail = com.google.api.client.util.Preconditions.checkNotNull(customerEmail, "Required parameter customerEmail must be specified.");
      // A null docNumber is reported only after pass and customerEmail have passed their checks.
      this.docNumber = com.google.api.client.util.Preconditions.checkNotNull(docNumber, "Required parameter docNumber must be specified.");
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
    public UserCompleted setAlt(java.lang.String alt) {
      return (UserCompleted) super.setAlt(alt);
    }

    @Override
    public UserCompleted setFields(java.lang.String fields) {
      return (UserCompleted) super.setFields(fields);
    }

    @Override
    public UserCompleted setKey(java.lang.String key) {
      return (UserCompleted) super.setKey(key);
    }

    @Override
    public UserCompleted setOauthToken(java.lang.String oauthToken) {
      return (UserCompleted) super.setOauthToken(oauthToken);
    }

    @Override
    public UserCompleted setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (UserCompleted) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public UserCompleted setQuotaUser(java.lang.String quotaUser) {
      return (UserCompleted) super.setQuotaUser(quotaUser);
    }

    @Override
    public UserCompleted setUserIp(java.lang.String userIp) {
      return (UserCompleted) super.setUserIp(userIp);
    }

    /**
     * pass uses its field name on the wire, while the other two fields use the snake_case names
     * from their annotations.
     */
    @com.google.api.client.util.Key
    private java.lang.String pass;

    public java.lang.String getPass() {
      return pass;
    }

    public UserCompleted setPass(java.lang.String pass) {
      this.pass = pass;
      return this;
    }

    @com.google.api.client.util.Key("customer_email")
    private java.lang.String customerEmail;

    public java.lang.String getCustomerEmail() {
      return customerEmail;
    }

    public UserCompleted setCustomerEmail(java.lang.String customerEmail) {
      this.customerEmail = customerEmail;
      return this;
    }

    /**
     * The wire name is "doc_number"; Ipn uses "docnum" for its corresponding value.
     */
    @com.google.api.client.util.Key("doc_number")
    private java.lang.String docNumber;

    public java.lang.String getDocNumber() {
      return docNumber;
    }

    public UserCompleted setDocNumber(java.lang.String docNumber) {
      this.docNumber = docNumber;
      return this;
    }

    @Override
    public UserCompleted set(String parameterName, Object value) {
      return (UserCompleted) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "userCompletedV2".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link UserCompletedV2#execute()} method to invoke the remote
   * operation.
   *
   * @param apiKey
   * @param customerEmail
   * @param docNumber
   * @param productId
   * @return the request
   */
  public UserCompletedV2 userCompletedV2(java.lang.String apiKey, java.lang.String customerEmail, java.lang.String docNumber, java.lang.String productId) throws java.io.IOException {
    // All four values are required; a null throws before initialize.
    UserCompletedV2 result = new UserCompletedV2(apiKey, customerEmail, docNumber, productId);
    initialize(result);
    return result;
  }

  public class UserCompletedV2 extends PurchaseApiRequest<BooleanResponse> {

    /**
     * Unlike every other REST_PATH, this one has no "purchaseApi/v1/" prefix. It is resolved
     * directly against the root URL plus the empty service path, giving DEFAULT_ROOT_URL +
     * "payedMap/v2/usercompleted".
     */
    private static final String REST_PATH = "payedMap/v2/usercompleted";

    /**
     * Create a request for the method "userCompletedV2".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link UserCompletedV2#execute()} method to invoke the remote
     * operation. <p> {@link UserCompletedV2#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param apiKey
     * @param customerEmail
     * @param docNumber
     * @param productId
     */
    protected UserCompletedV2(java.lang.String apiKey, java.lang.String customerEmail, java.lang.String docNumber, java.lang.String productId) {
      super(PurchaseApi.this, "GET", REST_PATH, null, BooleanResponse.class);
      this.apiKey = com.google.api.client.util.Preconditions.checkNotNull(apiKey, "Required parameter apiKey must be specified.");
      this.customerEmail = com.google.api.client.util.Preconditions.checkNotNull(customerEmail, "Required parameter customerEmail must be specified.");
      this.docNumber = com.google.api.client.util.Preconditions.checkNotNull(docNumber, "Required parameter docNumber must be specified.");
      // productId is checked last; earlier nulls are reported first.
      this.productId = com.google.api.client.util.Preconditions.checkNotNull(productId, "Required parameter productId must be specified.");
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
    public UserCompletedV2 setAlt(java.lang.String alt) {
      return (UserCompletedV2) super.setAlt(alt);
    }

    @Override
    public UserCompletedV2 setFields(java.lang.String fields) {
      return (UserCompletedV2) super.setFields(fields);
    }

    @Override
    public UserCompletedV2 setKey(java.lang.String key) {
      return (UserCompletedV2) super.setKey(key);
    }

    @Override
    public UserCompletedV2 setOauthToken(java.lang.String oauthToken) {
      return (UserCompletedV2) super.setOauthToken(oauthToken);
    }

    @Override
    public UserCompletedV2 setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (UserCompletedV2) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public UserCompletedV2 setQuotaUser(java.lang.String quotaUser) {
      return (UserCompletedV2) super.setQuotaUser(quotaUser);
    }

    @Override
    public UserCompletedV2 setUserIp(java.lang.String userIp) {
      return (UserCompletedV2) super.setUserIp(userIp);
    }

    /**
     * The wire name here is "api_key". Every other request sends "apiKey".
     */
    @com.google.api.client.util.Key("api_key")
    private java.lang.String apiKey;

    public java.lang.String getApiKey() {
      return apiKey;
    }

    public UserCompletedV2 setApiKey(java.lang.String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    @com.google.api.client.util.Key("customer_email")
    private java.lang.String customerEmail;

    public java.lang.String getCustomerEmail() {
      return customerEmail;
    }

    public UserCompletedV2 setCustomerEmail(java.lang.String customerEmail) {
      this.customerEmail = customerEmail;
      return this;
    }

    @com.google.api.client.util.Key("doc_number")
    private java.lang.String docNumber;

    public java.lang.String getDocNumber() {
      return docNumber;
    }

    public UserCompletedV2 setDocNumber(java.lang.String docNumber) {
      this.docNumber = docNumber;
      return this;
    }

    /**
     * The wire name is "product_id".
     */
    @com.google.api.client.util.Key("product_id")
    private java.lang.String productId;

    public java.lang.String getProductId() {
      return productId;
    }

    public UserCompletedV2 setProductId(java.lang.String productId) {
      this.productId = productId;
      return this;
    }

    @Override
    public UserCompletedV2 set(String parameterName, Object value) {
      return (UserCompletedV2) super.set(parameterName, value);
    }
  }
  /**
   * Create a request for the method "verifySession".
   *
   * This request holds the parameters needed by the the purchaseApi server.  After setting any
   * optional parameters, call the {@link VerifySession#execute()} method to invoke the remote
   * operation.
   *
   * @param apiKey
   * @param content the
   *          {@link com.appspot.brilliant_will_93906.purchaseApi.model.OnlineSessionRequest}
   * @return the request
   */
  public VerifySession verifySession(java.lang.String apiKey, com.appspot.brilliant_will_93906.purchaseApi.model.OnlineSessionRequest content) throws java.io.IOException {
    // apiKey is a query parameter, while the OnlineSessionRequest goes in the JSON body.
    VerifySession result = new VerifySession(apiKey, content);
    initialize(result);
    return result;
  }

  public class VerifySession extends PurchaseApiRequest<PayedMapOnlineSession> {

    private static final String REST_PATH = "purchaseApi/v1/payedMap/session/verify";

    /**
     * Create a request for the method "verifySession".
     *
     * This request holds the parameters needed by the the purchaseApi server.  After setting any
     * optional parameters, call the {@link VerifySession#execute()} method to invoke the remote
     * operation. <p> {@link VerifySession#initialize(com.google.api.client.googleapis.services.
     * AbstractGoogleClientRequest)} must be called to initialize this instance immediately after
     * invoking the constructor. </p>
     *
     * @param apiKey
     * @param content the
     *          {@link com.appspot.brilliant_will_93906.purchaseApi.model.OnlineSessionRequest}
     */
    protected VerifySession(java.lang.String apiKey, com.appspot.brilliant_will_93906.purchaseApi.model.OnlineSessionRequest content) {
      // This uses the same body type as CreateOnlineSession but posts to ".../session/verify", and
      // additionally requires apiKey.
      super(PurchaseApi.this, "POST", REST_PATH, content, PayedMapOnlineSession.class);
      // setApiKey(null) after construction drops the parameter from the query.
      this.apiKey = com.google.api.client.util.Preconditions.checkNotNull(apiKey, "Required parameter apiKey must be specified.");
    }

    @Override
    public VerifySession setAlt(java.lang.String alt) {
      return (VerifySession) super.setAlt(alt);
    }

    @Override
    public VerifySession setFields(java.lang.String fields) {
      return (VerifySession) super.setFields(fields);
    }

    @Override
    public VerifySession setKey(java.lang.String key) {
      return (VerifySession) super.setKey(key);
    }

    @Override
    public VerifySession setOauthToken(java.lang.String oauthToken) {
      return (VerifySession) super.setOauthToken(oauthToken);
    }

    @Override
    public VerifySession setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (VerifySession) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public VerifySession setQuotaUser(java.lang.String quotaUser) {
      return (VerifySession) super.setQuotaUser(quotaUser);
    }

    @Override
    public VerifySession setUserIp(java.lang.String userIp) {
      return (VerifySession) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String apiKey;

    public java.lang.String getApiKey() {
      return apiKey;
    }

    public VerifySession setApiKey(java.lang.String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    @Override
    public VerifySession set(String parameterName, Object value) {
      return (VerifySession) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link PurchaseApi}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // The final false is the legacy data-wrapper flag. Responses are parsed as plain JSON
      // objects, not unwrapped from a "data" envelope. Root URL and service path are fixed here
      // and can be replaced later through setRootUrl and setServicePath before build().
      super(transport, jsonFactory, DEFAULT_ROOT_URL, DEFAULT_SERVICE_PATH, httpRequestInitializer, false);
      // The batch path is set after the super constructor because that constructor does not take
      // it. Batch requests then go to DEFAULT_ROOT_URL + "batch".
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link PurchaseApi}. */
    @Override
    public PurchaseApi build() {
      // This uses the package-private constructor, so settings applied to this builder before
      // build() are fixed into the new client.
      return new PurchaseApi(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      // Overrides in this builder only narrow the return type to Builder for chaining; behaviour
      // is that of the superclass.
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
      // Setting this to true skips client-side pattern checks on parameters. The checkNotNull
      // calls in request constructors still run, because they do not go through these flags.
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
     * Set the {@link PurchaseApiRequestInitializer}.
     */
    public Builder setPurchaseApiRequestInitializer(
        PurchaseApiRequestInitializer purchaseapiRequestInitializer) {
      // This is the same as setGoogleClientRequestInitializer, typed to
      // PurchaseApiRequestInitializer. A later call to either method replaces the earlier
      // initializer.
      return (Builder) super.setGoogleClientRequestInitializer(purchaseapiRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      // Only one initializer is kept. It is applied to every request in initialize, in addition to
      // the HttpRequestInitializer given to the constructor.
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
