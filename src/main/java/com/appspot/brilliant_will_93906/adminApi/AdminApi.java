package com.appspot.brilliant_will_93906.adminApi;

import com.appspot.brilliant_will_93906.adminApi.model.BooleanResponse;
import com.appspot.brilliant_will_93906.adminApi.model.CriticalErrorCollection;
import com.appspot.brilliant_will_93906.adminApi.model.StringResponse;
import com.appspot.brilliant_will_93906.adminApi.model.StringResponseCollection;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import java.io.IOException;

public class AdminApi extends AbstractGoogleJsonClient {

    static {
        // Runs once when the class loads and throws IllegalStateException unless google-api-client
        // is major version 1 at minor version 15 or later, so a mismatched library fails here
        // rather than on the first request.
        com.google.api.client.util.Preconditions.checkState(
                com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
                "You are currently running with version %s of google-api-client. " +
                        "You need at least version 1.15 of google-api-client to run version " +
                        "1.25.0 of the adminApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
    }

    /**
     * The default encoded root URL of the service.
     */
    public static final String DEFAULT_ROOT_URL = "https://api-host.example/_ah/api/";

    /**
     * The default encoded service path of the service.
     */
    public static final String DEFAULT_SERVICE_PATH = "adminApi/v1/";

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
    public AdminApi(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
                    com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
        // Goes through Builder so this constructor gets the same defaults as Builder: the root
        // URL, the service path and the "batch" path.
        this(new Builder(transport, jsonFactory, httpRequestInitializer));
    }

    /**
     * @param builder builder
     */
    AdminApi(Builder builder) {
        // Every client setting (transport, JSON factory, URLs, initializers) is taken from the
        // builder at this point.
        super(builder);
    }

    /**
     * This override only calls the base class. The base class applies the request initializer set
     * on the Builder, if there is one.
     */
    @Override
    protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
        super.initialize(httpClientRequest);
    }

    /**
     * Create a request for the method "approveUserTracks".
     *
     * This request holds the parameters needed by the adminapi server.  After setting any optional
     * parameters, call the {@link ApproveUserTracks#execute()} method to invoke the remote operation.
     *
     * @return the request
     */
    public ApproveUserTracks approveUserTracks(Long userId) throws IOException {
        // Every factory method builds the request and then initializes it before returning it.
        // Initializer values such as key or userIp are therefore set first, and any setter the
        // caller chains afterwards overwrites them.
        ApproveUserTracks result = new ApproveUserTracks(userId);
        initialize(result);
        return result;
    }

    /**
     * GET request. Its response body is parsed into StringResponseCollection.
     */
    public class ApproveUserTracks extends AdminApiRequest<StringResponseCollection> {

        private static final String REST_PATH = "user/{userId}/approve";

        /**
         * Create a request for the method "approveUserTracks".
         *
         * This request holds the parameters needed by the the adminapi server.  After setting any
         * optional parameters, call the {@link ApproveUserTracks#execute()} method to invoke the remote
         * operation. <p> {@link
         * AdminApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         */
        protected ApproveUserTracks(Long userId) {
            // None of these requests send a body, so the content argument is always null. The
            // class argument decides what the response JSON is parsed into.
            super(AdminApi.this, "GET", REST_PATH, null, StringResponseCollection.class);
            // A null id throws NullPointerException with this message before any request exists.
            // The setter below has no such check.
            this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
        }

        /**
         * The base class keeps HEAD support protected. This override makes it public for this GET
         * request. The POST request GetUserCriticalError has no such override.
         */
        @Override
        public HttpResponse executeUsingHead() throws IOException {
            return super.executeUsingHead();
        }

        @Override
        public HttpRequest buildHttpRequestUsingHead() throws IOException {
            return super.buildHttpRequestUsingHead();
        }

        /**
         * Each of these setters repeats the base setter and casts the result, so chained calls
         * keep the ApproveUserTracks type.
         */
        @Override
        public ApproveUserTracks setAlt(String alt) {
            return (ApproveUserTracks) super.setAlt(alt);
        }

        @Override
        public ApproveUserTracks setFields(String fields) {
            return (ApproveUserTracks) super.setFields(fields);
        }

        @Override
        public ApproveUserTracks setKey(String key) {
            return (ApproveUserTracks) super.setKey(key);
        }

