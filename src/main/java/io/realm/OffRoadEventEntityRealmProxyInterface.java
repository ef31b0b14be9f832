/*
 * Declares getter and setter pairs for an event record holding a type, a timestamp, an optional
 * position, the resource it concerns, free-form extraData, app and map context, and a syncTries
 * counter.
 */
package io.realm;

import java.util.Date;

public interface OffRoadEventEntityRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$type();
    public Date realmGet$timestamp();
    public Float realmGet$lat();
    public Float realmGet$lng();
    public Long realmGet$resourceId();
    public Long realmGet$resourceOwnerId();
    public String realmGet$resourceType();
    public String realmGet$extraData();
    public String realmGet$appVersion();
    public String realmGet$mapInUse();
    /**
     * syncTries is a boxed Long, so incrementing it as realmGet$syncTries() + 1 throws
     * NullPointerException while the getter returns null.
     */
    public Long realmGet$syncTries();
    public void realmSet$id(String value);
    public void realmSet$type(String value);
    public void realmSet$timestamp(Date value);
    public void realmSet$lat(Float value);
    public void realmSet$lng(Float value);
    public void realmSet$resourceId(Long value);
    public void realmSet$resourceOwnerId(Long value);
    public void realmSet$resourceType(String value);
    public void realmSet$extraData(String value);
    public void realmSet$appVersion(String value);
    public void realmSet$mapInUse(String value);
    public void realmSet$syncTries(Long value);
}
