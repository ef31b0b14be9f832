package com.appspot.brilliant_will_93906.rescueApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * RescueApi request initializer for setting properties like key and userIp.
 *
 * <p>
 * The simplest usage is to use it to set the key parameter:
 * </p>
 *
 * <pre>
     public static final GoogleClientRequestInitializer KEY_INITIALIZER =
          new RescueApiRequestInitializer(KEY);
 * </pre>
 *
 * <p>
 * There is also a constructor to set both the key and userIp parameters:
 * </p>
 *
 * <pre>
     public static final GoogleClientRequestInitializer INITIALIZER =
          new RescueApiRequestInitializer(KEY, USER_IP);
 * </pre>
 *
 * <p>
 * If you want to implement custom logic, extend it like this:
 * </p>
 *
 * <pre>
     public static class MyRequestInitializer extends RescueApiRequestInitializer {

       {@literal @}Override
       public void initializeRescueApiRequest(RescueApiRequest<?> request) {
         // custom logic
       }
     }
 * </pre>
 *
 * <p>
 * Finally, to set the key and userIp parameters and insert custom logic, extend it like this:
 * </p>
 *
 * <pre>
     public static class MyRequestInitializer2 extends RescueApiRequestInitializer {

       public MyRequestInitializer2() {
         super(KEY, USER_IP);
       }

       {@literal @}Override
       public void initializeRescueApiRequest(RescueApiRequest<?> request) {
         // custom logic
       }
     }
 * </pre>
 */
public class RescueApiRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  /**
   * Leaves key and userIp unset, so only the custom logic in initializeRescueApiRequest takes
   * effect.
   */
  public RescueApiRequestInitializer() {
  }

  public RescueApiRequestInitializer(String key) {
    super(key);
  }

  public RescueApiRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  /**
   * Declared final so that a subclass cannot skip the common key and userIp step. Custom logic
   * goes in initializeRescueApiRequest, which runs after that step.
   */
  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) throws IOException {
    super.initializeJsonRequest(request);
    // This cast throws ClassCastException if the initializer is attached to a client whose
    // requests are not RescueApiRequest instances.
    initializeRescueApiRequest((RescueApiRequest<?>) request);
  }

  /**
   * Initializes RescueApi request.
   *
   * <p>
   * Default implementation does nothing. Called from
   * {@link #initializeJsonRequest(AbstractGoogleJsonClientRequest)}.
   * </p>
   *
   * @throws java.io.IOException I/O exception
   */
  protected void initializeRescueApiRequest(RescueApiRequest<?> request) throws IOException {}
}
