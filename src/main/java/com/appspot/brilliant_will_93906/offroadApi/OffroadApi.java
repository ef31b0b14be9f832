/*
 * Exposes each endpoint of the offroadApi v1 backend as a factory method that returns an unsent,
 * typed request object. Every factory builds an inner request class. Its constructor hands the
 * HTTP method, a relative path template, an optional JSON body and the expected response type to
 * OffroadApiRequest, null-checks the required arguments and stores them in @Key fields. The
 * factory then passes the request through initialize, so any configured client request initializer
 * can adjust it. Nothing goes over the network until the caller executes the returned request. At
 * that point the library fills each {name} in the path from the @Key field of the same name and
 * appends every other non-null @Key value as a query parameter, while the nested Builder supplies
 * the root URL, service path, batch path and initializers.
 */
package com.appspot.brilliant_will_93906.offroadApi;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import java.io.IOException;

/**
 * Service definition for OffroadApi (v1). Global parameters are set through
 * {@link OffroadApiRequestInitializer} on the {@link Builder}.
 */
public class OffroadApi extends AbstractGoogleJsonClient {

  static {
    // Fails class loading unless google-api-client is 1.x with minor version >= 15.
    Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the offroadApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The root and the service path are joined into DEFAULT_BASE_URL, and each request's REST_PATH
   * is resolved against that base. For example, getMapItem with id 42 ends in the service path
   * followed by getMapItem/42.
   */
  public static final String DEFAULT_ROOT_URL = "https://backend.example/_ah/api/";

  /**
   * Kept apart from the root so a Builder can replace the host with setRootUrl and keep this
   * version segment, or change only this segment with setServicePath. Its trailing slash lets a
   * REST_PATH be appended directly.
   */
  public static final String DEFAULT_SERVICE_PATH = "offroadApi/v1/";

  /**
   * Computed once at class load. The Builder takes the root and the service path separately, so
   * overriding either on a Builder leaves this constant unchanged.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * Relative path for batch requests. The Builder constructor installs it, and the library
   * resolves it against the root URL rather than against the service path.
   */
  public static final String DEFAULT_BATCH_PATH = "batch";

  /**
   * Shortcut for callers that need only the defaults. It wraps the three arguments in a fresh
   * Builder, so the client gets the default root, service and batch paths, no application name and
   * no client request initializer.
   */
  public OffroadApi(HttpTransport transport, JsonFactory jsonFactory,
      HttpRequestInitializer httpRequestInitializer) {
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * Package-private, so clients come either from Builder.build or from the public constructor
   * above. The library copies transport, JSON factory, URLs and initializers out of the builder
   * here.
   */
  OffroadApi(Builder builder) {
    super(builder);
  }

  /**
   * Every factory method calls this right after constructing its request. The inherited step runs
   * the client's GoogleClientRequestInitializer, if one was set on the Builder, so values set
   * there reach every endpoint. Overriding this method is the single hook for per-client changes
   * that apply to all requests.
   */
  @Override
  protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
    super.initialize(httpClientRequest);
  }

  // POST approveTrack/{trackId}/{userId}
  public ApproveTrack approveTrack(Long trackId, Long userId) throws IOException {
    // Required values are checked inside the constructor. A null trackId or userId therefore
    // throws NullPointerException here, before initialize runs and before the caller receives any
    // request.
    ApproveTrack result = new ApproveTrack(trackId, userId);
    // Runs only after construction, so the request initializer sees a fully populated request,
    // including its path values.
    initialize(result);
    // The request is returned unsent. The caller may still change values through set and then
    // execute it, possibly several times.
    return result;
  }

  /**
   * A POST with no body and a Void response type, so success is shown only by the absence of an
   * error. Both identifiers travel in the path, trackId first, in the order of the placeholders.
   */
  public class ApproveTrack extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "approveTrack/{trackId}/{userId}";

    protected ApproveTrack(Long trackId, Long userId) {
      // Java requires super to run first, which is why the fields are assigned afterwards. This
      // does no harm: the path is expanded only when the request is built for sending, and the
      // fields are read as they stand at that moment.
      super(OffroadApi.this, "POST", REST_PATH, null, Void.class);
      // Preconditions.checkNotNull returns its argument when it is not null, so checking and
      // assigning take one step. The client's suppressRequiredParameterChecks setting has no
      // effect on this direct check.
      this.trackId = Preconditions.checkNotNull(trackId, "Required parameter trackId must be specified.");
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Key
    private Long trackId;

    @Key
    private Long userId;

    @Override
    public ApproveTrack set(String parameterName, Object value) {
      return (ApproveTrack) super.set(parameterName, value);
    }
  }

  // POST changeLocationReportFrequency/{frequency}/{groupId}
  public ChangeLocationReportFrequency changeLocationReportFrequency(Long frequency, Long groupId) throws IOException {
    // Both values are path segments rendered as decimal text. For frequency 30 and groupId 7 the
    // path becomes changeLocationReportFrequency/30/7.
    ChangeLocationReportFrequency result = new ChangeLocationReportFrequency(frequency, groupId);
    initialize(result);
    return result;
  }

  /**
   * A POST with no body and a Void response. The group whose reporting setting changes is named
   * only by groupId in the path.
   */
  public class ChangeLocationReportFrequency extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "changeLocationReportFrequency/{frequency}/{groupId}";

    protected ChangeLocationReportFrequency(Long frequency, Long groupId) {
      super(OffroadApi.this, "POST", REST_PATH, null, Void.class);
      this.frequency = Preconditions.checkNotNull(frequency, "Required parameter frequency must be specified.");
      this.groupId = Preconditions.checkNotNull(groupId, "Required parameter groupId must be specified.");
    }

    /**
     * Where each value lands in the URL is decided by placeholder order in REST_PATH, not by the
     * order of the field declarations.
     */
    @Key
    private Long frequency;

    @Key
    private Long groupId;

    @Override
    public ChangeLocationReportFrequency set(String parameterName, Object value) {
      return (ChangeLocationReportFrequency) super.set(parameterName, value);
    }
  }

  // POST commentOnMapItem/{mapItemId}; body MapItemComment
  public CommentOnMapItem commentOnMapItem(Long mapItemId, com.appspot.brilliant_will_93906.offroadApi.model.MapItemComment content) throws IOException {
    // Only mapItemId is null-checked. The content argument is passed on exactly as given.
    CommentOnMapItem result = new CommentOnMapItem(mapItemId, content);
    initialize(result);
    return result;
  }

  /**
   * The library serializes the comment as the JSON body, while the target item is named only
   * through the path. The response carries no model.
   */
  public class CommentOnMapItem extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "commentOnMapItem/{mapItemId}";

    protected CommentOnMapItem(Long mapItemId, com.appspot.brilliant_will_93906.offroadApi.model.MapItemComment content) {
      // Passing content to super is what gives this request a body. Requests in this file that
      // pass null at this position send no JSON body.
      super(OffroadApi.this, "POST", REST_PATH, content, Void.class);
      this.mapItemId = Preconditions.checkNotNull(mapItemId, "Required parameter mapItemId must be specified.");
    }

    @Key
    private Long mapItemId;

