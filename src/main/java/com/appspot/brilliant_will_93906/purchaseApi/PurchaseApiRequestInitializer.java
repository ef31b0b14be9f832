package com.appspot.brilliant_will_93906.purchaseApi;

/**
 * PurchaseApi request initializer for setting properties like key and userIp.
 *
 */
public class PurchaseApiRequestInitializer extends com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer {

  /**
   * Initialize a request without an API key or userIp.
   *
   */
  public PurchaseApiRequestInitializer() {
    // Applies no key or userIp to requests.
    super();
  }

  /**
   * Initialize a request with the given API key.
   * @param key API key or {@code null} to leave it unchanged
   */
  public PurchaseApiRequestInitializer(String key) {
    super(key);
  }

  /**
   * Initialize a request with the given API key, and userIp.
   * @param key API key or {@code null} to leave it unchanged
   * @param userIp user IP or {@code null} to leave it unchanged
   */
  public PurchaseApiRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  @Override
  public final void initializeJsonRequest(com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<?> request) throws java.io.IOException {
    // Applies the common key and userIp first, then the PurchaseApi hook, so the hook can override
    // them.
    super.initializeJsonRequest(request);
    // Throws ClassCastException if this initializer is handed a request that is not a
    // PurchaseApiRequest.
    initializePurchaseApiRequest((PurchaseApiRequest<?>) request);
  }

  /**
   * Initializes PurchaseApi request.
   */
  protected void initializePurchaseApiRequest(PurchaseApiRequest<?> request) throws java.io.IOException {
  }

}
