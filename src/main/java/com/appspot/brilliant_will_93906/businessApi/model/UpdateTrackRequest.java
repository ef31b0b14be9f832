package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for UpdateTrackRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the businessApi.
 * </p>
 *
 */
public final class UpdateTrackRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String activityType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String blobKey;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer diffLevel;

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
  private String externalUrl;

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
  private String serveUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer sharingCode;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String title;

  /**
   * @return value or {@code null} for none
   */
  public String getActivityType() {
    return activityType;
  }

  /**
   * @param activityType activityType or {@code null} for none
   */
  public UpdateTrackRequest setActivityType(String activityType) {
    this.activityType = activityType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBlobKey() {
    // Unlike Track, here blobKey is a plain String, not a BlobKey object.
    return blobKey;
  }

  /**
   * @param blobKey blobKey or {@code null} for none
   */
  public UpdateTrackRequest setBlobKey(String blobKey) {
    this.blobKey = blobKey;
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
  public UpdateTrackRequest setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getDiffLevel() {
    // The JSON key is diffLevel, not difficultyLevel as on Track, so the two fields do not map
    // onto each other by name.
    return diffLevel;
  }

  /**
   * @param diffLevel diffLevel or {@code null} for none
   */
  public UpdateTrackRequest setDiffLevel(Integer diffLevel) {
    this.diffLevel = diffLevel;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getDuration() {
    // This Long is sent as a JSON string.
    return duration;
  }

  /**
   * @param duration duration or {@code null} for none
   */
  public UpdateTrackRequest setDuration(Long duration) {
    this.duration = duration;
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
  public UpdateTrackRequest setExternalUrl(String externalUrl) {
    this.externalUrl = externalUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // The id is sent as a quoted string so large values stay exact.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public UpdateTrackRequest setId(Long id) {
    // A null id is left out of the serialized request.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getServeUrl() {
    // The JSON key is serveUrl, which is different from the backgroundServeUrl key on Track.
    return serveUrl;
  }

  /**
   * @param serveUrl serveUrl or {@code null} for none
   */
  public UpdateTrackRequest setServeUrl(String serveUrl) {
    this.serveUrl = serveUrl;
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
  public UpdateTrackRequest setSharingCode(Integer sharingCode) {
    this.sharingCode = sharingCode;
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
  public UpdateTrackRequest setTitle(String title) {
    this.title = title;
    return this;
  }

  /**
   * The override narrows the return type for chaining. Unknown names become extra JSON keys in the
   * request body.
   */
  @Override
  public UpdateTrackRequest set(String fieldName, Object value) {
    return (UpdateTrackRequest) super.set(fieldName, value);
  }

  /**
   * The override narrows the return type, and the data fields are deep-copied.
   */
  @Override
  public UpdateTrackRequest clone() {
    return (UpdateTrackRequest) super.clone();
  }

}
