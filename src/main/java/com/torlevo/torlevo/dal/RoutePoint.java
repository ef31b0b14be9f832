/*
 * Holds one recorded position of a navigation as a Realm row. It stores coordinates, altitude,
 * speed, time, a published flag, an optional waypoint type and the navId that links it to its
 * navigation. Public getters and setters go through the realmGet$/realmSet$ accessors of
 * RoutePointRealmProxyInterface. On a plain instance these read and write the fields directly, and
 * a managed proxy subclass can override them. toCoordinate and fromCoordinate convert to and from
 * the offroadApi Coordinate model.
 */
package com.torlevo.torlevo.dal;

import com.appspot.brilliant_will_93906.offroadApi.model.Coordinate;
import com.google.api.client.util.DateTime;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RoutePointRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.UUID;

public class RoutePoint extends RealmObject implements RoutePointRealmProxyInterface {

    /**
     * Primary key, set to a random UUID in the constructor, so saving a new point with
     * copyToRealmOrUpdate inserts a row rather than overwriting one.
     */
    @PrimaryKey
    String id;
    double lat;
    double lng;
    double alt;
    String navId;
    double speed;
    /**
     * Stays null until set; toCoordinate substitutes the current time in that case.
     */
    Date time;
    boolean published;
    /**
     * Boxed so it can be null; it passes through both conversions unchanged.
     */
    Integer waypointType;

    /**
     * Every instance, including one built by fromCoordinate, gets a fresh UUID id. The proxy check
     * lets a managed subclass attach its object context before the id setter runs.
     */
    public RoutePoint(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
    }

    public double getLat() {
        return realmGet$lat();
    }

    public void setLat(double lat) {
        realmSet$lat(lat);
    }

    public double getLng() {
        return realmGet$lng();
    }

    public void setLng(double lng) {
        realmSet$lng(lng);
    }

    public double getSpeed() {
        return realmGet$speed();
    }

    public void setSpeed(double speed) {
        realmSet$speed(speed);
    }

    public double getAlt() {
        return realmGet$alt();
    }

    public void setAlt(double alt) {
        realmSet$alt(alt);
    }

    public boolean isPublished() {
        return realmGet$published();
    }

    public void setPublished(boolean published) {
        realmSet$published(published);
    }

    public String getNavId() {
        return realmGet$navId();
    }

    public void setNavId(String navId) {
        realmSet$navId(navId);
    }

    public Date getTime() {
        return realmGet$time();
    }

    public void setTime(Date time) {
        realmSet$time(time);
    }

    /**
     * Speed is narrowed from double to float. A null time is replaced by the moment of conversion,
     * so an untimed point is sent with the current timestamp. A null waypoint type is copied as
     * is.
     */
    public static Coordinate toCoordinate(RoutePoint routePoint){
        Coordinate coordinate = new Coordinate();
        coordinate.setAltitude(routePoint.getAlt());
        coordinate.setLatitude(routePoint.getLat());
        coordinate.setLongitude(routePoint.getLng());
        coordinate.setSpeed((float) routePoint.getSpeed());
        coordinate.setWaypointType(routePoint.getWaypointType());
        coordinate.setTimestamp(new DateTime(routePoint.getTime() != null? routePoint.getTime() : new Date()));
        return  coordinate;
    }

    /**
     * Each value is copied only when the Coordinate has it, so absent numbers stay 0 and time
     * stays null. The point gets a new random id, never one taken from the coordinate.
     */
    public static RoutePoint fromCoordinate(Coordinate coordinate){
        RoutePoint p = new RoutePoint();
        if(coordinate.getAltitude() != null){
            p.setAlt(coordinate.getAltitude());
        }
        if(coordinate.getSpeed() != null){
            p.setSpeed(coordinate.getSpeed().floatValue());
        }
        if(coordinate.getLatitude() != null){
            p.setLat(coordinate.getLatitude());
        }
        if(coordinate.getLongitude() != null){
            p.setLng(coordinate.getLongitude());
        }
        if(coordinate.getTimestamp() != null){
            // DateTime.getValue returns milliseconds since the epoch, the unit the Date
            // constructor takes.
            p.setTime(new Date(coordinate.getTimestamp().getValue()));
        }

        p.setWaypointType(coordinate.getWaypointType());

        return p;
    }

    public Integer getWaypointType() {
        return realmGet$waypointType();
    }

    public void setWaypointType(Integer waypointType) {
        this.realmSet$waypointType(waypointType);
    }

    @Override
    public double realmGet$alt() {
        return alt;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public double realmGet$lat() {
        return lat;
    }

    @Override
    public double realmGet$lng() {
        return lng;
    }

    @Override
    public String realmGet$navId() {
        return navId;
    }

    @Override
    public boolean realmGet$published() {
        return published;
    }

    @Override
    public double realmGet$speed() {
        return speed;
    }

    @Override
    public Date realmGet$time() {
        return time;
    }

    @Override
    public Integer realmGet$waypointType() {
        return waypointType;
    }

    @Override
    public void realmSet$alt(double alt) {
        this.alt = alt;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lng(double lng) {
        this.lng = lng;
    }

    @Override
    public void realmSet$navId(String navId) {
        this.navId = navId;
    }

    @Override
    public void realmSet$published(boolean published) {
        this.published = published;
    }

    @Override
    public void realmSet$speed(double speed) {
        this.speed = speed;
    }

    @Override
    public void realmSet$time(Date time) {
        this.time = time;
    }

    @Override
    public void realmSet$waypointType(Integer waypointType) {
        this.waypointType = waypointType;
    }
}
