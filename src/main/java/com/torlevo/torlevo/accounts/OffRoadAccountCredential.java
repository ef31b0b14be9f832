package com.torlevo.torlevo.accounts;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.AccountPicker;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;
import com.google.api.client.util.BackOff;
import com.google.api.client.util.BackOffUtils;
import com.google.api.client.util.Joiner;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.Sleeper;
import com.torlevo.torlevo.bl.OffRoadAccountManager;

import java.io.IOException;
import java.util.Collection;

/**
 * Supplies OAuth2 or audience tokens from GoogleAuthUtil for HTTP requests, using the account
 * chosen by name. Every request this initializes gets its own handler, so the one-retry-on-401
 * rule applies per request.
 */
public class OffRoadAccountCredential implements HttpRequestInitializer {

    private final OffRoadAccountManager accountManager;
    final Context context;
    final String scope;
    private Account selectedAccount;
    private String accountName;
    private BackOff backOff;
    private Sleeper sleeper = Sleeper.DEFAULT;

    public OffRoadAccountCredential(Context context, String scope) {
        accountManager = new OffRoadAccountManager(context);
        this.context = context;
        this.scope = scope;
    }

    public static OffRoadAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        // The collection must be non-null and hold at least one scope, or an
        // IllegalArgumentException is thrown.
        Preconditions.checkArgument(scopes != null && scopes.iterator().hasNext());
        // The scopes are joined by single spaces after the prefix, so ["a", "b"] becomes "oauth2:
        // a b".
        String scope = "oauth2: " + Joiner.on(' ').join(scopes);
        return new OffRoadAccountCredential(context, scope);
    }

    /**
     * Constructor with an audience.
     *
     * @param context  valid context
     * @param audience non-empty audience
     * @return new instance of OffRoadAccountCredential
     */
    public static OffRoadAccountCredential usingAudience(Context context, String audience) {
        // A null audience throws NullPointerException here, not IllegalArgumentException.
        Preconditions.checkArgument(audience.length() != 0);
        String scope = "audience:" + audience;
        return new OffRoadAccountCredential(context, scope);
    }


    public final OffRoadAccountCredential setSelectedAccountName(String accountName) {
        // An unknown name clears both the account and the name, so a later getToken is called with
        // a null account name.
        selectedAccount = accountManager.getAccountByName(accountName);
        this.accountName = selectedAccount == null ? null : accountName;
        return this;
    }

    @Override
    public void initialize(HttpRequest request) {
        RequestHandler handler = new RequestHandler();
        request.setInterceptor(handler);
        request.setUnsuccessfulResponseHandler(handler);
    }

    public final Context getContext() {
        return context;
    }

    public final String getScope() {
        return scope;
    }

    public final OffRoadAccountManager getOffRoadAccountManager() {
        return accountManager;
    }

    public final Account[] getAllAccounts() {
        return accountManager.getAccounts();
    }

    public final Account getSelectedAccount() {
        return selectedAccount;
    }

    public BackOff getBackOff() {
        return backOff;
    }

    public OffRoadAccountCredential setBackOff(BackOff backOff) {
        this.backOff = backOff;
        return this;
    }

    public final Sleeper getSleeper() {
        return sleeper;
    }

    public final OffRoadAccountCredential setSleeper(Sleeper sleeper) {
        this.sleeper = Preconditions.checkNotNull(sleeper);
        return this;
    }

    /**
     * Gets the account name to be used by the request or {@code null} if no account is associated
     * with the request.
     */
    public final String getSelectedAccountName() {
        return accountName;
    }

    /**
     * Returns an intent to show the user the account picker so that the user can choose a specific
     * account or add a new one. This is typically sent to
     * {@link android.app.Activity#startActivityForResult(android.content.Intent, int)} so the activity returns
     * the desired account in its result.
     */
    public final Intent newChooseAccountIntent() {
        return AccountPicker.newChooseAccountIntent(
                getSelectedAccount(), null, new String[]{"com.torlevo.torlevo"}, true, null,
                null, null, null);
    }

    /**
     * Intercepts the request for filling in the "Authorization" header field, as well as recovering
     * from a 401 error by refreshing the access token and then retrying the request.
     */
    class RequestHandler implements HttpExecuteInterceptor, HttpUnsuccessfulResponseHandler {

        /**
         * Whether we've received a 401 error code indicating the token is invalid.
         */
        boolean received401;

        String token;

        @Override
        public void intercept(HttpRequest request) throws IOException {
            try {
                // A GoogleAuthException is passed to the caller wrapped in an IOException, so no
                // request is sent without a valid token.
                token = getToken();
            } catch (GoogleAuthException e) {
                throw new IOException(e);
            }
            request.getHeaders().setAuthorization("Bearer " + token);
        }


        @Override
        public boolean handleResponse(
                HttpRequest request, HttpResponse response, boolean supportsRetry) {
            // A 401 is retried only once: the token is invalidated so the next intercept fetches a
            // fresh one. A second 401 is passed back to the caller.
            if (response.getStatusCode() == 401 && !received401) {
                received401 = true;
                GoogleAuthUtil.invalidateToken(context, token);
                return true;
            }
            return false;
        }
    }

    public String getToken() throws IOException, GoogleAuthException {
        // The back-off is reset on each call so that one slow request does not use up the retry
        // budget of the next.
        if (backOff != null) {
            backOff.reset();
        }
        while (true) {
            try {
                return GoogleAuthUtil.getToken(context, accountName, scope);
            } catch (IOException e) {
                try {
                    // Only IOException is retried, and only while the back-off allows it. With no
                    // back-off set, the first IOException is rethrown.
                    if (backOff == null || !BackOffUtils.next(sleeper, backOff)) {
                        throw e;
                    }
                } catch (InterruptedException e2) {
                    // ignore
                }
            }
        }
    }

}
