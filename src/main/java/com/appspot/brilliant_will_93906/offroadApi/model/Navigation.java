package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Navigation.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the API.
 * </p>
 *
 */
public final class Navigation extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String activityType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private BlobKey backgroundBlobKey;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String backgroundServeUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String backgroundUrl;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long businessId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer difficultyLevel;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime end;

  /**
   * The value may be {@code null}.
   */
  @Key
  private GeoPt endPoint;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private LayersStatistics layersStatistics;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long publishedTrackId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float rating;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long relatedGroupId;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long relatedTrackId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime start;

  /**
   * The value may be {@code null}.
   */
  @Key
  private GeoPt startPoint;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String title;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long trackLayersKey;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> trackLayersKeys;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long userId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean wasPublished;

  /**
   * @return value or {@code null} for none
   */
  public String getActivityType() {
    return activityType;
  }

  /**
   * @param activityType activityType or {@code null} for none
   */
  public Navigation setActivityType(String activityType) {
    this.activityType = activityType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public BlobKey getBackgroundBlobKey() {
    return backgroundBlobKey;
  }

  /**
   * @param backgroundBlobKey backgroundBlobKey or {@code null} for none
   */
  public Navigation setBackgroundBlobKey(BlobKey backgroundBlobKey) {
    this.backgroundBlobKey = backgroundBlobKey;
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
  public Navigation setBackgroundServeUrl(String backgroundServeUrl) {
    this.backgroundServeUrl = backgroundServeUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBackgroundUrl() {
    return backgroundUrl;
  }

  /**
   * @param backgroundUrl backgroundUrl or {@code null} for none
   */
  public Navigation setBackgroundUrl(String backgroundUrl) {
    this.backgroundUrl = backgroundUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getBusinessId() {
    // This is also a string on the wire. Null omits the key.
    return businessId;
  }

  /**
   * @param businessId businessId or {@code null} for none
   */
  public Navigation setBusinessId(Long businessId) {
    this.businessId = businessId;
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
  public Navigation setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getDifficultyLevel() {
    // This is an Integer, so null (absent) is distinct from 0.
    return difficultyLevel;
  }

  /**
   * @param difficultyLevel difficultyLevel or {@code null} for none
   */
  public Navigation setDifficultyLevel(Integer difficultyLevel) {
    this.difficultyLevel = difficultyLevel;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getEnd() {
    return end;
  }

  /**
   * @param end end or {@code null} for none
   */
  public Navigation setEnd(DateTime end) {
    // Neither setter checks that end comes after start. Both are passed through as given.
    this.end = end;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public GeoPt getEndPoint() {
    return endPoint;
  }

  /**
   * @param endPoint endPoint or {@code null} for none
   */
  public Navigation setEndPoint(GeoPt endPoint) {
    this.endPoint = endPoint;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // The id is carried as a JSON string because of @JsonString, so 64-bit values stay exact.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Navigation setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public LayersStatistics getLayersStatistics() {
    return layersStatistics;
  }

  /**
   * @param layersStatistics layersStatistics or {@code null} for none
   */
  public Navigation setLayersStatistics(LayersStatistics layersStatistics) {
    this.layersStatistics = layersStatistics;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getPublishedTrackId() {
    // This is a string on the wire, like the other Long ids in this class.
    return publishedTrackId;
  }

  /**
   * @param publishedTrackId publishedTrackId or {@code null} for none
   */
  public Navigation setPublishedTrackId(Long publishedTrackId) {
    this.publishedTrackId = publishedTrackId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getRating() {
    // This is a Float object, so null means not sent and is distinct from 0.0.
    return rating;
  }

  /**
   * @param rating rating or {@code null} for none
   */
  public Navigation setRating(Float rating) {
    this.rating = rating;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getRelatedGroupId() {
    // This is a string on the wire. Null means unset, not zero.
    return relatedGroupId;
  }

  /**
   * @param relatedGroupId relatedGroupId or {@code null} for none
   */
  public Navigation setRelatedGroupId(Long relatedGroupId) {
    this.relatedGroupId = relatedGroupId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getRelatedTrackId() {
    // This is a string on the wire, like relatedGroupId.
    return relatedTrackId;
  }

  /**
   * @param relatedTrackId relatedTrackId or {@code null} for none
   */
  public Navigation setRelatedTrackId(Long relatedTrackId) {
    this.relatedTrackId = relatedTrackId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getStart() {
    return start;
  }

  /**
   * @param start start or {@code null} for none
   */
  public Navigation setStart(DateTime start) {
    this.start = start;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public GeoPt getStartPoint() {
    return startPoint;
  }

  /**
   * @param startPoint startPoint or {@code null} for none
   */
  public Navigation setStartPoint(GeoPt startPoint) {
    this.startPoint = startPoint;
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
  public Navigation setTitle(String title) {
    this.title = title;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getTrackLayersKey() {
    // This is a single key serialized as a string. The list form lives in trackLayersKeys.
    return trackLayersKey;
  }

  /**
   * @param trackLayersKey trackLayersKey or {@code null} for none
   */
  public Navigation setTrackLayersKey(Long trackLayersKey) {
    this.trackLayersKey = trackLayersKey;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Long> getTrackLayersKeys() {
    // @JsonString applies to each element, so the JSON is an array of strings, for example
    // ["12","34"].
    return trackLayersKeys;
  }

  /**
   * @param trackLayersKeys trackLayersKeys or {@code null} for none
   */
  public Navigation setTrackLayersKeys(List<Long> trackLayersKeys) {
    // The list is stored by reference. Null omits the key, while an empty list sends [].
    this.trackLayersKeys = trackLayersKeys;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getUserId() {
    // This is a string on the wire because of @JsonString.
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public Navigation setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getWasPublished() {
    // This is a Boolean object. Unboxing a null value throws NullPointerException.
    return wasPublished;
  }

  /**
   * @param wasPublished wasPublished or {@code null} for none
   */
  public Navigation setWasPublished(Boolean wasPublished) {
    this.wasPublished = wasPublished;
    return this;
  }

  @Override
  public Navigation set(String fieldName, Object value) {
    // Narrows the return type. Unknown keys are preserved as extra data.
    return (Navigation) super.set(fieldName, value);
  }

  @Override
  public Navigation clone() {
    // The cast holds because clone keeps the runtime class. The copy covers nested GeoPt and
    // LayersStatistics models.
    return (Navigation) super.clone();
  }

}