        @Override
        public ApproveUserTracks setOauthToken(String oauthToken) {
            return (ApproveUserTracks) super.setOauthToken(oauthToken);
        }

        @Override
        public ApproveUserTracks setPrettyPrint(Boolean prettyPrint) {
            return (ApproveUserTracks) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public ApproveUserTracks setQuotaUser(String quotaUser) {
            return (ApproveUserTracks) super.setQuotaUser(quotaUser);
        }

        @Override
        public ApproveUserTracks setUserIp(String userIp) {
            return (ApproveUserTracks) super.setUserIp(userIp);
        }

        /**
         * The wire name comes from the field name. Renaming the field would stop the {userId} path
         * variable from being filled.
         */
        @Key
        private Long userId;

        public Long getUserId() {
            return userId;
        }

        public ApproveUserTracks setUserId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Sets any parameter by its wire name. Setting "userId" this way has the same effect as
         * setUserId.
         */
        @Override
        public ApproveUserTracks set(String parameterName, Object value) {
            return (ApproveUserTracks) super.set(parameterName, value);
        }
    }

    /**
     * Create a request for the method "cleanUserEmptyTracks".
     *
     * This request holds the parameters needed by the adminapi server.  After setting any optional
     * parameters, call the {@link CleanUserEmptyTracks#execute()} method to invoke the remote operation.
     *
     * @return the request
     */
    public CleanUserEmptyTracks cleanUserEmptyTracks(Long userId) throws IOException {
        CleanUserEmptyTracks result = new CleanUserEmptyTracks(userId);
        initialize(result);
        return result;
    }

    /**
     * Same shape as ApproveUserTracks, but it sends the user id to a different path.
     */
    public class CleanUserEmptyTracks extends AdminApiRequest<StringResponseCollection> {

        /**
         * The path keeps its trailing slash. With userId 7 the request goes to "track/7/clean/".
         */
        private static final String REST_PATH = "track/{userId}/clean/";

        /**
         * Create a request for the method "cleanUserEmptyTracks".
         *
         * This request holds the parameters needed by the the adminapi server.  After setting any
         * optional parameters, call the {@link CleanUserEmptyTracks#execute()} method to invoke the remote
         * operation. <p> {@link
         * AdminApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         */
        protected CleanUserEmptyTracks(Long userId) {
            super(AdminApi.this, "GET", REST_PATH, null, StringResponseCollection.class);
            this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
        }

        @Override
        public HttpResponse executeUsingHead() throws IOException {
            return super.executeUsingHead();
        }

        @Override
        public HttpRequest buildHttpRequestUsingHead() throws IOException {
            return super.buildHttpRequestUsingHead();
        }

        @Override
        public CleanUserEmptyTracks setAlt(String alt) {
            return (CleanUserEmptyTracks) super.setAlt(alt);
        }

        @Override
        public CleanUserEmptyTracks setFields(String fields) {
            return (CleanUserEmptyTracks) super.setFields(fields);
        }

        @Override
        public CleanUserEmptyTracks setKey(String key) {
            return (CleanUserEmptyTracks) super.setKey(key);
        }

        @Override
        public CleanUserEmptyTracks setOauthToken(String oauthToken) {
            return (CleanUserEmptyTracks) super.setOauthToken(oauthToken);
        }

