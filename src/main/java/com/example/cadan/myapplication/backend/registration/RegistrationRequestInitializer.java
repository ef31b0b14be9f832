/*
 * Applies the common key and userIp query parameters to each Registration request. It then passes
 * the same request, cast to RegistrationRequest, to an empty hook that subclasses override for
 * further per-request setup.
 */
package com.example.cadan.myapplication.backend.registration;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/** Registration request initializer for properties like key and userIp. */
public class RegistrationRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  public RegistrationRequestInitializer() {}

  public RegistrationRequestInitializer(String key) {
    super(key);
  }

  public RegistrationRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  /**
   * Final, so a subclass cannot drop the common parameters; the superclass step always runs before
   * the hook.
   */
  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request)
      throws IOException {
    super.initializeJsonRequest(request);
    // Only installed on a Registration client, so every request is a RegistrationRequest.
    initializeRegistrationRequest((RegistrationRequest<?>) request);
  }

  /** Does nothing by default; subclasses may override. */
  protected void initializeRegistrationRequest(RegistrationRequest<?> request) throws IOException {
  }
}