    @Override
    public CommentOnMapItem set(String parameterName, Object value) {
      return (CommentOnMapItem) super.set(parameterName, value);
    }
  }

  // POST criticalError; body CriticalError
  public CriticalError criticalError(com.appspot.brilliant_will_93906.offroadApi.model.CriticalError content) throws IOException {
    // Takes only a body and no path or query values, so nothing is checked and the request object
    // is built even when content is null.
    CriticalError result = new CriticalError(content);
    initialize(result);
    return result;
  }

  /**
   * Shares its simple name with the model it posts. Inside this file the model must therefore be
   * written with its full package name, as the constructor does, because the bare name
   * CriticalError means this request class.
   */
  public class CriticalError extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "criticalError";

    protected CriticalError(com.appspot.brilliant_will_93906.offroadApi.model.CriticalError content) {
      super(OffroadApi.this, "POST", REST_PATH, content, Void.class);
    }

    @Override
    public CriticalError set(String parameterName, Object value) {
      return (CriticalError) super.set(parameterName, value);
    }
  }

  // POST declineTrack/{trackId}/{userId}; required query: reason
  public DeclineTrack declineTrack(Long trackId, Long userId, String reason) throws IOException {
    // All three values are required. The factory passes them in the constructor's order, so
    // trackId and userId fill the path and reason goes to the query.
    DeclineTrack result = new DeclineTrack(trackId, userId, reason);
    initialize(result);
    return result;
  }

  public class DeclineTrack extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "declineTrack/{trackId}/{userId}";

    protected DeclineTrack(Long trackId, Long userId, String reason) {
      super(OffroadApi.this, "POST", REST_PATH, null, Void.class);
      this.trackId = Preconditions.checkNotNull(trackId, "Required parameter trackId must be specified.");
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
      this.reason = Preconditions.checkNotNull(reason, "Required parameter reason must be specified.");
    }

    @Key
    private Long trackId;

    @Key
    private Long userId;

    /**
     * No {reason} placeholder exists, so this field lands in the query string, for example
     * declineTrack/5/9 with reason=duplicate. An empty string passes the null check.
     */
    @Key
    private String reason;

    @Override
    public DeclineTrack set(String parameterName, Object value) {
      return (DeclineTrack) super.set(parameterName, value);
    }
  }

  // DELETE deleteMapItem/{mapItemId}; answer "DELETE" (removed) or "ACCEPTED" (deletion request recorded)
  public DeleteMapItem deleteMapItem(Long mapItemId) throws IOException {
    // Uses HTTP DELETE but, unlike the other DELETE requests here, expects a StringResponse body.
    // The caller must inspect the returned value to tell the two outcomes apart.
    DeleteMapItem result = new DeleteMapItem(mapItemId);
    initialize(result);
    return result;
  }

  /**
   * The only request in this file whose DELETE response is parsed into a model rather than typed
   * as Void.
   */
  public class DeleteMapItem extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.StringResponse> {

    private static final String REST_PATH = "deleteMapItem/{mapItemId}";

    protected DeleteMapItem(Long mapItemId) {
      super(OffroadApi.this, "DELETE", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.StringResponse.class);
      this.mapItemId = Preconditions.checkNotNull(mapItemId, "Required parameter mapItemId must be specified.");
    }

    @Key
    private Long mapItemId;

    @Override
    public DeleteMapItem set(String parameterName, Object value) {
      return (DeleteMapItem) super.set(parameterName, value);
    }
  }

  // DELETE deleteTrack/{trackId}
  public DeleteTrack deleteTrack(Long trackId) throws IOException {
    // Only trackId names the target. No user id is part of this request's values.
    DeleteTrack result = new DeleteTrack(trackId);
    initialize(result);
    return result;
  }

  /**
   * A DELETE with a Void response, so execute yields no parsed object and a failure surfaces as an
   * exception from the library.
   */
  public class DeleteTrack extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "deleteTrack/{trackId}";

    protected DeleteTrack(Long trackId) {
      super(OffroadApi.this, "DELETE", REST_PATH, null, Void.class);
      this.trackId = Preconditions.checkNotNull(trackId, "Required parameter trackId must be specified.");
    }

    @Key
    private Long trackId;

    @Override
    public DeleteTrack set(String parameterName, Object value) {
      return (DeleteTrack) super.set(parameterName, value);
    }
  }

  // DELETE deleteUserNavigation/{userId}/{navigationId}
  public DeleteUserNavigation deleteUserNavigation(Long userId, Long navigationId) throws IOException {
    // The arguments run userId then navigationId, matching the placeholders. getUserNavigationById
    // takes the same two ids in the opposite order, so callers moving between the two must not
    // swap them.
    DeleteUserNavigation result = new DeleteUserNavigation(userId, navigationId);
    initialize(result);
    return result;
  }

  public class DeleteUserNavigation extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "deleteUserNavigation/{userId}/{navigationId}";

    protected DeleteUserNavigation(Long userId, Long navigationId) {
      super(OffroadApi.this, "DELETE", REST_PATH, null, Void.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
      this.navigationId = Preconditions.checkNotNull(navigationId, "Required parameter navigationId must be specified.");
    }

    @Key
    private Long userId;

    @Key
    private Long navigationId;

    @Override
    public DeleteUserNavigation set(String parameterName, Object value) {
      return (DeleteUserNavigation) super.set(parameterName, value);
    }
  }

  // GET getAllMapLayers/{online}
  public GetAllMapLayers getAllMapLayers(Boolean online) throws IOException {
    // online is a required Boolean placed in the path. It expands to the text true or false,
    // giving getAllMapLayers/true or getAllMapLayers/false, and a null Boolean is rejected rather
    // than defaulted.
    GetAllMapLayers result = new GetAllMapLayers(online);
    initialize(result);
    return result;
  }

  public class GetAllMapLayers extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.MapLayerCollection> {

    private static final String REST_PATH = "getAllMapLayers/{online}";

    protected GetAllMapLayers(Boolean online) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.MapLayerCollection.class);
      this.online = Preconditions.checkNotNull(online, "Required parameter online must be specified.");
    }

    @Key
    private Boolean online;

    @Override
    public GetAllMapLayers set(String parameterName, Object value) {
      return (GetAllMapLayers) super.set(parameterName, value);
    }
  }

  // GET getDeleteMapItemsSince; required query: since
  public GetDeleteMapItemsSince getDeleteMapItemsSince(DateTime since) throws IOException {
    // since is a DateTime sent as a query parameter in its RFC 3339 text form. There is no default
    // starting point: a null since is rejected at construction.
    GetDeleteMapItemsSince result = new GetDeleteMapItemsSince(since);
    initialize(result);
    return result;
  }

  public class GetDeleteMapItemsSince extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.MapItemDeletedEntityCollection> {

    private static final String REST_PATH = "getDeleteMapItemsSince";

    protected GetDeleteMapItemsSince(DateTime since) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.MapItemDeletedEntityCollection.class);
      this.since = Preconditions.checkNotNull(since, "Required parameter since must be specified.");
    }

    @Key
    private DateTime since;

    @Override
    public GetDeleteMapItemsSince set(String parameterName, Object value) {
      return (GetDeleteMapItemsSince) super.set(parameterName, value);
    }
  }

  // GET getDownloadUrl/{secretKey}/{fileName}
  public GetDownloadUrl getDownloadUrl(String secretKey, String fileName) throws IOException {
    // Both values go into the path, secretKey first. The result is parsed into a StringResponse
    // model, not streamed as raw bytes.
    GetDownloadUrl result = new GetDownloadUrl(secretKey, fileName);
    initialize(result);
    return result;
  }

  public class GetDownloadUrl extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.StringResponse> {

    private static final String REST_PATH = "getDownloadUrl/{secretKey}/{fileName}";

    protected GetDownloadUrl(String secretKey, String fileName) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.StringResponse.class);
      this.secretKey = Preconditions.checkNotNull(secretKey, "Required parameter secretKey must be specified.");
      this.fileName = Preconditions.checkNotNull(fileName, "Required parameter fileName must be specified.");
    }

    /**
     * Comes before fileName in both the constructor arguments and the path placeholders.
     */
    @Key
    private String secretKey;

    @Key
    private String fileName;

    @Override
    public GetDownloadUrl set(String parameterName, Object value) {
      return (GetDownloadUrl) super.set(parameterName, value);
    }
  }

  // GET getMapItem/{id}
  public GetMapItem getMapItem(Long id) throws IOException {
    // Reads one item by id. Its response type is the same MapItem model that insertMapItem,
    // updateMapItem and starMapItem return.
    GetMapItem result = new GetMapItem(id);
    initialize(result);
    return result;
  }

  public class GetMapItem extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.MapItem> {

    private static final String REST_PATH = "getMapItem/{id}";

    protected GetMapItem(Long id) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.MapItem.class);
      this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
    }

    @Key
    private Long id;

    @Override
    public GetMapItem set(String parameterName, Object value) {
      return (GetMapItem) super.set(parameterName, value);
    }
  }

  // GET getMapItemByOwnerSafe/{sharingLevel}
  public GetMapItemByOwnerSafe getMapItemByOwnerSafe(String sharingLevel) throws IOException {
    // sharingLevel is a free-form String in the path. This code enforces no set of allowed values,
    // only that the value is not null.
    GetMapItemByOwnerSafe result = new GetMapItemByOwnerSafe(sharingLevel);
    initialize(result);
    return result;
  }

  public class GetMapItemByOwnerSafe extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.MapItemCollection> {

    private static final String REST_PATH = "getMapItemByOwnerSafe/{sharingLevel}";

    protected GetMapItemByOwnerSafe(String sharingLevel) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.MapItemCollection.class);
      this.sharingLevel = Preconditions.checkNotNull(sharingLevel, "Required parameter sharingLevel must be specified.");
    }

    @Key
    private String sharingLevel;

    @Override
    public GetMapItemByOwnerSafe set(String parameterName, Object value) {
      return (GetMapItemByOwnerSafe) super.set(parameterName, value);
    }
  }

  // GET getMapItemComments/{mapItemId}
  public GetMapItemComments getMapItemComments(Long mapItemId) throws IOException {
    // The read counterpart of commentOnMapItem, keyed by the same mapItemId path value and parsed
    // into a MapItemCommentCollection.
    GetMapItemComments result = new GetMapItemComments(mapItemId);
    initialize(result);
    return result;
  }

  public class GetMapItemComments extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.MapItemCommentCollection> {

    private static final String REST_PATH = "getMapItemComments/{mapItemId}";

    protected GetMapItemComments(Long mapItemId) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.MapItemCommentCollection.class);
      this.mapItemId = Preconditions.checkNotNull(mapItemId, "Required parameter mapItemId must be specified.");
    }

    @Key
    private Long mapItemId;

    @Override
    public GetMapItemComments set(String parameterName, Object value) {
      return (GetMapItemComments) super.set(parameterName, value);
    }
  }

  // GET getMapItemsByHash/{lat}/{lng}; required query: radius
  public GetMapItemsByHash getMapItemsByHash(Double lat, Double lng, Double radius) throws IOException {
    // lat and lng reach the path as Double.toString text, so 32.1 and 34.8 give
    // getMapItemsByHash/32.1/34.8, and radius follows as a query value such as radius=5.0. Very
    // small magnitudes render in exponent form, for example 1.0E-4 for 0.0001.
    GetMapItemsByHash result = new GetMapItemsByHash(lat, lng, radius);
    initialize(result);
    return result;
  }

  public class GetMapItemsByHash extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.MapItemCollection> {

    private static final String REST_PATH = "getMapItemsByHash/{lat}/{lng}";

    protected GetMapItemsByHash(Double lat, Double lng, Double radius) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.MapItemCollection.class);
      this.lat = Preconditions.checkNotNull(lat, "Required parameter lat must be specified.");
      this.lng = Preconditions.checkNotNull(lng, "Required parameter lng must be specified.");
      this.radius = Preconditions.checkNotNull(radius, "Required parameter radius must be specified.");
    }

    @Key
    private Double lat;

    @Key
    private Double lng;

    @Key
    private Double radius;

    @Override
    public GetMapItemsByHash set(String parameterName, Object value) {
      return (GetMapItemsByHash) super.set(parameterName, value);
    }
  }

  // GET getMapItemsByModificationV3; required query: modifiedSince
  public GetMapItemsByModificationV3 getMapItemsByModificationV3(DateTime modifiedSince) throws IOException {
    // Has no path values. The DateTime is sent as the modifiedSince query value in RFC 3339 form,
    // and the answer is parsed into a MapItemCollection rather than deletion records.
    GetMapItemsByModificationV3 result = new GetMapItemsByModificationV3(modifiedSince);
    initialize(result);
    return result;
  }

  public class GetMapItemsByModificationV3 extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.MapItemCollection> {

    private static final String REST_PATH = "getMapItemsByModificationV3";

    protected GetMapItemsByModificationV3(DateTime modifiedSince) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.MapItemCollection.class);
      this.modifiedSince = Preconditions.checkNotNull(modifiedSince, "Required parameter modifiedSince must be specified.");
    }

    @Key
    private DateTime modifiedSince;

    @Override
    public GetMapItemsByModificationV3 set(String parameterName, Object value) {
      return (GetMapItemsByModificationV3) super.set(parameterName, value);
    }
  }

  // GET getMoreByUser/{userId}
  public GetMoreByUser getMoreByUser(Long userId) throws IOException {
    // A single required userId in the path. The answer is parsed into MoreByUserResponse.
    GetMoreByUser result = new GetMoreByUser(userId);
    initialize(result);
    return result;
  }

  public class GetMoreByUser extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.MoreByUserResponse> {

    private static final String REST_PATH = "getMoreByUser/{userId}";

    protected GetMoreByUser(Long userId) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.MoreByUserResponse.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Key
    private Long userId;

    @Override
    public GetMoreByUser set(String parameterName, Object value) {
      return (GetMoreByUser) super.set(parameterName, value);
    }
  }

  // GET getOfflineMaps
  public GetOfflineMaps getOfflineMaps() throws IOException {
    // Takes no arguments, so construction cannot fail on input. Only the request initializer and
    // the send step can raise errors.
    GetOfflineMaps result = new GetOfflineMaps();
    initialize(result);
    return result;
  }

  public class GetOfflineMaps extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.OfflineMapCollection> {

    private static final String REST_PATH = "getOfflineMaps";

    protected GetOfflineMaps() {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.OfflineMapCollection.class);
    }

    @Override
    public GetOfflineMaps set(String parameterName, Object value) {
      return (GetOfflineMaps) super.set(parameterName, value);
    }
  }

  // GET getPendingTracks
  public GetPendingTracks getPendingTracks() throws IOException {
    // Shares its response type, TrackResultCollection, with getTracksByFilterV2, getUserTracks and
    // getUserTracksByModificationDate, so one parsing path serves all four.
    GetPendingTracks result = new GetPendingTracks();
    initialize(result);
    return result;
  }

  public class GetPendingTracks extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.TrackResultCollection> {

    private static final String REST_PATH = "getPendingTracks";

    protected GetPendingTracks() {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.TrackResultCollection.class);
    }

    @Override
    public GetPendingTracks set(String parameterName, Object value) {
      return (GetPendingTracks) super.set(parameterName, value);
    }
  }

  // GET getRoutingDataSchema/{schemaName}
  public GetRoutingDataSchema getRoutingDataSchema(String schemaName) throws IOException {
    // schemaName is a required String in the path. The result is parsed into RoutingDataSchema.
    GetRoutingDataSchema result = new GetRoutingDataSchema(schemaName);
    initialize(result);
    return result;
  }

  public class GetRoutingDataSchema extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.RoutingDataSchema> {

    private static final String REST_PATH = "getRoutingDataSchema/{schemaName}";

    protected GetRoutingDataSchema(String schemaName) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.RoutingDataSchema.class);
      this.schemaName = Preconditions.checkNotNull(schemaName, "Required parameter schemaName must be specified.");
    }

    @Key
    private String schemaName;

    @Override
    public GetRoutingDataSchema set(String parameterName, Object value) {
      return (GetRoutingDataSchema) super.set(parameterName, value);
    }
  }

  // GET getSystemMessage; no content when there is no message
  public GetSystemMessage getSystemMessage() throws IOException {
    // When the server answers with no content, the library has no body to parse, so executing this
    // request returns null instead of a SystemMessage. Callers must treat null as meaning no
    // message.
    GetSystemMessage result = new GetSystemMessage();
    initialize(result);
    return result;
  }

  public class GetSystemMessage extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.SystemMessage> {

    private static final String REST_PATH = "getSystemMessage";

    protected GetSystemMessage() {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.SystemMessage.class);
    }

    @Override
    public GetSystemMessage set(String parameterName, Object value) {
      return (GetSystemMessage) super.set(parameterName, value);
    }
  }

  // GET getTrackById/{trackId}
  public GetTrackById getTrackById(Long trackId) throws IOException {
    // Fetches one track by id, parsed into TrackResult, the single-item form of the collection
    // other track queries return.
    GetTrackById result = new GetTrackById(trackId);
    initialize(result);
    return result;
  }

  public class GetTrackById extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.TrackResult> {

    private static final String REST_PATH = "getTrackById/{trackId}";

    protected GetTrackById(Long trackId) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.TrackResult.class);
      this.trackId = Preconditions.checkNotNull(trackId, "Required parameter trackId must be specified.");
    }

    @Key
    private Long trackId;

    @Override
    public GetTrackById set(String parameterName, Object value) {
      return (GetTrackById) super.set(parameterName, value);
    }
  }

  // GET getTrackLayers/{routeId}
  public GetTrackLayers getTrackLayers(Long routeId) throws IOException {
    // The path value is named routeId, yet the argument is an id of the same Long kind as trackId
    // elsewhere. The answer is the TrackLayers model, which insertNavigationLayers also posts as
    // its body.
    GetTrackLayers result = new GetTrackLayers(routeId);
    initialize(result);
    return result;
  }

  public class GetTrackLayers extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers> {

    private static final String REST_PATH = "getTrackLayers/{routeId}";

    protected GetTrackLayers(Long routeId) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers.class);
      this.routeId = Preconditions.checkNotNull(routeId, "Required parameter routeId must be specified.");
    }

    @Key
    private Long routeId;

    @Override
    public GetTrackLayers set(String parameterName, Object value) {
      return (GetTrackLayers) super.set(parameterName, value);
    }
  }

  // GET getTrackReviews/{trackId}
  public GetTrackReviews getTrackReviews(Long trackId) throws IOException {
    // Read side for reviewTrack. Reviews are fetched by the path trackId and parsed into
    // TrackReviewEntityCollection.
    GetTrackReviews result = new GetTrackReviews(trackId);
    initialize(result);
    return result;
  }

  public class GetTrackReviews extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.TrackReviewEntityCollection> {

    private static final String REST_PATH = "getTrackReviews/{trackId}";

    protected GetTrackReviews(Long trackId) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.TrackReviewEntityCollection.class);
      this.trackId = Preconditions.checkNotNull(trackId, "Required parameter trackId must be specified.");
    }

    @Key
    private Long trackId;

    @Override
    public GetTrackReviews set(String parameterName, Object value) {
      return (GetTrackReviews) super.set(parameterName, value);
    }
  }

  // GET getTracksByFilterV2; required query: activityTypes, diffLevels; optional query: area, roundTrip, userId, trackDuration
  public GetTracksByFilterV2 getTracksByFilterV2(String activityTypes, String diffLevels) throws IOException {
    // Takes only the two required filters. area, roundTrip, userId and trackDuration start null
    // and can be added through the chained setters before execution; each is left out of the query
    // while null.
    GetTracksByFilterV2 result = new GetTracksByFilterV2(activityTypes, diffLevels);
    initialize(result);
    return result;
  }

  public class GetTracksByFilterV2 extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.TrackResultCollection> {

    private static final String REST_PATH = "getTracksByFilterV2";

    protected GetTracksByFilterV2(String activityTypes, String diffLevels) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.TrackResultCollection.class);
      // activityTypes and diffLevels are single Strings. Nothing here splits or joins them, so any
      // list format they carry must be built by the caller.
      this.activityTypes = Preconditions.checkNotNull(activityTypes, "Required parameter activityTypes must be specified.");
      this.diffLevels = Preconditions.checkNotNull(diffLevels, "Required parameter diffLevels must be specified.");
    }

    @Key
    private String activityTypes;

    @Key
    private String diffLevels;

    @Key
    private String area;

    public String getArea() {
      return area;
    }

    /**
     * Returns this so optional filters chain, for example getTracksByFilterV2(a,
     * d).setArea(x).setRoundTrip(true). Setting null again drops the parameter from the query.
     */
    public GetTracksByFilterV2 setArea(String area) {
      this.area = area;
      return this;
    }

    @Key
    private Boolean roundTrip;

    public Boolean getRoundTrip() {
      return roundTrip;
    }

    public GetTracksByFilterV2 setRoundTrip(Boolean roundTrip) {
      this.roundTrip = roundTrip;
      return this;
    }

    /**
     * Unlike the Long user ids in other requests, this filter is a String, so a numeric id must be
     * turned into text by the caller.
     */
    @Key
    private String userId;

    public String getUserId() {
      return userId;
    }

    public GetTracksByFilterV2 setUserId(String userId) {
      this.userId = userId;
      return this;
    }

    @Key
    private String trackDuration;

    public String getTrackDuration() {
      return trackDuration;
    }

    public GetTracksByFilterV2 setTrackDuration(String trackDuration) {
      this.trackDuration = trackDuration;
      return this;
    }

    @Override
    public GetTracksByFilterV2 set(String parameterName, Object value) {
      return (GetTracksByFilterV2) super.set(parameterName, value);
    }
  }

  // GET getTripGroup/{groupId}
  public GetTripGroup getTripGroup(Long groupId) throws IOException {
    // A single required Long groupId in the path. The answer is parsed into TripGroupData.
    GetTripGroup result = new GetTripGroup(groupId);
    initialize(result);
    return result;
  }

  public class GetTripGroup extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.TripGroupData> {

    private static final String REST_PATH = "getTripGroup/{groupId}";

    protected GetTripGroup(Long groupId) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.TripGroupData.class);
      this.groupId = Preconditions.checkNotNull(groupId, "Required parameter groupId must be specified.");
    }

    @Key
    private Long groupId;

    @Override
    public GetTripGroup set(String parameterName, Object value) {
      return (GetTripGroup) super.set(parameterName, value);
    }
  }

  // GET getUserByMail; required query: mail
  public GetUserByMail getUserByMail(String mail) throws IOException {
    // mail has no placeholder in REST_PATH, so the address is sent in the query string as mail
    // rather than as a path segment.
    GetUserByMail result = new GetUserByMail(mail);
    initialize(result);
    return result;
  }

  public class GetUserByMail extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser> {

    private static final String REST_PATH = "getUserByMail";

    protected GetUserByMail(String mail) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser.class);
      this.mail = Preconditions.checkNotNull(mail, "Required parameter mail must be specified.");
    }

    @Key
    private String mail;

    @Override
    public GetUserByMail set(String parameterName, Object value) {
      return (GetUserByMail) super.set(parameterName, value);
    }
  }

  // GET getUserMapItemsLike/{userId}
  public GetUserMapItemsLike getUserMapItemsLike(Long userId) throws IOException {
    // A single userId in the path. The answer is parsed into MapItemLikeEntityCollection, the
    // collection form of what likeMapItem returns.
    GetUserMapItemsLike result = new GetUserMapItemsLike(userId);
    initialize(result);
    return result;
  }

  public class GetUserMapItemsLike extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.MapItemLikeEntityCollection> {

    private static final String REST_PATH = "getUserMapItemsLike/{userId}";

    protected GetUserMapItemsLike(Long userId) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.MapItemLikeEntityCollection.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Key
    private Long userId;

    @Override
    public GetUserMapItemsLike set(String parameterName, Object value) {
      return (GetUserMapItemsLike) super.set(parameterName, value);
    }
  }

  // GET getUserNavigation/{userId}
  public GetUserNavigation getUserNavigation(Long userId) throws IOException {
    // Lists navigations for one userId. getUserNavigationById fetches a single entry of the same
    // kind.
    GetUserNavigation result = new GetUserNavigation(userId);
    initialize(result);
    return result;
  }

  public class GetUserNavigation extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.NavigationCollection> {

    private static final String REST_PATH = "getUserNavigation/{userId}";

    protected GetUserNavigation(Long userId) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.NavigationCollection.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Key
    private Long userId;

    @Override
    public GetUserNavigation set(String parameterName, Object value) {
      return (GetUserNavigation) super.set(parameterName, value);
    }
  }

  // GET getUserNavigationById/{navigationId}/{userId}
  public GetUserNavigationById getUserNavigationById(Long navigationId, Long userId) throws IOException {
    // The order here is navigationId then userId, the reverse of deleteUserNavigation and
    // updateUserNavigation, and the placeholders follow the same reversed order.
    GetUserNavigationById result = new GetUserNavigationById(navigationId, userId);
    initialize(result);
    return result;
  }

  public class GetUserNavigationById extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.Navigation> {

    private static final String REST_PATH = "getUserNavigationById/{navigationId}/{userId}";

    protected GetUserNavigationById(Long navigationId, Long userId) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.Navigation.class);
      this.navigationId = Preconditions.checkNotNull(navigationId, "Required parameter navigationId must be specified.");
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Key
    private Long navigationId;

    @Key
    private Long userId;

    @Override
    public GetUserNavigationById set(String parameterName, Object value) {
      return (GetUserNavigationById) super.set(parameterName, value);
    }
  }

  // GET getUserTracks/{userId}
  public GetUserTracks getUserTracks(Long userId) throws IOException {
    // userId is the only value sent. For an incremental fetch, getUserTracksByModificationDate
    // adds a DateTime to the same kind of query.
    GetUserTracks result = new GetUserTracks(userId);
    initialize(result);
    return result;
  }

  public class GetUserTracks extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.TrackResultCollection> {

    private static final String REST_PATH = "getUserTracks/{userId}";

    protected GetUserTracks(Long userId) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.TrackResultCollection.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Key
    private Long userId;

    @Override
    public GetUserTracks set(String parameterName, Object value) {
      return (GetUserTracks) super.set(parameterName, value);
    }
  }

  // GET getUserTracksByModificationDate/{userId}; required query: modifiedSince
  public GetUserTracksByModificationDate getUserTracksByModificationDate(Long userId, DateTime modifiedSince) throws IOException {
    // userId fills the path while modifiedSince goes to the query as RFC 3339 text. Both are
    // required and are checked in the constructor, in that order.
    GetUserTracksByModificationDate result = new GetUserTracksByModificationDate(userId, modifiedSince);
    initialize(result);
    return result;
  }

  public class GetUserTracksByModificationDate extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.TrackResultCollection> {

    private static final String REST_PATH = "getUserTracksByModificationDate/{userId}";

    protected GetUserTracksByModificationDate(Long userId, DateTime modifiedSince) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.TrackResultCollection.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
      this.modifiedSince = Preconditions.checkNotNull(modifiedSince, "Required parameter modifiedSince must be specified.");
    }

    @Key
    private Long userId;

    @Key
    private DateTime modifiedSince;

    @Override
    public GetUserTracksByModificationDate set(String parameterName, Object value) {
      return (GetUserTracksByModificationDate) super.set(parameterName, value);
    }
  }

  // GET getUserTracksFavorites/{userId}
  public GetUserTracksFavorites getUserTracksFavorites(Long userId) throws IOException {
    // The answer is parsed into FavoriteTrackEntityCollection. syncTracksFavorites is the write
    // side for the same favorites data.
    GetUserTracksFavorites result = new GetUserTracksFavorites(userId);
    initialize(result);
    return result;
  }

  public class GetUserTracksFavorites extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.FavoriteTrackEntityCollection> {

    private static final String REST_PATH = "getUserTracksFavorites/{userId}";

    protected GetUserTracksFavorites(Long userId) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.FavoriteTrackEntityCollection.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Key
    private Long userId;

    @Override
    public GetUserTracksFavorites set(String parameterName, Object value) {
      return (GetUserTracksFavorites) super.set(parameterName, value);
    }
  }

  // GET getUsersLocationByGroupId/{groupId}
  public GetUsersLocationByGroupId getUsersLocationByGroupId(String groupId) throws IOException {
    // groupId is a String here, while getTripGroup, leaveTheGroupV2 and reportUserLocation take it
    // as a Long. Callers holding a Long must convert it.
    GetUsersLocationByGroupId result = new GetUsersLocationByGroupId(groupId);
    initialize(result);
    return result;
  }

  public class GetUsersLocationByGroupId extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.UserLocationResponseCollection> {

    private static final String REST_PATH = "getUsersLocationByGroupId/{groupId}";

    protected GetUsersLocationByGroupId(String groupId) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.UserLocationResponseCollection.class);
      this.groupId = Preconditions.checkNotNull(groupId, "Required parameter groupId must be specified.");
    }

    @Key
    private String groupId;

    @Override
    public GetUsersLocationByGroupId set(String parameterName, Object value) {
      return (GetUsersLocationByGroupId) super.set(parameterName, value);
    }
  }

  // POST importBalkNavigations; body ImportBalkNavigationsRequest
  public ImportBalkNavigations importBalkNavigations(com.appspot.brilliant_will_93906.offroadApi.model.ImportBalkNavigationsRequest content) throws IOException {
    // A body-only POST. The ImportBalkNavigationResponse reports the outcome, and no path or query
    // values are needed.
    ImportBalkNavigations result = new ImportBalkNavigations(content);
    initialize(result);
    return result;
  }

  public class ImportBalkNavigations extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.ImportBalkNavigationResponse> {

    private static final String REST_PATH = "importBalkNavigations";

    protected ImportBalkNavigations(com.appspot.brilliant_will_93906.offroadApi.model.ImportBalkNavigationsRequest content) {
      super(OffroadApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.offroadApi.model.ImportBalkNavigationResponse.class);
    }

    @Override
    public ImportBalkNavigations set(String parameterName, Object value) {
      return (ImportBalkNavigations) super.set(parameterName, value);
    }
  }

  // POST insertMapItem; optional query: relatedGroupId, trackId; body MapItem
  public InsertMapItem insertMapItem(com.appspot.brilliant_will_93906.offroadApi.model.MapItem content) throws IOException {
    // The optional relatedGroupId and trackId start null and, if left unset, are left out of the
    // query, so a plain insert sends only the MapItem body.
    InsertMapItem result = new InsertMapItem(content);
    initialize(result);
    return result;
  }

  public class InsertMapItem extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.MapItem> {

    private static final String REST_PATH = "insertMapItem";

    protected InsertMapItem(com.appspot.brilliant_will_93906.offroadApi.model.MapItem content) {
      // Request and response share the MapItem model, so one class describes both what is posted
      // and what comes back.
      super(OffroadApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.offroadApi.model.MapItem.class);
    }

    @Key
    private Long relatedGroupId;

    public Long getRelatedGroupId() {
      return relatedGroupId;
    }

    public InsertMapItem setRelatedGroupId(Long relatedGroupId) {
      this.relatedGroupId = relatedGroupId;
      return this;
    }

    @Key
    private Long trackId;

    public Long getTrackId() {
      return trackId;
    }

    public InsertMapItem setTrackId(Long trackId) {
      this.trackId = trackId;
      return this;
    }

    @Override
    public InsertMapItem set(String parameterName, Object value) {
      return (InsertMapItem) super.set(parameterName, value);
    }
  }

  // POST insertNavigationLayers/{navigationId}/{userId}; optional query: watcherRegId; body TrackLayers
  public InsertNavigationLayers insertNavigationLayers(Long navigationId, Long userId, com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers content) throws IOException {
    // navigationId and userId are required path values. Neither the TrackLayers body nor the
    // optional watcherRegId is checked.
    InsertNavigationLayers result = new InsertNavigationLayers(navigationId, userId, content);
    initialize(result);
    return result;
  }

  public class InsertNavigationLayers extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "insertNavigationLayers/{navigationId}/{userId}";

    protected InsertNavigationLayers(Long navigationId, Long userId, com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers content) {
      super(OffroadApi.this, "POST", REST_PATH, content, Void.class);
      this.navigationId = Preconditions.checkNotNull(navigationId, "Required parameter navigationId must be specified.");
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Key
    private Long navigationId;

    @Key
    private Long userId;

    /**
     * Optional. When set it is appended to the query as watcherRegId, and when null the query
     * carries nothing for it.
     */
    @Key
    private String watcherRegId;

    public String getWatcherRegId() {
      return watcherRegId;
    }

    public InsertNavigationLayers setWatcherRegId(String watcherRegId) {
      this.watcherRegId = watcherRegId;
      return this;
    }

    @Override
    public InsertNavigationLayers set(String parameterName, Object value) {
      return (InsertNavigationLayers) super.set(parameterName, value);
    }
  }

  // GET isPrimaryDevice/{userId}; required query: regId
  public IsPrimaryDevice isPrimaryDevice(Long userId, String regId) throws IOException {
    // A GET with no body. userId fills the path, regId goes to the query, and the answer is parsed
    // into BooleanResponse.
    IsPrimaryDevice result = new IsPrimaryDevice(userId, regId);
    initialize(result);
    return result;
  }

  public class IsPrimaryDevice extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.BooleanResponse> {

    private static final String REST_PATH = "isPrimaryDevice/{userId}";

    protected IsPrimaryDevice(Long userId, String regId) {
      super(OffroadApi.this, "GET", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.BooleanResponse.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
      this.regId = Preconditions.checkNotNull(regId, "Required parameter regId must be specified.");
    }

    @Key
    private Long userId;

    @Key
    private String regId;

    @Override
    public IsPrimaryDevice set(String parameterName, Object value) {
      return (IsPrimaryDevice) super.set(parameterName, value);
    }
  }

  // POST joinTripV2/{userId}; required query: joinUrl
  public JoinTripV2 joinTripV2(Long userId, String joinUrl) throws IOException {
    // A POST with no body. joinUrl is passed as a query parameter, so the whole URL string travels
    // as one query value, and the response is NavigationData.
    JoinTripV2 result = new JoinTripV2(userId, joinUrl);
    initialize(result);
    return result;
  }

  public class JoinTripV2 extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.NavigationData> {

    private static final String REST_PATH = "joinTripV2/{userId}";

    protected JoinTripV2(Long userId, String joinUrl) {
      super(OffroadApi.this, "POST", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.NavigationData.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
      this.joinUrl = Preconditions.checkNotNull(joinUrl, "Required parameter joinUrl must be specified.");
    }

    @Key
    private Long userId;

    @Key
    private String joinUrl;

    @Override
    public JoinTripV2 set(String parameterName, Object value) {
      return (JoinTripV2) super.set(parameterName, value);
    }
  }

  // POST leaveTheGroupByNavigationIdAndCreateTrackFromNavigation/{userId}/{navigationId}
  public LeaveTheGroupByNavigationIdAndCreateTrackFromNavigation leaveTheGroupByNavigationIdAndCreateTrackFromNavigation(Long userId, Long navigationId) throws IOException {
    // Returns a Track, unlike leaveTheGroupV2, whose response is Void. userId comes before
    // navigationId in both the arguments and the path.
    LeaveTheGroupByNavigationIdAndCreateTrackFromNavigation result = new LeaveTheGroupByNavigationIdAndCreateTrackFromNavigation(userId, navigationId);
    initialize(result);
    return result;
  }

  public class LeaveTheGroupByNavigationIdAndCreateTrackFromNavigation extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.Track> {

    private static final String REST_PATH = "leaveTheGroupByNavigationIdAndCreateTrackFromNavigation/{userId}/{navigationId}";

    protected LeaveTheGroupByNavigationIdAndCreateTrackFromNavigation(Long userId, Long navigationId) {
      super(OffroadApi.this, "POST", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.Track.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
      this.navigationId = Preconditions.checkNotNull(navigationId, "Required parameter navigationId must be specified.");
    }

    @Key
    private Long userId;

    @Key
    private Long navigationId;

    @Override
    public LeaveTheGroupByNavigationIdAndCreateTrackFromNavigation set(String parameterName, Object value) {
      return (LeaveTheGroupByNavigationIdAndCreateTrackFromNavigation) super.set(parameterName, value);
    }
  }

  // POST leaveTheGroupV2/{groupId}
  public LeaveTheGroupV2 leaveTheGroupV2(Long groupId) throws IOException {
    // Only groupId is sent. The acting user is not among this request's values.
    LeaveTheGroupV2 result = new LeaveTheGroupV2(groupId);
    initialize(result);
    return result;
  }

  public class LeaveTheGroupV2 extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "leaveTheGroupV2/{groupId}";

    protected LeaveTheGroupV2(Long groupId) {
      super(OffroadApi.this, "POST", REST_PATH, null, Void.class);
      this.groupId = Preconditions.checkNotNull(groupId, "Required parameter groupId must be specified.");
    }

    @Key
    private Long groupId;

    @Override
    public LeaveTheGroupV2 set(String parameterName, Object value) {
      return (LeaveTheGroupV2) super.set(parameterName, value);
    }
  }

  // POST likeMapItem/{mapItemId}/{userId}; required query: like; optional query: likeEntityId
  public LikeMapItem likeMapItem(Long mapItemId, Long userId, Boolean like) throws IOException {
    // like is a required Boolean sent in the query, and likeEntityId is optional and sent only
    // when set. For example, likeMapItem/3/8 is sent with like=false and likeEntityId=12 in the
    // query. The answer is a single MapItemLikeEntity.
    LikeMapItem result = new LikeMapItem(mapItemId, userId, like);
    initialize(result);
    return result;
  }

  public class LikeMapItem extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.MapItemLikeEntity> {

    private static final String REST_PATH = "likeMapItem/{mapItemId}/{userId}";

    protected LikeMapItem(Long mapItemId, Long userId, Boolean like) {
      super(OffroadApi.this, "POST", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.MapItemLikeEntity.class);
      this.mapItemId = Preconditions.checkNotNull(mapItemId, "Required parameter mapItemId must be specified.");
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
      this.like = Preconditions.checkNotNull(like, "Required parameter like must be specified.");
    }

    @Key
    private Long mapItemId;

    @Key
    private Long userId;

    @Key
    private Boolean like;

    @Key
    private Long likeEntityId;

    public Long getLikeEntityId() {
      return likeEntityId;
    }

    public LikeMapItem setLikeEntityId(Long likeEntityId) {
      this.likeEntityId = likeEntityId;
      return this;
    }

    @Override
    public LikeMapItem set(String parameterName, Object value) {
      return (LikeMapItem) super.set(parameterName, value);
    }
  }

  // POST loginAnonymous; body TorleVoUser (mail, password)
  public LoginAnonymous loginAnonymous(com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser content) throws IOException {
    // The same TorleVoUser model serves as body and response type. Nothing is null-checked on the
    // way in, because there are no path or query values.
    LoginAnonymous result = new LoginAnonymous(content);
    initialize(result);
    return result;
  }

  public class LoginAnonymous extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser> {

    private static final String REST_PATH = "loginAnonymous";

    protected LoginAnonymous(com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser content) {
      super(OffroadApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser.class);
    }

    @Override
    public LoginAnonymous set(String parameterName, Object value) {
      return (LoginAnonymous) super.set(parameterName, value);
    }
  }

  // POST loginWithFirebase; optional query: anonymousUserId; body TorleVoUser (the user of the bearer token)
  public LoginWithFirebase loginWithFirebase(com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser content) throws IOException {
    // The body goes in unchecked. The only extra input is the optional anonymousUserId query
    // value.
    LoginWithFirebase result = new LoginWithFirebase(content);
    initialize(result);
    return result;
  }

  public class LoginWithFirebase extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser> {

    private static final String REST_PATH = "loginWithFirebase";

    protected LoginWithFirebase(com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser content) {
      super(OffroadApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser.class);
    }

    /**
     * Left null, no anonymousUserId query parameter is sent. When set, it travels beside the
     * TorleVoUser body in the same POST.
     */
    @Key
    private Long anonymousUserId;

    public Long getAnonymousUserId() {
      return anonymousUserId;
    }

    public LoginWithFirebase setAnonymousUserId(Long anonymousUserId) {
      this.anonymousUserId = anonymousUserId;
      return this;
    }

    @Override
    public LoginWithFirebase set(String parameterName, Object value) {
      return (LoginWithFirebase) super.set(parameterName, value);
    }
  }

  // POST publishNavigation/{userId}; optional query: isPrivate; body Navigation
  public PublishNavigation publishNavigation(Long userId, com.appspot.brilliant_will_93906.offroadApi.model.Navigation content) throws IOException {
    // userId is the only required value. The Navigation body is posted and the response is parsed
    // as a Track.
    PublishNavigation result = new PublishNavigation(userId, content);
    initialize(result);
    return result;
  }

  public class PublishNavigation extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.Track> {

    private static final String REST_PATH = "publishNavigation/{userId}";

    protected PublishNavigation(Long userId, com.appspot.brilliant_will_93906.offroadApi.model.Navigation content) {
      super(OffroadApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.offroadApi.model.Track.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Key
    private Long userId;

    /**
     * Acts as a tri-state Boolean. null omits it from the query, while true or false send
     * isPrivate=true or isPrivate=false.
     */
    @Key
    private Boolean isPrivate;

    public Boolean getIsPrivate() {
      return isPrivate;
    }

    public PublishNavigation setIsPrivate(Boolean isPrivate) {
      this.isPrivate = isPrivate;
      return this;
    }

    @Override
    public PublishNavigation set(String parameterName, Object value) {
      return (PublishNavigation) super.set(parameterName, value);
    }
  }

  // POST reportLocationForGroup; body LocationReportRequest
  public ReportLocationForGroup reportLocationForGroup(com.appspot.brilliant_will_93906.offroadApi.model.LocationReportRequest content) throws IOException {
    // A body-only POST with a Void response. All identifying data must travel inside the
    // LocationReportRequest.
    ReportLocationForGroup result = new ReportLocationForGroup(content);
    initialize(result);
    return result;
  }

  public class ReportLocationForGroup extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "reportLocationForGroup";

    protected ReportLocationForGroup(com.appspot.brilliant_will_93906.offroadApi.model.LocationReportRequest content) {
      super(OffroadApi.this, "POST", REST_PATH, content, Void.class);
    }

    @Override
    public ReportLocationForGroup set(String parameterName, Object value) {
      return (ReportLocationForGroup) super.set(parameterName, value);
    }
  }

  // POST reportUserLocation/{groupId}; required query: mail; body GeoPt
  public ReportUserLocation reportUserLocation(String mail, Long groupId, com.appspot.brilliant_will_93906.offroadApi.model.GeoPt content) throws IOException {
    // The arguments run mail, groupId, body, but only groupId is in the path. mail goes to the
    // query string and the GeoPt position is the JSON body.
    ReportUserLocation result = new ReportUserLocation(mail, groupId, content);
    initialize(result);
    return result;
  }

  public class ReportUserLocation extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "reportUserLocation/{groupId}";

    protected ReportUserLocation(String mail, Long groupId, com.appspot.brilliant_will_93906.offroadApi.model.GeoPt content) {
      super(OffroadApi.this, "POST", REST_PATH, content, Void.class);
      this.mail = Preconditions.checkNotNull(mail, "Required parameter mail must be specified.");
      this.groupId = Preconditions.checkNotNull(groupId, "Required parameter groupId must be specified.");
    }

    @Key
    private String mail;

    @Key
    private Long groupId;

    @Override
    public ReportUserLocation set(String parameterName, Object value) {
      return (ReportUserLocation) super.set(parameterName, value);
    }
  }

  // POST reviewTrack; body TrackReviewEntity
  public ReviewTrack reviewTrack(com.appspot.brilliant_will_93906.offroadApi.model.TrackReviewEntity content) throws IOException {
    // A body-only POST with a Void response. The track concerned is identified only inside the
    // TrackReviewEntity.
    ReviewTrack result = new ReviewTrack(content);
    initialize(result);
    return result;
  }

  public class ReviewTrack extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "reviewTrack";

    protected ReviewTrack(com.appspot.brilliant_will_93906.offroadApi.model.TrackReviewEntity content) {
      super(OffroadApi.this, "POST", REST_PATH, content, Void.class);
    }

    @Override
    public ReviewTrack set(String parameterName, Object value) {
      return (ReviewTrack) super.set(parameterName, value);
    }
  }

  // POST starMapItem/{mapItemId}
  public StarMapItem starMapItem(Long mapItemId) throws IOException {
    // A POST with no body. The item is named by the path mapItemId, and the response is parsed
    // into a MapItem.
    StarMapItem result = new StarMapItem(mapItemId);
    initialize(result);
    return result;
  }

  public class StarMapItem extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.MapItem> {

    private static final String REST_PATH = "starMapItem/{mapItemId}";

    protected StarMapItem(Long mapItemId) {
      super(OffroadApi.this, "POST", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.MapItem.class);
      this.mapItemId = Preconditions.checkNotNull(mapItemId, "Required parameter mapItemId must be specified.");
    }

    @Key
    private Long mapItemId;

    @Override
    public StarMapItem set(String parameterName, Object value) {
      return (StarMapItem) super.set(parameterName, value);
    }
  }

  // POST syncNavigationV2/{userId}; body Navigation
  public SyncNavigationV2 syncNavigationV2(Long userId, com.appspot.brilliant_will_93906.offroadApi.model.Navigation content) throws IOException {
    // Posts a Navigation body for the path userId and expects NavigationData back, the same
    // response model as joinTripV2 and watchTripV2.
    SyncNavigationV2 result = new SyncNavigationV2(userId, content);
    initialize(result);
    return result;
  }

  public class SyncNavigationV2 extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.NavigationData> {

    private static final String REST_PATH = "syncNavigationV2/{userId}";

    protected SyncNavigationV2(Long userId, com.appspot.brilliant_will_93906.offroadApi.model.Navigation content) {
      super(OffroadApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.offroadApi.model.NavigationData.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Key
    private Long userId;

    @Override
    public SyncNavigationV2 set(String parameterName, Object value) {
      return (SyncNavigationV2) super.set(parameterName, value);
    }
  }

  // POST syncTracksFavorites; body TracksFavoriteSyncRequest
  public SyncTracksFavorites syncTracksFavorites(com.appspot.brilliant_will_93906.offroadApi.model.TracksFavoriteSyncRequest content) throws IOException {
    // Request and response are separate models, TracksFavoriteSyncRequest and
    // TracksFavoriteSyncResponse, and no path or query values are sent.
    SyncTracksFavorites result = new SyncTracksFavorites(content);
    initialize(result);
    return result;
  }

  public class SyncTracksFavorites extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.TracksFavoriteSyncResponse> {

    private static final String REST_PATH = "syncTracksFavorites";

    protected SyncTracksFavorites(com.appspot.brilliant_will_93906.offroadApi.model.TracksFavoriteSyncRequest content) {
      super(OffroadApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.offroadApi.model.TracksFavoriteSyncResponse.class);
    }

    @Override
    public SyncTracksFavorites set(String parameterName, Object value) {
      return (SyncTracksFavorites) super.set(parameterName, value);
    }
  }

  // POST updateMapItem; body MapItem
  public UpdateMapItem updateMapItem(com.appspot.brilliant_will_93906.offroadApi.model.MapItem content) throws IOException {
    // Has no path values, so which item is updated is carried only inside the MapItem body.
    UpdateMapItem result = new UpdateMapItem(content);
    initialize(result);
    return result;
  }

  public class UpdateMapItem extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.MapItem> {

    private static final String REST_PATH = "updateMapItem";

    protected UpdateMapItem(com.appspot.brilliant_will_93906.offroadApi.model.MapItem content) {
      super(OffroadApi.this, "POST", REST_PATH, content, com.appspot.brilliant_will_93906.offroadApi.model.MapItem.class);
    }

    @Override
    public UpdateMapItem set(String parameterName, Object value) {
      return (UpdateMapItem) super.set(parameterName, value);
    }
  }

  // POST updateTrackFields; body UpdateTrackRequest
  public UpdateTrackFields updateTrackFields(com.appspot.brilliant_will_93906.offroadApi.model.UpdateTrackRequest content) throws IOException {
    // A body-only POST with a Void response. The track to change is named only within the
    // UpdateTrackRequest.
    UpdateTrackFields result = new UpdateTrackFields(content);
    initialize(result);
    return result;
  }

  public class UpdateTrackFields extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "updateTrackFields";

    protected UpdateTrackFields(com.appspot.brilliant_will_93906.offroadApi.model.UpdateTrackRequest content) {
      super(OffroadApi.this, "POST", REST_PATH, content, Void.class);
    }

    @Override
    public UpdateTrackFields set(String parameterName, Object value) {
      return (UpdateTrackFields) super.set(parameterName, value);
    }
  }

  // POST updateUserById/{userId}; body TorleVoUser
  public UpdateUserById updateUserById(Long userId, com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser content) throws IOException {
    // userId in the path names the account, and the TorleVoUser body is posted as given. No model
    // comes back.
    UpdateUserById result = new UpdateUserById(userId, content);
    initialize(result);
    return result;
  }

  public class UpdateUserById extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "updateUserById/{userId}";

    protected UpdateUserById(Long userId, com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser content) {
      super(OffroadApi.this, "POST", REST_PATH, content, Void.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Key
    private Long userId;

    @Override
    public UpdateUserById set(String parameterName, Object value) {
      return (UpdateUserById) super.set(parameterName, value);
    }
  }

  // POST updateUserNavigation/{userId}/{navigationId}; body Navigation
  public UpdateUserNavigation updateUserNavigation(Long userId, Long navigationId, com.appspot.brilliant_will_93906.offroadApi.model.Navigation content) throws IOException {
    // The path order is userId then navigationId, like deleteUserNavigation, with the Navigation
    // body sent as JSON and a Void response.
    UpdateUserNavigation result = new UpdateUserNavigation(userId, navigationId, content);
    initialize(result);
    return result;
  }

  public class UpdateUserNavigation extends OffroadApiRequest<Void> {

    private static final String REST_PATH = "updateUserNavigation/{userId}/{navigationId}";

    protected UpdateUserNavigation(Long userId, Long navigationId, com.appspot.brilliant_will_93906.offroadApi.model.Navigation content) {
      super(OffroadApi.this, "POST", REST_PATH, content, Void.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
      this.navigationId = Preconditions.checkNotNull(navigationId, "Required parameter navigationId must be specified.");
    }

    @Key
    private Long userId;

    @Key
    private Long navigationId;

    @Override
    public UpdateUserNavigation set(String parameterName, Object value) {
      return (UpdateUserNavigation) super.set(parameterName, value);
    }
  }

  // POST updateUserRegId/{userId}; required query: regId
  public UpdateUserRegId updateUserRegId(Long userId, String regId) throws IOException {
    // A POST without a body. regId travels in the query, and the TorleVoUser in the response is
    // parsed as the result.
    UpdateUserRegId result = new UpdateUserRegId(userId, regId);
    initialize(result);
    return result;
  }

  public class UpdateUserRegId extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser> {

    private static final String REST_PATH = "updateUserRegId/{userId}";

    protected UpdateUserRegId(Long userId, String regId) {
      super(OffroadApi.this, "POST", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser.class);
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
      this.regId = Preconditions.checkNotNull(regId, "Required parameter regId must be specified.");
    }

    @Key
    private Long userId;

    @Key
    private String regId;

    @Override
    public UpdateUserRegId set(String parameterName, Object value) {
      return (UpdateUserRegId) super.set(parameterName, value);
    }
  }

  // POST watchTripV2; required query: watchUrl
  public WatchTripV2 watchTripV2(String watchUrl) throws IOException {
    // Has no path values. watchUrl is the only input, sent as a query value, and the answer is
    // NavigationData as in joinTripV2.
    WatchTripV2 result = new WatchTripV2(watchUrl);
    initialize(result);
    return result;
  }

  public class WatchTripV2 extends OffroadApiRequest<com.appspot.brilliant_will_93906.offroadApi.model.NavigationData> {

    private static final String REST_PATH = "watchTripV2";

    protected WatchTripV2(String watchUrl) {
      super(OffroadApi.this, "POST", REST_PATH, null, com.appspot.brilliant_will_93906.offroadApi.model.NavigationData.class);
      this.watchUrl = Preconditions.checkNotNull(watchUrl, "Required parameter watchUrl must be specified.");
    }

    @Key
    private String watchUrl;

    @Override
    public WatchTripV2 set(String parameterName, Object value) {
      return (WatchTripV2) super.set(parameterName, value);
    }
  }

  /** Builder for {@link OffroadApi}. */
  public static final class Builder extends AbstractGoogleJsonClient.Builder {

    /**
     * The three arguments go straight to the library builder together with the default root URL
     * and service path. Any setter below can override them before build.
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // false: no legacy "data" envelope around request and response bodies.
      super(transport, jsonFactory, DEFAULT_ROOT_URL, DEFAULT_SERVICE_PATH, httpRequestInitializer, false);
      // Installed here so every builder starts with the default batch path. setBatchPath can still
      // replace it before build.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    @Override
    public OffroadApi build() {
      // Each call creates a new client from the builder's current settings. Changing the builder
      // afterwards does not alter clients already built.
      return new OffroadApi(this);
    }

    /**
     * This and the overrides below only narrow the return type to Builder, so chained calls keep
     * access to setOffroadApiRequestInitializer.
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

    /**
     * These switches govern library-side validation only. The null checks in the request
     * constructors above call Preconditions directly and run regardless.
     */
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
     * Accepts only an OffroadApiRequestInitializer. The value is applied to every request through
     * initialize in each factory method.
     */
    public Builder setOffroadApiRequestInitializer(
        OffroadApiRequestInitializer offroadapiRequestInitializer) {
      // Same slot as setGoogleClientRequestInitializer; the last call wins.
      return (Builder) super.setGoogleClientRequestInitializer(offroadapiRequestInitializer);
    }

    /**
     * Accepts any GoogleClientRequestInitializer. Because it fills the same slot, it can replace
     * an initializer set through setOffroadApiRequestInitializer.
     */
    @Override
    public Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
