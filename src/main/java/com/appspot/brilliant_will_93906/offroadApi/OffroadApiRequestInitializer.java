package com.appspot.brilliant_will_93906.offroadApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * Offroad API request initializer for setting properties like key and userIp.
 *
 * <p>
 * Subclasses may initialize some or all properties.
 * </p>
 */
public class OffroadApiRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  /**
   * Constructor with no properties set.
   */
  public OffroadApiRequestInitializer() {}

  /**
   * Constructor with key set.
   *
   * @param key API key or {@code null} if not needed
   */
  public OffroadApiRequestInitializer(String key) {
    // A null key leaves requests without a key parameter.
    super(key);
  }

  /**
   * Constructor with key and userIp set.
   *
   * @param key API key or {@code null} if not needed
   * @param userIp user's IP address or {@code null} if not needed
   */
  public OffroadApiRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request)
      throws IOException {
    // The common key and userIp are applied first. An override of initializeOffroadApiRequest runs
    // afterwards and can replace them.
    super.initializeJsonRequest(request);
    // This cast assumes the initializer is installed only on an OffroadApi client, whose requests
    // all extend OffroadApiRequest. Any other request type throws ClassCastException here.
    initializeOffroadApiRequest((OffroadApiRequest<?>) request);
  }

  /**
   * Initializes Offroad API request.
   *
   * <p>Default implementation does nothing. Called from
   * {@link #initializeJsonRequest(com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest)}.</p>
   *
   * <p>May be overridden by subclasses.</p>
   */
  protected void initializeOffroadApiRequest(OffroadApiRequest<?> request) throws IOException {
  }
}
