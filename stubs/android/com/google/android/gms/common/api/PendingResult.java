// Stand-in for Google Play services (not available here): a result that may come later.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    public PendingResult() {
    }

    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
