/*
 * Declares getter and setter pairs for a navigation record with a title, start and end Dates, a
 * description, an activity type, a difficulty level, a distance and several optional ids.
 */
package io.realm;

import java.util.Date;

public interface NavigationEntityRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$title();
    public Date realmGet$start();
    public Date realmGet$end();
    public String realmGet$description();
    public String realmGet$activityType();
    /**
     * diffLevel and distance are the only primitives here and always read back a number, while
     * serverId, businessId, groupId and relatedTrackId are boxed Long and can be null.
     */
    public int realmGet$diffLevel();
    public double realmGet$distance();
    public Long realmGet$serverId();
    public Long realmGet$businessId();
    public Long realmGet$groupId();
    public Long realmGet$relatedTrackId();
    public void realmSet$id(String value);
    public void realmSet$title(String value);
    public void realmSet$start(Date value);
    public void realmSet$end(Date value);
    public void realmSet$description(String value);
    public void realmSet$activityType(String value);
    public void realmSet$diffLevel(int value);
    public void realmSet$distance(double value);
    public void realmSet$serverId(Long value);
    public void realmSet$businessId(Long value);
    public void realmSet$groupId(Long value);
    public void realmSet$relatedTrackId(Long value);
}
