package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for TorleVoUser.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the API.
 * </p>
 *
 */
public final class TorleVoUser extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String aboutMe;

  /**
   * The value may be {@code null}.
   */
  @Key
  private SubscriptionInfo activitiesMapSubscriptionInfo;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String activityType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String backgroundImageBlobKey;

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
  private DateTime created;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer difficultyDefault;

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
  private String groupCode;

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
  private Boolean isSysAdmin;

  /**
   * The value may be {@code null}.
   */
  @Key
  private UserLocation location;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String mail;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @Key
  private BlobKey torleVoProfileImageBlobKey;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String torleVoProfileImageUrl;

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
  private String os;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String password;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> poiTypesCreator;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String registrationId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private SubscriptionInfo subscriptionInfo;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> tags;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String tripIconResourceName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String userRole;

  /**
   * The value may be {@code null}.
   */
  @Key
  private UserStats userStats;

  /**
   * The value may be {@code null}.
   */
  @Key
  private UserStats userStatsRef;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String webToken;

  /**
   * @return value or {@code null} for none
   */
  public String getAboutMe() {
    return aboutMe;
  }

  /**
   * @param aboutMe aboutMe or {@code null} for none
   */
  public TorleVoUser setAboutMe(String aboutMe) {
    this.aboutMe = aboutMe;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public SubscriptionInfo getActivitiesMapSubscriptionInfo() {
    return activitiesMapSubscriptionInfo;
  }

  /**
   * @param activitiesMapSubscriptionInfo activitiesMapSubscriptionInfo or {@code null} for none
   */
  public TorleVoUser setActivitiesMapSubscriptionInfo(SubscriptionInfo activitiesMapSubscriptionInfo) {
    this.activitiesMapSubscriptionInfo = activitiesMapSubscriptionInfo;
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
  public TorleVoUser setActivityType(String activityType) {
    this.activityType = activityType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBackgroundImageBlobKey() {
    return backgroundImageBlobKey;
  }

  /**
   * @param backgroundImageBlobKey backgroundImageBlobKey or {@code null} for none
   */
  public TorleVoUser setBackgroundImageBlobKey(String backgroundImageBlobKey) {
    this.backgroundImageBlobKey = backgroundImageBlobKey;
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
  public TorleVoUser setBackgroundImageUrl(String backgroundImageUrl) {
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
  public TorleVoUser setBackgroundServeUrl(String backgroundServeUrl) {
    this.backgroundServeUrl = backgroundServeUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getCreated() {
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public TorleVoUser setCreated(DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getDifficultyDefault() {
    // This is an Integer, not an int, so null (not sent) is distinct from 0.
    return difficultyDefault;
  }

  /**
   * @param difficultyDefault difficultyDefault or {@code null} for none
   */
  public TorleVoUser setDifficultyDefault(Integer difficultyDefault) {
    this.difficultyDefault = difficultyDefault;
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
  public TorleVoUser setExtraData(String extraData) {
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
  public TorleVoUser setFullName(String fullName) {
    this.fullName = fullName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGroupCode() {
    return groupCode;
  }

  /**
   * @param groupCode groupCode or {@code null} for none
   */
  public TorleVoUser setGroupCode(String groupCode) {
    this.groupCode = groupCode;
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
  public TorleVoUser setIconResourceName(String iconResourceName) {
    this.iconResourceName = iconResourceName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // The id travels as a JSON string because the field is marked @JsonString. A number above
    // 2^53, such as 9007199254740993, stays exact in JavaScript clients.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public TorleVoUser setId(Long id) {
    // Null leaves id out of the request body, which differs from sending zero.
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
  public TorleVoUser setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getIsSysAdmin() {
    // This is a Boolean object, so null means the key was absent. Callers must not unbox it
    // without a null check.
    return isSysAdmin;
  }

  /**
   * @param isSysAdmin isSysAdmin or {@code null} for none
   */
  public TorleVoUser setIsSysAdmin(java.lang.Boolean isSysAdmin) {
    this.isSysAdmin = isSysAdmin;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public UserLocation getLocation() {
    return location;
  }

  /**
   * @param location location or {@code null} for none
   */
  public TorleVoUser setLocation(UserLocation location) {
    this.location = location;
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
  public TorleVoUser setMail(String mail) {
    this.mail = mail;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getModifiedBy() {
    // Like id, this is read from and written to a JSON string, not a JSON number.
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public TorleVoUser setModifiedBy(Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public BlobKey getTorleVoProfileImageBlobKey() {
    return torleVoProfileImageBlobKey;
  }

  /**
   * @param torleVoProfileImageBlobKey torleVoProfileImageBlobKey or {@code null} for none
   */
  public TorleVoUser setTorleVoProfileImageBlobKey(BlobKey torleVoProfileImageBlobKey) {
    this.torleVoProfileImageBlobKey = torleVoProfileImageBlobKey;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTorleVoProfileImageUrl() {
    return torleVoProfileImageUrl;
  }

  /**
   * @param torleVoProfileImageUrl torleVoProfileImageUrl or {@code null} for none
   */
  public TorleVoUser setTorleVoProfileImageUrl(String torleVoProfileImageUrl) {
    this.torleVoProfileImageUrl = torleVoProfileImageUrl;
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
  public TorleVoUser setMyCar(String myCar) {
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
  public TorleVoUser setNickName(String nickName) {
    this.nickName = nickName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getOs() {
    return os;
  }

  /**
   * @param os os or {@code null} for none
   */
  public TorleVoUser setOs(String os) {
    this.os = os;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPassword() {
    return password;
  }

  /**
   * @param password password or {@code null} for none
   */
  public TorleVoUser setPassword(String password) {
    // The value is stored and serialized as given, with no transformation in this class.
    this.password = password;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getPoiTypesCreator() {
    return poiTypesCreator;
  }

  /**
   * @param poiTypesCreator poiTypesCreator or {@code null} for none
   */
  public TorleVoUser setPoiTypesCreator(List<String> poiTypesCreator) {
    // The list reference is kept as is, so later edits to the caller's list change what gets
    // serialized.
    this.poiTypesCreator = poiTypesCreator;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getRegistrationId() {
    return registrationId;
  }

  /**
   * @param registrationId registrationId or {@code null} for none
   */
  public TorleVoUser setRegistrationId(String registrationId) {
    this.registrationId = registrationId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public SubscriptionInfo getSubscriptionInfo() {
    return subscriptionInfo;
  }

  /**
   * @param subscriptionInfo subscriptionInfo or {@code null} for none
   */
  public TorleVoUser setSubscriptionInfo(SubscriptionInfo subscriptionInfo) {
    this.subscriptionInfo = subscriptionInfo;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getTags() {
    return tags;
  }

  /**
   * @param tags tags or {@code null} for none
   */
  public TorleVoUser setTags(List<String> tags) {
    // The list is stored by reference. Null drops the key, while an empty list serializes as [].
    this.tags = tags;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTripIconResourceName() {
    return tripIconResourceName;
  }

  /**
   * @param tripIconResourceName tripIconResourceName or {@code null} for none
   */
  public TorleVoUser setTripIconResourceName(String tripIconResourceName) {
    this.tripIconResourceName = tripIconResourceName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getUpdated() {
    return updated;
  }

  /**
   * @param updated updated or {@code null} for none
   */
  public TorleVoUser setUpdated(DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUserRole() {
    return userRole;
  }

  /**
   * @param userRole userRole or {@code null} for none
   */
  public TorleVoUser setUserRole(String userRole) {
    this.userRole = userRole;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public UserStats getUserStats() {
    return userStats;
  }

  /**
   * @param userStats userStats or {@code null} for none
   */
  public TorleVoUser setUserStats(UserStats userStats) {
    this.userStats = userStats;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public UserStats getUserStatsRef() {
    // This field has the same type as userStats but its own JSON key. Setting one never changes
    // the other.
    return userStatsRef;
  }

  /**
   * @param userStatsRef userStatsRef or {@code null} for none
   */
  public TorleVoUser setUserStatsRef(UserStats userStatsRef) {
    this.userStatsRef = userStatsRef;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getWebToken() {
    return webToken;
  }

  /**
   * @param webToken webToken or {@code null} for none
   */
  public TorleVoUser setWebToken(String webToken) {
    this.webToken = webToken;
    return this;
  }

  @Override
  public TorleVoUser set(String fieldName, Object value) {
    // Narrows the return type for chaining. A key not declared here, such as a new server field,
    // is stored as an unknown key rather than rejected.
    return (TorleVoUser) super.set(fieldName, value);
  }

  @Override
  public TorleVoUser clone() {
    // The cast holds because GenericJson's clone returns the same runtime class. Nested models
    // like UserStats and SubscriptionInfo are GenericJson too, so they are copied along with it.
    return (TorleVoUser) super.clone();
  }

}
