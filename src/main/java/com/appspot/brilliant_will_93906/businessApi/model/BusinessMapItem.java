package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for BusinessMapItem.
 */
public final class BusinessMapItem extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String blobKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long businessId;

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
   * List of edit history items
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
   * Owner id for MapItems that have owner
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
    return blobKey;
  }

  /**
   * @param blobKey blobKey or {@code null} for none
   */
  public BusinessMapItem setBlobKey(java.lang.String blobKey) {
    // Setters return this so calls can be chained; the value is stored as given, and null leaves
    // the key absent rather than sent as a JSON null.
    this.blobKey = blobKey;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getBusinessId() {
    return businessId;
  }

  /**
   * @param businessId businessId or {@code null} for none
   */
  public BusinessMapItem setBusinessId(java.lang.Long businessId) {
    // businessId carries @JsonString, so the Long is written and read as a JSON string, e.g. 42
    // becomes "42", which keeps full 64-bit precision for JSON readers that use doubles.
    this.businessId = businessId;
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
  public BusinessMapItem setComments(java.lang.Integer comments) {
    this.comments = comments;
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
  public BusinessMapItem setCreated(com.google.api.client.util.DateTime created) {
    // DateTime is serialized as an RFC 3339 string by the client library; null leaves the field
    // unset.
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
  public BusinessMapItem setDescription(java.lang.String description) {
    this.description = description;
    return this;
  }

  /**
   * List of edit history items
   * @return value or {@code null} for none
   */
  public java.util.List<java.lang.String> getEditHistory() {
    return editHistory;
  }

  /**
   * List of edit history items
   * @param editHistory editHistory or {@code null} for none
   */
  public BusinessMapItem setEditHistory(java.util.List<java.lang.String> editHistory) {
    // The list is stored by reference, not copied, so later changes to the caller's list show up
    // in this object and in what gets serialized.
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
  public BusinessMapItem setExternalUrl(java.lang.String externalUrl) {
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
  public BusinessMapItem setGeoHash(java.lang.String geoHash) {
    this.geoHash = geoHash;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getGroupId() {
    return groupId;
  }

  /**
   * @param groupId groupId or {@code null} for none
   */
  public BusinessMapItem setGroupId(java.lang.Long groupId) {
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
  public BusinessMapItem setIconUrl(java.lang.String iconUrl) {
    this.iconUrl = iconUrl;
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
  public BusinessMapItem setId(java.lang.Long id) {
    // id is a @JsonString Long like the other ids here, so it travels as a quoted decimal string
    // and not as a JSON number.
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
  public BusinessMapItem setLikes(java.lang.Integer likes) {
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
  public BusinessMapItem setMacroGeoHash(java.lang.String macroGeoHash) {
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
  public BusinessMapItem setMapItemType(java.lang.String mapItemType) {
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
  public BusinessMapItem setModifiedBy(java.lang.Long modifiedBy) {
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
  public BusinessMapItem setOwnerDisplayName(java.lang.String ownerDisplayName) {
    this.ownerDisplayName = ownerDisplayName;
    return this;
  }

  /**
   * Owner id for MapItems that have owner
   * @return value or {@code null} for none
   */
  public java.lang.Long getOwnerId() {
    return ownerId;
  }

  /**
   * Owner id for MapItems that have owner
   * @param ownerId ownerId or {@code null} for none
   */
  public BusinessMapItem setOwnerId(java.lang.Long ownerId) {
    // ownerId may be null for items that have no owner.
    this.ownerId = ownerId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public GeoPt getPoint() {
    return point;
  }

  /**
   * @param point point or {@code null} for none
   */
  public BusinessMapItem setPoint(GeoPt point) {
    // GeoPt is another model class in this package and is serialized as a nested JSON object.
    this.point = point;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getRelatedTrackId() {
    return relatedTrackId;
  }

  /**
   * @param relatedTrackId relatedTrackId or {@code null} for none
   */
  public BusinessMapItem setRelatedTrackId(java.lang.Long relatedTrackId) {
    this.relatedTrackId = relatedTrackId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getRequestToDelet() {
    return requestToDelet;
  }

  /**
   * @param requestToDelet requestToDelet or {@code null} for none
   */
  public BusinessMapItem setRequestToDelet(java.lang.Integer requestToDelet) {
    // The field and JSON key are spelled requestToDelet; the @Key name comes from the field, so
    // renaming the field would change the wire name.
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
  public BusinessMapItem setResourceType(java.lang.String resourceType) {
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
  public BusinessMapItem setResourceUrl(java.lang.String resourceUrl) {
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
  public BusinessMapItem setServeUrl(java.lang.String serveUrl) {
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
  public BusinessMapItem setTitle(java.lang.String title) {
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
  public BusinessMapItem setUnlikes(java.lang.Integer unlikes) {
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
  public BusinessMapItem setUpdated(com.google.api.client.util.DateTime updated) {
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
  public BusinessMapItem setVisibilityLevel(java.lang.String visibilityLevel) {
    this.visibilityLevel = visibilityLevel;
    return this;
  }

  @Override
  public BusinessMapItem set(String fieldName, Object value) {
    // Overridden only to narrow the return type so chaining keeps the subclass type; set stores
    // values by JSON key, including keys that have no declared field.
    return (BusinessMapItem) super.set(fieldName, value);
  }

  @Override
  public BusinessMapItem clone() {
    // GenericJson.clone copies the declared fields and unknown keys; the narrowing cast is safe
    // because the runtime class is always BusinessMapItem.
    return (BusinessMapItem) super.clone();
  }

}
