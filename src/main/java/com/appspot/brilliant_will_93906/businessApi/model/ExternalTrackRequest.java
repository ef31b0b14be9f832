package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * ExternalTrackRequest
 */
public final class ExternalTrackRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String activityType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String backgroundServeUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer difficultyLevel;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long duration;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String externalUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String extraData;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<GalleryImage> images;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<MapItem> mapItems;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Coordinate> path;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean rtl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer sharingCode;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String title;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long trackId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String twlUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userMail;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getActivityType() {
    return activityType;
  }

  /**
   * @param activityType activityType or {@code null} for none
   */
  public ExternalTrackRequest setActivityType(java.lang.String activityType) {
    this.activityType = activityType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getBackgroundServeUrl() {
    return backgroundServeUrl;
  }

  /**
   * @param backgroundServeUrl backgroundServeUrl or {@code null} for none
   */
  public ExternalTrackRequest setBackgroundServeUrl(java.lang.String backgroundServeUrl) {
    this.backgroundServeUrl = backgroundServeUrl;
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
  public ExternalTrackRequest setDescription(java.lang.String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getDifficultyLevel() {
    return difficultyLevel;
  }

  /**
   * @param difficultyLevel difficultyLevel or {@code null} for none
   */
  public ExternalTrackRequest setDifficultyLevel(java.lang.Integer difficultyLevel) {
    this.difficultyLevel = difficultyLevel;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getDuration() {
    return duration;
  }

  /**
   * @param duration duration or {@code null} for none
   */
  public ExternalTrackRequest setDuration(java.lang.Long duration) {
    // duration is a @JsonString Long, so it is written as a quoted string, e.g. 3600 as "3600".
    this.duration = duration;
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
  public ExternalTrackRequest setExternalUrl(java.lang.String externalUrl) {
    this.externalUrl = externalUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getExtraData() {
    return extraData;
  }

  /**
   * @param extraData extraData or {@code null} for none
   */
  public ExternalTrackRequest setExtraData(java.lang.String extraData) {
    this.extraData = extraData;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<GalleryImage> getImages() {
    return images;
  }

  /**
   * @param images images or {@code null} for none
   */
  public ExternalTrackRequest setImages(java.util.List<GalleryImage> images) {
    // The lists set here are stored by reference, not copied, so later changes to them show up
    // when serialized.
    this.images = images;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MapItem> getMapItems() {
    return mapItems;
  }

  /**
   * @param mapItems mapItems or {@code null} for none
   */
  public ExternalTrackRequest setMapItems(java.util.List<MapItem> mapItems) {
    this.mapItems = mapItems;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Coordinate> getPath() {
    return path;
  }

  /**
   * @param path path or {@code null} for none
   */
  public ExternalTrackRequest setPath(java.util.List<Coordinate> path) {
    // The path list is kept in the order given, and that order is the order written to JSON.
    this.path = path;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getRtl() {
    return rtl;
  }

  /**
   * @param rtl rtl or {@code null} for none
   */
  public ExternalTrackRequest setRtl(java.lang.Boolean rtl) {
    this.rtl = rtl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getSharingCode() {
    return sharingCode;
  }

  /**
   * @param sharingCode sharingCode or {@code null} for none
   */
  public ExternalTrackRequest setSharingCode(java.lang.Integer sharingCode) {
    this.sharingCode = sharingCode;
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
  public ExternalTrackRequest setTitle(java.lang.String title) {
    this.title = title;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getTrackId() {
    return trackId;
  }

  /**
   * @param trackId trackId or {@code null} for none
   */
  public ExternalTrackRequest setTrackId(java.lang.Long trackId) {
    // trackId is sent as a quoted string because of @JsonString; null leaves it unset.
    this.trackId = trackId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getTwlUrl() {
    return twlUrl;
  }

  /**
   * @param twlUrl twlUrl or {@code null} for none
   */
  public ExternalTrackRequest setTwlUrl(java.lang.String twlUrl) {
    this.twlUrl = twlUrl;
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
  public ExternalTrackRequest setUserMail(java.lang.String userMail) {
    this.userMail = userMail;
    return this;
  }

  @Override
  public ExternalTrackRequest set(String fieldName, Object value) {
    // Narrows the return type so chained calls keep the ExternalTrackRequest type.
    return (ExternalTrackRequest) super.set(fieldName, value);
  }

  @Override
  public ExternalTrackRequest clone() {
    // Copies declared fields and unknown keys; the nested lists are handled by the library's
    // clone.
    return (ExternalTrackRequest) super.clone();
  }

}
