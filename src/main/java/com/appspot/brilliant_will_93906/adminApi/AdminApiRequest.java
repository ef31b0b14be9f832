package com.appspot.brilliant_will_93906.adminApi;

/**
 * Base class for all adminapi requests.
 */
public abstract class AdminApiRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

    /**
     * @param adminapi The adminapi client
     * @param method HTTP Method
     * @param uriTemplate The URI template for the path relative to the base URL
     * @param content A POJO that can be serialized into JSON or {@code null} for none
     * @param responseClass response class to parse into
     */
    public AdminApiRequest(AdminApi adminapi, String method, String uriTemplate, Object content,
                           Class<T> responseClass) {
        // Every request in AdminApi passes null content and a method of "GET" or "POST".
        super(adminapi, method, uriTemplate, content, responseClass);
    }

    @com.google.api.client.util.Key
    private String alt;

    public String getAlt() {
        return alt;
    }

    /**
     * These setters return the base type. Each request class in AdminApi overrides them to return
     * its own type for chaining.
     */
    public AdminApiRequest<T> setAlt(String alt) {
        this.alt = alt;
        return this;
    }

    /** Selector specifying which fields to include in a partial response. */
    @com.google.api.client.util.Key
    private String fields;

    /** Selector specifying which fields to include in a partial response. */
    public String getFields() {
        return fields;
    }

    /** Selector specifying which fields to include in a partial response. */
    public AdminApiRequest<T> setFields(String fields) {
        this.fields = fields;
        return this;
    }

    /** API key. */
    @com.google.api.client.util.Key
    private String key;

    /** API key. */
    public String getKey() {
        return key;
    }

    /** API key. */
    public AdminApiRequest<T> setKey(String key) {
        this.key = key;
        return this;
    }

    /** OAuth 2.0 token for the current user. */
    @com.google.api.client.util.Key("oauth_token")
    private String oauthToken;

    /** OAuth 2.0 token for the current user. */
    public String getOauthToken() {
        return oauthToken;
    }

    /** OAuth 2.0 token for the current user. */
    public AdminApiRequest<T> setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
        return this;
    }

    /** Returns response with indentations and line breaks. */
    @com.google.api.client.util.Key
    private Boolean prettyPrint;

    /** Returns response with indentations and line breaks. */
    public Boolean getPrettyPrint() {
        return prettyPrint;
    }

    /** Returns response with indentations and line breaks. */
    public AdminApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    /** Available to use for quota purposes for server-side applications. */
    @com.google.api.client.util.Key
    private String quotaUser;

    /** Available to use for quota purposes for server-side applications. */
    public String getQuotaUser() {
        return quotaUser;
    }

    /** Available to use for quota purposes for server-side applications. */
    public AdminApiRequest<T> setQuotaUser(String quotaUser) {
        this.quotaUser = quotaUser;
        return this;
    }

    /** IP address of the site where the request originates. */
    @com.google.api.client.util.Key
    private String userIp;

    /** IP address of the site where the request originates. */
    public String getUserIp() {
        return userIp;
    }

    /** IP address of the site where the request originates. */
    public AdminApiRequest<T> setUserIp(String userIp) {
        this.userIp = userIp;
        return this;
    }

    /**
     * The cast always succeeds, because the only constructor takes an AdminApi.
     */
    @Override
    public final AdminApi getAbstractGoogleClient() {
        return (AdminApi) super.getAbstractGoogleClient();
    }

    /**
     * Cast for chaining. It does not matter for these requests, since none of them sends a body.
     */
    @Override
    public AdminApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
        return (AdminApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
    }

    @Override
    public AdminApiRequest<T> setRequestHeaders(com.google.api.client.http.HttpHeaders headers) {
        return (AdminApiRequest<T>) super.setRequestHeaders(headers);
    }

    /**
     * Same as the typed setters, but takes the parameter's wire name, such as "oauth_token" or
     * "prettyPrint".
     */
    @Override
    public AdminApiRequest<T> set(String parameterName, Object value) {
        return (AdminApiRequest<T>) super.set(parameterName, value);
    }
}
