package com.appspot.brilliant_will_93906.businessApi;

/**
 * BusinessApi request initializer for setting properties like key and userIp.
 *
 * <p>
 * The simplest usage is to use it to set the key parameter:
 * </p>
 *
 * <pre>
      public static final GoogleClientRequestInitializer KEY_INITIALIZER =
          new BusinessApiRequestInitializer(YOUR_API_KEY);
 * </pre>
 *
 * <p>
 * There is also a constructor to set both the key and userIp parameters:
 * </p>
 *
 * <pre>
      public static final GoogleClientRequestInitializer INITIALIZER =
          new BusinessApiRequestInitializer(YOUR_API_KEY, USER_IP);
 * </pre>
 *
 * <p>
 * If you want to implement custom logic, extend this class and override the
 * {@link #initializeBusinessApiRequest} method.
 * </p>
 *
 */
public class BusinessApiRequestInitializer extends
    com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer {


  /**
   * Initializes BusinessApi request using the default key (if specified).
   */
  public BusinessApiRequestInitializer() {
    // With no key given, the base initializer sets neither key nor userIp on requests.
    super();
  }


  /**
   * Initializes BusinessApi request using the specified API Key.
   */
  public BusinessApiRequestInitializer(String key) {
    super(key);
  }


  /**
   * Initializes BusinessApi request using the specified key and user IP.
   */
  public BusinessApiRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  /**
   * Final, so the order is fixed: the base step sets key and userIp first, and the hook then runs.
   * The hook can therefore override those values.
   */
  @Override
  public final void initializeJsonRequest(
      com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<?> request)
      throws java.io.IOException {
    super.initializeJsonRequest(request);
    // Throws ClassCastException if this initializer is attached to a client whose requests are not
    // BusinessApiRequest.
    initializeBusinessApiRequest((BusinessApiRequest<?>) request);
  }

  /**
   * Initializes BusinessApi request.
   *
   * <p>
   * Default implementation does nothing. Called from {@link #initializeJsonRequest}.
   * </p>
   */
  protected void initializeBusinessApiRequest(BusinessApiRequest<?> request) throws java.io.IOException {
  }

}
