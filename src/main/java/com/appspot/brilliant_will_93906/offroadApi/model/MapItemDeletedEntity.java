package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MapItemDeletedEntity.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MapItemDeletedEntity extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime created;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long entityId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updated;

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    // created and updated are DateTime values parsed from RFC 3339 strings; either may be null.
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public MapItemDeletedEntity setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getEntityId() {
    // entityId, id and modifiedBy are all carried as JSON strings and parsed to Long, which keeps
    // 64-bit precision.
    return entityId;
  }

  /**
   * @param entityId entityId or {@code null} for none
   */
  public MapItemDeletedEntity setEntityId(java.lang.Long entityId) {
    this.entityId = entityId;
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
  public MapItemDeletedEntity setId(java.lang.Long id) {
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
  public MapItemDeletedEntity setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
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
  public MapItemDeletedEntity setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  @Override
  public MapItemDeletedEntity set(String fieldName, Object value) {
    // The cast is sound because super.set returns this.
    return (MapItemDeletedEntity) super.set(fieldName, value);
  }

  @Override
  public MapItemDeletedEntity clone() {
    // The cast holds because clone keeps the runtime class.
    return (MapItemDeletedEntity) super.clone();
  }

}
