/*
 * Base class for every EventsEndpoint request, holding the standard query parameters as @Key
 * fields, which google-api-client maps to parameters of the request URL. Each setter returns this
 * so calls can be chained, and subclasses such as SendEvent override the setters only to narrow
 * the return type. The owning EventsEndpoint supplies the base URL and initializers.
 */
package com.appspot.brilliant_will_93906.eventsEndpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * EventsEndpoint request base class.
 *
 * @param <T> type of the response
 */
public abstract class EventsEndpointRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client Google client
   * @param method HTTP Method
   * @param uriTemplate URI template for the path relative to the base URL
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public EventsEndpointRequest(
      EventsEndpoint client,
      String method,
      String uriTemplate,
      Object content,
      Class<T> responseClass) {
    // The uriTemplate is resolved against the client's base URL, so "event" becomes a path under
    // eventsEndpoint/v1/.
    super(client, method, uriTemplate, content, responseClass);
  }

  @Key
  private String alt;

  @Key
  private String fields;

  @Key
  private String key;

  /**
   * The explicit key sends this field as oauth_token rather than oauthToken.
   */
  @Key("oauth_token")
  private String oauthToken;

  /**
   * Boxed Boolean so the parameter can stay null, meaning not set.
   */
  @Key
  private Boolean prettyPrint;

  @Key
  private String quotaUser;

  @Key
  private String userIp;

  public String getAlt() {
    return alt;
  }

  public EventsEndpointRequest<T> setAlt(java.lang.String alt) {
    this.alt = alt;
    return this;
  }

  public String getFields() {
    return fields;
  }

  public EventsEndpointRequest<T> setFields(java.lang.String fields) {
    this.fields = fields;
    return this;
  }

  public String getKey() {
    return key;
  }

  public EventsEndpointRequest<T> setKey(java.lang.String key) {
    this.key = key;
    return this;
  }

  public String getOauthToken() {
    return oauthToken;
  }

  public EventsEndpointRequest<T> setOauthToken(java.lang.String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  public EventsEndpointRequest<T> setPrettyPrint(java.lang.Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  public String getQuotaUser() {
    return quotaUser;
  }

  public EventsEndpointRequest<T> setQuotaUser(java.lang.String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  public String getUserIp() {
    return userIp;
  }

  public EventsEndpointRequest<T> setUserIp(java.lang.String userIp) {
    this.userIp = userIp;
    return this;
  }

  @Override
  public final EventsEndpoint getAbstractGoogleClient() {
    // The cast holds because the constructor only accepts an EventsEndpoint client; final stops
    // subclasses from changing it.
    return (EventsEndpoint) super.getAbstractGoogleClient();
  }

  @Override
  public EventsEndpointRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (EventsEndpointRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public EventsEndpointRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (EventsEndpointRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public EventsEndpointRequest<T> set(String parameterName, Object value) {
    // Lets callers add a parameter that has no field here, keeping the chained return type.
    return (EventsEndpointRequest<T>) super.set(parameterName, value);
  }
}
