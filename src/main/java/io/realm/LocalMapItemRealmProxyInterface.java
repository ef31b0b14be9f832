/*
 * Declares a getter and setter pair for each of twenty fields of a map item record, each realmGet$
 * method returning the same type that its matching realmSet$ method accepts. Every type here is a
 * reference type (String, Long, Double, Date), so any field can read back as null.
 */
package io.realm;

import java.util.Date;

public interface LocalMapItemRealmProxyInterface {
    public String realmGet$id();
    public Long realmGet$navId();
    /**
     * lat and lng are boxed Double, so writing double d = realmGet$lat() throws
     * NullPointerException whenever the getter returns null.
     */
    public Double realmGet$lat();
    public Double realmGet$lng();
    public String realmGet$type();
    public String realmGet$geoHash();
    public String realmGet$text();
    public String realmGet$localImagePath();
    public Date realmGet$timestamp();
    public String realmGet$title();
    public Long realmGet$serverId();
    public String realmGet$ownerDisplayName();
    public Long realmGet$ownerId();
    public String realmGet$serverFileUrl();
    public String realmGet$externalUrl();
    public String realmGet$serverBlobKey();
    public String realmGet$visibilityLevel();
    public Long realmGet$businessId();
    public Long realmGet$groupId();
    public String realmGet$navigationEntityId();
    /**
     * The setters take reference types, so null is a legal argument for each of them.
     */
    public void realmSet$id(String value);
    public void realmSet$navId(Long value);
    public void realmSet$lat(Double value);
    public void realmSet$lng(Double value);
    public void realmSet$type(String value);
    public void realmSet$geoHash(String value);
    public void realmSet$text(String value);
    public void realmSet$localImagePath(String value);
    public void realmSet$timestamp(Date value);
    public void realmSet$title(String value);
    public void realmSet$serverId(Long value);
    public void realmSet$ownerDisplayName(String value);
    public void realmSet$ownerId(Long value);
    public void realmSet$serverFileUrl(String value);
    public void realmSet$externalUrl(String value);
    public void realmSet$serverBlobKey(String value);
    public void realmSet$visibilityLevel(String value);
    public void realmSet$businessId(Long value);
    public void realmSet$groupId(Long value);
    public void realmSet$navigationEntityId(String value);
}
