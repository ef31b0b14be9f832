/*
 * A mutable filter bean. The two lists start empty and are handed out live, so callers add or
 * remove names through the getters. Area and duration start at Enums.Area.ALL and
 * Enums.Duration.NEVER_MIND.
 */
package com.torlevo.torlevo.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Track search filter; values are the names of Enums.ActivityType, Enums.TrackDiffLevel,
 * Enums.Area and Enums.Duration. Stored and passed between components as Gson JSON.
 */
public class TracksFilter implements Serializable {

    /**
     * An empty list puts no limit on activity type or difficulty. There is no setter, so callers
     * change the contents rather than the list.
     */
    private List<String> activityTypes = new ArrayList<>();
    private List<String> diffLevels = new ArrayList<>();
    // the filter views read both without a null check
    private String area = Enums.Area.ALL.toString();
    private String duration = Enums.Duration.NEVER_MIND.toString();
    private boolean roundTrip;
    // Owner of the tracks, as a number in text; null for tracks of every user.
    private String userId;

    public List<String> getActivityTypes() {
        return activityTypes;
    }

    public List<String> getDiffLevels() {
        return diffLevels;
    }

    public String getArea() {
        return area;
    }

    /**
     * Expects an Enums.Area name as text; any other text is stored unchecked.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Expects an Enums.Duration name as text; it is not checked here.
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isRoundTrip() {
        return roundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        this.roundTrip = roundTrip;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
