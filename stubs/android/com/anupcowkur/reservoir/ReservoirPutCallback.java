// Stand-in for Reservoir (com.anupcowkur.reservoir, not available here): the result of putAsync.
package com.anupcowkur.reservoir;

public interface ReservoirPutCallback {
    void onSuccess();

    void onFailure(Exception e);
}
