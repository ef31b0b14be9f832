// Stand-in for Google Play services (not available here): the outcome of an asynchronous operation.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public Task() {
    }

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** The result; throws if the task failed or has not completed. */
    public abstract TResult getResult();

    public abstract Exception getException();
}
