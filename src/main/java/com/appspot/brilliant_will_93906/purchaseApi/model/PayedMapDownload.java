package com.appspot.brilliant_will_93906.purchaseApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for PayedMapDownload.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON.
 * </p>
 */
public final class PayedMapDownload extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime created;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String deviceIdentifier;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long mapId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String secondaryDeviceIdentifier;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime updated;

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public PayedMapDownload setCreated(com.google.api.client.util.DateTime created) {
    // created and updated are DateTime, written as RFC 3339 text; a null value leaves the key out.
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDeviceIdentifier() {
    return deviceIdentifier;
  }

  /**
   * @param deviceIdentifier deviceIdentifier or {@code null} for none
   */
  public PayedMapDownload setDeviceIdentifier(String deviceIdentifier) {
    this.deviceIdentifier = deviceIdentifier;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public PayedMapDownload setId(Long id) {
    // id, mapId and modifiedBy are JsonString Longs: each goes over the wire as a quoted decimal
    // string, so 64-bit ids keep full precision.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getMapId() {
    return mapId;
  }

  /**
   * @param mapId mapId or {@code null} for none
   */
  public PayedMapDownload setMapId(Long mapId) {
    // mapId must arrive quoted like "42"; a bare number may not parse into this Long field.
    this.mapId = mapId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getModifiedBy() {
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public PayedMapDownload setModifiedBy(Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSecondaryDeviceIdentifier() {
    return secondaryDeviceIdentifier;
  }

  /**
   * @param secondaryDeviceIdentifier secondaryDeviceIdentifier or {@code null} for none
   */
  public PayedMapDownload setSecondaryDeviceIdentifier(String secondaryDeviceIdentifier) {
    // The list and string fields are stored as given, with no check; empty and null are passed
    // through unchanged.
    this.secondaryDeviceIdentifier = secondaryDeviceIdentifier;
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
  public PayedMapDownload setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining; unknown names become extra JSON keys.
   */
  @Override
  public PayedMapDownload set(String fieldName, Object value) {
    return (PayedMapDownload) super.set(fieldName, value);
  }

  @Override
  public PayedMapDownload clone() {
    // The cast holds because GenericJson.clone keeps the runtime class.
    return (PayedMapDownload) super.clone();
  }

}
