package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MapItemLikeEntity.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MapItemLikeEntity extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String comment;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime created;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean like;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long mapItemId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean unlike;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long userId;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getComment() {
    return comment;
  }

  /**
   * @param comment comment or {@code null} for none
   */
  public MapItemLikeEntity setComment(java.lang.String comment) {
    this.comment = comment;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    // A DateTime parsed from an RFC 3339 string, or null.
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public MapItemLikeEntity setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public MapItemLikeEntity setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getLike() {
    // like and unlike are separate nullable Booleans, so null, false and true are all possible and
    // nothing here keeps them exclusive.
    return like;
  }

  /**
   * @param like like or {@code null} for none
   */
  public MapItemLikeEntity setLike(java.lang.Boolean like) {
    this.like = like;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getMapItemId() {
    // mapItemId is a Long carried as a JSON string, and so are id, modifiedBy and userId.
    return mapItemId;
  }

  /**
   * @param mapItemId mapItemId or {@code null} for none
   */
  public MapItemLikeEntity setMapItemId(java.lang.Long mapItemId) {
    this.mapItemId = mapItemId;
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
  public MapItemLikeEntity setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getUnlike() {
    return unlike;
  }

  /**
   * @param unlike unlike or {@code null} for none
   */
  public MapItemLikeEntity setUnlike(java.lang.Boolean unlike) {
    this.unlike = unlike;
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
  public MapItemLikeEntity setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public MapItemLikeEntity setUserId(java.lang.Long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public MapItemLikeEntity set(String fieldName, Object value) {
    // The cast is sound because super.set returns this.
    return (MapItemLikeEntity) super.set(fieldName, value);
  }

  @Override
  public MapItemLikeEntity clone() {
    // The cast holds because clone keeps the runtime class.
    return (MapItemLikeEntity) super.clone();
  }

}
