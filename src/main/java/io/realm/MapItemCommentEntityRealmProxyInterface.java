/*
 * Declares getter and setter pairs for a comment on a map item: its text, an image path, a
 * timestamp, a position and a syncTries count, all as nullable reference types.
 */
package io.realm;

import java.util.Date;

public interface MapItemCommentEntityRealmProxyInterface {
    public String realmGet$id();
    public Long realmGet$mapItemId();
    public String realmGet$comment();
    public String realmGet$imagePath();
    public Date realmGet$timestamp();
    public Long realmGet$syncTries();
    public Float realmGet$lat();
    public Float realmGet$lng();
    public void realmSet$id(String value);
    public void realmSet$mapItemId(Long value);
    public void realmSet$comment(String value);
    public void realmSet$imagePath(String value);
    public void realmSet$timestamp(Date value);
    public void realmSet$syncTries(Long value);
    public void realmSet$lat(Float value);
    public void realmSet$lng(Float value);
}
