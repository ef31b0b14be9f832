package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MapItem.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MapItem extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String blobKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer comments;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime created;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<java.lang.String> editHistory;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String externalUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String geoHash;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long groupId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String iconUrl;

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
  private java.lang.String macroGeoHash;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String mapItemType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String ownerDisplayName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long ownerId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private GeoPt point;

  /**
   * Related to a track
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long relatedTrackId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer requestToDelet;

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
  private java.lang.String serveUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String title;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer unlikes;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String visibilityLevel;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getBlobKey() {
    // All getters here return the stored field as it is; null means the key was absent from the
    // parsed JSON.
    return blobKey;
  }

  /**
   * @param blobKey blobKey or {@code null} for none
   */
  public MapItem setBlobKey(java.lang.String blobKey) {
    // Each setter returns this, so that calls chain while building a request body.
    this.blobKey = blobKey;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getComments() {
    return comments;
  }

  /**
   * @param comments comments or {@code null} for none
   */
  public MapItem setComments(java.lang.Integer comments) {
    this.comments = comments;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    // DateTime fields are parsed from RFC 3339 strings by the client library.
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public MapItem setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public MapItem setDescription(java.lang.String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getEditHistory() {
    // The live stored list is returned, so changes made through it change this item.
    return editHistory;
  }

  /**
   * @param editHistory editHistory or {@code null} for none
   */
  public MapItem setEditHistory(java.util.List<java.lang.String> editHistory) {
    // The list is stored by reference, so a caller who later changes it also changes this item.
    this.editHistory = editHistory;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getExternalUrl() {
    return externalUrl;
  }

  /**
   * @param externalUrl externalUrl or {@code null} for none
   */
  public MapItem setExternalUrl(java.lang.String externalUrl) {
    this.externalUrl = externalUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getGeoHash() {
    return geoHash;
  }

  /**
   * @param geoHash geoHash or {@code null} for none
   */
  public MapItem setGeoHash(java.lang.String geoHash) {
    this.geoHash = geoHash;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getGroupId() {
    // The JsonString annotation means this Long travels as a quoted string, so values above 2^53
    // keep full precision in JSON clients that use doubles.
    return groupId;
  }

  /**
   * @param groupId groupId or {@code null} for none
   */
  public MapItem setGroupId(java.lang.Long groupId) {
    this.groupId = groupId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getIconUrl() {
    return iconUrl;
  }

  /**
   * @param iconUrl iconUrl or {@code null} for none
   */
  public MapItem setIconUrl(java.lang.String iconUrl) {
    this.iconUrl = iconUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // id is a Long carried as a JSON string, like groupId, ownerId, modifiedBy and relatedTrackId.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public MapItem setId(java.lang.Long id) {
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
  public MapItem setLikes(java.lang.Integer likes) {
    this.likes = likes;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMacroGeoHash() {
    return macroGeoHash;
  }

  /**
   * @param macroGeoHash macroGeoHash or {@code null} for none
   */
  public MapItem setMacroGeoHash(java.lang.String macroGeoHash) {
    this.macroGeoHash = macroGeoHash;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMapItemType() {
    return mapItemType;
  }

  /**
   * @param mapItemType mapItemType or {@code null} for none
   */
  public MapItem setMapItemType(java.lang.String mapItemType) {
    this.mapItemType = mapItemType;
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
  public MapItem setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getOwnerDisplayName() {
    return ownerDisplayName;
  }

  /**
   * @param ownerDisplayName ownerDisplayName or {@code null} for none
   */
  public MapItem setOwnerDisplayName(java.lang.String ownerDisplayName) {
    this.ownerDisplayName = ownerDisplayName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getOwnerId() {
    return ownerId;
  }

  /**
   * @param ownerId ownerId or {@code null} for none
   */
  public MapItem setOwnerId(java.lang.Long ownerId) {
    this.ownerId = ownerId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public GeoPt getPoint() {
    // point is a nested GeoPt model, parsed as its own JSON object.
    return point;
  }

  /**
   * @param point point or {@code null} for none
   */
  public MapItem setPoint(GeoPt point) {
    this.point = point;
    return this;
  }

  /**
   * Related to a track
   * @return value or {@code null} for none
   */
  public java.lang.Long getRelatedTrackId() {
    return relatedTrackId;
  }

  /**
   * Related to a track
   * @param relatedTrackId relatedTrackId or {@code null} for none
   */
  public MapItem setRelatedTrackId(java.lang.Long relatedTrackId) {
    this.relatedTrackId = relatedTrackId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getRequestToDelet() {
    // The getter name keeps the field name requestToDelet as it stands, because the JSON key is
    // taken from the field name.
    return requestToDelet;
  }

  /**
   * @param requestToDelet requestToDelet or {@code null} for none
   */
  public MapItem setRequestToDelet(java.lang.Integer requestToDelet) {
    this.requestToDelet = requestToDelet;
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
  public MapItem setResourceType(java.lang.String resourceType) {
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
  public MapItem setResourceUrl(java.lang.String resourceUrl) {
    this.resourceUrl = resourceUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getServeUrl() {
    return serveUrl;
  }

  /**
   * @param serveUrl serveUrl or {@code null} for none
   */
  public MapItem setServeUrl(java.lang.String serveUrl) {
    this.serveUrl = serveUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getTitle() {
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public MapItem setTitle(java.lang.String title) {
    this.title = title;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getUnlikes() {
    return unlikes;
  }

  /**
   * @param unlikes unlikes or {@code null} for none
   */
  public MapItem setUnlikes(java.lang.Integer unlikes) {
    this.unlikes = unlikes;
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
  public MapItem setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getVisibilityLevel() {
    return visibilityLevel;
  }

  /**
   * @param visibilityLevel visibilityLevel or {@code null} for none
   */
  public MapItem setVisibilityLevel(java.lang.String visibilityLevel) {
    this.visibilityLevel = visibilityLevel;
    return this;
  }

  @Override
  public MapItem set(String fieldName, Object value) {
    // The cast is sound because super.set returns this; it keeps fluent calls typed as MapItem.
    return (MapItem) super.set(fieldName, value);
  }

  @Override
  public MapItem clone() {
    // clone is a GenericJson copy of the same class, so the cast cannot fail.
    return (MapItem) super.clone();
  }

}
