package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MoreByUserResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MoreByUserResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String aboutMe;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String extraData;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<TrackResult> trackResults;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userBackgroundImage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userDisplayName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String userImage;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getAboutMe() {
    return aboutMe;
  }

  /**
   * @param aboutMe aboutMe or {@code null} for none
   */
  public MoreByUserResponse setAboutMe(java.lang.String aboutMe) {
    this.aboutMe = aboutMe;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getExtraData() {
    // extraData is a plain string; this class gives it no structure.
    return extraData;
  }

  /**
   * @param extraData extraData or {@code null} for none
   */
  public MoreByUserResponse setExtraData(java.lang.String extraData) {
    this.extraData = extraData;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<TrackResult> getTrackResults() {
    // trackResults is a list of nested TrackResult objects; it is returned live, or null when the
    // key is absent.
    return trackResults;
  }

  /**
   * @param trackResults trackResults or {@code null} for none
   */
  public MoreByUserResponse setTrackResults(java.util.List<TrackResult> trackResults) {
    // The list is stored by reference, with no copy.
    this.trackResults = trackResults;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserBackgroundImage() {
    return userBackgroundImage;
  }

  /**
   * @param userBackgroundImage userBackgroundImage or {@code null} for none
   */
  public MoreByUserResponse setUserBackgroundImage(java.lang.String userBackgroundImage) {
    this.userBackgroundImage = userBackgroundImage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserDisplayName() {
    return userDisplayName;
  }

  /**
   * @param userDisplayName userDisplayName or {@code null} for none
   */
  public MoreByUserResponse setUserDisplayName(java.lang.String userDisplayName) {
    this.userDisplayName = userDisplayName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getUserImage() {
    return userImage;
  }

  /**
   * @param userImage userImage or {@code null} for none
   */
  public MoreByUserResponse setUserImage(java.lang.String userImage) {
    this.userImage = userImage;
    return this;
  }

  @Override
  public MoreByUserResponse set(String fieldName, Object value) {
    // The cast is sound because super.set returns this.
    return (MoreByUserResponse) super.set(fieldName, value);
  }

  @Override
  public MoreByUserResponse clone() {
    // The cast holds because clone keeps the runtime class.
    return (MoreByUserResponse) super.clone();
  }

}
