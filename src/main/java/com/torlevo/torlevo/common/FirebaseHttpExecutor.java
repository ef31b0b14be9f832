/*
 * Adds the signed-in Firebase user's ID token to each request as a "Bearer" Authorization header
 * just before the request is sent. Unsuccessful responses are left unhandled, so the client
 * library does not retry them.
 */
package com.torlevo.torlevo.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import java.io.IOException;

public class FirebaseHttpExecutor implements HttpExecuteInterceptor, HttpUnsuccessfulResponseHandler {
    @Override
    public void intercept(final HttpRequest request) {
        try {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            FirebaseUser currentUser = auth.getCurrentUser();
            if (currentUser != null) {
                Task<GetTokenResult> idTokenTask = currentUser.getIdToken(false);
                GetTokenResult getTokenResult = Tasks.await(idTokenTask);
                HttpHeaders headers = request.getHeaders();
                headers.setAuthorization("Bearer " + getTokenResult.getToken());
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    @Override
    public boolean handleResponse(final HttpRequest request, final HttpResponse response, final boolean supportsRetry) throws IOException {
        return false;
    }
}
