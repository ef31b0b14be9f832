/*
 * Mutable holder that pairs a navigation id with its end time.
 */
package com.torlevo.torlevo.dal;

public class FailedFinishNavigationEntry {
    private long navigationId;
    private long endTime;

    public long getNavigationId() {
        return navigationId;
    }

    public FailedFinishNavigationEntry(long navigationId, long endTime) {
        this.navigationId = navigationId;
        this.endTime = endTime;
    }
    /**
     * Lets an entry be created empty and filled in later with the setters; until then both fields
     * are 0.
     */
    public FailedFinishNavigationEntry() {
    }

    public void setNavigationId(long navigationId) {
        this.navigationId = navigationId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
