package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Datenmodell (POJO) zum speichern von Daten über den Benutzer in der Umgebung (Fahrgemeinschaft usw.).
 */
public final class UserAroundMe extends GenericJson {

  /**
   * Aktuelle Aktivität
   */
  @Key
  private String activityType;

  /**
   * Anzeigename des Nutzers
   */
  @Key
  private String displayName;

  /**
   * Name der Ressource des Icons
   */
  @Key
  private String iconResourceName;

  /**
   * Url des Bildes des Benutzers.
   */
  @Key
  private String imageUrl;

  /**
   * Letztes gesehenes Datum
   */
  @Key
  private DateTime lastSeen;

  /**
   * Position des Benutzers
   */
  @Key
  private GeoPt location;

  /**
   * Mail des Nutzers
   */
  @Key
  private String mail;

  /**
   * Android / Iphone / Windows Phone
   */
  @Key
  private String os;

  /**
   * Aktueller Geschwindigkeits-Faktor
   */
  @Key
  private Integer status;

  /**
   * ID des Nutzers
   */
  @JsonString
  @Key
  private Long userId;

  /**
   * @return Aktuelle Aktivität
   */
  public String getActivityType() {
    // Free text; nothing here limits the values.
    return activityType;
  }

  /**
   * @param activityType Aktuelle Aktivität
   * @return dieses Objekt zum Verketten.
   */
  public UserAroundMe setActivityType(String activityType) {
    // Stored as given.
    this.activityType = activityType;
    return this;
  }

  /**
   * @return Anzeigename des Nutzers
   */
  public String getDisplayName() {
    // Null when not set.
    return displayName;
  }

  /**
   * @param displayName Anzeigename des Nutzers
   * @return dieses Objekt zum Verketten.
   */
  public UserAroundMe setDisplayName(String displayName) {
    // Stored as given.
    this.displayName = displayName;
    return this;
  }

  /**
   * @return Name der Ressource des Icons
   */
  public String getIconResourceName() {
    // Null when not set.
    return iconResourceName;
  }

  /**
   * @param iconResourceName Name der Ressource des Icons
   * @return dieses Objekt zum Verketten.
   */
  public UserAroundMe setIconResourceName(String iconResourceName) {
    // Stored as given.
    this.iconResourceName = iconResourceName;
    return this;
  }

  /**
   * @return Url des Bildes des Benutzers.
   */
  public String getImageUrl() {
    // Null when not set.
    return imageUrl;
  }

  /**
   * @param imageUrl Url des Bildes des Benutzers.
   * @return dieses Objekt zum Verketten.
   */
  public UserAroundMe setImageUrl(String imageUrl) {
    // Stored as given, with no URL check.
    this.imageUrl = imageUrl;
    return this;
  }

  /**
   * @return Letztes gesehenes Datum
   */
  public DateTime getLastSeen() {
    // DateTime from the client library, parsed from the JSON date string.
    return lastSeen;
  }

  /**
   * @param lastSeen Letztes gesehenes Datum
   * @return dieses Objekt zum Verketten.
   */
  public UserAroundMe setLastSeen(DateTime lastSeen) {
    // Stored as given.
    this.lastSeen = lastSeen;
    return this;
  }

  /**
   * @return Position des Benutzers
   */
  public GeoPt getLocation() {
    // Null when the JSON has no location.
    return location;
  }

  /**
   * @param location Position des Benutzers
   * @return dieses Objekt zum Verketten.
   */
  public UserAroundMe setLocation(GeoPt location) {
    // Keeps the given GeoPt reference.
    this.location = location;
    return this;
  }

  /**
   * @return Mail des Nutzers
   */
  public String getMail() {
    // Null when not set.
    return mail;
  }

  /**
   * @param mail Mail des Nutzers
   * @return dieses Objekt zum Verketten.
   */
  public UserAroundMe setMail(String mail) {
    // Stored as given, with no format check.
    this.mail = mail;
    return this;
  }

  /**
   * @return Android / Iphone / Windows Phone
   */
  public String getOs() {
    // A plain string, so values beyond the ones listed are not rejected.
    return os;
  }

  /**
   * @param os Android / Iphone / Windows Phone
   * @return dieses Objekt zum Verketten.
   */
  public UserAroundMe setOs(String os) {
    // Stored as given.
    this.os = os;
    return this;
  }

  /**
   * @return Aktueller Geschwindigkeits-Faktor
   */
  public Integer getStatus() {
    // Integer, so it goes out as a JSON number; no range is enforced here.
    return status;
  }

  /**
   * @param status Aktueller Geschwindigkeits-Faktor
   * @return dieses Objekt zum Verketten.
   */
  public UserAroundMe setStatus(Integer status) {
    // Stored as given.
    this.status = status;
    return this;
  }

  /**
   * @return ID des Nutzers
   */
  public Long getUserId() {
    // Sent as a JSON string because of @JsonString.
    return userId;
  }

  /**
   * @param userId ID des Nutzers
   * @return dieses Objekt zum Verketten.
   */
  public UserAroundMe setUserId(Long userId) {
    // Stored as given.
    this.userId = userId;
    return this;
  }

  @Override
  public UserAroundMe set(String fieldName, Object value) {
    // Narrows the return type so set(...) can be chained.
    return (UserAroundMe) super.set(fieldName, value);
  }

  @Override
  public UserAroundMe clone() {
    // Narrows the return type of the parent's clone to this class.
    return (UserAroundMe) super.clone();
  }

}
