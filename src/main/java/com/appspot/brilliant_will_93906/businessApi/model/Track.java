package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for Track.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the businessApi.
 * </p>
 *
 */
public final class Track extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Activities activities;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String activityType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long anonymousUserId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean anonymouslyCreated;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String area;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private BlobKey backgroundBlobKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String backgroundServeUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String backgroundUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private BlobKey blobKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime created;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer difficultyLevel;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long duration;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private GeoPt end;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String externalUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String extraData;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String formattedDescription;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<GalleryImage> galleryImages;
  static {
    // keeps a reference to the GalleryImage class
    com.google.api.client.util.Data.nullOf(GalleryImage.class);
  }

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String geohash3;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String geohash4;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String geohash5;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String geohash6;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String geohash7;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Float grade;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String iconUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean isParent;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private LayersStatistics layersStatistics;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer likes;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long torleVoUserId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer navigatorsNumber;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private java.util.List<Long> nextTracksIds;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String ownerDisplayName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean parent;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long parentId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Float rating;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean recommended;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer reviews;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean rtl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer sharingCode;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String shortDescription;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String shortTitle;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private GeoPt start;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private SubType subType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<String> tags;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String title;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Float totalLengthKm;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String trackFileUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer trackFileVersion;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String trackIconResourceName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long trackLayerKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userMail;

  /**
   * @return value or {@code null} for none
   */
  public Activities getActivities() {
    // Returns the stored reference itself, so changes made to the returned Activities object show
    // up in this Track.
    return activities;
  }

  /**
   * @param activities activities or {@code null} for none
   */
  public Track setActivities(Activities activities) {
    // Setters return this so calls can be chained; null clears the value, and a null field is left
    // out when the object is written as JSON.
    this.activities = activities;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getActivityType() {
    return activityType;
  }

  /**
   * @param activityType activityType or {@code null} for none
   */
  public Track setActivityType(String activityType) {
    this.activityType = activityType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getAnonymousUserId() {
    // The JsonString annotation makes this Long travel as a JSON string, so values beyond double
    // precision keep every digit.
    return anonymousUserId;
  }

  /**
   * @param anonymousUserId anonymousUserId or {@code null} for none
   */
  public Track setAnonymousUserId(Long anonymousUserId) {
    // The value is written as a quoted decimal string, for example 123 becomes "123".
    this.anonymousUserId = anonymousUserId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getAnonymouslyCreated() {
    return anonymouslyCreated;
  }

  /**
   * @param anonymouslyCreated anonymouslyCreated or {@code null} for none
   */
  public Track setAnonymouslyCreated(Boolean anonymouslyCreated) {
    this.anonymouslyCreated = anonymouslyCreated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getArea() {
    return area;
  }

  /**
   * @param area area or {@code null} for none
   */
  public Track setArea(String area) {
    this.area = area;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public BlobKey getBackgroundBlobKey() {
    // Returned by reference, so edits to the BlobKey change this Track too.
    return backgroundBlobKey;
  }

  /**
   * @param backgroundBlobKey backgroundBlobKey or {@code null} for none
   */
  public Track setBackgroundBlobKey(BlobKey backgroundBlobKey) {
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
  public Track setBackgroundServeUrl(String backgroundServeUrl) {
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
  public Track setBackgroundUrl(String backgroundUrl) {
    this.backgroundUrl = backgroundUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public BlobKey getBlobKey() {
    return blobKey;
  }

  /**
   * @param blobKey blobKey or {@code null} for none
   */
  public Track setBlobKey(BlobKey blobKey) {
    this.blobKey = blobKey;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    // The DateTime is parsed from and written as an RFC 3339 string in the JSON.
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public Track setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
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
  public Track setDescription(String description) {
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
  public Track setDifficultyLevel(Integer difficultyLevel) {
    this.difficultyLevel = difficultyLevel;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getDuration() {
    // Like the id fields, this Long is sent as a JSON string, not as a number.
    return duration;
  }

  /**
   * @param duration duration or {@code null} for none
   */
  public Track setDuration(Long duration) {
    // A null duration is left out of the JSON, which is not the same as sending zero.
    this.duration = duration;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public GeoPt getEnd() {
    return end;
  }

  /**
   * @param end end or {@code null} for none
   */
  public Track setEnd(GeoPt end) {
    this.end = end;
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
  public Track setExternalUrl(String externalUrl) {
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
  public Track setExtraData(String extraData) {
    this.extraData = extraData;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFormattedDescription() {
    return formattedDescription;
  }

  /**
   * @param formattedDescription formattedDescription or {@code null} for none
   */
  public Track setFormattedDescription(String formattedDescription) {
    this.formattedDescription = formattedDescription;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<GalleryImage> getGalleryImages() {
    // The list is returned without copying, so adding or removing images changes this Track.
    return galleryImages;
  }

  /**
   * @param galleryImages galleryImages or {@code null} for none
   */
  public Track setGalleryImages(java.util.List<GalleryImage> galleryImages) {
    // The list is stored as given, so later changes made by the caller show up here.
    this.galleryImages = galleryImages;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGeohash3() {
    // The geohash3 to geohash7 fields are separate keys; setting one never updates the others.
    return geohash3;
  }

  /**
   * @param geohash3 geohash3 or {@code null} for none
   */
  public Track setGeohash3(String geohash3) {
    this.geohash3 = geohash3;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGeohash4() {
    return geohash4;
  }

  /**
   * @param geohash4 geohash4 or {@code null} for none
   */
  public Track setGeohash4(String geohash4) {
    this.geohash4 = geohash4;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGeohash5() {
    return geohash5;
  }

  /**
   * @param geohash5 geohash5 or {@code null} for none
   */
  public Track setGeohash5(String geohash5) {
    this.geohash5 = geohash5;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGeohash6() {
    return geohash6;
  }

  /**
   * @param geohash6 geohash6 or {@code null} for none
   */
  public Track setGeohash6(String geohash6) {
    this.geohash6 = geohash6;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGeohash7() {
    return geohash7;
  }

  /**
   * @param geohash7 geohash7 or {@code null} for none
   */
  public Track setGeohash7(String geohash7) {
    this.geohash7 = geohash7;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getGrade() {
    return grade;
  }

  /**
   * @param grade grade or {@code null} for none
   */
  public Track setGrade(Float grade) {
    this.grade = grade;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getIconUrl() {
    return iconUrl;
  }

  /**
   * @param iconUrl iconUrl or {@code null} for none
   */
  public Track setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // The JsonString annotation makes the id travel as a quoted string, which keeps large ids
    // exact.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Track setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getIsParent() {
    // isParent and parent map to two different JSON keys and are stored separately, so a caller
    // can set one and not the other.
    return isParent;
  }

  /**
   * @param isParent isParent or {@code null} for none
   */
  public Track setIsParent(Boolean isParent) {
    this.isParent = isParent;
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
  public Track setLayersStatistics(LayersStatistics layersStatistics) {
    this.layersStatistics = layersStatistics;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getLikes() {
    return likes;
  }

  /**
   * @param likes likes or {@code null} for none
   */
  public Track setLikes(Integer likes) {
    this.likes = likes;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getTorleVoUserId() {
    // This Long is also sent as a JSON string.
    return torleVoUserId;
  }

  /**
   * @param torleVoUserId torleVoUserId or {@code null} for none
   */
  public Track setTorleVoUserId(Long torleVoUserId) {
    this.torleVoUserId = torleVoUserId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getNavigatorsNumber() {
    return navigatorsNumber;
  }

  /**
   * @param navigatorsNumber navigatorsNumber or {@code null} for none
   */
  public Track setNavigatorsNumber(Integer navigatorsNumber) {
    this.navigatorsNumber = navigatorsNumber;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Long> getNextTracksIds() {
    // JsonString applies to each element, so the list is written as an array of strings, for
    // example ["5","7"].
    return nextTracksIds;
  }

  /**
   * @param nextTracksIds nextTracksIds or {@code null} for none
   */
  public Track setNextTracksIds(java.util.List<Long> nextTracksIds) {
    // The list is stored without copying, and every element must be a Long for it to serialize.
    this.nextTracksIds = nextTracksIds;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getOwnerDisplayName() {
    return ownerDisplayName;
  }

  /**
   * @param ownerDisplayName ownerDisplayName or {@code null} for none
   */
  public Track setOwnerDisplayName(String ownerDisplayName) {
    this.ownerDisplayName = ownerDisplayName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getParent() {
    // Maps to the JSON key "parent", which is separate from getIsParent.
    return parent;
  }

  /**
   * @param parent parent or {@code null} for none
   */
  public Track setParent(Boolean parent) {
    this.parent = parent;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getParentId() {
    // This Long is sent as a JSON string.
    return parentId;
  }

  /**
   * @param parentId parentId or {@code null} for none
   */
  public Track setParentId(Long parentId) {
    this.parentId = parentId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getRating() {
    return rating;
  }

  /**
   * @param rating rating or {@code null} for none
   */
  public Track setRating(Float rating) {
    this.rating = rating;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getRecommended() {
    return recommended;
  }

  /**
   * @param recommended recommended or {@code null} for none
   */
  public Track setRecommended(Boolean recommended) {
    this.recommended = recommended;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getReviews() {
    return reviews;
  }

  /**
   * @param reviews reviews or {@code null} for none
   */
  public Track setReviews(Integer reviews) {
    this.reviews = reviews;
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
  public Track setRtl(Boolean rtl) {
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
  public Track setSharingCode(Integer sharingCode) {
    this.sharingCode = sharingCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getShortDescription() {
    return shortDescription;
  }

  /**
   * @param shortDescription shortDescription or {@code null} for none
   */
  public Track setShortDescription(String shortDescription) {
    this.shortDescription = shortDescription;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getShortTitle() {
    return shortTitle;
  }

  /**
   * @param shortTitle shortTitle or {@code null} for none
   */
  public Track setShortTitle(String shortTitle) {
    this.shortTitle = shortTitle;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public GeoPt getStart() {
    return start;
  }

  /**
   * @param start start or {@code null} for none
   */
  public Track setStart(GeoPt start) {
    this.start = start;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public SubType getSubType() {
    return subType;
  }

  /**
   * @param subType subType or {@code null} for none
   */
  public Track setSubType(SubType subType) {
    this.subType = subType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getTags() {
    return tags;
  }

  /**
   * @param tags tags or {@code null} for none
   */
  public Track setTags(java.util.List<String> tags) {
    this.tags = tags;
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
  public Track setTitle(java.lang.String title) {
    this.title = title;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getTotalLengthKm() {
    return totalLengthKm;
  }

  /**
   * @param totalLengthKm totalLengthKm or {@code null} for none
   */
  public Track setTotalLengthKm(Float totalLengthKm) {
    this.totalLengthKm = totalLengthKm;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getTrackFileUrl() {
    return trackFileUrl;
  }

  /**
   * @param trackFileUrl trackFileUrl or {@code null} for none
   */
  public Track setTrackFileUrl(java.lang.String trackFileUrl) {
    this.trackFileUrl = trackFileUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getTrackFileVersion() {
    return trackFileVersion;
  }

  /**
   * @param trackFileVersion trackFileVersion or {@code null} for none
   */
  public Track setTrackFileVersion(Integer trackFileVersion) {
    this.trackFileVersion = trackFileVersion;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTrackIconResourceName() {
    return trackIconResourceName;
  }

  /**
   * @param trackIconResourceName trackIconResourceName or {@code null} for none
   */
  public Track setTrackIconResourceName(String trackIconResourceName) {
    this.trackIconResourceName = trackIconResourceName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getTrackLayerKey() {
    // This Long is sent as a JSON string.
    return trackLayerKey;
  }

  /**
   * @param trackLayerKey trackLayerKey or {@code null} for none
   */
  public Track setTrackLayerKey(Long trackLayerKey) {
    this.trackLayerKey = trackLayerKey;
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
  public Track setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public Track setUserId(java.lang.String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserMail() {
    return userMail;
  }

  /**
   * @param userMail userMail or {@code null} for none
   */
  public Track setUserMail(java.lang.String userMail) {
    this.userMail = userMail;
    return this;
  }

  /**
   * The override narrows the return type, so set calls can be chained on Track. A name that
   * matches no Key field is kept as an unknown key and is still serialized.
   */
  @Override
  public Track set(String fieldName, Object value) {
    return (Track) super.set(fieldName, value);
  }

  /**
   * The override narrows the return type. GenericJson clone makes a deep copy of the data fields,
   * so editing the copy does not change this Track.
   */
  @Override
  public Track clone() {
    return (Track) super.clone();
  }

}
