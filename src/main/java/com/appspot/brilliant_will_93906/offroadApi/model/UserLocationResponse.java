package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Datenmodell (POJO) für die Antwort auf eine erfolgreich durchgeführte Suche nach Benutzerpositionen.
 */
public final class UserLocationResponse extends GenericJson {

  /**
   * Beschreibung des Benutzers über sich selbst.
   */
  @Key
  private String aboutMe;

  /**
   * Bild, welches verwendet werden kann um dem Benutzer ein persönliches Aussehen zu geben.
   */
  @Key
  private String bgImage;

  /**
   * Gesamter Name des Benutzers.
   */
  @Key
  private String fullName;

  /**
   * Position des Benutzers.
   */
  @Key
  private UserLocation gps;

  /**
   * Name der Ressource des Icons
   */
  @Key
  private String icon;

  /**
   * Id des Benutzers.
   */
  @JsonString
  @Key
  private Long id;

  /**
   * Mailadresse des Benutzers.
   */
  @Key
  private String mail;

  /**
   * Spitzname des Benutzers.
   */
  @Key
  private String nickName;

  /**
   * @return Beschreibung des Benutzers über sich selbst.
   */
  public String getAboutMe() {
    // Null when not set.
    return aboutMe;
  }

  /**
   * @param aboutMe Beschreibung des Benutzers über sich selbst.
   * @return dieses Objekt zum Verketten.
   */
  public UserLocationResponse setAboutMe(String aboutMe) {
    // Stored as given.
    this.aboutMe = aboutMe;
    return this;
  }

  /**
   * @return Bild, welches verwendet werden kann um dem Benutzer ein persönliches Aussehen zu geben.
   */
  public String getBgImage() {
    // Null when not set.
    return bgImage;
  }

  /**
   * @param bgImage Bild, welches verwendet werden kann um dem Benutzer ein persönliches Aussehen zu geben.
   * @return dieses Objekt zum Verketten.
   */
  public UserLocationResponse setBgImage(String bgImage) {
    // Stored as given.
    this.bgImage = bgImage;
    return this;
  }

  /**
   * @return Gesamter Name des Benutzers.
   */
  public String getFullName() {
    // Null when not set.
    return fullName;
  }

  /**
   * @param fullName Gesamter Name des Benutzers.
   * @return dieses Objekt zum Verketten.
   */
  public UserLocationResponse setFullName(String fullName) {
    // Stored as given.
    this.fullName = fullName;
    return this;
  }

  /**
   * @return Position des Benutzers.
   */
  public UserLocation getGps() {
    // A nested UserLocation holding the position and time, or null when absent.
    return gps;
  }

  /**
   * @param gps Position des Benutzers.
   * @return dieses Objekt zum Verketten.
   */
  public UserLocationResponse setGps(UserLocation gps) {
    // Keeps the given reference, so later changes to it show up here.
    this.gps = gps;
    return this;
  }

  /**
   * @return Name der Ressource des Icons
   */
  public String getIcon() {
    // Null when not set.
    return icon;
  }

  /**
   * @param icon Name der Ressource des Icons
   * @return dieses Objekt zum Verketten.
   */
  public UserLocationResponse setIcon(String icon) {
    // Stored as given.
    this.icon = icon;
    return this;
  }

  /**
   * @return Id des Benutzers.
   */
  public Long getId() {
    // Sent as a JSON string because of @JsonString.
    return id;
  }

  /**
   * @param id Id des Benutzers.
   * @return dieses Objekt zum Verketten.
   */
  public UserLocationResponse setId(Long id) {
    // Stored as given.
    this.id = id;
    return this;
  }

  /**
   * @return Mailadresse des Benutzers.
   */
  public String getMail() {
    // Null when not set.
    return mail;
  }

  /**
   * @param mail Mailadresse des Benutzers.
   * @return dieses Objekt zum Verketten.
   */
  public UserLocationResponse setMail(String mail) {
    // Stored as given, with no format check.
    this.mail = mail;
    return this;
  }

  /**
   * @return Spitzname des Benutzers.
   */
  public String getNickName() {
    // Null when not set.
    return nickName;
  }

  /**
   * @param nickName Spitzname des Benutzers.
   * @return dieses Objekt zum Verketten.
   */
  public UserLocationResponse setNickName(String nickName) {
    // Stored as given.
    this.nickName = nickName;
    return this;
  }

  @Override
  public UserLocationResponse set(String fieldName, Object value) {
    // Narrows the return type so set(...) can be chained.
    return (UserLocationResponse) super.set(fieldName, value);
  }

  @Override
  public UserLocationResponse clone() {
    // Narrows the return type of the parent's clone to this class.
    return (UserLocationResponse) super.clone();
  }

}
