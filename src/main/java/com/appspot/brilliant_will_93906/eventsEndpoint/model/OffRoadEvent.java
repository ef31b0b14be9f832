package com.appspot.brilliant_will_93906.eventsEndpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for OffRoadEvent.
 *
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the eventsEndpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class OffRoadEvent extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String appVersion;

  /**
   * The value may be {@code null}.
   */
  @Key
  @JsonString
  private java.lang.Long businessId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime created;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String extraData;

  /**
   * The value may be {@code null}.
   */
  @Key
  @JsonString
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private GeoPt location;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String mail;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String mapInUse;

  /**
   * The value may be {@code null}.
   */
  @Key
  @JsonString
  private java.lang.Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String platform;

  /**
   * The value may be {@code null}.
   */
  @Key
  @JsonString
  private java.lang.Long resourceId;

  /**
   * The value may be {@code null}.
   */
  @Key
  @JsonString
  private java.lang.Long resourceOwnerId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String resourceType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String type;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime updated;

  /**
   * @return value or {@code null} for none
   */
  public String getAppVersion() {
    // Every field is nullable, and null fields are left out of the serialized JSON.
    return appVersion;
  }

  /**
   * @param appVersion appVersion or {@code null} for none
   */
  public OffRoadEvent setAppVersion(String appVersion) {
    this.appVersion = appVersion;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getBusinessId() {
    // @JsonString makes this Long travel as a JSON string, for example 12345 is written as
    // "12345". This keeps 64-bit values exact for readers that parse numbers as doubles. Incoming
    // values must also be strings.
    return businessId;
  }

  /**
   * @param businessId businessId or {@code null} for none
   */
  public OffRoadEvent setBusinessId(java.lang.Long businessId) {
    this.businessId = businessId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getCreated() {
    // DateTime is written and read as an RFC 3339 string.
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public OffRoadEvent setCreated(DateTime created) {
    this.created = created;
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
  public OffRoadEvent setExtraData(String extraData) {
    this.extraData = extraData;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // Like businessId, the id is sent and expected as a JSON string rather than a number.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public OffRoadEvent setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public GeoPt getLocation() {
    // Returns the stored GeoPt itself, so changes made to it show up in this event.
    return location;
  }

  /**
   * @param location location or {@code null} for none
   */
  public OffRoadEvent setLocation(GeoPt location) {
    // Keeps the given instance. Later changes to that GeoPt are reflected when this event is
    // serialized.
    this.location = location;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMail() {
    return mail;
  }

  /**
   * @param mail mail or {@code null} for none
   */
  public OffRoadEvent setMail(String mail) {
    this.mail = mail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMapInUse() {
    return mapInUse;
  }

  /**
   * @param mapInUse mapInUse or {@code null} for none
   */
  public OffRoadEvent setMapInUse(String mapInUse) {
    this.mapInUse = mapInUse;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getModifiedBy() {
    // Sent as a JSON string, for example 7 becomes "7".
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public OffRoadEvent setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPlatform() {
    return platform;
  }

  /**
   * @param platform platform or {@code null} for none
   */
  public OffRoadEvent setPlatform(String platform) {
    this.platform = platform;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getResourceId() {
    // Sent as a JSON string, for example 42 becomes "42".
    return resourceId;
  }

  /**
   * @param resourceId resourceId or {@code null} for none
   */
  public OffRoadEvent setResourceId(java.lang.Long resourceId) {
    this.resourceId = resourceId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getResourceOwnerId() {
    // Sent as a JSON string, like the other Long ids here.
    return resourceOwnerId;
  }

  /**
   * @param resourceOwnerId resourceOwnerId or {@code null} for none
   */
  public OffRoadEvent setResourceOwnerId(java.lang.Long resourceOwnerId) {
    this.resourceOwnerId = resourceOwnerId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getResourceType() {
    return resourceType;
  }

  /**
   * @param resourceType resourceType or {@code null} for none
   */
  public OffRoadEvent setResourceType(String resourceType) {
    this.resourceType = resourceType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getType() {
    return type;
  }

  /**
   * @param type type or {@code null} for none
   */
  public OffRoadEvent setType(String type) {
    this.type = type;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getUpdated() {
    // Written and read as an RFC 3339 string, like created.
    return updated;
  }

  /**
   * @param updated updated or {@code null} for none
   */
  public OffRoadEvent setUpdated(DateTime updated) {
    this.updated = updated;
    return this;
  }

  @Override
  public OffRoadEvent set(String fieldName, Object value) {
    // Sets a value by JSON key. Unknown names are kept as extra entries and are sent with the
    // declared fields.
    return (OffRoadEvent) super.set(fieldName, value);
  }

  @Override
  public OffRoadEvent clone() {
    // Returns the superclass copy, narrowed to OffRoadEvent.
    return (OffRoadEvent) super.clone();
  }

}
