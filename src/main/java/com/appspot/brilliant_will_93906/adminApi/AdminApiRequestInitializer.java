package com.appspot.brilliant_will_93906.adminApi;

/**
 * Request initializer for adminapi requests. Subclasses can override
 * {@link #initializeAdminApiRequest(AdminApiRequest)} to customize each request.
 */
public class AdminApiRequestInitializer extends com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer {

    /**
     * With no key or user IP, the base class leaves those parameters alone, and only the hook
     * below can change requests.
     */
    public AdminApiRequestInitializer() {
        super();
    }

    /**
     * @param key API key or {@code null} to leave it unchanged
     */
    public AdminApiRequestInitializer(String key) {
        // The key is written to every request this initializer sees. Setters chained afterwards
        // can still overwrite it.
        super(key);
    }

    /**
     * @param key API key or {@code null} to leave it unchanged
     * @param userIp user IP or {@code null} to leave it unchanged
     */
    public AdminApiRequestInitializer(String key, String userIp) {
        super(key, userIp);
    }

    /**
     * Declared final so subclasses customize requests through initializeAdminApiRequest. The base
     * class settings always run first.
     */
    @Override
    public final void initializeJsonRequest(com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<?> request) throws java.io.IOException {
        super.initializeJsonRequest(request);
        // This cast throws ClassCastException if the initializer is used on a client whose
        // requests are not AdminApiRequest. Every request built by AdminApi is one.
        initializeAdminApiRequest((AdminApiRequest<?>) request);
    }

    /**
     * Initializes adminapi request.
     *
     * <p>
     * Default implementation does nothing. Called from
     * {@link #initializeJsonRequest(com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest)}.
     * </p>
     *
     * @throws java.io.IOException I/O exception
     */
    protected void initializeAdminApiRequest(AdminApiRequest<?> request) throws java.io.IOException {
    }
}
