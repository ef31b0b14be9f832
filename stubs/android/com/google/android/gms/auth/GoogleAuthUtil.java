// Stand-in for Google Play services (not available here): there is no Google account service, so no
// token is ever issued; callers get GoogleAuthException. Clearing a token has nothing to clear.
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        throw new GoogleAuthException("no Google account service here");
    }

    public static void clearToken(Context context, String token) throws GoogleAuthException, IOException {
    }

    @Deprecated
    public static void invalidateToken(Context context, String token) {
    }
}
