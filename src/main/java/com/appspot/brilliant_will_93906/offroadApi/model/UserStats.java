package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for UserStats.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class UserStats extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime createdOn;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer images;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime lastLogin;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer navigationNumber;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer sharedMapItems;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer sharedTracks;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer totalKmRecorded;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer videos;

  /**
   * @return value or {@code null} for none
   */
  public DateTime getCreatedOn() {
    return createdOn;
  }

  /**
   * @param createdOn createdOn or {@code null} for none
   */
  public UserStats setCreatedOn(DateTime createdOn) {
    // DateTime fields are read and written as RFC 3339 text with a time zone offset.
    this.createdOn = createdOn;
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
  public UserStats setId(Long id) {
    // @JsonString sends the id as a quoted string, so 42 is written as "42" and large values keep
    // all their digits.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getImages() {
    // The counters are boxed Integers. Null means the key was absent, not zero, and unboxing it
    // throws NullPointerException.
    return images;
  }

  /**
   * @param images images or {@code null} for none
   */
  public UserStats setImages(Integer images) {
    this.images = images;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getLastLogin() {
    return lastLogin;
  }

  /**
   * @param lastLogin lastLogin or {@code null} for none
   */
  public UserStats setLastLogin(DateTime lastLogin) {
    // Independent of createdOn; nothing here checks the order of the two times.
    this.lastLogin = lastLogin;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getNavigationNumber() {
    return navigationNumber;
  }

  /**
   * @param navigationNumber navigationNumber or {@code null} for none
   */
  public UserStats setNavigationNumber(Integer navigationNumber) {
    this.navigationNumber = navigationNumber;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getSharedMapItems() {
    return sharedMapItems;
  }

  /**
   * @param sharedMapItems sharedMapItems or {@code null} for none
   */
  public UserStats setSharedMapItems(Integer sharedMapItems) {
    this.sharedMapItems = sharedMapItems;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getSharedTracks() {
    return sharedTracks;
  }

  /**
   * @param sharedTracks sharedTracks or {@code null} for none
   */
  public UserStats setSharedTracks(Integer sharedTracks) {
    this.sharedTracks = sharedTracks;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getTotalKmRecorded() {
    return totalKmRecorded;
  }

  /**
   * @param totalKmRecorded totalKmRecorded or {@code null} for none
   */
  public UserStats setTotalKmRecorded(Integer totalKmRecorded) {
    this.totalKmRecorded = totalKmRecorded;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getVideos() {
    return videos;
  }

  /**
   * @param videos videos or {@code null} for none
   */
  public UserStats setVideos(Integer videos) {
    this.videos = videos;
    return this;
  }

  @Override
  public UserStats set(String fieldName, Object value) {
    // fieldName must be the JSON key. Unmatched names are stored as unknown keys, and the cast
    // only narrows the type for chaining.
    return (UserStats) super.set(fieldName, value);
  }

  @Override
  public UserStats clone() {
    // The cast holds because the class is final and clone keeps the runtime class.
    return (UserStats) super.clone();
  }

}
