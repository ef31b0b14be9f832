/*
 * Applies the common key and userIp query parameters to each JSON request of the SecretApi client.
 * It then passes the same request, cast to SecretApiRequest, to a hook that subclasses can
 * override for their own per-request setup.
 */
package com.appspot.brilliant_will_93906.secretApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/** SecretApi request initializer for properties like key and userIp. */
public class SecretApiRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  public SecretApiRequestInitializer() {}

  public SecretApiRequestInitializer(String key) {
    super(key);
  }

  public SecretApiRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  /**
   * Final, so a subclass cannot skip the common parameters; the superclass step always runs before
   * the hook.
   */
  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request)
      throws IOException {
    super.initializeJsonRequest(request);
    // Only installed on a SecretApi client, so every request is a SecretApiRequest.
    initializeSecretApiRequest((SecretApiRequest<?>) request);
  }

  /** Does nothing by default; subclasses may override. */
  protected void initializeSecretApiRequest(SecretApiRequest<?> request) throws IOException {
  }
}
