package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for Track.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is transmitted over HTTP.
 */
@SuppressWarnings("javadoc")
public final class Track extends GenericJson {
  /**
   * The value may be {@code null}.
   */
  @Key
  private Activities activities;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String activityType;

  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private Long anonymousUserId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean anonymouslyCreated;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String area;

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
  @Key
  private BlobKey blobKey;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime created;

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
  @com.google.api.client.json.JsonString
  private Long duration;

  /**
   * The value may be {@code null}.
   */
  @Key
  private GeoPt end;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String externalUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String extraData;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String formattedDescription;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<GalleryImage> galleryImages;
  static {
    // keeps GalleryImage referenced; the returned null instance is not used
    com.google.api.client.util.Data.nullOf(GalleryImage.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String geohash3;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String geohash4;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String geohash5;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String geohash6;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String geohash7;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float grade;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String iconUrl;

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
  private Boolean isParent;

  /**
   * The value may be {@code null}.
   */
  @Key
  private LayersStatistics layersStatistics;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer likes;

  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private Long torleVoUserId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer navigatorsNumber;

  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private java.util.List<Long> nextTracksIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String ownerDisplayName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean parent;

  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private Long parentId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float rating;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean recommended;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer reviews;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean rtl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer sharingCode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String shortDescription;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String shortTitle;

  /**
   * The value may be {@code null}.
   */
  @Key
  private GeoPt start;

  /**
   * The value may be {@code null}.
   */
  @Key
  private SubType subType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<String> tags;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String title;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float totalLengthKm;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String trackFileUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer trackFileVersion;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String trackIconResourceName;

  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private Long trackLayerKey;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String userId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String userMail;

  /**
   * @return value or {@code null} for none
   */
  public Activities getActivities() {
    // Every getter in Track returns the parsed value unchanged, so an absent key is read as null
    // and callers must check for null before unboxing.
    return activities;
  }

  /**
   * @param activities activities or {@code null} for none
   */
  public Track setActivities(Activities activities) {
    // Setters return this for chaining; a null argument leaves the key out of the output instead
    // of writing an explicit JSON null.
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
  public java.lang.Long getAnonymousUserId() {
    // anonymousUserId is declared with JsonString, so it is sent and received as a quoted decimal
    // string, which keeps 64-bit ids precise.
    return anonymousUserId;
  }

  /**
   * @param anonymousUserId anonymousUserId or {@code null} for none
   */
  public Track setAnonymousUserId(java.lang.Long anonymousUserId) {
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
  public java.lang.Long getDuration() {
    // duration is a Long marked JsonString, so it arrives as a quoted string such as "3600" and is
    // parsed into a long.
    return duration;
  }

  /**
   * @param duration duration or {@code null} for none
   */
  public Track setDuration(java.lang.Long duration) {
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
    // galleryImages may be null or empty; the list is stored as given, with no copy made, so later
    // changes to the caller's list show in this object.
    return galleryImages;
  }

  /**
   * @param galleryImages galleryImages or {@code null} for none
   */
  public Track setGalleryImages(java.util.List<GalleryImage> galleryImages) {
    // The list passed in is kept by reference, so changing it after this call also changes what
    // gets serialized.
    this.galleryImages = galleryImages;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGeohash3() {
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
  public java.lang.Long getId() {
    // id is serialized as a quoted string because of JsonString, just like the other Long ids in
    // this class.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Track setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getIsParent() {
    // isParent and parent are separate keys on the wire, and nothing in this class keeps the two
    // values in agreement.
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
  public java.lang.Long getTorleVoUserId() {
    // torleVoUserId is a Long that is sent as a quoted string.
    return torleVoUserId;
  }

  /**
   * @param torleVoUserId torleVoUserId or {@code null} for none
   */
  public Track setTorleVoUserId(java.lang.Long torleVoUserId) {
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
    // nextTracksIds carries JsonString on the list, so each element is a quoted string, for
    // example ["12","34"], which is parsed into a Long.
    return nextTracksIds;
  }

  /**
   * @param nextTracksIds nextTracksIds or {@code null} for none
   */
  public Track setNextTracksIds(java.util.List<Long> nextTracksIds) {
    // The list is kept by reference and not copied.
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
  public java.lang.Long getParentId() {
    // parentId is sent as a quoted string and can be set whether or not parent or isParent is
    // true.
    return parentId;
  }

  /**
   * @param parentId parentId or {@code null} for none
   */
  public Track setParentId(java.lang.Long parentId) {
    this.parentId = parentId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getRating() {
    // rating and grade are Float values, so they have single precision; a value such as 4.35 may
    // not round-trip exactly.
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
  public String getTitle() {
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public Track setTitle(String title) {
    this.title = title;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getTotalLengthKm() {
    // totalLengthKm is a Float, so it has about 7 significant digits.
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
  public String getTrackFileUrl() {
    return trackFileUrl;
  }

  /**
   * @param trackFileUrl trackFileUrl or {@code null} for none
   */
  public Track setTrackFileUrl(String trackFileUrl) {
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
  public java.lang.Long getTrackLayerKey() {
    // trackLayerKey is a Long sent as a quoted string.
    return trackLayerKey;
  }

  /**
   * @param trackLayerKey trackLayerKey or {@code null} for none
   */
  public Track setTrackLayerKey(java.lang.Long trackLayerKey) {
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
  public String getUserId() {
    // userId here is a String, while in TrackReviewEntity userId is a Long, so the two cannot be
    // compared without converting one of them.
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public Track setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUserMail() {
    return userMail;
  }

  /**
   * @param userMail userMail or {@code null} for none
   */
  public Track setUserMail(String userMail) {
    this.userMail = userMail;
    return this;
  }

  /**
   * set() routes the named key through GenericJson, which fills the matching Key field or else
   * keeps the key as an unknown entry; the cast keeps the Track return type.
   */
  @Override
  public Track set(String fieldName, Object value) {
    return (Track) super.set(fieldName, value);
  }

  @Override
  public Track clone() {
    // The GenericJson clone deep-copies the fields, including the nested lists, and the cast
    // narrows the result to Track.
    return (Track) super.clone();
  }

}
