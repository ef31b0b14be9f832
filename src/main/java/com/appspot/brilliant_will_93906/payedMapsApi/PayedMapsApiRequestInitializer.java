package com.appspot.brilliant_will_93906.payedMapsApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * Request initializer for PayedMapsApi requests.
 *
 */
public class PayedMapsApiRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  public PayedMapsApiRequestInitializer() {
    super();
  }

  /**
   * @param key API key or {@code null} to leave it unchanged
   */
  public PayedMapsApiRequestInitializer(String key) {
    super(key);
  }

  /**
   * @param key API key or {@code null} to leave it unchanged
   * @param userIp user's IP address or {@code null} to leave it unchanged*/
  public PayedMapsApiRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  /**
   * Final, so subclasses put their setup in initializePayedMapsApiRequest instead.
   */
  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) throws IOException {
    // The common key and userIp setup runs first, so the hook below sees those values already
    // applied.
    super.initializeJsonRequest(request);
    // Every request passed in must be a PayedMapsApiRequest; any other type throws
    // ClassCastException.
    initializePayedMapsApiRequest((PayedMapsApiRequest<?>) request);
  }

  /**
   * Initializes PayedMapsApi request.
   * <p>
   * Default implementation does nothing. Called from
   * {@link #initializeJsonRequest(AbstractGoogleJsonClientRequest)}.
   * </p>
   *
   * @throws IOException I/O exception
   */
  protected void initializePayedMapsApiRequest(PayedMapsApiRequest<?> request) throws IOException {
  }

}
