/*
 * Declares getter and setter pairs for one sampled point of a route: its time, latitude,
 * longitude, altitude, speed, a published flag and an optional waypointType.
 */
package io.realm;

import java.util.Date;

public interface RoutePointRealmProxyInterface {
    public String realmGet$id();
    /**
     * navId is a String here, whereas LocalMapItemRealmProxyInterface declares navId as a Long.
     */
    public String realmGet$navId();
    public Date realmGet$time();
    public double realmGet$lat();
    public double realmGet$lng();
    public double realmGet$alt();
    public double realmGet$speed();
    public boolean realmGet$published();
    public Integer realmGet$waypointType();
    public void realmSet$id(String value);
    public void realmSet$navId(String value);
    public void realmSet$time(Date value);
    public void realmSet$lat(double value);
    public void realmSet$lng(double value);
    public void realmSet$alt(double value);
    public void realmSet$speed(double value);
    public void realmSet$published(boolean value);
    public void realmSet$waypointType(Integer value);
}
