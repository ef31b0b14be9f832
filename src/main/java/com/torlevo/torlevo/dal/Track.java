/*
 * Holds one track as a Realm-stored record, filled in from a server track of the offroad API or
 * the business API, or from a local NavigationEntity. The TrackResult factories first call the
 * matching track factory, then use Gson to turn the result's map item list and the track's gallery
 * images into JSON strings kept on the record. Those strings, and the extraData string, are parsed
 * back only when a getter asks for them. getTrackMapItems reads mapItemsJson through GsonFactory
 * and rebuilds each MapItem field by field with the private helpers.
 */
package com.torlevo.torlevo.dal;

import android.util.Log;

import com.appspot.brilliant_will_93906.offroadApi.model.GalleryImage;
import com.appspot.brilliant_will_93906.offroadApi.model.GeoPt;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackResult;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.ArrayMap;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.torlevo.torlevo.common.Constant;
import com.torlevo.torlevo.common.ExternalUrls;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Track extends RealmObject {

    /**
     * Realm primary key of the row; the server factories copy it from the server track, while the
     * navigation factory never sets it, so it stays 0 there and tempNavigationId tells such
     * records apart.
     */
    @PrimaryKey
    long id;  // the server's id.
    /**
     * Set to -1 by the server factories when the server track carries no user id.
     */
    long userId;
    /**
     * Gson JSON of the result's map item list, written only by the TrackResult factories and read
     * back by getTrackMapItems; stays null when the result had no list.
     */
    String mapItemsJson;
    /**
     * JSON array of GalleryImage written by the TrackResult factories; read through the static
     * getGalleryImages.
     */
    String galleryJson;
    String tempNavigationId;  // this is set when we are creating a new track with navigation - the physical id.

    public String getExtraData() {
        return extraData;
    }

    /**
     * Parses extraData with a new Gson on each call and caches nothing; returns null for a null or
     * empty string and also when parsing throws, so callers cannot tell a missing value from a bad
     * one.
     */
    public ExternalUrls getExternalUrls() {
        if (Strings.isNullOrEmpty(extraData)) return null;

        Gson gson = new Gson();

        try {
            return gson.fromJson(extraData, ExternalUrls.class);
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Raw string copied from the server track; the factories set it only when the server value is
     * non-null, so a new record otherwise keeps null.
     */
    String extraData;

    /**
     * Boxed so it can stay null; only the business API factory sets it, so offroad and navigation
     * tracks leave it null.
     */
    Long businessId;

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * Stays false unless the server track has an activities object with a non-null round-trip
     * flag.
     */
    boolean roundTrip;

    public boolean isRoundTrip() {
        return roundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        this.roundTrip = roundTrip;
    }

    public String getGalleryJson() {
        return galleryJson;
    }

    public void setGalleryJson(String galleryJson) {
        this.galleryJson = galleryJson;
    }

    String trackIconResourceName;



    /**
     * Copied from the server track's layer key when present; otherwise left at 0.
     */
    long serverRouteId;

    /**
     * Within this class only the navigation factory sets this to true.
     */
    boolean routeDownloaded;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    String activityType;
    String description;
    /**
     * For navigation tracks this is end time minus start time in milliseconds; server tracks copy
     * the server value unchanged.
     */
    long duration;
    int diffLevel;
    /**
     * Start and end coordinates stay 0.0 when the server track has no start or end point.
     */
    double startLat;
    double startLng;
    double endLat;
    double endLng;

    /**
     * Filled from the server rating through floatValue, so it carries only float precision; for
     * example a rating of 4.1 is stored as about 4.0999999.
     */
    double rating;

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    /**
     * Also narrowed through floatValue in both server factories, like rating.
     */
    double grade;

    int reviews;

    /**
     * The navigation factory sets Constant.SHARING_PROGRESS_SPECIFIC_USERS here; server tracks
     * copy the server code.
     */
    int sharingCode;

    public boolean isInFavorites() {
        return inFavorites;
    }

    public void setInFavorites(boolean inFavorites) {
        this.inFavorites = inFavorites;
    }

    boolean inFavorites;


    public int getSharingCode() {
        return sharingCode;
    }

    public void setSharingCode(int sharingCode) {
        this.sharingCode = sharingCode;
    }

    public double getGrade() {
        return grade;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public int getReviews() {
        return reviews;
    }

    public void setReviews(int reviews) {
        this.reviews = reviews;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    int likes;

    /**
     * Distance and the two elevation totals come from the server's layer statistics, with goingUp
     * taken from the climbing value; all three stay 0.0 when those statistics are absent.
     */
    double distance;
    double goingUp;
    double goingDown;

    String title;
    /**
     * Both dates fall back to the current time when the server sends none; the navigation factory
     * sets both to the entity's start time.
     */
    Date updated;
    Date created;

    String ownerDisplayName;

    public String getOwnerDisplayName() {
        return ownerDisplayName;
    }

    public void setOwnerDisplayName(String ownerDisplayName) {
        this.ownerDisplayName = ownerDisplayName;
    }

    String externalUrl;

    String userMail;
    String bgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public String getUserMail() {
        return userMail;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public int getDiffLevel() {
        return diffLevel;
    }

    public void setDiffLevel(int diffLevel) {
        this.diffLevel = diffLevel;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getServerRouteId() {
        return serverRouteId;
    }

    public void setServerRouteId(long serverRouteId) {
        this.serverRouteId = serverRouteId;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getGoingUp() {
        return goingUp;
    }

    public void setGoingUp(double goingUp) {
        this.goingUp = goingUp;
    }

    public double getGoingDown() {
        return goingDown;
    }

    public void setGoingDown(double goingDown) {
        this.goingDown = goingDown;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public String getTrackIconResourceName() {
        return trackIconResourceName;
    }

    public void setTrackIconResourceName(String trackIconResourceName) {
        this.trackIconResourceName = trackIconResourceName;
    }


    /**
     * Copies an offroad API track field by field into a new, unmanaged record. Grade and rating
     * are read with floatValue and no null check, so both must be present on the server track;
     * optional parts such as statistics, start, end, layer key, icon, activities and extra data
     * are only copied when non-null.
     */
    public static Track create(com.appspot.brilliant_will_93906.offroadApi.model.Track serverTrack) {
        Track dalTrack = new Track();

        // Only logs; mapping goes on and userId becomes -1 below.
        if (serverTrack.getTorleVoUserId() == null) {
            Log.i("Track", String.format("Track %s is without user id", serverTrack.getId()));
        }

        dalTrack.setId(serverTrack.getId());
        dalTrack.setUserId(serverTrack.getTorleVoUserId() != null ? serverTrack.getTorleVoUserId() : -1);
        dalTrack.setActivityType(serverTrack.getActivityType());
        dalTrack.setBgUrl(serverTrack.getBackgroundServeUrl());
        dalTrack.setDescription(serverTrack.getShortDescription());
        dalTrack.setTitle(serverTrack.getTitle());
        // The server timestamp's value is used as epoch milliseconds for java.util.Date.
        dalTrack.setUpdated(serverTrack.getUpdated() != null ? new Date(serverTrack.getUpdated().getValue()) : new Date());
        dalTrack.setCreated(serverTrack.getCreated() != null ? new Date(serverTrack.getCreated().getValue()) : new Date());
        dalTrack.setDiffLevel(serverTrack.getDifficultyLevel());

        if (serverTrack.getLayersStatistics() != null) {
            dalTrack.setDistance(serverTrack.getLayersStatistics().getDistance());
            dalTrack.setGoingDown(serverTrack.getLayersStatistics().getGoingDown());
            dalTrack.setGoingUp(serverTrack.getLayersStatistics().getClimbing());
        }

        dalTrack.setDuration(serverTrack.getDuration());
        dalTrack.setGrade(serverTrack.getGrade().floatValue());
        dalTrack.setReviews(serverTrack.getReviews());
        dalTrack.setLikes(serverTrack.getLikes());
        dalTrack.setSharingCode(serverTrack.getSharingCode());
        dalTrack.setOwnerDisplayName(serverTrack.getOwnerDisplayName());
        dalTrack.setExternalUrl(serverTrack.getExternalUrl());

        if (serverTrack.getStart() != null) {
            dalTrack.setStartLat(serverTrack.getStart().getLatitude());
            dalTrack.setStartLng(serverTrack.getStart().getLongitude());
        }

        if (serverTrack.getEnd() != null) {
            dalTrack.setEndLat(serverTrack.getEnd().getLatitude());
            dalTrack.setEndLng(serverTrack.getEnd().getLongitude());
        }

        if (serverTrack.getTrackLayerKey() != null) {
            dalTrack.setServerRouteId(serverTrack.getTrackLayerKey());
        }

        dalTrack.setRating(serverTrack.getRating().floatValue());

        if (serverTrack.getTrackIconResourceName() != null) {
            dalTrack.setTrackIconResourceName(serverTrack.getTrackIconResourceName());
        }

        if (serverTrack.getActivities() != null && serverTrack.getActivities().getRoundTrip() != null) {
            dalTrack.setRoundTrip(serverTrack.getActivities().getRoundTrip());
        }

        if (serverTrack.getExtraData() != null) {
            dalTrack.setExtraData(serverTrack.getExtraData());
        }

        return dalTrack;
    }

    /**
     * Same mapping as the offroad factory, with two differences: businessId is read from the
     * model's untyped field map, and the full description is preferred over the short one.
     */
    public static Track create(com.appspot.brilliant_will_93906.businessApi.model.Track serverTrack) {
        Track dalTrack = new Track();

        if (serverTrack.getTorleVoUserId() == null) {
            Log.i("Track", String.format("Track %s is without user id", serverTrack.getId()));
        }

        dalTrack.setId(serverTrack.getId());

        // Parses the text form of the untyped value, so it must print as a plain integer such as
        // "42"; a missing key throws a NullPointerException and text like "42.0" throws a
        // NumberFormatException.
        dalTrack.setBusinessId(Long.parseLong(serverTrack.get("businessId").toString()));

        dalTrack.setUserId(serverTrack.getTorleVoUserId() != null ? serverTrack.getTorleVoUserId() : -1);
        dalTrack.setActivityType(serverTrack.getActivityType());
        dalTrack.setBgUrl(serverTrack.getBackgroundServeUrl());

        // Falls back to the short description only when the full one is null or empty.
        if (!Strings.isNullOrEmpty(serverTrack.getDescription()))
            dalTrack.setDescription(serverTrack.getDescription());
        else
            dalTrack.setDescription(serverTrack.getShortDescription());

        dalTrack.setTitle(serverTrack.getTitle());
        dalTrack.setUpdated(serverTrack.getUpdated() != null ? new Date(serverTrack.getUpdated().getValue()) : new Date());
        dalTrack.setCreated(serverTrack.getCreated() != null ? new Date(serverTrack.getCreated().getValue()) : new Date());
        dalTrack.setDiffLevel(serverTrack.getDifficultyLevel());

        if (serverTrack.getLayersStatistics() != null) {
            dalTrack.setDistance(serverTrack.getLayersStatistics().getDistance());
            dalTrack.setGoingDown(serverTrack.getLayersStatistics().getGoingDown());
            dalTrack.setGoingUp(serverTrack.getLayersStatistics().getClimbing());
        }

        dalTrack.setDuration(serverTrack.getDuration());
        dalTrack.setGrade(serverTrack.getGrade().floatValue());
        dalTrack.setReviews(serverTrack.getReviews());
        dalTrack.setLikes(serverTrack.getLikes());
        dalTrack.setSharingCode(serverTrack.getSharingCode());
        dalTrack.setOwnerDisplayName(serverTrack.getOwnerDisplayName());
        dalTrack.setExternalUrl(serverTrack.getExternalUrl());

        if (serverTrack.getStart() != null) {
            dalTrack.setStartLat(serverTrack.getStart().getLatitude());
            dalTrack.setStartLng(serverTrack.getStart().getLongitude());
        }

        if (serverTrack.getEnd() != null) {
            dalTrack.setEndLat(serverTrack.getEnd().getLatitude());
            dalTrack.setEndLng(serverTrack.getEnd().getLongitude());
        }

        if (serverTrack.getTrackLayerKey() != null) {
            dalTrack.setServerRouteId(serverTrack.getTrackLayerKey());
        }

        dalTrack.setRating(serverTrack.getRating().floatValue());

        if (serverTrack.getTrackIconResourceName() != null) {
            dalTrack.setTrackIconResourceName(serverTrack.getTrackIconResourceName());
        }

        if (serverTrack.getActivities() != null && serverTrack.getActivities().getRoundTrip() != null) {
            dalTrack.setRoundTrip(serverTrack.getActivities().getRoundTrip());
        }

        if (serverTrack.getExtraData() != null) {
            dalTrack.setExtraData(serverTrack.getExtraData());
        }

        return dalTrack;
    }

    /**
     * Returns null for a null result; otherwise builds the track, then stores the map items and
     * gallery images as JSON only when each list is non-null.
     */
    public static Track create(TrackResult result) {
        if (result == null) return null;

        Track track = create(result.getTrack());
        Gson gson = new Gson();
        if (result.getMapItemList() != null)
            track.setMapItemsJson(gson.toJson(result.getMapItemList()));

        if (result.getTrack().getGalleryImages() != null)
            track.setGalleryJson(gson.toJson(result.getTrack().getGalleryImages()));

        return track;
    }

    /**
     * Business API twin of the offroad TrackResult factory, with the same null handling.
     */
    public static Track create(com.appspot.brilliant_will_93906.businessApi.model.TrackResult result) {
        if (result == null) return null;

        Track track = create(result.getTrack());
        Gson gson = new Gson();
        if (result.getMapItemList() != null)
            track.setMapItemsJson(gson.toJson(result.getMapItemList()));

        if (result.getTrack().getGalleryImages() != null)
            track.setGalleryJson(gson.toJson(result.getTrack().getGalleryImages()));

        return track;
    }

    /**
     * Returns an empty ArrayList for null or empty input and a fixed-size list backed by the
     * parsed array on success. Any parse exception is swallowed and leaves images null, so the
     * caller then gets null.
     */
    public static List<GalleryImage> getGalleryImages(String galleryJson) {
        List<GalleryImage> images = null;

        try {
            if (Strings.isNullOrEmpty(galleryJson)) return new ArrayList<>();

            Gson gson = new Gson();
            images = Arrays.asList(gson.fromJson(galleryJson, GalleryImage[].class));
        }
        catch (Exception e) {

        }

        return images;
    }

    /**
     * Returns an empty list when no JSON is stored, and null when parsing or converting any
     * element throws. GsonFactory parses into generic structures, so each element is cast to
     * ArrayMap and rebuilt through toMapItem; one bad element makes the whole call return null.
     */
    public List<MapItem> getTrackMapItems() {
        if (Strings.isNullOrEmpty(mapItemsJson)) return new ArrayList<>();

        try {
            GsonFactory factory = new GsonFactory();
            List<Object> mapItemsObjectList = factory.fromString(mapItemsJson, List.class);

            List<MapItem> mapItems = new ArrayList<>();

            for (Object itemArrayMap : mapItemsObjectList) {
                mapItems.add(toMapItem((ArrayMap)itemArrayMap));
            }

            return mapItems;
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * blobKey is cast directly, so a non-string value throws and makes getTrackMapItems return
     * null, while the other text fields go through getStringOrNull and simply become null.
     */
    private MapItem toMapItem(ArrayMap itemArrayMap) {
        MapItem item = new MapItem();

        item.setBlobKey((String) itemArrayMap.get("blobKey"));
        item.setServeUrl(getStringOrNull(itemArrayMap, "serveUrl"));
        item.setDescription(getStringOrNull(itemArrayMap, "description"));
        item.setTitle(getStringOrNull(itemArrayMap, "title"));
        item.setOwnerDisplayName(getStringOrNull(itemArrayMap, "ownerDisplayName"));
        item.setMapItemType(getStringOrNull(itemArrayMap, "mapItemType"));
        item.setPoint(getPoint(itemArrayMap));
        item.setVisibilityLevel(getStringOrNull(itemArrayMap, "visibilityLevel"));

        return item;
    }

    /**
     * Yields null both for a missing key and for a value of another type; a numeric "title" of 5,
     * for example, gives null rather than "5".
     */
    private String getStringOrNull(ArrayMap itemArrayMap, String key) {
        if (itemArrayMap.containsKey(key) && itemArrayMap.get(key) instanceof String)
            return (String) itemArrayMap.get(key);
        else
            return null;
    }

    /**
     * Expects a "point" map holding latitude and longitude; if either is missing the call throws
     * and getTrackMapItems returns null.
     */
    private GeoPt getPoint(ArrayMap itemArrayMap) {
        ArrayMap pointArrayMap = (ArrayMap) itemArrayMap.get("point");

        GeoPt pt = new GeoPt();

        // Parsing the value's text works whether it was read as a number or as a string, e.g.
        // 32.08 or "32.08" both give 32.08f.
        Float latitude = Float.parseFloat(pointArrayMap.get("latitude").toString());
        Float longitude = Float.parseFloat(pointArrayMap.get("longitude").toString());

        pt.setLatitude(latitude);
        pt.setLongitude(longitude);

        return pt;
    }

    /**
     * Builds a local record for a track recorded with navigation; it has no server id, so the
     * entity id goes into tempNavigationId and the id stays 0.
     */
    public static Track create(NavigationEntity entity) {
        Track track = new Track();
        track.setTempNavigationId(entity.getId());
        track.setTitle(entity.getTitle());
        track.setDescription(entity.getDescription());
        track.setActivityType(entity.getActivityType());
        track.setDistance(entity.getDistance());
        // Date.getTime is in milliseconds, so a start of 10:00:00 and an end of 10:30:00 give
        // 1,800,000.
        track.setDuration(entity.getEnd().getTime() - entity.getStart().getTime());
        track.setDiffLevel(entity.diffLevel);
        track.setUpdated(entity.getStart());
        track.setCreated(entity.getStart());
        track.setSharingCode(Constant.SHARING_PROGRESS_SPECIFIC_USERS);
        track.setRouteDownloaded(true);// we can consider this one to be downloaded...

        return track;
    }

    public String getTempNavigationId() {
        return tempNavigationId;
    }

    public void setTempNavigationId(String tempNavigationId) {
        this.tempNavigationId = tempNavigationId;
    }

    public boolean isRouteDownloaded() {
        return routeDownloaded;
    }

    public void setRouteDownloaded(boolean downloaded) {
        this.routeDownloaded = downloaded;
    }

    public String getMapItemsJson() {
        return mapItemsJson;
    }

    public void setMapItemsJson(String mapItemsJson) {
        this.mapItemsJson = mapItemsJson;
    }

    public double getStartLng() {
        return startLng;
    }

    public void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public double getEndLng() {
        return endLng;
    }

    public void setEndLng(double endLng) {
        this.endLng = endLng;
    }


    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }
}
