package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * JSON request body that describes a track. Every field is optional, and a null wrapper leaves
 * that key out of the JSON.
 */
public final class ExternalTrackRequest extends GenericJson {

    @Key
    private String activityType;

    @Key
    private String backgroundServeUrl;

    @Key
    private String description;

    @Key
    private Integer difficultyLevel;

    @Key @JsonString
    private Long duration;

    @Key
    private String externalUrl;

    @Key
    private String extraData;

    /**
     * The static block after this field registers the null placeholder for GalleryImage, so list
     * elements can be parsed and a JSON null element represented. The same pattern follows
     * mapItems and path.
     */
    @Key
    private List<GalleryImage> images;

    static {
        // registers the null placeholder instance for GalleryImage
        Data.nullOf(GalleryImage.class);
    }

    @Key
    private List<MapItem> mapItems;

    static {
        // registers the null placeholder instance for MapItem
        Data.nullOf(MapItem.class);
    }

    @Key
    private List<Coordinate> path;

    static {
        // registers the null placeholder instance for Coordinate
        Data.nullOf(Coordinate.class);
    }

    @Key
    private Boolean rtl;

    @Key
    private Integer sharingCode;

    @Key
    private String title;

    /**
     * Also sent as a JSON string, like duration.
     */
    @Key @JsonString
    private Long trackId;

    @Key
    private String twlUrl;

    @Key
    private String userMail;

    /**
     * @return value or {@code null} for none
     */
    public String getActivityType() {
        return activityType;
    }

    /**
     * @param activityType activityType or {@code null} for none
     */
    public ExternalTrackRequest setActivityType(String activityType) {
        this.activityType = activityType;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getBackgroundServeUrl() {
        return backgroundServeUrl;
    }

    /**
     * @param backgroundServeUrl backgroundServeUrl or {@code null} for none
     */
    public ExternalTrackRequest setBackgroundServeUrl(String backgroundServeUrl) {
        this.backgroundServeUrl = backgroundServeUrl;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description description or {@code null} for none
     */
    public ExternalTrackRequest setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Integer getDifficultyLevel() {
        return difficultyLevel;
    }

    /**
     * @param difficultyLevel difficultyLevel or {@code null} for none
     */
    public ExternalTrackRequest setDifficultyLevel(Integer difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getDuration() {
        return duration;
    }

    /**
     * @param duration duration or {@code null} for none
     */
    public ExternalTrackRequest setDuration(Long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getExternalUrl() {
        return externalUrl;
    }

    /**
     * @param externalUrl externalUrl or {@code null} for none
     */
    public ExternalTrackRequest setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getExtraData() {
        return extraData;
    }

    /**
     * @param extraData extraData or {@code null} for none
     */
    public ExternalTrackRequest setExtraData(String extraData) {
        this.extraData = extraData;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public List<GalleryImage> getImages() {
        return images;
    }

    /**
     * @param images images or {@code null} for none
     */
    public ExternalTrackRequest setImages(List<GalleryImage> images) {
        this.images = images;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public List<MapItem> getMapItems() {
        return mapItems;
    }

    /**
     * @param mapItems mapItems or {@code null} for none
     */
    public ExternalTrackRequest setMapItems(List<MapItem> mapItems) {
        this.mapItems = mapItems;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public List<Coordinate> getPath() {
        return path;
    }

    /**
     * @param path path or {@code null} for none
     */
    public ExternalTrackRequest setPath(List<Coordinate> path) {
        this.path = path;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Boolean getRtl() {
        return rtl;
    }

    /**
     * @param rtl rtl or {@code null} for none
     */
    public ExternalTrackRequest setRtl(Boolean rtl) {
        this.rtl = rtl;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Integer getSharingCode() {
        return sharingCode;
    }

    /**
     * @param sharingCode sharingCode or {@code null} for none
     */
    public ExternalTrackRequest setSharingCode(Integer sharingCode) {
        this.sharingCode = sharingCode;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title title or {@code null} for none
     */
    public ExternalTrackRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getTrackId() {
        return trackId;
    }

    /**
     * @param trackId trackId or {@code null} for none
     */
    public ExternalTrackRequest setTrackId(Long trackId) {
        this.trackId = trackId;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getTwlUrl() {
        return twlUrl;
    }

    /**
     * @param twlUrl twlUrl or {@code null} for none
     */
    public ExternalTrackRequest setTwlUrl(String twlUrl) {
        this.twlUrl = twlUrl;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getUserMail() {
        return userMail;
    }

    /**
     * @param userMail userMail or {@code null} for none
     */
    public ExternalTrackRequest setUserMail(String userMail) {
        this.userMail = userMail;
        return this;
    }

    /**
     * Narrows the return type for chaining. Unknown names are stored as extra JSON keys.
     */
    @Override
    public ExternalTrackRequest set(String fieldName, Object value) {
        return (ExternalTrackRequest) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public ExternalTrackRequest clone() {
        return (ExternalTrackRequest) super.clone();
    }

}
