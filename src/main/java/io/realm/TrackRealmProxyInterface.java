/*
 * Declares getter and setter pairs for thirty-five fields of a track: descriptive text, owner,
 * start and end coordinates, difficulty, statistics such as distance, rating, reviews and likes,
 * flags for download, round trip and favorites, and serialized extras. Nearly every numeric field
 * is a primitive, so it reads back as a number and never null. businessId is the only boxed
 * number, and the Strings and Dates can be null.
 */
package io.realm;

import java.util.Date;

public interface TrackRealmProxyInterface {
    /**
     * id is primitive long, while TrackReviewRealmProxyInterface holds trackId as a boxed Long.
     * Passing realmGet$trackId() where a long is expected therefore throws NullPointerException
     * when it is null.
     */
    public long realmGet$id();
    public String realmGet$title();
    public String realmGet$description();
    public String realmGet$activityType();
    public Date realmGet$created();
    public int realmGet$sharingCode();
    public long realmGet$userId();
    public String realmGet$userMail();
    public double realmGet$startLat();
    public double realmGet$startLng();
    public double realmGet$endLat();
    public double realmGet$endLng();
    public boolean realmGet$routeDownloaded();
    public int realmGet$diffLevel();
    public long realmGet$serverRouteId();
    public double realmGet$grade();
    public String realmGet$trackIconResourceName();
    public double realmGet$distance();
    public double realmGet$rating();
    /**
     * reviews and likes are int, so incrementing either past 2147483647 wraps to -2147483648
     * without any error.
     */
    public int realmGet$reviews();
    public long realmGet$duration();
    public double realmGet$goingUp();
    public double realmGet$goingDown();
    public boolean realmGet$roundTrip();
    public boolean realmGet$inFavorites();
    public int realmGet$likes();
    /**
     * mapItemsJson and galleryJson are plain Strings, and the interface gives no type to whatever
     * structure they hold.
     */
    public String realmGet$mapItemsJson();
    public String realmGet$bgUrl();
    public String realmGet$externalUrl();
    public Date realmGet$updated();
    public String realmGet$tempNavigationId();
    public Long realmGet$businessId();
    public String realmGet$ownerDisplayName();
    public String realmGet$extraData();
    public String realmGet$galleryJson();
    public void realmSet$id(long value);
    public void realmSet$title(String value);
    public void realmSet$description(String value);
    public void realmSet$activityType(String value);
    public void realmSet$created(Date value);
    public void realmSet$sharingCode(int value);
    public void realmSet$userId(long value);
    public void realmSet$userMail(String value);
    public void realmSet$startLat(double value);
    public void realmSet$startLng(double value);
    public void realmSet$endLat(double value);
    public void realmSet$endLng(double value);
    public void realmSet$routeDownloaded(boolean value);
    public void realmSet$diffLevel(int value);
    public void realmSet$serverRouteId(long value);
    public void realmSet$grade(double value);
    public void realmSet$trackIconResourceName(String value);
    public void realmSet$distance(double value);
    public void realmSet$rating(double value);
    public void realmSet$reviews(int value);
    public void realmSet$duration(long value);
    public void realmSet$goingUp(double value);
    public void realmSet$goingDown(double value);
    public void realmSet$roundTrip(boolean value);
    public void realmSet$inFavorites(boolean value);
    public void realmSet$likes(int value);
    public void realmSet$mapItemsJson(String value);
    public void realmSet$bgUrl(String value);
    public void realmSet$externalUrl(String value);
    public void realmSet$updated(Date value);
    public void realmSet$tempNavigationId(String value);
    /**
     * businessId takes a boxed Long, so this setter accepts null, unlike the other numeric setters
     * of this interface.
     */
    public void realmSet$businessId(Long value);
    public void realmSet$ownerDisplayName(String value);
    public void realmSet$extraData(String value);
    public void realmSet$galleryJson(String value);
}
