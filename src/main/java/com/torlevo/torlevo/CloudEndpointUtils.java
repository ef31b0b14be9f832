/*
 * Supplies what every generated endpoint client needs: a root address and an OAuth2 credential
 * tied to one account. The address is read from a system property each time it is asked for, with
 * a built-in default when the property is unset.
 */
package com.torlevo.torlevo;

import android.content.Context;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.services.AbstractGoogleClient;

import java.util.Collections;

/**
 * Points every Cloud Endpoints client at the back end. The root URL is the setting
 * {@link #ROOT_URL_PROPERTY} (a system property), {@link #ROOT_URL_DEFAULT} when it is not set.
 */
public class CloudEndpointUtils {

    public static final String ROOT_URL_PROPERTY = "torlevo.backend.url";
    public static final String ROOT_URL_DEFAULT = "https://backend.example/_ah/api/";

    public static String getRootUrl() {
        return System.getProperty(ROOT_URL_PROPERTY, ROOT_URL_DEFAULT);
    }

    /**
     * Returns the same builder so calls can be chained. The property is read at this call, so a
     * later change does not reach builders that were already updated.
     */
    public static <B extends AbstractGoogleClient.Builder> B updateBuilder(B builder) {
        builder.setRootUrl(getRootUrl());
        return builder;
    }

    /**
     * The credential asks only for the account's email scope, and accountName picks which device
     * account signs the calls.
     */
    public static GoogleAccountCredential getGoogleAccountCredential(String accountName, Context context) {
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context,
                Collections.singleton("https://www.googleapis.com/auth/userinfo.email"));
        credential.setSelectedAccountName(accountName);
        return credential;
    }
}
