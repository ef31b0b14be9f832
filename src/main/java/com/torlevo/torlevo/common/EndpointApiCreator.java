/*
 * Builds client objects for the backend Cloud Endpoints APIs. Each factory makes a Builder from an
 * HTTP transport, a JSON factory and a request initializer, passes it through
 * CloudEndpointUtils.updateBuilder, then builds it. Most clients share
 * FirebaseCredentialHttpRequestHandler, which adds a Firebase bearer token and 30-second timeouts
 * to each request; RescueApi and SecretApi use their own initializers. Only getApi(int,int) and
 * getApi(Class) reuse clients from static maps; the other factories return a new client on every
 * call.
 */
package com.torlevo.torlevo.common;

import android.content.Context;

import com.appspot.brilliant_will_93906.businessApi.BusinessApi;
import com.appspot.brilliant_will_93906.eventsEndpoint.EventsEndpoint;
import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.purchaseApi.PurchaseApi;
import com.appspot.brilliant_will_93906.rescueApi.RescueApi;
import com.appspot.brilliant_will_93906.secretApi.SecretApi;
import com.example.cadan.myapplication.backend.registration.Registration;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.torlevo.torlevo.CloudEndpointUtils;

import java.io.IOException;
import java.util.HashMap;

public class EndpointApiCreator {

    private static GoogleAccountCredential credential;
    /**
     * One initializer instance serves every client built here. It keeps no state and creates a new
     * FirebaseHttpExecutor for each request.
     */
    private static FirebaseCredentialHttpRequestHandler firebaseCredentialHttpRequestHandler = new FirebaseCredentialHttpRequestHandler();
    /**
     * Cache for getApi(Class), keyed by the requested client class.
     */
    private static HashMap<Class, AbstractGoogleJsonClient> endpointsList = new HashMap<>();
    /**
     * Cache for getApi(int,int), keyed by the two timeouts written as one string.
     */
    private static HashMap<String, OffroadApi> torleVoApiHashMap = new HashMap<>();

    public static OffroadApi getApi(final int readTimeoutMs, final int connectTimeoutMs) throws Exception {
        // The key is the two numbers concatenated without a separator: (30000, 30000) gives
        // "3000030000". A later call with the same pair returns the same OffroadApi instance.
        String key = String.format("%s%s",readTimeoutMs,connectTimeoutMs);
        if (torleVoApiHashMap.containsKey(key)) {
            return torleVoApiHashMap.get(key);
        } else {
            OffroadApi.Builder builder = new OffroadApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(),
                    firebaseCredentialHttpRequestHandler);

            builder = CloudEndpointUtils.updateBuilder(builder);
            final OffroadApi offroadApi = builder.build();
            torleVoApiHashMap.put(key, offroadApi);

            return  offroadApi;
        }
    }

    public static RescueApi getRescueApi() throws Exception {
        // RescueApi gets its own initializer that only sets 30-second read and connect timeouts,
        // so its requests carry no Firebase bearer token.
        RescueApi.Builder builder = new RescueApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), new HttpRequestInitializer() {
            @Override
            public void initialize(final HttpRequest request) throws IOException {
                request.setReadTimeout(30_000); // 30 seconds
                request.setConnectTimeout(30_000);
            }
        });

        builder = CloudEndpointUtils.updateBuilder(builder);
        return builder.build();
    }

    /**
     * Returns a new PurchaseApi client on every call, authorized through the shared Firebase
     * initializer.
     */
    public static PurchaseApi getPayedMapsAdiWithCredential(final String prodId, Context context) {
        // Form the call to the API
        PurchaseApi.Builder builder = new PurchaseApi.Builder(
                AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), firebaseCredentialHttpRequestHandler);
        builder = CloudEndpointUtils.updateBuilder(builder);

        return builder.build();
    }

    public static com.appspot.brilliant_will_93906.businessApi.BusinessApi getBusinessApiWithCredential() {
        // Form the call to the API
        BusinessApi.Builder builder = new BusinessApi.Builder(
                AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), firebaseCredentialHttpRequestHandler);
        builder = CloudEndpointUtils.updateBuilder(builder);

        return builder.build();
    }

    /**
     * The EventsEndpoint client is authorized through the shared Firebase initializer, like the
     * other Firebase-backed factories.
     */
    public static EventsEndpoint getEventEndpointAdiWithCredential(String accountName, Context context) {
        // Authenticate to get credentials
        GoogleAccountCredential credential = CloudEndpointUtils.getGoogleAccountCredential(
                accountName, context);

        // Form the call to the API
        EventsEndpoint.Builder builder = new EventsEndpoint.Builder(
                AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), firebaseCredentialHttpRequestHandler);
        builder = CloudEndpointUtils.updateBuilder(builder);

        return builder.build();
    }

    /**
     * Uses NetHttpTransport instead of AndroidHttp.newCompatibleTransport. The result is not
     * cached, so each call yields a separate OffroadApi.
     */
    public static OffroadApi getAdiWithCredential(String accountName, Context context) {
        // Form the call to the API
        OffroadApi.Builder builder = new OffroadApi.Builder(new NetHttpTransport(),
                new AndroidJsonFactory(),
                firebaseCredentialHttpRequestHandler);

        builder = CloudEndpointUtils.updateBuilder(builder);
        return builder.build();
    }

    public static OffroadApi getAdiWithCredentialWithBrill() {
        OffroadApi.Builder builder = new OffroadApi.Builder(new NetHttpTransport(),
                new AndroidJsonFactory(),
                firebaseCredentialHttpRequestHandler);
        final String ROOT_URL_DEFAULT = "https://backend.example/_ah/api";

        // The root URL is set after updateBuilder runs, so on that same builder it replaces
        // whatever root URL updateBuilder chose.
        CloudEndpointUtils.updateBuilder(builder).setRootUrl(ROOT_URL_DEFAULT);

        return builder.build();
    }

    /**
     * Unlike the Firebase-backed factories, SecretApi requests are authorized with a
     * GoogleAccountCredential for the given account name.
     */
    public static SecretApi getSecretAdiWithCredential(String accountName, Context context) {
        // Authenticate to get credentials
        GoogleAccountCredential credential = CloudEndpointUtils.getGoogleAccountCredential(
                accountName, context);
        // Form the call to the API
        SecretApi.Builder builder = new SecretApi.Builder(
                new NetHttpTransport(), new AndroidJsonFactory(), credential);
        builder = CloudEndpointUtils.updateBuilder(builder);

        return builder.build();
    }

    /**
     * A class already in endpointsList is returned from there. OffroadApi types are delegated to
     * getApi(30_000, 30_000) and cached in that method's map rather than in endpointsList.
     * Registration gets a builder with an empty initializer, so its requests have no bearer token
     * and keep the library's default timeouts.
     */
    public static <T extends AbstractGoogleJsonClient> T getApi(Class<T> tClass) throws Exception {
        if (endpointsList.containsKey(tClass)) {

            return (T) endpointsList.get(tClass);
        }

        Registration.Builder builder = null;
        if (OffroadApi.class.isAssignableFrom(tClass)) {
            return (T) getApi(30_000,30_000);
        } else if (Registration.class.isAssignableFrom(tClass)) {
            builder = new Registration.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), new HttpRequestInitializer() {
                @Override
                public void initialize(final HttpRequest request) {

                }
            });
        }

        builder = CloudEndpointUtils.updateBuilder(builder);
        final AbstractGoogleJsonClient build = builder.build();
        endpointsList.put(tClass, build);

        return (T) build;

    }
}
