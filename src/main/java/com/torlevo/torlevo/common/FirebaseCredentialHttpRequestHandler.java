/*
 * Prepares every request of the clients that use it: sets 30-second read and connect timeouts. It
 * also installs one new FirebaseHttpExecutor both as the interceptor that adds the bearer token
 * and as the handler for unsuccessful responses.
 */
package com.torlevo.torlevo.common;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.io.IOException;

public class FirebaseCredentialHttpRequestHandler implements HttpRequestInitializer {
    @Override
    public void initialize(final HttpRequest request) throws IOException {
        FirebaseHttpExecutor firebaseHttpExecutor = new FirebaseHttpExecutor();
        request.setInterceptor(firebaseHttpExecutor);
        request.setUnsuccessfulResponseHandler(firebaseHttpExecutor);
        request.setReadTimeout(30000);
        request.setConnectTimeout(30000);
    }
}
