package com.appspot.brilliant_will_93906.eventsEndpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * EventsEndpoint request initializer for setting properties like key and userIp.
 *
 * <p>
 * Subclasses can override {@link #initializeEventsEndpointRequest} to initialize parameters for
 * every request.
 * </p>
 */
@SuppressWarnings("javadoc")
public class EventsEndpointRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  /**
   * With no arguments, neither key nor userIp is applied to requests.
   */
  public EventsEndpointRequestInitializer() {
    super();
  }

  public EventsEndpointRequestInitializer(String key) {
    super(key);
  }

  public EventsEndpointRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  /**
   * This is final so subclasses cannot skip the common key and userIp step. Values a subclass sets
   * in initializeEventsEndpointRequest run afterwards and win.
   */
  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) throws IOException {
    super.initializeJsonRequest(request);
    // Assumes every request is an EventsEndpointRequest. Used with any other request type, this
    // throws ClassCastException.
    initializeEventsEndpointRequest((EventsEndpointRequest<?>) request);
  }

  /**
   * Initializes EventsEndpoint request.
   *
   * <p>
   * Default implementation does nothing. Called from
   * {@link #initializeJsonRequest(AbstractGoogleJsonClientRequest)}.
   * </p>
   *
   * @throws IOException I/O exception
   */
  protected void initializeEventsEndpointRequest(EventsEndpointRequest<?> request) throws IOException {
  }
}
