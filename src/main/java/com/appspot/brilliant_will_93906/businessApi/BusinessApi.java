package com.appspot.brilliant_will_93906.businessApi;

import com.appspot.brilliant_will_93906.businessApi.model.BooleanResponse;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessAccount;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessAccountMetadata;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessKeyPair;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessMapItem;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessMapItemCollection;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessMessage;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessMessageCollection;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscriptionCollection;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscriptionRequest;
import com.appspot.brilliant_will_93906.businessApi.model.ExternalTrackRequest;
import com.appspot.brilliant_will_93906.businessApi.model.StringConfig;
import com.appspot.brilliant_will_93906.businessApi.model.StringResponse;
import com.appspot.brilliant_will_93906.businessApi.model.Track;
import com.appspot.brilliant_will_93906.businessApi.model.TrackResult;
import com.appspot.brilliant_will_93906.businessApi.model.TrackResultCollection;
import com.appspot.brilliant_will_93906.businessApi.model.UpdateTrackRequest;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

import java.io.IOException;

/**
 * Service definition for BusinessApi (v1).
 * 
 * <p>
 * This service uses {@link BusinessApiRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 * 
 */
public class BusinessApi extends AbstractGoogleJsonClient {

  static {
    // This check runs once, when the class loads, and throws IllegalStateException if the
    // google-api-client on the classpath is not a 1.x release at minor version 15 or later. A
    // failure here means no BusinessApi or request class can be used at all, so a client library
    // upgrade across a major version must be matched by regenerating this class.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the businessApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   * 
   */
  public static final String DEFAULT_ROOT_URL = "https://businessapi.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   * 
   */
  public static final String DEFAULT_SERVICE_PATH = "businessApi/v1/business/";

  /**
   * The default encoded batch path of the service.
   * 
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
   * @param transport
   *          HTTP transport
   * @param jsonFactory
   *          JSON factory
   * @param httpRequestInitializer
   *          HTTP request initializer or {@code null} for none
   */
  public BusinessApi(HttpTransport transport, JsonFactory jsonFactory,
      HttpRequestInitializer httpRequestInitializer) {
    // Uses a default Builder, so the root URL, service path and batch path are the DEFAULT_*
    // values below. Use the Builder directly to change any of them.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder
   *          builder
   */
  BusinessApi(Builder builder) {
    // Package-private constructor: outside this package, instances come from the public
    // constructor or from Builder.build().
    super(builder);
  }

  /**
   * This override only delegates, so any BusinessApiRequestInitializer set on the Builder is
   * applied through the parent. Code added here runs for every request created by the factory
   * methods.
   */
  @Override
  protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
    // The parent call must stay; it is what applies the configured GoogleClientRequestInitializer.
    super.initialize(httpClientRequest);
  }

  /**
   * Create a request for the method "addBusinessSubscription".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link AddBusinessSubscription#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @param content
   * @return the request
   */
  public AddBusinessSubscription addBusinessSubscription(Long businessId,
      BusinessSubscriptionRequest content) throws IOException {
    // The request is built first and then passed to initialize, so that client-wide settings such
    // as a registered BusinessApiRequestInitializer apply before the caller sees it. Every factory
    // method below follows this same construct, initialize, return order.
    AddBusinessSubscription result = new AddBusinessSubscription(businessId, content);
    // Skipping this step would return a request without the builder's global parameters. Request
    // constructors are protected so that callers go through these factory methods.
    initialize(result);
    return result;
  }

  public class AddBusinessSubscription extends BusinessApiRequest<BusinessSubscription> {

    /**
     * "{businessId}" is replaced by the businessId field when the URL is built. For example, 42
     * gives DEFAULT_BASE_URL + "42/subscriptions".
     */
    private static final String REST_PATH = "{businessId}/subscriptions";

    /**
     * Create a request for the method "addBusinessSubscription".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link AddBusinessSubscription#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param content
     */
    protected AddBusinessSubscription(Long businessId, BusinessSubscriptionRequest content) {
      // POST with the BusinessSubscriptionRequest as body. The content is passed through as given
      // and is not null-checked here, while businessId is.
      super(BusinessApi.this, "POST", REST_PATH, content, BusinessSubscription.class);
      // Required path parameter: a null throws NullPointerException with this message, so a
      // request object never starts out without its businessId. Each constructor below uses the
      // same pattern for its required parameters.
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
    }

    /**
     * The cast narrows the parent's return type, so chained setter calls keep this request type.
     * The same holds for every setAlt, setFields, setKey, setOauthToken, setPrettyPrint,
     * setQuotaUser, setUserIp and set override below.
     */
    @Override
    public AddBusinessSubscription setAlt(java.lang.String alt) {
      return (AddBusinessSubscription) super.setAlt(alt);
    }

    @Override
    public AddBusinessSubscription setFields(java.lang.String fields) {
      return (AddBusinessSubscription) super.setFields(fields);
    }

    @Override
    public AddBusinessSubscription setKey(java.lang.String key) {
      return (AddBusinessSubscription) super.setKey(key);
    }

    @Override
    public AddBusinessSubscription setOauthToken(java.lang.String oauthToken) {
      return (AddBusinessSubscription) super.setOauthToken(oauthToken);
    }

    @Override
    public AddBusinessSubscription setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (AddBusinessSubscription) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public AddBusinessSubscription setQuotaUser(java.lang.String quotaUser) {
      return (AddBusinessSubscription) super.setQuotaUser(quotaUser);
    }

    @Override
    public AddBusinessSubscription setUserIp(java.lang.String userIp) {
      return (AddBusinessSubscription) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    /**
     * No null check is done here, unlike the constructor. Setting null after construction leaves
     * the placeholder without a value when the URL is built.
     */
    public AddBusinessSubscription setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @Override
    public AddBusinessSubscription set(String parameterName, Object value) {
      return (AddBusinessSubscription) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "createBusinessAccount".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link CreateBusinessAccount#execute()} method to invoke the remote
   * operation.
   * 
   * @param content
   * @return the request
   */
  public CreateBusinessAccount createBusinessAccount(BusinessAccount content) throws IOException {
    CreateBusinessAccount result = new CreateBusinessAccount(content);
    initialize(result);
    return result;
  }

  /**
   * CreateBusinessAccount is the only account request without a businessId. It POSTs the account
   * body to "account", and the reply is read as BusinessAccount.
   */
  public class CreateBusinessAccount extends BusinessApiRequest<BusinessAccount> {

    private static final String REST_PATH = "account";

    /**
     * Create a request for the method "createBusinessAccount".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link CreateBusinessAccount#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param content
     */
    protected CreateBusinessAccount(BusinessAccount content) {
      // POST with the BusinessAccount body. Nothing is null-checked in this constructor.
      super(BusinessApi.this, "POST", REST_PATH, content, BusinessAccount.class);
    }

    @Override
    public CreateBusinessAccount setAlt(java.lang.String alt) {
      return (CreateBusinessAccount) super.setAlt(alt);
    }

    @Override
    public CreateBusinessAccount setFields(java.lang.String fields) {
      return (CreateBusinessAccount) super.setFields(fields);
    }

    @Override
    public CreateBusinessAccount setKey(java.lang.String key) {
      return (CreateBusinessAccount) super.setKey(key);
    }

    @Override
    public CreateBusinessAccount setOauthToken(java.lang.String oauthToken) {
      return (CreateBusinessAccount) super.setOauthToken(oauthToken);
    }

    @Override
    public CreateBusinessAccount setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (CreateBusinessAccount) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public CreateBusinessAccount setQuotaUser(java.lang.String quotaUser) {
      return (CreateBusinessAccount) super.setQuotaUser(quotaUser);
    }

    @Override
    public CreateBusinessAccount setUserIp(java.lang.String userIp) {
      return (CreateBusinessAccount) super.setUserIp(userIp);
    }

    @Override
    public CreateBusinessAccount set(String parameterName, Object value) {
      return (CreateBusinessAccount) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "deleteBusinessAccountSubscription".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link DeleteBusinessAccountSubscription#execute()} method to invoke the
   * remote operation.
   * 
   * @param businessId
   * @param subscriptionId
   * @return the request
   */
  public DeleteBusinessAccountSubscription deleteBusinessAccountSubscription(Long businessId,
      Long subscriptionId) throws IOException {
    DeleteBusinessAccountSubscription result =
        new DeleteBusinessAccountSubscription(businessId, subscriptionId);
    initialize(result);
    return result;
  }

  public class DeleteBusinessAccountSubscription extends BusinessApiRequest<BooleanResponse> {

    /**
     * Both ids fill path placeholders. For example, businessId 1 and subscriptionId 2 give
     * "1/subscriptions/2".
     */
    private static final String REST_PATH = "{businessId}/subscriptions/{subscriptionId}";

    /**
     * Create a request for the method "deleteBusinessAccountSubscription".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link DeleteBusinessAccountSubscription#execute()} method to
     * invoke the remote operation. <p>
     * {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be called to initialize this
     * instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param subscriptionId
     */
    protected DeleteBusinessAccountSubscription(Long businessId, Long subscriptionId) {
      // DELETE with no body. The reply is read as BooleanResponse.
      super(BusinessApi.this, "DELETE", REST_PATH, null, BooleanResponse.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
      this.subscriptionId =
          com.google.api.client.util.Preconditions.checkNotNull(subscriptionId, "Required parameter subscriptionId must be specified.");
    }

    @Override
    public DeleteBusinessAccountSubscription setAlt(java.lang.String alt) {
      return (DeleteBusinessAccountSubscription) super.setAlt(alt);
    }

    @Override
    public DeleteBusinessAccountSubscription setFields(java.lang.String fields) {
      return (DeleteBusinessAccountSubscription) super.setFields(fields);
    }

    @Override
    public DeleteBusinessAccountSubscription setKey(java.lang.String key) {
      return (DeleteBusinessAccountSubscription) super.setKey(key);
    }

    @Override
    public DeleteBusinessAccountSubscription setOauthToken(java.lang.String oauthToken) {
      return (DeleteBusinessAccountSubscription) super.setOauthToken(oauthToken);
    }

    @Override
    public DeleteBusinessAccountSubscription setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (DeleteBusinessAccountSubscription) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public DeleteBusinessAccountSubscription setQuotaUser(java.lang.String quotaUser) {
      return (DeleteBusinessAccountSubscription) super.setQuotaUser(quotaUser);
    }

    @Override
    public DeleteBusinessAccountSubscription setUserIp(java.lang.String userIp) {
      return (DeleteBusinessAccountSubscription) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public DeleteBusinessAccountSubscription setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @com.google.api.client.util.Key
    private Long subscriptionId;

    public Long getSubscriptionId() {
      return subscriptionId;
    }

    public DeleteBusinessAccountSubscription setSubscriptionId(Long subscriptionId) {
      this.subscriptionId = subscriptionId;
      return this;
    }

    @Override
    public DeleteBusinessAccountSubscription set(String parameterName, Object value) {
      return (DeleteBusinessAccountSubscription) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "deleteBusinessMapItem".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link DeleteBusinessMapItem#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @param mapItemId
   * @return the request
   */
  public DeleteBusinessMapItem deleteBusinessMapItem(Long businessId, Long mapItemId)
      throws IOException {
    DeleteBusinessMapItem result = new DeleteBusinessMapItem(businessId, mapItemId);
    initialize(result);
    return result;
  }

  public class DeleteBusinessMapItem extends BusinessApiRequest<StringResponse> {

    private static final String REST_PATH = "{businessId}/mapitems/{mapItemId}";

    /**
     * Create a request for the method "deleteBusinessMapItem".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link DeleteBusinessMapItem#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param mapItemId
     */
    protected DeleteBusinessMapItem(Long businessId, Long mapItemId) {
      // Unlike the track delete, this one parses a StringResponse body from the reply.
      super(BusinessApi.this, "DELETE", REST_PATH, null, StringResponse.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
      this.mapItemId =
          com.google.api.client.util.Preconditions.checkNotNull(mapItemId, "Required parameter mapItemId must be specified.");
    }

    @Override
    public DeleteBusinessMapItem setAlt(java.lang.String alt) {
      return (DeleteBusinessMapItem) super.setAlt(alt);
    }

    @Override
    public DeleteBusinessMapItem setFields(java.lang.String fields) {
      return (DeleteBusinessMapItem) super.setFields(fields);
    }

    @Override
    public DeleteBusinessMapItem setKey(java.lang.String key) {
      return (DeleteBusinessMapItem) super.setKey(key);
    }

    @Override
    public DeleteBusinessMapItem setOauthToken(java.lang.String oauthToken) {
      return (DeleteBusinessMapItem) super.setOauthToken(oauthToken);
    }

    @Override
    public DeleteBusinessMapItem setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (DeleteBusinessMapItem) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public DeleteBusinessMapItem setQuotaUser(java.lang.String quotaUser) {
      return (DeleteBusinessMapItem) super.setQuotaUser(quotaUser);
    }

    @Override
    public DeleteBusinessMapItem setUserIp(java.lang.String userIp) {
      return (DeleteBusinessMapItem) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public DeleteBusinessMapItem setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @com.google.api.client.util.Key
    private Long mapItemId;

    public Long getMapItemId() {
      return mapItemId;
    }

    public DeleteBusinessMapItem setMapItemId(Long mapItemId) {
      this.mapItemId = mapItemId;
      return this;
    }

    @Override
    public DeleteBusinessMapItem set(String parameterName, Object value) {
      return (DeleteBusinessMapItem) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "deleteBusinessTrack".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link DeleteBusinessTrack#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @param trackId
   * @return the request
   */
  public DeleteBusinessTrack deleteBusinessTrack(Long businessId, Long trackId) throws IOException {
    DeleteBusinessTrack result = new DeleteBusinessTrack(businessId, trackId);
    initialize(result);
    return result;
  }

  public class DeleteBusinessTrack extends BusinessApiRequest<Void> {

    private static final String REST_PATH = "{businessId}/tracks/{trackId}";

    /**
     * Create a request for the method "deleteBusinessTrack".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link DeleteBusinessTrack#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param trackId
     */
    protected DeleteBusinessTrack(Long businessId, Long trackId) {
      // Void.class is given as the response type, so execute() yields no parsed body for a
      // successful delete.
      super(BusinessApi.this, "DELETE", REST_PATH, null, Void.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
      this.trackId =
          com.google.api.client.util.Preconditions.checkNotNull(trackId, "Required parameter trackId must be specified.");
    }

    @Override
    public DeleteBusinessTrack setAlt(java.lang.String alt) {
      return (DeleteBusinessTrack) super.setAlt(alt);
    }

    @Override
    public DeleteBusinessTrack setFields(java.lang.String fields) {
      return (DeleteBusinessTrack) super.setFields(fields);
    }

    @Override
    public DeleteBusinessTrack setKey(java.lang.String key) {
      return (DeleteBusinessTrack) super.setKey(key);
    }

    @Override
    public DeleteBusinessTrack setOauthToken(java.lang.String oauthToken) {
      return (DeleteBusinessTrack) super.setOauthToken(oauthToken);
    }

    @Override
    public DeleteBusinessTrack setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (DeleteBusinessTrack) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public DeleteBusinessTrack setQuotaUser(java.lang.String quotaUser) {
      return (DeleteBusinessTrack) super.setQuotaUser(quotaUser);
    }

    @Override
    public DeleteBusinessTrack setUserIp(java.lang.String userIp) {
      return (DeleteBusinessTrack) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public DeleteBusinessTrack setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @com.google.api.client.util.Key
    private Long trackId;

    public Long getTrackId() {
      return trackId;
    }

    public DeleteBusinessTrack setTrackId(Long trackId) {
      this.trackId = trackId;
      return this;
    }

    @Override
    public DeleteBusinessTrack set(String parameterName, Object value) {
      return (DeleteBusinessTrack) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "externalIpn".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link ExternalIpn#execute()} method to invoke the remote operation.
   * 
   * @param apiKey
   * @param customerEmail
   * @param docnum
   * @param product
   * @param customerPhone
   * @param sum
   * @return the request
   */
  public ExternalIpn externalIpn(java.lang.String apiKey, java.lang.String customerEmail,
      java.lang.String docnum, java.lang.String product, java.lang.String customerPhone,
      java.lang.Float sum) throws IOException {
    ExternalIpn result = new ExternalIpn(apiKey, customerEmail, docnum, product, customerPhone, sum);
    initialize(result);
    return result;
  }

  public class ExternalIpn extends BusinessApiRequest<BooleanResponse> {

    private static final String REST_PATH = "{apiKey}/{product}/ipn/external";

    /**
     * Create a request for the method "externalIpn".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link ExternalIpn#execute()} method to invoke the remote
     * operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be called to
     * initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param apiKey
     * @param customerEmail
     * @param docnum
     * @param product
     * @param customerPhone
     * @param sum
     */
    protected ExternalIpn(java.lang.String apiKey, java.lang.String customerEmail,
        java.lang.String docnum, java.lang.String product, java.lang.String customerPhone,
        java.lang.Float sum) {
      // ExternalIpn has no body; all of its data goes in the path and query string.
      super(BusinessApi.this, "GET", REST_PATH, null, BooleanResponse.class);
      // Every ExternalIpn argument is required. A null fails here with NullPointerException
      // carrying the quoted message, before any HTTP call is made. The setters below do not repeat
      // this check, so a value set to null later is simply left out of the request.
      this.apiKey =
          com.google.api.client.util.Preconditions.checkNotNull(apiKey, "Required parameter apiKey must be specified.");
      this.customerEmail =
          com.google.api.client.util.Preconditions.checkNotNull(customerEmail, "Required parameter customerEmail must be specified.");
      this.docnum =
          com.google.api.client.util.Preconditions.checkNotNull(docnum, "Required parameter docnum must be specified.");
      this.product =
          com.google.api.client.util.Preconditions.checkNotNull(product, "Required parameter product must be specified.");
      this.customerPhone =
          com.google.api.client.util.Preconditions.checkNotNull(customerPhone, "Required parameter customerPhone must be specified.");
      this.sum =
          com.google.api.client.util.Preconditions.checkNotNull(sum, "Required parameter sum must be specified.");
    }

    /**
     * Exposed only on GET requests. It sends the same URL as a HEAD request and returns the raw
     * HttpResponse without parsing a body.
     */
    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    /**
     * Builds the HEAD variant without sending it, for example to inspect the final URL and
     * headers.
     */
    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public ExternalIpn setAlt(java.lang.String alt) {
      return (ExternalIpn) super.setAlt(alt);
    }

    @Override
    public ExternalIpn setFields(java.lang.String fields) {
      return (ExternalIpn) super.setFields(fields);
    }

    @Override
    public ExternalIpn setKey(java.lang.String key) {
      return (ExternalIpn) super.setKey(key);
    }

    @Override
    public ExternalIpn setOauthToken(java.lang.String oauthToken) {
      return (ExternalIpn) super.setOauthToken(oauthToken);
    }

    @Override
    public ExternalIpn setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (ExternalIpn) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public ExternalIpn setQuotaUser(java.lang.String quotaUser) {
      return (ExternalIpn) super.setQuotaUser(quotaUser);
    }

    @Override
    public ExternalIpn setUserIp(java.lang.String userIp) {
      return (ExternalIpn) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private java.lang.String apiKey;

    public java.lang.String getApiKey() {
      return apiKey;
    }

    public ExternalIpn setApiKey(java.lang.String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    /**
     * The wire name is customer_email, not the Java field name, so renaming the field does not
     * change the query parameter, but changing this annotation value does.
     */
    @com.google.api.client.util.Key("customer_email")
    private java.lang.String customerEmail;

    public java.lang.String getCustomerEmail() {
      return customerEmail;
    }

    public ExternalIpn setCustomerEmail(java.lang.String customerEmail) {
      this.customerEmail = customerEmail;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String docnum;

    public java.lang.String getDocnum() {
      return docnum;
    }

    public ExternalIpn setDocnum(java.lang.String docnum) {
      this.docnum = docnum;
      return this;
    }

    @com.google.api.client.util.Key
    private java.lang.String product;

    public java.lang.String getProduct() {
      return product;
    }

    public ExternalIpn setProduct(java.lang.String product) {
      this.product = product;
      return this;
    }

    /**
     * The wire name is customer_phone; the same rule applies as for customer_email.
     */
    @com.google.api.client.util.Key("customer_phone")
    private java.lang.String customerPhone;

    public java.lang.String getCustomerPhone() {
      return customerPhone;
    }

    public ExternalIpn setCustomerPhone(java.lang.String customerPhone) {
      this.customerPhone = customerPhone;
      return this;
    }

    /**
     * The sum is sent as a Float query parameter, so values carry single float precision when
     * formatted into the URL.
     */
    @com.google.api.client.util.Key
    private java.lang.Float sum;

    public java.lang.Float getSum() {
      return sum;
    }

    public ExternalIpn setSum(java.lang.Float sum) {
      this.sum = sum;
      return this;
    }

    @Override
    public ExternalIpn set(String parameterName, Object value) {
      return (ExternalIpn) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "generateInvitationLink".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GenerateInvitationLink#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @param inviteValidity
   * @param content
   * @return the request
   */
  public GenerateInvitationLink generateInvitationLink(Long businessId, Long inviteValidity,
      BusinessSubscriptionRequest content) throws IOException {
    GenerateInvitationLink result =
        new GenerateInvitationLink(businessId, inviteValidity, content);
    initialize(result);
    return result;
  }

  public class GenerateInvitationLink extends BusinessApiRequest<StringResponse> {

    /**
     * Example path: businessId 7 gives "7/subscriptions/invite?inviteValidity=..." under
     * DEFAULT_BASE_URL.
     */
    private static final String REST_PATH = "{businessId}/subscriptions/invite";

    /**
     * Create a request for the method "generateInvitationLink".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GenerateInvitationLink#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param inviteValidity
     * @param content
     */
    protected GenerateInvitationLink(Long businessId, Long inviteValidity,
        BusinessSubscriptionRequest content) {
      // POST carrying the BusinessSubscriptionRequest body. The server reply is read as
      // StringResponse.
      super(BusinessApi.this, "POST", REST_PATH, content, StringResponse.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
      // inviteValidity is required and sent as a query parameter; only businessId fills the path.
      // The request body content is not null-checked here.
      this.inviteValidity =
          com.google.api.client.util.Preconditions.checkNotNull(inviteValidity, "Required parameter inviteValidity must be specified.");
    }

    @Override
    public GenerateInvitationLink setAlt(java.lang.String alt) {
      return (GenerateInvitationLink) super.setAlt(alt);
    }

    @Override
    public GenerateInvitationLink setFields(java.lang.String fields) {
      return (GenerateInvitationLink) super.setFields(fields);
    }

    @Override
    public GenerateInvitationLink setKey(java.lang.String key) {
      return (GenerateInvitationLink) super.setKey(key);
    }

    @Override
    public GenerateInvitationLink setOauthToken(java.lang.String oauthToken) {
      return (GenerateInvitationLink) super.setOauthToken(oauthToken);
    }

    @Override
    public GenerateInvitationLink setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GenerateInvitationLink) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GenerateInvitationLink setQuotaUser(java.lang.String quotaUser) {
      return (GenerateInvitationLink) super.setQuotaUser(quotaUser);
    }

    @Override
    public GenerateInvitationLink setUserIp(java.lang.String userIp) {
      return (GenerateInvitationLink) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public GenerateInvitationLink setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @com.google.api.client.util.Key
    private Long inviteValidity;

    public Long getInviteValidity() {
      return inviteValidity;
    }

    public GenerateInvitationLink setInviteValidity(Long inviteValidity) {
      this.inviteValidity = inviteValidity;
      return this;
    }

    @Override
    public GenerateInvitationLink set(String parameterName, Object value) {
      return (GenerateInvitationLink) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getBusinessAccount".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GetBusinessAccount#execute()} method to invoke the remote operation.
   * 
   * @param businessId
   * @return the request
   */
  public GetBusinessAccount getBusinessAccount(Long businessId) throws IOException {
    GetBusinessAccount result = new GetBusinessAccount(businessId);
    initialize(result);
    return result;
  }

  public class GetBusinessAccount extends BusinessApiRequest<BusinessAccount> {

    /**
     * The path is just the id, so the account URL is DEFAULT_BASE_URL followed by the businessId,
     * for example ".../business/42".
     */
    private static final String REST_PATH = "{businessId}";

    /**
     * Create a request for the method "getBusinessAccount".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GetBusinessAccount#execute()} method to invoke the remote
     * operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be called to
     * initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     */
    protected GetBusinessAccount(Long businessId) {
      super(BusinessApi.this, "GET", REST_PATH, null, BusinessAccount.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetBusinessAccount setAlt(java.lang.String alt) {
      return (GetBusinessAccount) super.setAlt(alt);
    }

    @Override
    public GetBusinessAccount setFields(java.lang.String fields) {
      return (GetBusinessAccount) super.setFields(fields);
    }

    @Override
    public GetBusinessAccount setKey(java.lang.String key) {
      return (GetBusinessAccount) super.setKey(key);
    }

    @Override
    public GetBusinessAccount setOauthToken(java.lang.String oauthToken) {
      return (GetBusinessAccount) super.setOauthToken(oauthToken);
    }

    @Override
    public GetBusinessAccount setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetBusinessAccount) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetBusinessAccount setQuotaUser(java.lang.String quotaUser) {
      return (GetBusinessAccount) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetBusinessAccount setUserIp(java.lang.String userIp) {
      return (GetBusinessAccount) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public GetBusinessAccount setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @Override
    public GetBusinessAccount set(String parameterName, Object value) {
      return (GetBusinessAccount) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getBusinessAccountConfig".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GetBusinessAccountConfig#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @return the request
   */
  public GetBusinessAccountConfig getBusinessAccountConfig(Long businessId) throws IOException {
    GetBusinessAccountConfig result = new GetBusinessAccountConfig(businessId);
    initialize(result);
    return result;
  }

  public class GetBusinessAccountConfig extends BusinessApiRequest<StringConfig> {

    /**
     * This path is shared with UpdateBusinessAccountConfig. GET reads a StringConfig here; PUT
     * writes one there and receives a BusinessAccount.
     */
    private static final String REST_PATH = "{businessId}/config";

    /**
     * Create a request for the method "getBusinessAccountConfig".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GetBusinessAccountConfig#execute()} method to invoke the
     * remote operation. <p>
     * {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be called to initialize this
     * instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     */
    protected GetBusinessAccountConfig(Long businessId) {
      super(BusinessApi.this, "GET", REST_PATH, null, StringConfig.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetBusinessAccountConfig setAlt(java.lang.String alt) {
      return (GetBusinessAccountConfig) super.setAlt(alt);
    }

    @Override
    public GetBusinessAccountConfig setFields(java.lang.String fields) {
      return (GetBusinessAccountConfig) super.setFields(fields);
    }

    @Override
    public GetBusinessAccountConfig setKey(java.lang.String key) {
      return (GetBusinessAccountConfig) super.setKey(key);
    }

    @Override
    public GetBusinessAccountConfig setOauthToken(java.lang.String oauthToken) {
      return (GetBusinessAccountConfig) super.setOauthToken(oauthToken);
    }

    @Override
    public GetBusinessAccountConfig setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetBusinessAccountConfig) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetBusinessAccountConfig setQuotaUser(java.lang.String quotaUser) {
      return (GetBusinessAccountConfig) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetBusinessAccountConfig setUserIp(java.lang.String userIp) {
      return (GetBusinessAccountConfig) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public GetBusinessAccountConfig setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @Override
    public GetBusinessAccountConfig set(String parameterName, Object value) {
      return (GetBusinessAccountConfig) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getBusinessKeys".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GetBusinessKeys#execute()} method to invoke the remote operation.
   * 
   * @param businessId
   * @return the request
   */
  public GetBusinessKeys getBusinessKeys(Long businessId) throws IOException {
    GetBusinessKeys result = new GetBusinessKeys(businessId);
    initialize(result);
    return result;
  }

  public class GetBusinessKeys extends BusinessApiRequest<BusinessKeyPair> {

    /**
     * Example: businessId 42 gives DEFAULT_BASE_URL + "42/keys". The reply is parsed as
     * BusinessKeyPair.
     */
    private static final String REST_PATH = "{businessId}/keys";

    /**
     * Create a request for the method "getBusinessKeys".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GetBusinessKeys#execute()} method to invoke the remote
     * operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be called to
     * initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     */
    protected GetBusinessKeys(Long businessId) {
      super(BusinessApi.this, "GET", REST_PATH, null, BusinessKeyPair.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetBusinessKeys setAlt(java.lang.String alt) {
      return (GetBusinessKeys) super.setAlt(alt);
    }

    @Override
    public GetBusinessKeys setFields(java.lang.String fields) {
      return (GetBusinessKeys) super.setFields(fields);
    }

    @Override
    public GetBusinessKeys setKey(java.lang.String key) {
      return (GetBusinessKeys) super.setKey(key);
    }

    @Override
    public GetBusinessKeys setOauthToken(java.lang.String oauthToken) {
      return (GetBusinessKeys) super.setOauthToken(oauthToken);
    }

    @Override
    public GetBusinessKeys setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetBusinessKeys) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetBusinessKeys setQuotaUser(java.lang.String quotaUser) {
      return (GetBusinessKeys) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetBusinessKeys setUserIp(java.lang.String userIp) {
      return (GetBusinessKeys) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public GetBusinessKeys setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @Override
    public GetBusinessKeys set(String parameterName, Object value) {
      return (GetBusinessKeys) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getBusinessMapItem".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GetBusinessMapItem#execute()} method to invoke the remote operation.
   * 
   * @param businessId
   * @param mapItemId
   * @return the request
   */
  public GetBusinessMapItem getBusinessMapItem(Long businessId, Long mapItemId) throws IOException {
    GetBusinessMapItem result = new GetBusinessMapItem(businessId, mapItemId);
    initialize(result);
    return result;
  }

  public class GetBusinessMapItem extends BusinessApiRequest<BusinessMapItem> {

    /**
     * This path is identical to DeleteBusinessMapItem's; only the HTTP method selects the
     * operation.
     */
    private static final String REST_PATH = "{businessId}/mapitems/{mapItemId}";

    /**
     * Create a request for the method "getBusinessMapItem".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GetBusinessMapItem#execute()} method to invoke the remote
     * operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be called to
     * initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param mapItemId
     */
    protected GetBusinessMapItem(Long businessId, Long mapItemId) {
      super(BusinessApi.this, "GET", REST_PATH, null, BusinessMapItem.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
      this.mapItemId =
          com.google.api.client.util.Preconditions.checkNotNull(mapItemId, "Required parameter mapItemId must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetBusinessMapItem setAlt(java.lang.String alt) {
      return (GetBusinessMapItem) super.setAlt(alt);
    }

    @Override
    public GetBusinessMapItem setFields(java.lang.String fields) {
      return (GetBusinessMapItem) super.setFields(fields);
    }

    @Override
    public GetBusinessMapItem setKey(java.lang.String key) {
      return (GetBusinessMapItem) super.setKey(key);
    }

    @Override
    public GetBusinessMapItem setOauthToken(java.lang.String oauthToken) {
      return (GetBusinessMapItem) super.setOauthToken(oauthToken);
    }

    @Override
    public GetBusinessMapItem setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetBusinessMapItem) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetBusinessMapItem setQuotaUser(java.lang.String quotaUser) {
      return (GetBusinessMapItem) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetBusinessMapItem setUserIp(java.lang.String userIp) {
      return (GetBusinessMapItem) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public GetBusinessMapItem setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @com.google.api.client.util.Key
    private Long mapItemId;

    public Long getMapItemId() {
      return mapItemId;
    }

    public GetBusinessMapItem setMapItemId(Long mapItemId) {
      this.mapItemId = mapItemId;
      return this;
    }

    @Override
    public GetBusinessMapItem set(String parameterName, Object value) {
      return (GetBusinessMapItem) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getBusinessMapItems".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GetBusinessMapItems#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @return the request
   */
  public GetBusinessMapItems getBusinessMapItems(Long businessId) throws IOException {
    GetBusinessMapItems result = new GetBusinessMapItems(businessId);
    initialize(result);
    return result;
  }

  public class GetBusinessMapItems extends BusinessApiRequest<BusinessMapItemCollection> {

    private static final String REST_PATH = "{businessId}/mapitems";

    /**
     * Create a request for the method "getBusinessMapItems".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GetBusinessMapItems#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     */
    protected GetBusinessMapItems(Long businessId) {
      super(BusinessApi.this, "GET", REST_PATH, null, BusinessMapItemCollection.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetBusinessMapItems setAlt(java.lang.String alt) {
      return (GetBusinessMapItems) super.setAlt(alt);
    }

    @Override
    public GetBusinessMapItems setFields(java.lang.String fields) {
      return (GetBusinessMapItems) super.setFields(fields);
    }

    @Override
    public GetBusinessMapItems setKey(java.lang.String key) {
      return (GetBusinessMapItems) super.setKey(key);
    }

    @Override
    public GetBusinessMapItems setOauthToken(java.lang.String oauthToken) {
      return (GetBusinessMapItems) super.setOauthToken(oauthToken);
    }

    @Override
    public GetBusinessMapItems setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetBusinessMapItems) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetBusinessMapItems setQuotaUser(java.lang.String quotaUser) {
      return (GetBusinessMapItems) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetBusinessMapItems setUserIp(java.lang.String userIp) {
      return (GetBusinessMapItems) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public GetBusinessMapItems setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    /**
     * The hash field is optional and is not checked in the constructor. When it is null it is left
     * out of the query string; when it is set it is sent as ?hash=....
     */
    @com.google.api.client.util.Key
    private String hash;

    public String getHash() {
      return hash;
    }

    public GetBusinessMapItems setHash(String hash) {
      this.hash = hash;
      return this;
    }

    @Override
    public GetBusinessMapItems set(String parameterName, Object value) {
      return (GetBusinessMapItems) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getBusinessMessages".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GetBusinessMessages#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @param activeOnly
   * @param type
   * @return the request
   */
  public GetBusinessMessages getBusinessMessages(Long businessId, Boolean activeOnly, String type)
      throws IOException {
    GetBusinessMessages result = new GetBusinessMessages(businessId, activeOnly, type);
    initialize(result);
    return result;
  }

  public class GetBusinessMessages extends BusinessApiRequest<BusinessMessageCollection> {

    /**
     * This path is shared with SendBusinessMessage: GET lists messages filtered by query
     * parameters, and POST sends a new one.
     */
    private static final String REST_PATH = "{businessId}/messages";

    /**
     * Create a request for the method "getBusinessMessages".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GetBusinessMessages#execute()} method to invoke the
     * remote operation. <p>
     * {@link BusinessApi#initialize(AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param activeOnly
     * @param type
     */
    protected GetBusinessMessages(Long businessId, Boolean activeOnly, String type) {
      super(BusinessApi.this, "GET", REST_PATH, null, BusinessMessageCollection.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
      // activeOnly and type are required query parameters. Passing null fails construction, rather
      // than falling back to a server default.
      this.activeOnly =
          com.google.api.client.util.Preconditions.checkNotNull(activeOnly, "Required parameter activeOnly must be specified.");
      this.type =
          com.google.api.client.util.Preconditions.checkNotNull(type, "Required parameter type must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetBusinessMessages setAlt(java.lang.String alt) {
      return (GetBusinessMessages) super.setAlt(alt);
    }

    @Override
    public GetBusinessMessages setFields(java.lang.String fields) {
      return (GetBusinessMessages) super.setFields(fields);
    }

    @Override
    public GetBusinessMessages setKey(java.lang.String key) {
      return (GetBusinessMessages) super.setKey(key);
    }

    @Override
    public GetBusinessMessages setOauthToken(java.lang.String oauthToken) {
      return (GetBusinessMessages) super.setOauthToken(oauthToken);
    }

    @Override
    public GetBusinessMessages setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetBusinessMessages) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetBusinessMessages setQuotaUser(java.lang.String quotaUser) {
      return (GetBusinessMessages) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetBusinessMessages setUserIp(java.lang.String userIp) {
      return (GetBusinessMessages) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public GetBusinessMessages setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @com.google.api.client.util.Key
    private Boolean activeOnly;

    public Boolean getActiveOnly() {
      return activeOnly;
    }

    public GetBusinessMessages setActiveOnly(Boolean activeOnly) {
      this.activeOnly = activeOnly;
      return this;
    }

    @com.google.api.client.util.Key
    private String type;

    public String getType() {
      return type;
    }

    public GetBusinessMessages setType(String type) {
      this.type = type;
      return this;
    }

    @Override
    public GetBusinessMessages set(String parameterName, Object value) {
      return (GetBusinessMessages) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getBusinessSubscriptions".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GetBusinessSubscriptions#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @return the request
   */
  public GetBusinessSubscriptions getBusinessSubscriptions(Long businessId) throws IOException {
    GetBusinessSubscriptions result = new GetBusinessSubscriptions(businessId);
    initialize(result);
    return result;
  }

  public class GetBusinessSubscriptions extends BusinessApiRequest<BusinessSubscriptionCollection> {

    private static final String REST_PATH = "{businessId}/subscriptions";

    /**
     * Create a request for the method "getBusinessSubscriptions".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GetBusinessSubscriptions#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     */
    protected GetBusinessSubscriptions(Long businessId) {
      super(BusinessApi.this, "GET", REST_PATH, null, BusinessSubscriptionCollection.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetBusinessSubscriptions setAlt(java.lang.String alt) {
      return (GetBusinessSubscriptions) super.setAlt(alt);
    }

    @Override
    public GetBusinessSubscriptions setFields(java.lang.String fields) {
      return (GetBusinessSubscriptions) super.setFields(fields);
    }

    @Override
    public GetBusinessSubscriptions setKey(java.lang.String key) {
      return (GetBusinessSubscriptions) super.setKey(key);
    }

    @Override
    public GetBusinessSubscriptions setOauthToken(java.lang.String oauthToken) {
      return (GetBusinessSubscriptions) super.setOauthToken(oauthToken);
    }

    @Override
    public GetBusinessSubscriptions setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetBusinessSubscriptions) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetBusinessSubscriptions setQuotaUser(java.lang.String quotaUser) {
      return (GetBusinessSubscriptions) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetBusinessSubscriptions setUserIp(java.lang.String userIp) {
      return (GetBusinessSubscriptions) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public GetBusinessSubscriptions setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @Override
    public GetBusinessSubscriptions set(String parameterName, Object value) {
      return (GetBusinessSubscriptions) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getBusinessTrack".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GetBusinessTrack#execute()} method to invoke the remote operation.
   * 
   * @param businessId
   * @param trackId
   * @return the request
   */
  public GetBusinessTrack getBusinessTrack(Long businessId, Long trackId) throws IOException {
    GetBusinessTrack result = new GetBusinessTrack(businessId, trackId);
    initialize(result);
    return result;
  }

  public class GetBusinessTrack extends BusinessApiRequest<TrackResult> {

    /**
     * This path is identical to DeleteBusinessTrack's. GET here returns a TrackResult.
     */
    private static final String REST_PATH = "{businessId}/tracks/{trackId}";

    /**
     * Create a request for the method "getBusinessTrack".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GetBusinessTrack#execute()} method to invoke the remote
     * operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be called to
     * initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param trackId
     */
    protected GetBusinessTrack(Long businessId, Long trackId) {
      super(BusinessApi.this, "GET", REST_PATH, null, TrackResult.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
      this.trackId =
          com.google.api.client.util.Preconditions.checkNotNull(trackId, "Required parameter trackId must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetBusinessTrack setAlt(java.lang.String alt) {
      return (GetBusinessTrack) super.setAlt(alt);
    }

    @Override
    public GetBusinessTrack setFields(java.lang.String fields) {
      return (GetBusinessTrack) super.setFields(fields);
    }

    @Override
    public GetBusinessTrack setKey(java.lang.String key) {
      return (GetBusinessTrack) super.setKey(key);
    }

    @Override
    public GetBusinessTrack setOauthToken(java.lang.String oauthToken) {
      return (GetBusinessTrack) super.setOauthToken(oauthToken);
    }

    @Override
    public GetBusinessTrack setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetBusinessTrack) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetBusinessTrack setQuotaUser(java.lang.String quotaUser) {
      return (GetBusinessTrack) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetBusinessTrack setUserIp(java.lang.String userIp) {
      return (GetBusinessTrack) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public GetBusinessTrack setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @com.google.api.client.util.Key
    private Long trackId;

    public Long getTrackId() {
      return trackId;
    }

    public GetBusinessTrack setTrackId(Long trackId) {
      this.trackId = trackId;
      return this;
    }

    @Override
    public GetBusinessTrack set(String parameterName, Object value) {
      return (GetBusinessTrack) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getBusinessTracksByFilter".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GetBusinessTracksByFilter#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @param activityType
   * @param diffLevel
   * @return the request
   */
  public GetBusinessTracksByFilter getBusinessTracksByFilter(Long businessId, String activityType,
      String diffLevel) throws IOException {
    GetBusinessTracksByFilter result =
        new GetBusinessTracksByFilter(businessId, activityType, diffLevel);
    initialize(result);
    return result;
  }

  public class GetBusinessTracksByFilter extends BusinessApiRequest<TrackResultCollection> {

    private static final String REST_PATH = "{businessId}/tracks";

    /**
     * Create a request for the method "getBusinessTracksByFilter".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GetBusinessTracksByFilter#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param activityType
     * @param diffLevel
     */
    protected GetBusinessTracksByFilter(Long businessId, String activityType, String diffLevel) {
      super(BusinessApi.this, "GET", REST_PATH, null, TrackResultCollection.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
      // activityType and diffLevel are required even though they only travel as query parameters;
      // a null fails here with NullPointerException.
      this.activityType =
          com.google.api.client.util.Preconditions.checkNotNull(activityType, "Required parameter activityType must be specified.");
      this.diffLevel =
          com.google.api.client.util.Preconditions.checkNotNull(diffLevel, "Required parameter diffLevel must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetBusinessTracksByFilter setAlt(java.lang.String alt) {
      return (GetBusinessTracksByFilter) super.setAlt(alt);
    }

    @Override
    public GetBusinessTracksByFilter setFields(java.lang.String fields) {
      return (GetBusinessTracksByFilter) super.setFields(fields);
    }

    @Override
    public GetBusinessTracksByFilter setKey(java.lang.String key) {
      return (GetBusinessTracksByFilter) super.setKey(key);
    }

    @Override
    public GetBusinessTracksByFilter setOauthToken(java.lang.String oauthToken) {
      return (GetBusinessTracksByFilter) super.setOauthToken(oauthToken);
    }

    @Override
    public GetBusinessTracksByFilter setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetBusinessTracksByFilter) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetBusinessTracksByFilter setQuotaUser(java.lang.String quotaUser) {
      return (GetBusinessTracksByFilter) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetBusinessTracksByFilter setUserIp(java.lang.String userIp) {
      return (GetBusinessTracksByFilter) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public GetBusinessTracksByFilter setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @com.google.api.client.util.Key
    private String activityType;

    public String getActivityType() {
      return activityType;
    }

    public GetBusinessTracksByFilter setActivityType(String activityType) {
      this.activityType = activityType;
      return this;
    }

    @com.google.api.client.util.Key
    private String diffLevel;

    public String getDiffLevel() {
      return diffLevel;
    }

    public GetBusinessTracksByFilter setDiffLevel(String diffLevel) {
      this.diffLevel = diffLevel;
      return this;
    }

    /**
     * This field and roundTrip, area and userId below are optional filters. None of them is
     * checked in the constructor, and each is sent as a query parameter only when it is non-null.
     */
    @com.google.api.client.util.Key
    private String trackDuration;

    public String getTrackDuration() {
      return trackDuration;
    }

    public GetBusinessTracksByFilter setTrackDuration(String trackDuration) {
      this.trackDuration = trackDuration;
      return this;
    }

    @com.google.api.client.util.Key
    private Boolean roundTrip;

    public Boolean getRoundTrip() {
      return roundTrip;
    }

    public GetBusinessTracksByFilter setRoundTrip(Boolean roundTrip) {
      this.roundTrip = roundTrip;
      return this;
    }

    @com.google.api.client.util.Key
    private String area;

    public String getArea() {
      return area;
    }

    public GetBusinessTracksByFilter setArea(String area) {
      this.area = area;
      return this;
    }

    @com.google.api.client.util.Key
    private String userId;

    public String getUserId() {
      return userId;
    }

    public GetBusinessTracksByFilter setUserId(String userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public GetBusinessTracksByFilter set(String parameterName, Object value) {
      return (GetBusinessTracksByFilter) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getInvitationMetadata".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GetInvitationMetadata#execute()} method to invoke the remote
   * operation.
   * 
   * @param invitation
   * @return the request
   */
  public GetInvitationMetadata getInvitationMetadata(String invitation) throws IOException {
    GetInvitationMetadata result = new GetInvitationMetadata(invitation);
    initialize(result);
    return result;
  }

  public class GetInvitationMetadata extends BusinessApiRequest<BusinessAccountMetadata> {

    /**
     * This path has no businessId. The business is identified only through the invitation
     * parameter.
     */
    private static final String REST_PATH = "subscriptions/join/metadata";

    /**
     * Create a request for the method "getInvitationMetadata".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GetInvitationMetadata#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param invitation
     */
    protected GetInvitationMetadata(String invitation) {
      super(BusinessApi.this, "GET", REST_PATH, null, BusinessAccountMetadata.class);
      // The invitation string is required and, with no placeholder in REST_PATH, it is sent as a
      // query parameter.
      this.invitation =
          com.google.api.client.util.Preconditions.checkNotNull(invitation, "Required parameter invitation must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetInvitationMetadata setAlt(java.lang.String alt) {
      return (GetInvitationMetadata) super.setAlt(alt);
    }

    @Override
    public GetInvitationMetadata setFields(java.lang.String fields) {
      return (GetInvitationMetadata) super.setFields(fields);
    }

    @Override
    public GetInvitationMetadata setKey(java.lang.String key) {
      return (GetInvitationMetadata) super.setKey(key);
    }

    @Override
    public GetInvitationMetadata setOauthToken(java.lang.String oauthToken) {
      return (GetInvitationMetadata) super.setOauthToken(oauthToken);
    }

    @Override
    public GetInvitationMetadata setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetInvitationMetadata) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetInvitationMetadata setQuotaUser(java.lang.String quotaUser) {
      return (GetInvitationMetadata) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetInvitationMetadata setUserIp(java.lang.String userIp) {
      return (GetInvitationMetadata) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String invitation;

    public String getInvitation() {
      return invitation;
    }

    public GetInvitationMetadata setInvitation(String invitation) {
      this.invitation = invitation;
      return this;
    }

    @Override
    public GetInvitationMetadata set(String parameterName, Object value) {
      return (GetInvitationMetadata) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getUserBusinessSubscription".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GetUserBusinessSubscription#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @param apiKey
   * @param mail
   * @return the request
   */
  public GetUserBusinessSubscription getUserBusinessSubscription(Long businessId, String apiKey,
      String mail) throws IOException {
    GetUserBusinessSubscription result =
        new GetUserBusinessSubscription(businessId, apiKey, mail);
    initialize(result);
    return result;
  }

  public class GetUserBusinessSubscription extends BusinessApiRequest<BusinessSubscription> {

    /**
     * This is singular "subscription", unlike the plural "{businessId}/subscriptions" used by
     * AddBusinessSubscription and GetBusinessSubscriptions.
     */
    private static final String REST_PATH = "{businessId}/subscription";

    /**
     * Create a request for the method "getUserBusinessSubscription".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GetUserBusinessSubscription#execute()} method to invoke
     * the remote operation. <p>
     * {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be called to initialize this
     * instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param apiKey
     * @param mail
     */
    protected GetUserBusinessSubscription(Long businessId, String apiKey, String mail) {
      super(BusinessApi.this, "GET", REST_PATH, null, BusinessSubscription.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
      // apiKey and mail have no path placeholder, so they are sent as query parameters; only
      // businessId fills "{businessId}/subscription".
      this.apiKey =
          com.google.api.client.util.Preconditions.checkNotNull(apiKey, "Required parameter apiKey must be specified.");
      this.mail =
          com.google.api.client.util.Preconditions.checkNotNull(mail, "Required parameter mail must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetUserBusinessSubscription setAlt(java.lang.String alt) {
      return (GetUserBusinessSubscription) super.setAlt(alt);
    }

    @Override
    public GetUserBusinessSubscription setFields(java.lang.String fields) {
      return (GetUserBusinessSubscription) super.setFields(fields);
    }

    @Override
    public GetUserBusinessSubscription setKey(java.lang.String key) {
      return (GetUserBusinessSubscription) super.setKey(key);
    }

    @Override
    public GetUserBusinessSubscription setOauthToken(java.lang.String oauthToken) {
      return (GetUserBusinessSubscription) super.setOauthToken(oauthToken);
    }

    @Override
    public GetUserBusinessSubscription setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetUserBusinessSubscription) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetUserBusinessSubscription setQuotaUser(java.lang.String quotaUser) {
      return (GetUserBusinessSubscription) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetUserBusinessSubscription setUserIp(java.lang.String userIp) {
      return (GetUserBusinessSubscription) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public GetUserBusinessSubscription setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @com.google.api.client.util.Key
    private String apiKey;

    public String getApiKey() {
      return apiKey;
    }

    public GetUserBusinessSubscription setApiKey(String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    @com.google.api.client.util.Key
    private String mail;

    public String getMail() {
      return mail;
    }

    public GetUserBusinessSubscription setMail(String mail) {
      this.mail = mail;
      return this;
    }

    @Override
    public GetUserBusinessSubscription set(String parameterName, Object value) {
      return (GetUserBusinessSubscription) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getUserBusinessSubscriptions".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GetUserBusinessSubscriptions#execute()} method to invoke the remote
   * operation.
   * 
   * @return the request
   */
  public GetUserBusinessSubscriptions getUserBusinessSubscriptions() throws IOException {
    GetUserBusinessSubscriptions result = new GetUserBusinessSubscriptions();
    initialize(result);
    return result;
  }

  public class GetUserBusinessSubscriptions
      extends BusinessApiRequest<BusinessSubscriptionCollection> {

    private static final String REST_PATH = "subscriptions";

    /**
     * Create a request for the method "getUserBusinessSubscriptions".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GetUserBusinessSubscriptions#execute()} method to invoke
     * the remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     */
    protected GetUserBusinessSubscriptions() {
      // This constructor takes no arguments and checks nothing; the request lists subscriptions at
      // "subscriptions".
      super(BusinessApi.this, "GET", REST_PATH, null, BusinessSubscriptionCollection.class);
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetUserBusinessSubscriptions setAlt(java.lang.String alt) {
      return (GetUserBusinessSubscriptions) super.setAlt(alt);
    }

    @Override
    public GetUserBusinessSubscriptions setFields(java.lang.String fields) {
      return (GetUserBusinessSubscriptions) super.setFields(fields);
    }

    @Override
    public GetUserBusinessSubscriptions setKey(java.lang.String key) {
      return (GetUserBusinessSubscriptions) super.setKey(key);
    }

    @Override
    public GetUserBusinessSubscriptions setOauthToken(java.lang.String oauthToken) {
      return (GetUserBusinessSubscriptions) super.setOauthToken(oauthToken);
    }

    @Override
    public GetUserBusinessSubscriptions setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetUserBusinessSubscriptions) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetUserBusinessSubscriptions setQuotaUser(java.lang.String quotaUser) {
      return (GetUserBusinessSubscriptions) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetUserBusinessSubscriptions setUserIp(java.lang.String userIp) {
      return (GetUserBusinessSubscriptions) super.setUserIp(userIp);
    }

    /**
     * This businessId is optional: the constructor takes no argument and REST_PATH "subscriptions"
     * has no placeholder. When it is set, it is sent as a query parameter.
     */
    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public GetUserBusinessSubscriptions setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @Override
    public GetUserBusinessSubscriptions set(String parameterName, Object value) {
      return (GetUserBusinessSubscriptions) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getUserBusinessTracks".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link GetUserBusinessTracks#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @return the request
   */
  public GetUserBusinessTracks getUserBusinessTracks(Long businessId) throws IOException {
    GetUserBusinessTracks result = new GetUserBusinessTracks(businessId);
    initialize(result);
    return result;
  }

  public class GetUserBusinessTracks extends BusinessApiRequest<TrackResultCollection> {

    /**
     * The literal "user" segment follows "tracks/". The request goes to
     * "{businessId}/tracks/user", not to a track with that id.
     */
    private static final String REST_PATH = "{businessId}/tracks/user";

    /**
     * Create a request for the method "getUserBusinessTracks".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link GetUserBusinessTracks#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     */
    protected GetUserBusinessTracks(Long businessId) {
      super(BusinessApi.this, "GET", REST_PATH, null, TrackResultCollection.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetUserBusinessTracks setAlt(java.lang.String alt) {
      return (GetUserBusinessTracks) super.setAlt(alt);
    }

    @Override
    public GetUserBusinessTracks setFields(java.lang.String fields) {
      return (GetUserBusinessTracks) super.setFields(fields);
    }

    @Override
    public GetUserBusinessTracks setKey(java.lang.String key) {
      return (GetUserBusinessTracks) super.setKey(key);
    }

    @Override
    public GetUserBusinessTracks setOauthToken(java.lang.String oauthToken) {
      return (GetUserBusinessTracks) super.setOauthToken(oauthToken);
    }

    @Override
    public GetUserBusinessTracks setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (GetUserBusinessTracks) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetUserBusinessTracks setQuotaUser(java.lang.String quotaUser) {
      return (GetUserBusinessTracks) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetUserBusinessTracks setUserIp(java.lang.String userIp) {
      return (GetUserBusinessTracks) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public GetUserBusinessTracks setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @Override
    public GetUserBusinessTracks set(String parameterName, Object value) {
      return (GetUserBusinessTracks) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "insertBusinessMapItem".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link InsertBusinessMapItem#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @param content
   * @return the request
   */
  public InsertBusinessMapItem insertBusinessMapItem(Long businessId, BusinessMapItem content)
      throws IOException {
    InsertBusinessMapItem result = new InsertBusinessMapItem(businessId, content);
    initialize(result);
    return result;
  }

  public class InsertBusinessMapItem extends BusinessApiRequest<BusinessMapItem> {

    /**
     * This path ends in a slash, unlike the other map item paths. The request URL therefore ends
     * in "mapitems/", and this differs from GetBusinessMapItems' "{businessId}/mapitems".
     */
    private static final String REST_PATH = "{businessId}/mapitems/";

    /**
     * Create a request for the method "insertBusinessMapItem".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link InsertBusinessMapItem#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param content
     */
    protected InsertBusinessMapItem(Long businessId, BusinessMapItem content) {
      super(BusinessApi.this, "POST", REST_PATH, content, BusinessMapItem.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
    }

    @Override
    public InsertBusinessMapItem setAlt(java.lang.String alt) {
      return (InsertBusinessMapItem) super.setAlt(alt);
    }

    @Override
    public InsertBusinessMapItem setFields(java.lang.String fields) {
      return (InsertBusinessMapItem) super.setFields(fields);
    }

    @Override
    public InsertBusinessMapItem setKey(java.lang.String key) {
      return (InsertBusinessMapItem) super.setKey(key);
    }

    @Override
    public InsertBusinessMapItem setOauthToken(java.lang.String oauthToken) {
      return (InsertBusinessMapItem) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertBusinessMapItem setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertBusinessMapItem) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertBusinessMapItem setQuotaUser(java.lang.String quotaUser) {
      return (InsertBusinessMapItem) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertBusinessMapItem setUserIp(java.lang.String userIp) {
      return (InsertBusinessMapItem) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public InsertBusinessMapItem setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @Override
    public InsertBusinessMapItem set(String parameterName, Object value) {
      return (InsertBusinessMapItem) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "insertOrUpdateExternalBusinessTrack".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link InsertOrUpdateExternalBusinessTrack#execute()} method to invoke the
   * remote operation.
   * 
   * @param businessId
   * @param content
   * @return the request
   */
  public InsertOrUpdateExternalBusinessTrack insertOrUpdateExternalBusinessTrack(Long businessId,
      ExternalTrackRequest content) throws IOException {
    InsertOrUpdateExternalBusinessTrack result =
        new InsertOrUpdateExternalBusinessTrack(businessId, content);
    initialize(result);
    return result;
  }

  public class InsertOrUpdateExternalBusinessTrack extends BusinessApiRequest<TrackResult> {

    /**
     * This path is the same as GetBusinessTracksByFilter's. Only the method differs: PUT with a
     * body here, GET with query parameters there.
     */
    private static final String REST_PATH = "{businessId}/tracks";

    /**
     * Create a request for the method "insertOrUpdateExternalBusinessTrack".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link InsertOrUpdateExternalBusinessTrack#execute()} method to
     * invoke the remote operation. <p>
     * {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be called to initialize this
     * instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param content
     */
    protected InsertOrUpdateExternalBusinessTrack(Long businessId, ExternalTrackRequest content) {
      // PUT with an ExternalTrackRequest body. The response is parsed as TrackResult.
      super(BusinessApi.this, "PUT", REST_PATH, content, TrackResult.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
    }

    @Override
    public InsertOrUpdateExternalBusinessTrack setAlt(java.lang.String alt) {
      return (InsertOrUpdateExternalBusinessTrack) super.setAlt(alt);
    }

    @Override
    public InsertOrUpdateExternalBusinessTrack setFields(java.lang.String fields) {
      return (InsertOrUpdateExternalBusinessTrack) super.setFields(fields);
    }

    @Override
    public InsertOrUpdateExternalBusinessTrack setKey(java.lang.String key) {
      return (InsertOrUpdateExternalBusinessTrack) super.setKey(key);
    }

    @Override
    public InsertOrUpdateExternalBusinessTrack setOauthToken(java.lang.String oauthToken) {
      return (InsertOrUpdateExternalBusinessTrack) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertOrUpdateExternalBusinessTrack setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (InsertOrUpdateExternalBusinessTrack) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertOrUpdateExternalBusinessTrack setQuotaUser(java.lang.String quotaUser) {
      return (InsertOrUpdateExternalBusinessTrack) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertOrUpdateExternalBusinessTrack setUserIp(java.lang.String userIp) {
      return (InsertOrUpdateExternalBusinessTrack) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public InsertOrUpdateExternalBusinessTrack setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @Override
    public InsertOrUpdateExternalBusinessTrack set(String parameterName, Object value) {
      return (InsertOrUpdateExternalBusinessTrack) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "joinWithInvitationLink".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link JoinWithInvitationLink#execute()} method to invoke the remote
   * operation.
   * 
   * @param invitation
   * @return the request
   */
  public JoinWithInvitationLink joinWithInvitationLink(String invitation) throws IOException {
    JoinWithInvitationLink result = new JoinWithInvitationLink(invitation);
    initialize(result);
    return result;
  }

  public class JoinWithInvitationLink extends BusinessApiRequest<BusinessSubscription> {

    /**
     * "subscriptions/join" is a prefix of GetInvitationMetadata's path. The two are told apart by
     * the trailing "/metadata".
     */
    private static final String REST_PATH = "subscriptions/join";

    /**
     * Create a request for the method "joinWithInvitationLink".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link JoinWithInvitationLink#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param invitation
     */
    protected JoinWithInvitationLink(String invitation) {
      // Joining is issued as a GET with no body. The invitation goes in the query string, and the
      // response is parsed as BusinessSubscription.
      super(BusinessApi.this, "GET", REST_PATH, null, BusinessSubscription.class);
      this.invitation =
          com.google.api.client.util.Preconditions.checkNotNull(invitation, "Required parameter invitation must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public JoinWithInvitationLink setAlt(java.lang.String alt) {
      return (JoinWithInvitationLink) super.setAlt(alt);
    }

    @Override
    public JoinWithInvitationLink setFields(java.lang.String fields) {
      return (JoinWithInvitationLink) super.setFields(fields);
    }

    @Override
    public JoinWithInvitationLink setKey(java.lang.String key) {
      return (JoinWithInvitationLink) super.setKey(key);
    }

    @Override
    public JoinWithInvitationLink setOauthToken(java.lang.String oauthToken) {
      return (JoinWithInvitationLink) super.setOauthToken(oauthToken);
    }

    @Override
    public JoinWithInvitationLink setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (JoinWithInvitationLink) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public JoinWithInvitationLink setQuotaUser(java.lang.String quotaUser) {
      return (JoinWithInvitationLink) super.setQuotaUser(quotaUser);
    }

    @Override
    public JoinWithInvitationLink setUserIp(java.lang.String userIp) {
      return (JoinWithInvitationLink) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private String invitation;

    public String getInvitation() {
      return invitation;
    }

    public JoinWithInvitationLink setInvitation(String invitation) {
      this.invitation = invitation;
      return this;
    }

    @Override
    public JoinWithInvitationLink set(String parameterName, Object value) {
      return (JoinWithInvitationLink) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "sendBusinessMessage".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link SendBusinessMessage#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @param content
   * @return the request
   */
  public SendBusinessMessage sendBusinessMessage(Long businessId, BusinessMessage content)
      throws IOException {
    SendBusinessMessage result = new SendBusinessMessage(businessId, content);
    initialize(result);
    return result;
  }

  public class SendBusinessMessage extends BusinessApiRequest<BusinessMessage> {

    private static final String REST_PATH = "{businessId}/messages";

    /**
     * Create a request for the method "sendBusinessMessage".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link SendBusinessMessage#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param content
     */
    protected SendBusinessMessage(Long businessId, BusinessMessage content) {
      // POST with the BusinessMessage body; the created message is read back as the same type.
      super(BusinessApi.this, "POST", REST_PATH, content, BusinessMessage.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
    }

    @Override
    public SendBusinessMessage setAlt(java.lang.String alt) {
      return (SendBusinessMessage) super.setAlt(alt);
    }

    @Override
    public SendBusinessMessage setFields(java.lang.String fields) {
      return (SendBusinessMessage) super.setFields(fields);
    }

    @Override
    public SendBusinessMessage setKey(java.lang.String key) {
      return (SendBusinessMessage) super.setKey(key);
    }

    @Override
    public SendBusinessMessage setOauthToken(java.lang.String oauthToken) {
      return (SendBusinessMessage) super.setOauthToken(oauthToken);
    }

    @Override
    public SendBusinessMessage setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (SendBusinessMessage) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SendBusinessMessage setQuotaUser(java.lang.String quotaUser) {
      return (SendBusinessMessage) super.setQuotaUser(quotaUser);
    }

    @Override
    public SendBusinessMessage setUserIp(java.lang.String userIp) {
      return (SendBusinessMessage) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public SendBusinessMessage setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @Override
    public SendBusinessMessage set(String parameterName, Object value) {
      return (SendBusinessMessage) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "setBusinessMessageState".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link SetBusinessMessageState#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @param messageId
   * @param active
   * @return the request
   */
  public SetBusinessMessageState setBusinessMessageState(Long businessId, Long messageId,
      Boolean active) throws IOException {
    SetBusinessMessageState result = new SetBusinessMessageState(businessId, messageId, active);
    initialize(result);
    return result;
  }

  public class SetBusinessMessageState extends BusinessApiRequest<BooleanResponse> {

    /**
     * Example path: businessId 3 and messageId 5 give "3/messages/5/state", with active appended
     * as a query parameter.
     */
    private static final String REST_PATH = "{businessId}/messages/{messageId}/state";

    /**
     * Create a request for the method "setBusinessMessageState".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link SetBusinessMessageState#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param messageId
     * @param active
     */
    protected SetBusinessMessageState(Long businessId, Long messageId, Boolean active) {
      // SetBusinessMessageState is a PUT with a null body. The active flag is carried only as a
      // query parameter, and businessId and messageId fill the path.
      super(BusinessApi.this, "PUT", REST_PATH, null, BooleanResponse.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
      this.messageId =
          com.google.api.client.util.Preconditions.checkNotNull(messageId, "Required parameter messageId must be specified.");
      this.active =
          com.google.api.client.util.Preconditions.checkNotNull(active, "Required parameter active must be specified.");
    }

    @Override
    public SetBusinessMessageState setAlt(java.lang.String alt) {
      return (SetBusinessMessageState) super.setAlt(alt);
    }

    @Override
    public SetBusinessMessageState setFields(java.lang.String fields) {
      return (SetBusinessMessageState) super.setFields(fields);
    }

    @Override
    public SetBusinessMessageState setKey(java.lang.String key) {
      return (SetBusinessMessageState) super.setKey(key);
    }

    @Override
    public SetBusinessMessageState setOauthToken(java.lang.String oauthToken) {
      return (SetBusinessMessageState) super.setOauthToken(oauthToken);
    }

    @Override
    public SetBusinessMessageState setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (SetBusinessMessageState) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SetBusinessMessageState setQuotaUser(java.lang.String quotaUser) {
      return (SetBusinessMessageState) super.setQuotaUser(quotaUser);
    }

    @Override
    public SetBusinessMessageState setUserIp(java.lang.String userIp) {
      return (SetBusinessMessageState) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public SetBusinessMessageState setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @com.google.api.client.util.Key
    private Long messageId;

    public Long getMessageId() {
      return messageId;
    }

    public SetBusinessMessageState setMessageId(Long messageId) {
      this.messageId = messageId;
      return this;
    }

    @com.google.api.client.util.Key
    private Boolean active;

    public Boolean getActive() {
      return active;
    }

    public SetBusinessMessageState setActive(Boolean active) {
      this.active = active;
      return this;
    }

    @Override
    public SetBusinessMessageState set(String parameterName, Object value) {
      return (SetBusinessMessageState) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "updateBusinessAccountConfig".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link UpdateBusinessAccountConfig#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @param content
   * @return the request
   */
  public UpdateBusinessAccountConfig updateBusinessAccountConfig(Long businessId,
      StringConfig content) throws IOException {
    UpdateBusinessAccountConfig result = new UpdateBusinessAccountConfig(businessId, content);
    initialize(result);
    return result;
  }

  public class UpdateBusinessAccountConfig extends BusinessApiRequest<BusinessAccount> {

    private static final String REST_PATH = "{businessId}/config";

    /**
     * Create a request for the method "updateBusinessAccountConfig".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link UpdateBusinessAccountConfig#execute()} method to invoke
     * the remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param content
     */
    protected UpdateBusinessAccountConfig(Long businessId, StringConfig content) {
      // The reply type is BusinessAccount, not StringConfig, even though the body sent is a
      // StringConfig.
      super(BusinessApi.this, "PUT", REST_PATH, content, BusinessAccount.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
    }

    @Override
    public UpdateBusinessAccountConfig setAlt(java.lang.String alt) {
      return (UpdateBusinessAccountConfig) super.setAlt(alt);
    }

    @Override
    public UpdateBusinessAccountConfig setFields(java.lang.String fields) {
      return (UpdateBusinessAccountConfig) super.setFields(fields);
    }

    @Override
    public UpdateBusinessAccountConfig setKey(java.lang.String key) {
      return (UpdateBusinessAccountConfig) super.setKey(key);
    }

    @Override
    public UpdateBusinessAccountConfig setOauthToken(java.lang.String oauthToken) {
      return (UpdateBusinessAccountConfig) super.setOauthToken(oauthToken);
    }

    @Override
    public UpdateBusinessAccountConfig setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (UpdateBusinessAccountConfig) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public UpdateBusinessAccountConfig setQuotaUser(java.lang.String quotaUser) {
      return (UpdateBusinessAccountConfig) super.setQuotaUser(quotaUser);
    }

    @Override
    public UpdateBusinessAccountConfig setUserIp(java.lang.String userIp) {
      return (UpdateBusinessAccountConfig) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public UpdateBusinessAccountConfig setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @Override
    public UpdateBusinessAccountConfig set(String parameterName, Object value) {
      return (UpdateBusinessAccountConfig) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "updateBusinessTrackVisibility".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link UpdateBusinessTrackVisibility#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @param trackId
   * @param visible
   * @return the request
   */
  public UpdateBusinessTrackVisibility updateBusinessTrackVisibility(Long businessId, Long trackId,
      Boolean visible) throws IOException {
    UpdateBusinessTrackVisibility result =
        new UpdateBusinessTrackVisibility(businessId, trackId, visible);
    initialize(result);
    return result;
  }

  public class UpdateBusinessTrackVisibility extends BusinessApiRequest<BooleanResponse> {

    /**
     * Example path: businessId 3, trackId 9 and visible true give
     * "3/tracks/9/visibility?visible=true" under DEFAULT_BASE_URL.
     */
    private static final String REST_PATH = "{businessId}/tracks/{trackId}/visibility";

    /**
     * Create a request for the method "updateBusinessTrackVisibility".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link UpdateBusinessTrackVisibility#execute()} method to invoke
     * the remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param trackId
     * @param visible
     */
    protected UpdateBusinessTrackVisibility(Long businessId, Long trackId, Boolean visible) {
      // UpdateBusinessTrackVisibility is issued as a GET with no body. trackId fills the path, and
      // visible goes as a query parameter because REST_PATH has no {visible} placeholder.
      super(BusinessApi.this, "GET", REST_PATH, null, BooleanResponse.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
      this.trackId =
          com.google.api.client.util.Preconditions.checkNotNull(trackId, "Required parameter trackId must be specified.");
      // The visible flag must not be null. It has no path slot, so it is only sent in the query
      // string.
      this.visible =
          com.google.api.client.util.Preconditions.checkNotNull(visible, "Required parameter visible must be specified.");
    }

    @Override
    public com.google.api.client.http.HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public com.google.api.client.http.HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public UpdateBusinessTrackVisibility setAlt(java.lang.String alt) {
      return (UpdateBusinessTrackVisibility) super.setAlt(alt);
    }

    @Override
    public UpdateBusinessTrackVisibility setFields(java.lang.String fields) {
      return (UpdateBusinessTrackVisibility) super.setFields(fields);
    }

    @Override
    public UpdateBusinessTrackVisibility setKey(java.lang.String key) {
      return (UpdateBusinessTrackVisibility) super.setKey(key);
    }

    @Override
    public UpdateBusinessTrackVisibility setOauthToken(java.lang.String oauthToken) {
      return (UpdateBusinessTrackVisibility) super.setOauthToken(oauthToken);
    }

    @Override
    public UpdateBusinessTrackVisibility setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (UpdateBusinessTrackVisibility) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public UpdateBusinessTrackVisibility setQuotaUser(java.lang.String quotaUser) {
      return (UpdateBusinessTrackVisibility) super.setQuotaUser(quotaUser);
    }

    @Override
    public UpdateBusinessTrackVisibility setUserIp(java.lang.String userIp) {
      return (UpdateBusinessTrackVisibility) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public UpdateBusinessTrackVisibility setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @com.google.api.client.util.Key
    private Long trackId;

    public Long getTrackId() {
      return trackId;
    }

    public UpdateBusinessTrackVisibility setTrackId(Long trackId) {
      this.trackId = trackId;
      return this;
    }

    @com.google.api.client.util.Key
    private Boolean visible;

    public Boolean getVisible() {
      return visible;
    }

    public UpdateBusinessTrackVisibility setVisible(Boolean visible) {
      this.visible = visible;
      return this;
    }

    @Override
    public UpdateBusinessTrackVisibility set(String parameterName, Object value) {
      return (UpdateBusinessTrackVisibility) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "updateTrackMetadata".
   * 
   * This request holds the parameters needed by the businessApi server. After setting any optional
   * parameters, call the {@link UpdateTrackMetadata#execute()} method to invoke the remote
   * operation.
   * 
   * @param businessId
   * @param content
   * @return the request
   */
  public UpdateTrackMetadata updateTrackMetadata(Long businessId, UpdateTrackRequest content)
      throws IOException {
    UpdateTrackMetadata result = new UpdateTrackMetadata(businessId, content);
    initialize(result);
    return result;
  }

  public class UpdateTrackMetadata extends BusinessApiRequest<Track> {

    /**
     * The literal "metadata" segment takes the place of a track id, so the track being updated
     * must be identified inside the UpdateTrackRequest body.
     */
    private static final String REST_PATH = "{businessId}/tracks/metadata";

    /**
     * Create a request for the method "updateTrackMetadata".
     * 
     * This request holds the parameters needed by the businessApi server. After setting any
     * optional parameters, call the {@link UpdateTrackMetadata#execute()} method to invoke the
     * remote operation. <p> {@link BusinessApi#initialize(AbstractGoogleClientRequest)} must be
     * called to initialize this instance immediately after invoking the constructor. </p>
     * 
     * @param businessId
     * @param content
     */
    protected UpdateTrackMetadata(Long businessId, UpdateTrackRequest content) {
      // PUT with the UpdateTrackRequest body. The updated Track is returned.
      super(BusinessApi.this, "PUT", REST_PATH, content, Track.class);
      this.businessId =
          com.google.api.client.util.Preconditions.checkNotNull(businessId, "Required parameter businessId must be specified.");
    }

    @Override
    public UpdateTrackMetadata setAlt(java.lang.String alt) {
      return (UpdateTrackMetadata) super.setAlt(alt);
    }

    @Override
    public UpdateTrackMetadata setFields(java.lang.String fields) {
      return (UpdateTrackMetadata) super.setFields(fields);
    }

    @Override
    public UpdateTrackMetadata setKey(java.lang.String key) {
      return (UpdateTrackMetadata) super.setKey(key);
    }

    @Override
    public UpdateTrackMetadata setOauthToken(java.lang.String oauthToken) {
      return (UpdateTrackMetadata) super.setOauthToken(oauthToken);
    }

    @Override
    public UpdateTrackMetadata setPrettyPrint(java.lang.Boolean prettyPrint) {
      return (UpdateTrackMetadata) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public UpdateTrackMetadata setQuotaUser(java.lang.String quotaUser) {
      return (UpdateTrackMetadata) super.setQuotaUser(quotaUser);
    }

    @Override
    public UpdateTrackMetadata setUserIp(java.lang.String userIp) {
      return (UpdateTrackMetadata) super.setUserIp(userIp);
    }

    @com.google.api.client.util.Key
    private Long businessId;

    public Long getBusinessId() {
      return businessId;
    }

    public UpdateTrackMetadata setBusinessId(Long businessId) {
      this.businessId = businessId;
      return this;
    }

    @Override
    public UpdateTrackMetadata set(String parameterName, Object value) {
      return (UpdateTrackMetadata) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link BusinessApi}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     * 
     * @param transport
     *          HTTP transport
     * @param jsonFactory
     *          JSON factory
     * @param httpRequestInitializer
     *          HTTP request initializer or {@code null} for none
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // The trailing false is the library's legacy data wrapper flag, so request and response
      // bodies are sent and parsed as plain JSON rather than inside a "data" envelope. The root
      // URL and service path are joined into the base URL that every REST_PATH below is resolved
      // against.
      super(transport, jsonFactory, DEFAULT_ROOT_URL, DEFAULT_SERVICE_PATH,
          httpRequestInitializer, false);
      // The batch path is set separately because the parent constructor does not take it; without
      // this call batched requests would not go to "batch" under the root URL.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link BusinessApi}. */
    @Override
    public BusinessApi build() {
      // Each build() call creates a new client from this builder's current settings.
      return new BusinessApi(this);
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
      // Returning Builder keeps chained configuration calls typed to this builder. The same
      // applies to the other setter overrides here.
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      // When required-parameter checks are suppressed, the library stops validating required
      // parameters at request time. The constructor null checks above still run, because they call
      // Preconditions directly.
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link BusinessApiRequestInitializer}.
     */
    public Builder setBusinessApiRequestInitializer(
        BusinessApiRequestInitializer businessApiRequestInitializer) {
      // This stores the initializer through the generic setter, so it replaces any
      // GoogleClientRequestInitializer set earlier. The last call wins.
      return (Builder) super.setGoogleClientRequestInitializer(businessApiRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      // This shares one slot with setBusinessApiRequestInitializer, and each call overwrites the
      // other.
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
