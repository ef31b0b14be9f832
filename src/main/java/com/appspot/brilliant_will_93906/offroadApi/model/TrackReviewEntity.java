package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for TrackReviewEntity.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is transmitted over HTTP.
 */
@SuppressWarnings("javadoc")
public final class TrackReviewEntity extends GenericJson {
  /**
   * The value may be {@code null}.
   */
  @Key
  private String comment;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime created;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String difficultyLevel;

  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float score;

  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private Long trackId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String userDisplayName;

  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private Long userId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String vehicleType;

  /**
   * @return value or {@code null} for none
   */
  public String getComment() {
    return comment;
  }

  /**
   * @param comment comment or {@code null} for none
   */
  public TrackReviewEntity setComment(String comment) {
    this.comment = comment;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public TrackReviewEntity setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDifficultyLevel() {
    // difficultyLevel is a String here, whereas Track stores difficultyLevel as an Integer, so
    // copying it between the two needs an explicit conversion.
    return difficultyLevel;
  }

  /**
   * @param difficultyLevel difficultyLevel or {@code null} for none
   */
  public TrackReviewEntity setDifficultyLevel(String difficultyLevel) {
    this.difficultyLevel = difficultyLevel;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // id, modifiedBy, trackId and userId are Long values sent as quoted strings through
    // JsonString.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public TrackReviewEntity setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getModifiedBy() {
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public TrackReviewEntity setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getScore() {
    // score is a Float and is not range-checked in this class.
    return score;
  }

  /**
   * @param score score or {@code null} for none
   */
  public TrackReviewEntity setScore(Float score) {
    this.score = score;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getTrackId() {
    // trackId is written as a string such as "42"; it is a Long here, as Track.id is.
    return trackId;
  }

  /**
   * @param trackId trackId or {@code null} for none
   */
  public TrackReviewEntity setTrackId(java.lang.Long trackId) {
    this.trackId = trackId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getUpdated() {
    return updated;
  }

  /**
   * @param updated updated or {@code null} for none
   */
  public TrackReviewEntity setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUserDisplayName() {
    return userDisplayName;
  }

  /**
   * @param userDisplayName userDisplayName or {@code null} for none
   */
  public TrackReviewEntity setUserDisplayName(String userDisplayName) {
    this.userDisplayName = userDisplayName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getUserId() {
    // userId is a Long, while Track.userId is a String.
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public TrackReviewEntity setUserId(java.lang.Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getVehicleType() {
    return vehicleType;
  }

  /**
   * @param vehicleType vehicleType or {@code null} for none
   */
  public TrackReviewEntity setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
    return this;
  }

  @Override
  public TrackReviewEntity set(String fieldName, Object value) {
    // The cast keeps the TrackReviewEntity type so that calls can chain.
    return (TrackReviewEntity) super.set(fieldName, value);
  }

  @Override
  public TrackReviewEntity clone() {
    // The GenericJson clone deep-copies all fields and unknown keys.
    return (TrackReviewEntity) super.clone();
  }

}
