package com.appspot.brilliant_will_93906.torleVoApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * TorleVoApi request initializer for setting properties like key and userIp.
 *
 * <p>
 * The simplest usage is to use it to set the key parameter:
 * </p>
 *
 * <pre>
 *   TorleVoApiRequestInitializer keyInitializer = new TorleVoApiRequestInitializer("my_api_key");
 * </pre>
 *
 * <p>
 * There is also a constructor to set both the key and userIp parameters:
 * </p>
 *
 * <pre>
 *   TorleVoApiRequestInitializer initializer = new TorleVoApiRequestInitializer("my_api_key", "192.168.0.1");
 * </pre>
 *
 * <p>
 * If you want to implement custom logic, extend it like this:
 * </p>
 *
 * <pre>
 *   public class MyRequestInitializer extends TorleVoApiRequestInitializer {
 *     {@literal @}Override
 *     public void initializeTorleVoApiRequest(TorleVoApiRequest request) {
 *       // custom logic
 *     }
 *   }
 * </pre>
 *
 * <p>
 * Finally, to set the key and userIp parameters and insert custom logic, extend it like this:
 * </p>
 *
 * <pre>
 *   public class MyRequestInitializer extends TorleVoApiRequestInitializer {
 *
 *     public MyRequestInitializer() {
 *       super("my_api_key", "192.168.0.1");
 *     }
 *
 *     {@literal @}Override
 *     public void initializeTorleVoApiRequest(TorleVoApiRequest request) {
 *       // custom logic
 *     }
 *   }
 * </pre>
 *
 * <p>
 * It is also possible to call the only super logic from
 * {@link CommonGoogleJsonClientRequestInitializer} and initialize the key and userIp parameters
 * instead of calling super.initializeTorleVoApiRequest.
 * </p>
 *
 * <pre>
 *   public class MyRequestInitializer extends TorleVoApiRequestInitializer {
 *
 *     {@literal @}Override
 *     protected void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) {
 *       // Set the key and userIp parameters
 *       super.initializeJsonRequest(request);
 *       // Insert custom logic
 *       ......
 *     }
 *   }
 * </pre>
 */
public class TorleVoApiRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  /**
   * With no key or userIp, only the initializeTorleVoApiRequest hook has any effect.
   */
  public TorleVoApiRequestInitializer() {
    super();
  }

  /**
   * @param key API key or {@code null} to leave it unchanged
   */
  public TorleVoApiRequestInitializer(String key) {
    super(key);
  }

  /**
   * @param key API key or {@code null} to leave it unchanged
   * @param userIp user IP or {@code null} to leave it unchanged
   */
  public TorleVoApiRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  /**
   * @param request
   * @throws IOException
   */
  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) throws IOException {
    // The common key and userIp are applied first. The hook below therefore sees them and may
    // overwrite them.
    super.initializeJsonRequest(request);
    // This cast throws ClassCastException if the initializer is attached to a client whose
    // requests are not TorleVoApiRequest. The method is final, so subclasses customize through
    // the hook and cannot change this order.
    initializeTorleVoApiRequest((TorleVoApiRequest<?>) request);
  }

  /**
   * Initializes TorleVoApi request.
   *
   * <p>
   * Default implementation does nothing. Called from
   * {@link #initializeJsonRequest(AbstractGoogleJsonClientRequest)}.
   * </p>
   *
   * @throws IOException
   */
  protected void initializeTorleVoApiRequest(TorleVoApiRequest<?> request) throws IOException {
  }
}
