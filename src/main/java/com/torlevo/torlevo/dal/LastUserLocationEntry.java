/*
 * Mutable bean for one user's last position row, keyed by userMail as the last_location URIs are.
 * lat and lng are plain doubles, so an unset entry reads as 0,0 rather than null.
 */
package com.torlevo.torlevo.dal;

import java.util.Date;

/**
 * A row of the last_location table: where a user was last seen.
 */
public class LastUserLocationEntry {
    private double lat;
    private double lng;
    private double speed;
    private String userMail;
    /**
     * The Date object is stored and returned as it is, not copied.
     */
    private Date timestamp;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public String getUserMail() {
        return userMail;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
