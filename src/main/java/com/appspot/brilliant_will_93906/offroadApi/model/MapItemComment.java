package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MapItemComment.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MapItemComment extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String blobKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String comment;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Double distanceFromPoint;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer likes;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String resourceType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String resourceUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime timestamp;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userAvatar;

  /**
   * The displayName
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userDisplayName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long userId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private GeoPt userLocation;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getBlobKey() {
    return blobKey;
  }

  /**
   * @param blobKey blobKey or {@code null} for none
   */
  public MapItemComment setBlobKey(java.lang.String blobKey) {
    this.blobKey = blobKey;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getComment() {
    return comment;
  }

  /**
   * @param comment comment or {@code null} for none
   */
  public MapItemComment setComment(java.lang.String comment) {
    this.comment = comment;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Double getDistanceFromPoint() {
    // A JSON number parsed as a Double; null when absent, which is not the same as zero.
    return distanceFromPoint;
  }

  /**
   * @param distanceFromPoint distanceFromPoint or {@code null} for none
   */
  public MapItemComment setDistanceFromPoint(java.lang.Double distanceFromPoint) {
    this.distanceFromPoint = distanceFromPoint;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // Carried as a JSON string and parsed to a Long, so large ids keep full precision.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public MapItemComment setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getLikes() {
    return likes;
  }

  /**
   * @param likes likes or {@code null} for none
   */
  public MapItemComment setLikes(java.lang.Integer likes) {
    this.likes = likes;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getResourceType() {
    return resourceType;
  }

  /**
   * @param resourceType resourceType or {@code null} for none
   */
  public MapItemComment setResourceType(java.lang.String resourceType) {
    this.resourceType = resourceType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getResourceUrl() {
    return resourceUrl;
  }

  /**
   * @param resourceUrl resourceUrl or {@code null} for none
   */
  public MapItemComment setResourceUrl(java.lang.String resourceUrl) {
    this.resourceUrl = resourceUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getTimestamp() {
    // A DateTime parsed from an RFC 3339 string.
    return timestamp;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public MapItemComment setTimestamp(com.google.api.client.util.DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserAvatar() {
    return userAvatar;
  }

  /**
   * @param userAvatar userAvatar or {@code null} for none
   */
  public MapItemComment setUserAvatar(java.lang.String userAvatar) {
    this.userAvatar = userAvatar;
    return this;
  }

  /**
   * The displayName
   * @return value or {@code null} for none
   */
  public java.lang.String getUserDisplayName() {
    return userDisplayName;
  }

  /**
   * The displayName
   * @param userDisplayName userDisplayName or {@code null} for none
   */
  public MapItemComment setUserDisplayName(java.lang.String userDisplayName) {
    this.userDisplayName = userDisplayName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getUserId() {
    // userId is also string-encoded in JSON, like id.
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public MapItemComment setUserId(java.lang.Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public GeoPt getUserLocation() {
    // A nested GeoPt object; it is null when the comment carries no location.
    return userLocation;
  }

  /**
   * @param userLocation userLocation or {@code null} for none
   */
  public MapItemComment setUserLocation(GeoPt userLocation) {
    this.userLocation = userLocation;
    return this;
  }

  @Override
  public MapItemComment set(String fieldName, Object value) {
    // The cast is sound because super.set returns this.
    return (MapItemComment) super.set(fieldName, value);
  }

  @Override
  public MapItemComment clone() {
    // The clone is of the same runtime class, so the cast holds.
    return (MapItemComment) super.clone();
  }

}
