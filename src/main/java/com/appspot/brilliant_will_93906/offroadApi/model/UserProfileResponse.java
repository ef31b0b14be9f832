package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for UserProfileResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class UserProfileResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String aboutMe;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String activityType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String backgroundImageUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String backgroundServeUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String extraData;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String fullName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String iconResourceName;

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
  private String imageUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String mail;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String myCar;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String nickName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private UserStats userStats;

  /**
   * @return value or {@code null} for none
   */
  public String getAboutMe() {
    return aboutMe;
  }

  /**
   * @param aboutMe aboutMe or {@code null} for none
   */
  public UserProfileResponse setAboutMe(String aboutMe) {
    // Each setter returns this so calls can be chained. Passing null clears the field, and the
    // JSON writer leaves null fields out of the body.
    this.aboutMe = aboutMe;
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
  public UserProfileResponse setActivityType(String activityType) {
    this.activityType = activityType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBackgroundImageUrl() {
    return backgroundImageUrl;
  }

  /**
   * @param backgroundImageUrl backgroundImageUrl or {@code null} for none
   */
  public UserProfileResponse setBackgroundImageUrl(String backgroundImageUrl) {
    this.backgroundImageUrl = backgroundImageUrl;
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
  public UserProfileResponse setBackgroundServeUrl(String backgroundServeUrl) {
    this.backgroundServeUrl = backgroundServeUrl;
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
  public UserProfileResponse setExtraData(String extraData) {
    this.extraData = extraData;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFullName() {
    return fullName;
  }

  /**
   * @param fullName fullName or {@code null} for none
   */
  public UserProfileResponse setFullName(String fullName) {
    this.fullName = fullName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getIconResourceName() {
    return iconResourceName;
  }

  /**
   * @param iconResourceName iconResourceName or {@code null} for none
   */
  public UserProfileResponse setIconResourceName(String iconResourceName) {
    this.iconResourceName = iconResourceName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // Returns null when the response had no id key, so check for null before unboxing to a long.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public UserProfileResponse setId(Long id) {
    // @JsonString writes the id as a quoted JSON string, so 1234567890123 goes out as
    // "1234567890123". This keeps every digit of a 64-bit value for readers that hold numbers as
    // doubles.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * @param imageUrl imageUrl or {@code null} for none
   */
  public UserProfileResponse setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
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
  public UserProfileResponse setMail(String mail) {
    this.mail = mail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMyCar() {
    return myCar;
  }

  /**
   * @param myCar myCar or {@code null} for none
   */
  public UserProfileResponse setMyCar(String myCar) {
    this.myCar = myCar;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNickName() {
    return nickName;
  }

  /**
   * @param nickName nickName or {@code null} for none
   */
  public UserProfileResponse setNickName(String nickName) {
    this.nickName = nickName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public UserStats getUserStats() {
    // May be null even when the other profile fields are filled, because each key is parsed on its
    // own.
    return userStats;
  }

  /**
   * @param userStats userStats or {@code null} for none
   */
  public UserProfileResponse setUserStats(UserStats userStats) {
    // The stats object is stored by reference, so later changes to it also show through this
    // response.
    this.userStats = userStats;
    return this;
  }

  @Override
  public UserProfileResponse set(String fieldName, Object value) {
    return (UserProfileResponse) super.set(fieldName, value);
  }

  /**
   * The cast holds because the class is final and the library clone keeps the runtime class.
   */
  @Override
  public UserProfileResponse clone() {
    return (UserProfileResponse) super.clone();
  }

}