        @Override
        public CleanUserEmptyTracks setPrettyPrint(Boolean prettyPrint) {
            return (CleanUserEmptyTracks) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public CleanUserEmptyTracks setQuotaUser(String quotaUser) {
            return (CleanUserEmptyTracks) super.setQuotaUser(quotaUser);
        }

        @Override
        public CleanUserEmptyTracks setUserIp(String userIp) {
            return (CleanUserEmptyTracks) super.setUserIp(userIp);
        }

        @Key
        private Long userId;

        public Long getUserId() {
            return userId;
        }

        public CleanUserEmptyTracks setUserId(Long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public CleanUserEmptyTracks set(String parameterName, Object value) {
            return (CleanUserEmptyTracks) super.set(parameterName, value);
        }
    }

    /**
     * Create a request for the method "decrypt".
     *
     * This request holds the parameters needed by the adminapi server.  After setting any optional
     * parameters, call the {@link Decrypt#execute()} method to invoke the remote operation.
     *
     * @return the request
     */
    public Decrypt decrypt(String encryptedText) throws IOException {
        Decrypt result = new Decrypt(encryptedText);
        initialize(result);
        return result;
    }

    /**
     * The response is a single StringResponse, not a collection.
     */
    public class Decrypt extends AdminApiRequest<StringResponse> {

        /**
         * The path has no template variable, so encryptedText is sent as the query parameter
         * encrypted_text.
         */
        private static final String REST_PATH = "decrypt";

        /**
         * Create a request for the method "decrypt".
         *
         * This request holds the parameters needed by the the adminapi server.  After setting any
         * optional parameters, call the {@link Decrypt#execute()} method to invoke the remote operation.
         * <p> {@link AdminApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         */
        protected Decrypt(String encryptedText) {
            super(AdminApi.this, "GET", REST_PATH, null, StringResponse.class);
            // Only null is rejected here. An empty string passes and is sent.
            this.encryptedText = Preconditions.checkNotNull(encryptedText, "Required parameter encryptedText must be specified.");
        }

        @Override
        public HttpResponse executeUsingHead() throws IOException {
            return super.executeUsingHead();
        }

        @Override
        public HttpRequest buildHttpRequestUsingHead() throws IOException {
            return super.buildHttpRequestUsingHead();
        }

        @Override
        public Decrypt setAlt(String alt) {
            return (Decrypt) super.setAlt(alt);
        }

        @Override
        public Decrypt setFields(String fields) {
            return (Decrypt) super.setFields(fields);
        }

        @Override
        public Decrypt setKey(String key) {
            return (Decrypt) super.setKey(key);
        }

        @Override
        public Decrypt setOauthToken(String oauthToken) {
            return (Decrypt) super.setOauthToken(oauthToken);
        }

        @Override
        public Decrypt setPrettyPrint(Boolean prettyPrint) {
            return (Decrypt) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public Decrypt setQuotaUser(String quotaUser) {
            return (Decrypt) super.setQuotaUser(quotaUser);
        }

        @Override
        public Decrypt setUserIp(String userIp) {
            return (Decrypt) super.setUserIp(userIp);
        }

        /**
         * The explicit key fixes the wire name to encrypted_text, whatever this field is called.
         */
        @Key("encrypted_text")
        private String encryptedText;

        public String getEncryptedText() {
            return encryptedText;
        }

        public Decrypt setEncryptedText(String encryptedText) {
            this.encryptedText = encryptedText;
            return this;
        }

        @Override
        public Decrypt set(String parameterName, Object value) {
            return (Decrypt) super.set(parameterName, value);
        }
    }

    /**
     * Create a request for the method "encrypt".
     *
     * This request holds the parameters needed by the adminapi server.  After setting any optional
     * parameters, call the {@link Encrypt#execute()} method to invoke the remote operation.
     *
     * @return the request
     */
    public Encrypt encrypt(String plainText) throws IOException {
        Encrypt result = new Encrypt(plainText);
        initialize(result);
        return result;
    }

    /**
     * Mirrors Decrypt: the input goes out as a query parameter and a single StringResponse comes
     * back.
     */
    public class Encrypt extends AdminApiRequest<StringResponse> {

        private static final String REST_PATH = "encrypt";

        /**
         * Create a request for the method "encrypt".
         *
         * This request holds the parameters needed by the the adminapi server.  After setting any optional
         * parameters, call the {@link Encrypt#execute()} method to invoke the remote operation. <p> {@link
         * AdminApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)} must
         * be called to initialize this instance immediately after invoking the constructor. </p>
         */
        protected Encrypt(String plainText) {
            super(AdminApi.this, "GET", REST_PATH, null, StringResponse.class);
            // Only null is rejected here. An empty string passes and is sent.
            this.plainText = Preconditions.checkNotNull(plainText, "Required parameter plainText must be specified.");
        }

        @Override
        public HttpResponse executeUsingHead() throws IOException {
            return super.executeUsingHead();
        }

        @Override
        public HttpRequest buildHttpRequestUsingHead() throws IOException {
            return super.buildHttpRequestUsingHead();
        }

        @Override
        public Encrypt setAlt(String alt) {
            return (Encrypt) super.setAlt(alt);
        }

        @Override
        public Encrypt setFields(String fields) {
            return (Encrypt) super.setFields(fields);
        }

        @Override
        public Encrypt setKey(String key) {
            return (Encrypt) super.setKey(key);
        }

        @Override
        public Encrypt setOauthToken(String oauthToken) {
            return (Encrypt) super.setOauthToken(oauthToken);
        }

        @Override
        public Encrypt setPrettyPrint(Boolean prettyPrint) {
            return (Encrypt) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public Encrypt setQuotaUser(String quotaUser) {
            return (Encrypt) super.setQuotaUser(quotaUser);
        }

        @Override
        public Encrypt setUserIp(String userIp) {
            return (Encrypt) super.setUserIp(userIp);
        }

        /**
         * The explicit key fixes the wire name to plain_text, whatever this field is called.
         */
        @Key("plain_text")
        private String plainText;

        public String getPlainText() {
            return plainText;
        }

        public Encrypt setPlainText(String plainText) {
            this.plainText = plainText;
            return this;
        }

        @Override
        public Encrypt set(String parameterName, Object value) {
            return (Encrypt) super.set(parameterName, value);
        }
    }

    /**
     * Create a request for the method "getUserCriticalError".
     *
     * This request holds the parameters needed by the adminapi server.  After setting any optional
     * parameters, call the {@link GetUserCriticalError#execute()} method to invoke the remote operation.
     *
     * @return the request
     */
    public GetUserCriticalError getUserCriticalError(String userMail) throws IOException {
        GetUserCriticalError result = new GetUserCriticalError(userMail);
        initialize(result);
        return result;
    }

    /**
     * The only POST request in this client. Because of that it leaves out the public HEAD
     * overrides the GET requests have.
     */
    public class GetUserCriticalError extends AdminApiRequest<CriticalErrorCollection> {

        /**
         * The mail address is placed in the path itself, not in the query.
         */
        private static final String REST_PATH = "errors/{userMail}";

        /**
         * Create a request for the method "getUserCriticalError".
         *
         * This request holds the parameters needed by the the adminapi server.  After setting any optional
         * parameters, call the {@link GetUserCriticalError#execute()} method to invoke the remote operation.
         * <p> {@link AdminApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         */
        protected GetUserCriticalError(String userMail) {
            // POST with null content, so no JSON body is written and all input travels in the URL.
            super(AdminApi.this, "POST", REST_PATH, null, CriticalErrorCollection.class);
            this.userMail = Preconditions.checkNotNull(userMail, "Required parameter userMail must be specified.");
        }

        @Override
        public GetUserCriticalError setAlt(String alt) {
            return (GetUserCriticalError) super.setAlt(alt);
        }

        @Override
        public GetUserCriticalError setFields(String fields) {
            return (GetUserCriticalError) super.setFields(fields);
        }

        @Override
        public GetUserCriticalError setKey(String key) {
            return (GetUserCriticalError) super.setKey(key);
        }

        @Override
        public GetUserCriticalError setOauthToken(String oauthToken) {
            return (GetUserCriticalError) super.setOauthToken(oauthToken);
        }

        @Override
        public GetUserCriticalError setPrettyPrint(Boolean prettyPrint) {
            return (GetUserCriticalError) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public GetUserCriticalError setQuotaUser(String quotaUser) {
            return (GetUserCriticalError) super.setQuotaUser(quotaUser);
        }

        @Override
        public GetUserCriticalError setUserIp(String userIp) {
            return (GetUserCriticalError) super.setUserIp(userIp);
        }

        /**
         * The field name must stay "userMail" to match {userMail} in the path.
         */
        @Key
        private String userMail;

        public String getUserMail() {
            return userMail;
        }

        public GetUserCriticalError setUserMail(String userMail) {
            this.userMail = userMail;
            return this;
        }

        @Override
        public GetUserCriticalError set(String parameterName, Object value) {
            return (GetUserCriticalError) super.set(parameterName, value);
        }
    }

    /**
     * Create a request for the method "sendMessageForAdmins".
     *
     * This request holds the parameters needed by the adminapi server.  After setting any optional
     * parameters, call the {@link SendMessageForAdmins#execute()} method to invoke the remote operation.
     *
     * @return the request
     */
    public SendMessageForAdmins sendMessageForAdmins(String message, String apiKey) throws IOException {
        SendMessageForAdmins result = new SendMessageForAdmins(message, apiKey);
        initialize(result);
        return result;
    }

    /**
     * The response is a BooleanResponse.
     */
    public class SendMessageForAdmins extends AdminApiRequest<BooleanResponse> {

        /**
         * The path has no template variables, so both message and apiKey are sent as query
         * parameters.
         */
        private static final String REST_PATH = "messages";

        /**
         * Create a request for the method "sendMessageForAdmins".
         *
         * This request holds the parameters needed by the the adminapi server.  After setting any optional
         * parameters, call the {@link SendMessageForAdmins#execute()} method to invoke the remote operation.
         * <p> {@link AdminApi#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
         * must be called to initialize this instance immediately after invoking the constructor. </p>
         */
        protected SendMessageForAdmins(String message, String apiKey) {
            // GET request, so both parameters travel in the URL.
            super(AdminApi.this, "GET", REST_PATH, null, BooleanResponse.class);
            // Both parameters are checked in order. If message is null, apiKey is never checked.
            this.message = Preconditions.checkNotNull(message, "Required parameter message must be specified.");
            this.apiKey = Preconditions.checkNotNull(apiKey, "Required parameter apiKey must be specified.");
        }

        @Override
        public HttpResponse executeUsingHead() throws IOException {
            return super.executeUsingHead();
        }

        @Override
        public HttpRequest buildHttpRequestUsingHead() throws IOException {
            return super.buildHttpRequestUsingHead();
        }

        @Override
        public SendMessageForAdmins setAlt(String alt) {
            return (SendMessageForAdmins) super.setAlt(alt);
        }

        @Override
        public SendMessageForAdmins setFields(String fields) {
            return (SendMessageForAdmins) super.setFields(fields);
        }

        @Override
        public SendMessageForAdmins setKey(String key) {
            return (SendMessageForAdmins) super.setKey(key);
        }

        @Override
        public SendMessageForAdmins setOauthToken(String oauthToken) {
            return (SendMessageForAdmins) super.setOauthToken(oauthToken);
        }

        @Override
        public SendMessageForAdmins setPrettyPrint(Boolean prettyPrint) {
            return (SendMessageForAdmins) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public SendMessageForAdmins setQuotaUser(String quotaUser) {
            return (SendMessageForAdmins) super.setQuotaUser(quotaUser);
        }

        @Override
        public SendMessageForAdmins setUserIp(String userIp) {
            return (SendMessageForAdmins) super.setUserIp(userIp);
        }

        @Key
        private String message;

        public String getMessage() {
            return message;
        }

        public SendMessageForAdmins setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * This parameter goes on the wire as "apiKey". The inherited setKey sends a separate
         * parameter named "key", and the two can be set together.
         */
        @Key
        private String apiKey;

        public String getApiKey() {
            return apiKey;
        }

        public SendMessageForAdmins setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        @Override
        public SendMessageForAdmins set(String parameterName, Object value) {
            return (SendMessageForAdmins) super.set(parameterName, value);
        }
    }

    /**
     * Builder for {@link AdminApi}.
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
            // The final false means responses are parsed as they are, without expecting an outer
            // "data" wrapper.
            super(transport, jsonFactory, DEFAULT_ROOT_URL, DEFAULT_SERVICE_PATH, httpRequestInitializer, false);
            // The batch path is resolved against the root URL, not the service path.
            setBatchPath(DEFAULT_BATCH_PATH);
        }

        /** Builds a new instance of {@link AdminApi}. */
        @Override
        public AdminApi build() {
            // The client copies the builder's settings through the AdminApi(Builder) constructor.
            return new AdminApi(this);
        }

        /**
         * These overrides only narrow the return type to Builder so chained calls can reach the
         * methods specific to this Builder.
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
         * Set the {@link AdminApiRequestInitializer}.
         */
        public Builder setAdminApiRequestInitializer(AdminApiRequestInitializer adminapiRequestInitializer) {
            // Fills the same slot as setGoogleClientRequestInitializer, so whichever of the two is
            // called last wins.
            return (Builder) super.setGoogleClientRequestInitializer(adminapiRequestInitializer);
        }

        @Override
        public Builder setGoogleClientRequestInitializer(com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
            // Accepts any initializer. Unlike setAdminApiRequestInitializer, it does not pass
            // through AdminApiRequestInitializer's hook.
            return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }
    }
}
