package com.appspot.brilliant_will_93906.payedMapsApi;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;

/**
 * Service definition for PayedMapsApi (v1).
 */
@SuppressWarnings("javadoc")
public class PayedMapsApi extends AbstractGoogleJsonClient {

  /**
   * This equals DEFAULT_ROOT_URL plus DEFAULT_SERVICE_PATH. The service path is empty, so both
   * constants hold the same URL.
   */
  public static final String DEFAULT_BASE_URL = "https://maps-backend.example/_ah/api/";

  public static final String DEFAULT_BATCH_PATH = "batch";

  public static final String DEFAULT_ROOT_URL = "https://maps-backend.example/_ah/api/";

  /**
   * An empty service path means every REST_PATH below is appended directly to the root URL.
   */
  public static final String DEFAULT_SERVICE_PATH = "";

  // Проверка корректности версии клиентской библиотеки Google API.
  static {
    // Class loading fails here unless the google-api-client major version is 1 and the minor
    // version is at least 15. The failed check throws IllegalStateException during static
    // initialization, so the first use of PayedMapsApi surfaces it as ExceptionInInitializerError.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version 1.25.0 of the payedMapsApi library.",
        com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * Конструктор.
   *
   * @param transport HTTP транспорт, подключаемый в зависимости от платформы
   * @param jsonFactory Фабрика JSON, подключаемая в зависимости от платформы
   * @param httpRequestInitializer HTTP инициализатор запроса или {@code null} для его отсутствия
   */
  public PayedMapsApi(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
    // All construction funnels through a Builder, so default URLs and the batch path are set in
    // one place.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * Конструктор, подключающий существующий объект сборщика.
   *
   *
   * @param  builder   объект сборщика.
   */
  PayedMapsApi(Builder builder) {
    super(builder);
  }

  @Override
  protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    // This only delegates. Client-wide request setup, such as the request initializer set on the
    // Builder, runs inside the superclass call.
    super.initialize(httpClientRequest);
  }

  /**
   * Возвращает доступ к методам ресурса {@code payedMapsApi}.
   */
  public PayedMapsApiOperations payedMapsApi() {
    // A new, stateless operations object is returned on every call. Holding on to it gains
    // nothing.
    return new PayedMapsApiOperations();
  }

  /**
   * Методы ресурса для сервиса {@code payedMapsApi}.
   */
  public class PayedMapsApiOperations {

    /**
     * Create a request for the method "payedMapsApi.resavePayedMaps".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link ResavePayedMaps#execute()} method to invoke the remote
     * operation.
     *
     * @return the request
     */
    public ResavePayedMaps resavePayedMaps() throws java.io.IOException {
      ResavePayedMaps result = new ResavePayedMaps();
      // Initialization must run before the request is handed out so that the client-level request
      // initializer applies to it.
      initialize(result);
      return result;
    }

    public class ResavePayedMaps extends PayedMapsApiRequest<Void> {

      private static final String REST_PATH = "payedMapsApi/v1/resavePayedMaps";

      /**
       * Create a request for the method "payedMapsApi.resavePayedMaps".
       *
       * This request holds the parameters needed by the payedMapsApi server.  After setting any
       * optional parameters, call the {@link ResavePayedMaps#execute()} method to invoke the remote
       * operation.
       */
      protected ResavePayedMaps() {
        // Passing null content together with Void.class means POST sends no body and the response
        // body is not mapped to a type.
        super(PayedMapsApi.this, "POST", REST_PATH, null, Void.class);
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
   * Создайте запрос для метода активации "payedMapsApi.product.activation.activate".
   *
   * Данный запрос содержит параметры, необходимые для сервера payedMapsApi. После задания любых
   * дополнительных параметров вызовите метод {@link ActivateProductActivation#execute()} для вызова
   * внешней операции.
   *
   * @param  code Токен активации.
   * @return запрос
   */
  public ActivateProductActivation activateProductActivation(java.lang.String code) throws java.io.IOException {
    ActivateProductActivation result = new ActivateProductActivation(code);
    initialize(result);
    return result;
  }

  public class ActivateProductActivation extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.ActivationResponse> {

    private static final String REST_PATH = "payedMapsApi/v1/product/activation/activate";

    /**
     * Создайте запрос для метода активации "payedMapsApi.product.activation.activate".
     *
     * Данный запрос содержит параметры, необходимые для сервера payedMapsApi. После задания любых
     * дополнительных параметров вызовите метод {@link ActivateProductActivation#execute()} для
     * вызова внешней операции.
     *
     * @param  code Токен активации.
     */
    protected ActivateProductActivation(java.lang.String code) {
      super(PayedMapsApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.payedMapsApi.model.ActivationResponse.class);
      // The constructor rejects null with NullPointerException. setCode does not repeat this
      // check, so a later setCode(null) can still clear the value.
      this.code = com.google.api.client.util.Preconditions.checkNotNull(code, "Required parameter code must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws java.io.IOException {
      // This override only widens access to public. GET requests expose HEAD execution this way,
      // while POST requests in this class do not.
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

    /** Токен активации. */
    @com.google.api.client.util.Key
    private java.lang.String code;

    /** Токен активации.
     */
    public java.lang.String getCode() {
      return code;
    }

    /** Токен активации. */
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
   * Create a request for the method "createOnlineSession".
   *
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link CreateOnlineSession#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.OnlineSessionRequest}
   * @return the request
   */
  public CreateOnlineSession createOnlineSession(com.appspot.brilliant_will_93906.payedMapsApi.model.OnlineSessionRequest content) throws java.io.IOException {
    CreateOnlineSession result = new CreateOnlineSession(content);
    initialize(result);
    return result;
  }

  public class CreateOnlineSession extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapOnlineSession> {

    /**
     * CreateOnlineSession shares this path with GetOnlineSession. The two are told apart only by
     * the HTTP method: POST with a body here, GET with a token there.
     */
    private static final String REST_PATH = "payedMapsApi/v1/payedMap/session";

    /**
     * Create a request for the method "createOnlineSession".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link CreateOnlineSession#execute()} method to invoke the
     * remote operation.
     *
     * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.OnlineSessionRequest}
     */
    protected CreateOnlineSession(com.appspot.brilliant_will_93906.payedMapsApi.model.OnlineSessionRequest content) {
      super(PayedMapsApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapOnlineSession.class);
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link DeleteDownloadMap#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapRequest}
   * @return the request
   */
  public DeleteDownloadMap deleteDownloadMap(com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapRequest content) throws java.io.IOException {
    DeleteDownloadMap result = new DeleteDownloadMap(content);
    initialize(result);
    return result;
  }

  public class DeleteDownloadMap extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.BooleanResponse> {

    /**
     * This delete uses POST with a body rather than HTTP DELETE, so the DownloadMapRequest can be
     * sent as content.
     */
    private static final String REST_PATH = "payedMapsApi/v1/payedMap/download/delete";

    /**
     * Create a request for the method "deleteDownloadMap".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link DeleteDownloadMap#execute()} method to invoke the remote
     * operation.
     *
     * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapRequest}
     */
    protected DeleteDownloadMap(com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapRequest content) {
      super(PayedMapsApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.payedMapsApi.model.BooleanResponse.class);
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link DownloadMap#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapRequest}
   * @return the request
   */
  public DownloadMap downloadMap(com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapRequest content) throws java.io.IOException {
    DownloadMap result = new DownloadMap(content);
    initialize(result);
    return result;
  }

  public class DownloadMap extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapResponse> {

    private static final String REST_PATH = "payedMapsApi/v1/payedMap/download";

    /**
     * Create a request for the method "downloadMap".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link DownloadMap#execute()} method to invoke the remote
     * operation.
     *
     * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapRequest}
     */
    protected DownloadMap(com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapRequest content) {
      super(PayedMapsApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapResponse.class);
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
     * The flag is a Boolean rather than a boolean, so null means the parameter is left out of the
     * query entirely.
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link DownloadMapV2#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapRequest}
   * @return the request
   */
  public DownloadMapV2 downloadMapV2(com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapRequest content) throws java.io.IOException {
    DownloadMapV2 result = new DownloadMapV2(content);
    initialize(result);
    return result;
  }

  public class DownloadMapV2 extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapResponse> {

    /**
     * The "v2" segment comes after "payedMapsApi/v1/". The request and response types are the same
     * as DownloadMap.
     */
    private static final String REST_PATH = "payedMapsApi/v1/v2/payedMap/download";

    /**
     * Create a request for the method "downloadMapV2".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link DownloadMapV2#execute()} method to invoke the remote
     * operation.
     *
     * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapRequest}
     */
    protected DownloadMapV2(com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapRequest content) {
      super(PayedMapsApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.payedMapsApi.model.DownloadMapResponse.class);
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
   * Create a request for the method "getOnlineSession".
   *
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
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

  public class GetOnlineSession extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapOnlineSession> {

    /**
     * This is the same path as CreateOnlineSession. GET selects the lookup by token instead of
     * creation.
     */
    private static final String REST_PATH = "payedMapsApi/v1/payedMap/session";

    /**
     * Create a request for the method "getOnlineSession".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link GetOnlineSession#execute()} method to invoke the remote
     * operation.
     *
     * @param token
     */
    protected GetOnlineSession(java.lang.String token) {
      super(PayedMapsApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapOnlineSession.class);
      // Null is rejected here. A later setToken(null) is not rechecked.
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link GetPurchasesAfter#execute()} method to invoke the remote
   * operation.
   *
   * @param after
   * @param mapId
   * @return the request
   */
  public GetPurchasesAfter getPurchasesAfter(com.google.api.client.util.DateTime after, java.lang.Long mapId) throws java.io.IOException {
    GetPurchasesAfter result = new GetPurchasesAfter(after, mapId);
    initialize(result);
    return result;
  }

  public class GetPurchasesAfter extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.UserPurchasesListResponse> {

    private static final String REST_PATH = "payedMapsApi/v1/payedMap/purchases";

    /**
     * Create a request for the method "getPurchasesAfter".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link GetPurchasesAfter#execute()} method to invoke the remote
     * operation.
     *
     * @param after
     * @param mapId
     */
    protected GetPurchasesAfter(com.google.api.client.util.DateTime after, java.lang.Long mapId) {
      super(PayedMapsApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.payedMapsApi.model.UserPurchasesListResponse.class);
      // Both after and mapId are required at construction. upgradeMapId below is optional and
      // stays null unless set.
      this.after = com.google.api.client.util.Preconditions.checkNotNull(after, "Required parameter after must be specified.");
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

    /**
     * DateTime is serialized in RFC 3339 form as a query parameter.
     */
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
     * This field is optional. When it is null, no upgradeMapId parameter is sent.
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link GetUserPayedMaps#execute()} method to invoke the remote
   * operation.
   *
   * @param userId
   * @return the request
   */
  public GetUserPayedMaps getUserPayedMaps(java.lang.Long userId) throws java.io.IOException {
    GetUserPayedMaps result = new GetUserPayedMaps(userId);
    initialize(result);
    return result;
  }

  public class GetUserPayedMaps extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapCollection> {

    private static final String REST_PATH = "payedMapsApi/v1/payedMap/{userId}";

    /**
     * Create a request for the method "getUserPayedMaps".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link GetUserPayedMaps#execute()} method to invoke the remote
     * operation.
     *
     * @param userId
     */
    protected GetUserPayedMaps(java.lang.Long userId) {
      super(PayedMapsApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapCollection.class);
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
   * Create a request for the method "insertPayedLayer".
   *
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link InsertPayedLayer#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapLayer}
   * @return the request
   */
  public InsertPayedLayer insertPayedLayer(com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapLayer content) throws java.io.IOException {
    InsertPayedLayer result = new InsertPayedLayer(content);
    initialize(result);
    return result;
  }

  public class InsertPayedLayer extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapLayer> {

    private static final String REST_PATH = "payedMapsApi/v1/maplayer/payed";

    /**
     * Create a request for the method "insertPayedLayer".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link InsertPayedLayer#execute()} method to invoke the remote
     * operation.
     *
     * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapLayer}
     */
    protected InsertPayedLayer(com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapLayer content) {
      super(PayedMapsApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapLayer.class);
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link InsertPayedMap#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMap}
   * @return the request
   */
  public InsertPayedMap insertPayedMap(com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMap content) throws java.io.IOException {
    InsertPayedMap result = new InsertPayedMap(content);
    initialize(result);
    return result;
  }

  public class InsertPayedMap extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMap> {

    private static final String REST_PATH = "payedMapsApi/v1/payedMap";

    /**
     * Create a request for the method "insertPayedMap".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link InsertPayedMap#execute()} method to invoke the remote
     * operation.
     *
     * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMap}
     */
    protected InsertPayedMap(com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMap content) {
      super(PayedMapsApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMap.class);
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link InsertProductActivation#execute()} method to invoke the
   * remote operation.
   *
   * @param apiKey ключ API.
   * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.ProductActivation}
   * @return the request
   */
  public InsertProductActivation insertProductActivation(java.lang.String apiKey, com.appspot.brilliant_will_93906.payedMapsApi.model.ProductActivation content) throws java.io.IOException {
    InsertProductActivation result = new InsertProductActivation(apiKey, content);
    initialize(result);
    return result;
  }

  public class InsertProductActivation extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.ProductActivation> {

    private static final String REST_PATH = "payedMapsApi/v1/product/activation";

    /**
     * Create a request for the method "insertProductActivation".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link InsertProductActivation#execute()} method to invoke the
     * remote operation.
     *
     * @param apiKey ключ API.
     * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.ProductActivation}
     */
    protected InsertProductActivation(java.lang.String apiKey, com.appspot.brilliant_will_93906.payedMapsApi.model.ProductActivation content) {
      super(PayedMapsApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.payedMapsApi.model.ProductActivation.class);
      // apiKey travels as a query parameter while the ProductActivation object is sent as the POST
      // body.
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

    /** ключ API. */
    @com.google.api.client.util.Key
    private java.lang.String apiKey;

    /** ключ API.
     */
    public java.lang.String getApiKey() {
      return apiKey;
    }

    /** ключ API. */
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link InsertUserPurchase#execute()} method to invoke the remote
   * operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.UserPurchase}
   * @return the request
   */
  public InsertUserPurchase insertUserPurchase(com.appspot.brilliant_will_93906.payedMapsApi.model.UserPurchase content) throws java.io.IOException {
    InsertUserPurchase result = new InsertUserPurchase(content);
    initialize(result);
    return result;
  }

  public class InsertUserPurchase extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.UserPurchase> {

    /**
     * This path is a POST that sends the UserPurchase as the body and expects the same type back.
     */
    private static final String REST_PATH = "payedMapsApi/v1/payedMap/buy";

    /**
     * Create a request for the method "insertUserPurchase".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link InsertUserPurchase#execute()} method to invoke the remote
     * operation.
     *
     * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.UserPurchase}
     */
    protected InsertUserPurchase(com.appspot.brilliant_will_93906.payedMapsApi.model.UserPurchase content) {
      super(PayedMapsApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.payedMapsApi.model.UserPurchase.class);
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link Ipn#execute()} method to invoke the remote operation.
   *
   * @param apiKey        ключ API
   * @param customerEmail почтовый адрес плательщика
   * @param docnum        номер транзакции/документа
   * @param product       идентификатор продукта (услуга/товар)
   * @param customerPhone номер телефона плательщика
   * @param sum           сумма платежа
   * @return the request
   */
  public Ipn ipn(java.lang.String apiKey, java.lang.String customerEmail, java.lang.String docnum, java.lang.String product, java.lang.String customerPhone, java.lang.Float sum) throws java.io.IOException {
    Ipn result = new Ipn(apiKey, customerEmail, docnum, product, customerPhone, sum);
    initialize(result);
    return result;
  }

  public class Ipn extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.BooleanResponse> {

    /**
     * Both apiKey and product are substituted into the path. The remaining Ipn fields are sent as
     * query parameters.
     */
    private static final String REST_PATH = "payedMapsApi/v1/payedMap/{apiKey}/{product}/ipn";

    /**
     * Create a request for the method "ipn".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link Ipn#execute()} method to invoke the remote operation.
     *
     * @param apiKey        ключ API
     * @param customerEmail почтовый адрес плательщика
     * @param docnum        номер транзакции/документа
     * @param product       идентификатор продукта (услуга/товар)
     * @param customerPhone номер телефона плательщика
     * @param sum           сумма платежа
     */
    protected Ipn(java.lang.String apiKey, java.lang.String customerEmail, java.lang.String docnum, java.lang.String product, java.lang.String customerPhone, java.lang.Float sum) {
      super(PayedMapsApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.payedMapsApi.model.BooleanResponse.class);
      // All six arguments are required. A null in any of them throws NullPointerException before
      // any request is made, and the check order follows the argument order.
      this.apiKey = com.google.api.client.util.Preconditions.checkNotNull(apiKey, "Required parameter apiKey must be specified.");
      this.customerEmail = com.google.api.client.util.Preconditions.checkNotNull(customerEmail, "Required parameter customerEmail must be specified.");
      this.docnum = com.google.api.client.util.Preconditions.checkNotNull(docnum, "Required parameter docnum must be specified.");
      this.product = com.google.api.client.util.Preconditions.checkNotNull(product, "Required parameter product must be specified.");
      this.customerPhone = com.google.api.client.util.Preconditions.checkNotNull(customerPhone, "Required parameter customerPhone must be specified.");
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

    /** ключ API */
    @com.google.api.client.util.Key
    private java.lang.String apiKey;

    /** ключ API
     */
    public java.lang.String getApiKey() {
      return apiKey;
    }

    /** ключ API */
    public Ipn setApiKey(java.lang.String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    /** почтовый адрес плательщика */
    @com.google.api.client.util.Key("customer_email")
    private java.lang.String customerEmail;

    /** почтовый адрес плательщика
     */
    public java.lang.String getCustomerEmail() {
      return customerEmail;
    }

    /** почтовый адрес плательщика */
    public Ipn setCustomerEmail(java.lang.String customerEmail) {
      this.customerEmail = customerEmail;
      return this;
    }

    /** номер транзакции/документа */
    @com.google.api.client.util.Key
    private java.lang.String docnum;

    /** номер транзакции/документа
     */
    public java.lang.String getDocnum() {
      return docnum;
    }

    /** номер транзакции/документа */
    public Ipn setDocnum(java.lang.String docnum) {
      this.docnum = docnum;
      return this;
    }

    /** идентификатор продукта (услуга/товар) */
    @com.google.api.client.util.Key
    private java.lang.String product;

    /** идентификатор продукта (услуга/товар)
     */
    public java.lang.String getProduct() {
      return product;
    }

    /** идентификатор продукта (услуга/товар) */
    public Ipn setProduct(java.lang.String product) {
      this.product = product;
      return this;
    }

    /** номер телефона плательщика */
    @com.google.api.client.util.Key("customer_phone")
    private java.lang.String customerPhone;

    /** номер телефона плательщика
     */
    public java.lang.String getCustomerPhone() {
      return customerPhone;
    }

    /** номер телефона плательщика */
    public Ipn setCustomerPhone(java.lang.String customerPhone) {
      this.customerPhone = customerPhone;
      return this;
    }

    /** сумма платежа */
    @com.google.api.client.util.Key
    private java.lang.Float sum;

    /** сумма платежа
     */
    public java.lang.Float getSum() {
      return sum;
    }

    /** сумма платежа */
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
   * Create a request for the method "releasePayedMapForUser".
   *
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link ReleasePayedMapForUser#execute()} method to invoke the
   * remote operation.
   *
   * @param mail
   * @param map
   * @return the request
   */
  public ReleasePayedMapForUser releasePayedMapForUser(java.lang.String mail, java.lang.String map) throws java.io.IOException {
    ReleasePayedMapForUser result = new ReleasePayedMapForUser(mail, map);
    initialize(result);
    return result;
  }

  public class ReleasePayedMapForUser extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.BooleanResponse> {

    private static final String REST_PATH = "payedMapsApi/v1/payedMap/release";

    /**
     * Create a request for the method "releasePayedMapForUser".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link ReleasePayedMapForUser#execute()} method to invoke the
     * remote operation.
     *
     * @param mail
     * @param map
     */
    protected ReleasePayedMapForUser(java.lang.String mail, java.lang.String map) {
      super(PayedMapsApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.payedMapsApi.model.BooleanResponse.class);
      // Both mail and map are required and are sent as query parameters on a GET request.
      this.mail = com.google.api.client.util.Preconditions.checkNotNull(mail, "Required parameter mail must be specified.");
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link ReleasePayedMapForUserFromBot#execute()} method to invoke
   * the remote operation.
   *
   * @param apiKey ключ API.
   * @param map
   * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.BotRequest}
   * @return the request
   */
  public ReleasePayedMapForUserFromBot releasePayedMapForUserFromBot(java.lang.String apiKey, java.lang.String map, com.appspot.brilliant_will_93906.payedMapsApi.model.BotRequest content) throws java.io.IOException {
    ReleasePayedMapForUserFromBot result = new ReleasePayedMapForUserFromBot(apiKey, map, content);
    initialize(result);
    return result;
  }

  public class ReleasePayedMapForUserFromBot extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.BotResponse> {

    private static final String REST_PATH = "payedMapsApi/v1/payedMap/release/bot";

    /**
     * Create a request for the method "releasePayedMapForUserFromBot".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link ReleasePayedMapForUserFromBot#execute()} method to
     * invoke the remote operation.
     *
     * @param apiKey ключ API.
     * @param map
     * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.BotRequest}
     */
    protected ReleasePayedMapForUserFromBot(java.lang.String apiKey, java.lang.String map, com.appspot.brilliant_will_93906.payedMapsApi.model.BotRequest content) {
      super(PayedMapsApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.payedMapsApi.model.BotResponse.class);
      // apiKey and map go in the query string, and the BotRequest is sent as the POST body.
      this.apiKey = com.google.api.client.util.Preconditions.checkNotNull(apiKey, "Required parameter apiKey must be specified.");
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

    /** ключ API. */
    @com.google.api.client.util.Key
    private java.lang.String apiKey;

    /** ключ API.
     */
    public java.lang.String getApiKey() {
      return apiKey;
    }

    /** ключ API. */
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
   * Create a request for the method "sessionState".
   *
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link SessionState#execute()} method to invoke the remote
   * operation.
   *
   * @param apiKey
   * @param userId
   * @param token
   * @return the request
   */
  public SessionState sessionState(java.lang.String apiKey, java.lang.Long userId, java.lang.String token) throws java.io.IOException {
    SessionState result = new SessionState(apiKey, userId, token);
    initialize(result);
    return result;
  }

  public class SessionState extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.StringResponse> {

    private static final String REST_PATH = "payedMapsApi/v1/payedMap/session/state";

    /**
     * Create a request for the method "sessionState".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link SessionState#execute()} method to invoke the remote
     * operation.
     *
     * @param apiKey
     * @param userId
     * @param token
     */
    protected SessionState(java.lang.String apiKey, java.lang.Long userId, java.lang.String token) {
      super(PayedMapsApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.payedMapsApi.model.StringResponse.class);
      // All three values are required. userId is a query parameter here, not a path segment as it
      // is in GetUserPayedMaps.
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link UpgradeMapForPurchases#execute()} method to invoke the
   * remote operation.
   *
   * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.MapUpgradeRequest}
   * @return the request
   */
  public UpgradeMapForPurchases upgradeMapForPurchases(com.appspot.brilliant_will_93906.payedMapsApi.model.MapUpgradeRequest content) throws java.io.IOException {
    UpgradeMapForPurchases result = new UpgradeMapForPurchases(content);
    initialize(result);
    return result;
  }

  public class UpgradeMapForPurchases extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.MapUpgradeResponse> {

    /**
     * This path sits under the purchases path used by GetPurchasesAfter but is a POST with a
     * MapUpgradeRequest body.
     */
    private static final String REST_PATH = "payedMapsApi/v1/payedMap/purchases/upgrade";

    /**
     * Create a request for the method "upgradeMapForPurchases".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link UpgradeMapForPurchases#execute()} method to invoke the
     * remote operation.
     *
     * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.MapUpgradeRequest}
     */
    protected UpgradeMapForPurchases(com.appspot.brilliant_will_93906.payedMapsApi.model.MapUpgradeRequest content) {
      super(PayedMapsApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.payedMapsApi.model.MapUpgradeResponse.class);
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link UserCompleted#execute()} method to invoke the remote
   * operation.
   *
   * @param pass
   * @param customerEmail
   * @param docNumber
   * @return the request
   */
  public UserCompleted userCompleted(java.lang.String pass, java.lang.String customerEmail, java.lang.String docNumber) throws java.io.IOException {
    UserCompleted result = new UserCompleted(pass, customerEmail, docNumber);
    initialize(result);
    return result;
  }

  public class UserCompleted extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.BooleanResponse> {

    private static final String REST_PATH = "payedMapsApi/v1/payedMap/usercompleted";

    /**
     * Create a request for the method "userCompleted".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link UserCompleted#execute()} method to invoke the remote
     * operation.
     *
     * @param pass
     * @param customerEmail
     * @param docNumber
     */
    protected UserCompleted(java.lang.String pass, java.lang.String customerEmail, java.lang.String docNumber) {
      super(PayedMapsApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.payedMapsApi.model.BooleanResponse.class);
      // The wire names are "customer_email" and "doc_number". pass keeps its Java name on the
      // wire.
      this.pass = com.google.api.client.util.Preconditions.checkNotNull(pass, "Required parameter pass must be specified.");
      this.customerEmail = com.google.api.client.util.Preconditions.checkNotNull(customerEmail, "Required parameter customerEmail must be specified.");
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
     * The wire name is "doc_number". Ipn sends its comparable value as "docnum", so the two
     * parameters are separate names.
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link UserCompletedV2#execute()} method to invoke the remote
   * operation.
   *
   * @param apiKey        api key
   * @param customerEmail customerEmail
   * @param docNumber     docNumber
   * @param productId     productId
   * @return the request
   */
  public UserCompletedV2 userCompletedV2(java.lang.String apiKey, java.lang.String customerEmail, java.lang.String docNumber, java.lang.String productId) throws java.io.IOException {
    UserCompletedV2 result = new UserCompletedV2(apiKey, customerEmail, docNumber, productId);
    initialize(result);
    return result;
  }

  public class UserCompletedV2 extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.BooleanResponse> {

    /**
     * Unlike every other path in this class, this one does not start with "payedMapsApi/v1/". It
     * is resolved against the root URL and the empty service path, so the request goes to
     * ".../_ah/api/payedMap/v2/usercompleted".
     */
    private static final String REST_PATH = "payedMap/v2/usercompleted";

    /**
     * Create a request for the method "userCompletedV2".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link UserCompletedV2#execute()} method to invoke the remote
     * operation.
     *
     * @param apiKey        api key
     * @param customerEmail customerEmail
     * @param docNumber     docNumber
     * @param productId     productId
     */
    protected UserCompletedV2(java.lang.String apiKey, java.lang.String customerEmail, java.lang.String docNumber, java.lang.String productId) {
      super(PayedMapsApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.payedMapsApi.model.BooleanResponse.class);
      // All four values are required. Each is sent under a snake_case wire name declared on its
      // field.
      this.apiKey = com.google.api.client.util.Preconditions.checkNotNull(apiKey, "Required parameter apiKey must be specified.");
      this.customerEmail = com.google.api.client.util.Preconditions.checkNotNull(customerEmail, "Required parameter customerEmail must be specified.");
      this.docNumber = com.google.api.client.util.Preconditions.checkNotNull(docNumber, "Required parameter docNumber must be specified.");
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

    /** api key */
    @com.google.api.client.util.Key("api_key")
    private java.lang.String apiKey;

    /** api key
     */
    public java.lang.String getApiKey() {
      return apiKey;
    }

    /** api key */
    public UserCompletedV2 setApiKey(java.lang.String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    /** customerEmail */
    @com.google.api.client.util.Key("customer_email")
    private java.lang.String customerEmail;

    /** customerEmail
     */
    public java.lang.String getCustomerEmail() {
      return customerEmail;
    }

    /** customerEmail */
    public UserCompletedV2 setCustomerEmail(java.lang.String customerEmail) {
      this.customerEmail = customerEmail;
      return this;
    }

    /** docNumber */
    @com.google.api.client.util.Key("doc_number")
    private java.lang.String docNumber;

    /** docNumber
     */
    public java.lang.String getDocNumber() {
      return docNumber;
    }

    /** docNumber */
    public UserCompletedV2 setDocNumber(java.lang.String docNumber) {
      this.docNumber = docNumber;
      return this;
    }

    /** productId */
    @com.google.api.client.util.Key("product_id")
    private java.lang.String productId;

    /** productId
     */
    public java.lang.String getProductId() {
      return productId;
    }

    /** productId */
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
   * This request holds the parameters needed by the payedMapsApi server.  After setting any
   * optional parameters, call the {@link VerifySession#execute()} method to invoke the remote
   * operation.
   *
   * @param apiKey
   * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.OnlineSessionRequest}
   * @return the request
   */
  public VerifySession verifySession(java.lang.String apiKey, com.appspot.brilliant_will_93906.payedMapsApi.model.OnlineSessionRequest content) throws java.io.IOException {
    VerifySession result = new VerifySession(apiKey, content);
    initialize(result);
    return result;
  }

  public class VerifySession extends PayedMapsApiRequest<com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapOnlineSession> {

    private static final String REST_PATH = "payedMapsApi/v1/payedMap/session/verify";

    /**
     * Create a request for the method "verifySession".
     *
     * This request holds the parameters needed by the payedMapsApi server.  After setting any
     * optional parameters, call the {@link VerifySession#execute()} method to invoke the remote
     * operation.
     *
     * @param apiKey
     * @param content the {@link com.appspot.brilliant_will_93906.payedMapsApi.model.OnlineSessionRequest}
     */
    protected VerifySession(java.lang.String apiKey, com.appspot.brilliant_will_93906.payedMapsApi.model.OnlineSessionRequest content) {
      super(PayedMapsApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.payedMapsApi.model.PayedMapOnlineSession.class);
      // apiKey is a query parameter here. The OnlineSessionRequest is sent as the POST body, the
      // same body type CreateOnlineSession uses.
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
   * Builder для {@link PayedMapsApi}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Возвращает new Builder.
     *
     * <p>
     * Значение по умолчанию {@link #getRootUrl()} - {@link PayedMapsApi#DEFAULT_ROOT_URL}, и значение
     * по умолчанию {@link #getServicePath()} - {@code ""}.
     * </p>
     *
     * @param transport HTTP транспорт, подключаемый в зависимости от платформы
     * @param jsonFactory Фабрика JSON, подключаемая в зависимости от платформы
     * @param httpRequestInitializer HTTP инициализатор запроса или {@code null} для его отсутствия
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // The root URL defaults to DEFAULT_ROOT_URL with an empty service path. The final false
      // means responses are parsed without a "data" wrapper object.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          "",
          httpRequestInitializer,
          false);
      // This matches DEFAULT_BATCH_PATH. Both must change together if the batch endpoint moves.
      setBatchPath("batch");
    }

    /** Создает экземпляр сервиса Google API Client со значениями, сохраненными в этом сборщике. */
    @Override
    public PayedMapsApi build() {
      // The built client takes its transport, factory, URLs and initializers from this builder as
      // they stand at the moment of the call.
      return new PayedMapsApi(this);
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
     * Задает служебную настройку инициализатора службы API Google.
     */
    public Builder setPayedMapsApiRequestInitializer(
        PayedMapsApiRequestInitializer payedMapsApiRequestInitializer) {
      // This is a typed alias for setGoogleClientRequestInitializer. Calling either one replaces
      // whatever initializer the other set.
      return (Builder) super.setGoogleClientRequestInitializer(payedMapsApiRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
