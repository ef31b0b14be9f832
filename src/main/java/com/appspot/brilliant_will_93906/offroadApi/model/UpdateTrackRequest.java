package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Request model for changing a track; every field is optional and null leaves it out of the JSON.
 */
@SuppressWarnings("javadoc")
public final class UpdateTrackRequest extends GenericJson {

  /**
   * Aktivitätstyp .
   */
  @Key
  private String activityType;

  /**
   * Blob-Key des GPX File
   */
  @Key
  private String blobKey;

  /**
   * Beschreibung
   */
  @Key
  private String description;

  /**
   * Schwierigkeitsgrad
   */
  @Key
  private Integer diffLevel;

  /**
   * Dauer der Fahrt
   */
  @JsonString
  @Key
  private Long duration;

  /**
   * URL zu mehr Informationen zum Track
   */
  @Key
  private String externalUrl;

  /**
   * Id des Tracks
   */
  @JsonString
  @Key
  private Long id;

  /**
   * Link zur Vorschaugrafik
   */
  @Key
  private String serveUrl;

  /**
   * Code, für welches das Setzen neuer Eigenschaften erlaubt war.
   */
  @Key
  private Integer sharingCode;

  /**
   * Titel
   */
  @Key
  private String title;

  /**
   * @return the activityType
   */
  public String getActivityType() {
    // Null when not set.
    return activityType;
  }

  /**
   * @param activityType the activityType to set
   */
  public UpdateTrackRequest setActivityType(String activityType) {
    // Returns this object so calls can be chained.
    this.activityType = activityType;
    return this;
  }

  /**
   * @return the blobKey
   */
  public String getBlobKey() {
    // Null when not set.
    return blobKey;
  }

  /**
   * @param blobKey the blobKey to set
   */
  public UpdateTrackRequest setBlobKey(String blobKey) {
    // Returns this object so calls can be chained.
    this.blobKey = blobKey;
    return this;
  }

  /**
   * @return the description
   */
  public String getDescription() {
    // Null when not set.
    return description;
  }

  /**
   * @param description the description to set
   */
  public UpdateTrackRequest setDescription(String description) {
    // Returns this object so calls can be chained.
    this.description = description;
    return this;
  }

  /**
   * @return the diffLevel
   */
  public Integer getDiffLevel() {
    // Integer, so it goes out as a JSON number.
    return diffLevel;
  }

  /**
   * @param diffLevel the diffLevel to set
   */
  public UpdateTrackRequest setDiffLevel(Integer diffLevel) {
    // No range check here.
    this.diffLevel = diffLevel;
    return this;
  }

  /**
   * @return the duration
   */
  public Long getDuration() {
    // Sent as a JSON string because of @JsonString.
    return duration;
  }

  /**
   * @param duration the duration to set
   */
  public UpdateTrackRequest setDuration(Long duration) {
    // Returns this object so calls can be chained.
    this.duration = duration;
    return this;
  }

  /**
   * @return the externalUrl
   */
  public String getExternalUrl() {
    // Null when not set.
    return externalUrl;
  }

  /**
   * @param externalUrl the externalUrl to set
   */
  public UpdateTrackRequest setExternalUrl(String externalUrl) {
    // Stored as given, with no URL check.
    this.externalUrl = externalUrl;
    return this;
  }

  /**
   * @return the id
   */
  public Long getId() {
    // Sent as a JSON string because of @JsonString.
    return id;
  }

  /**
   * @param id the id to set
   */
  public UpdateTrackRequest setId(Long id) {
    // Returns this object so calls can be chained.
    this.id = id;
    return this;
  }

  /**
   * @return the serveUrl
   */
  public String getServeUrl() {
    // Null when not set.
    return serveUrl;
  }

  /**
   * @param serveUrl the serveUrl to set
   */
  public UpdateTrackRequest setServeUrl(String serveUrl) {
    // Returns this object so calls can be chained.
    this.serveUrl = serveUrl;
    return this;
  }

  /**
   * @return the sharingCode
   */
  public Integer getSharingCode() {
    // Integer, so it goes out as a JSON number.
    return sharingCode;
  }

  /**
   * @param sharingCode the sharingCode to set
   */
  public UpdateTrackRequest setSharingCode(Integer sharingCode) {
    // Returns this object so calls can be chained.
    this.sharingCode = sharingCode;
    return this;
  }

  /**
   * @return the title
   */
  public String getTitle() {
    // Null when not set.
    return title;
  }

  /**
   * @param title the title to set
   */
  public UpdateTrackRequest setTitle(String title) {
    // Returns this object so calls can be chained.
    this.title = title;
    return this;
  }

  @Override
  public UpdateTrackRequest set(String fieldName, Object value) {
    // Narrows the return type so set(...) can be chained.
    return (UpdateTrackRequest) super.set(fieldName, value);
  }

  @Override
  public UpdateTrackRequest clone() {
    // Narrows the return type of the parent's clone to this class.
    return (UpdateTrackRequest) super.clone();
  }

}
