package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Datenmodell (POJO) für den Bezug der zu einem Benutzer gesuchten Tracks.
 */
public final class TracksForUserFilter extends GenericJson {

  /**
   * Angezeigter Name des Benutzernamens.
   */
  @Key
  private String enName;

  /**
   * Icon des Benutzers
   */
  @Key
  private String icon;

  /**
   * Interner Name des Benutzers
   */
  @Key
  private String iwName;

  /**
   * Id des Benutzers.
   */
  @JsonString
  @Key
  private Long userId;

  /**
   * @return Angezeigter Name des Benutzernamens.
   */
  public String getEnName() {
    // Null when the JSON had no "enName" field.
    return enName;
  }

  /**
   * @param enName Angezeigter Name des Benutzernamens.
   * @return dieses Objekt zum Verketten.
   */
  public TracksForUserFilter setEnName(String enName) {
    // Stored as given.
    this.enName = enName;
    return this;
  }

  /**
   * @return Icon des Benutzers
   */
  public String getIcon() {
    // Null when not set.
    return icon;
  }

  /**
   * @param icon Icon des Benutzers
   * @return dieses Objekt zum Verketten.
   */
  public TracksForUserFilter setIcon(String icon) {
    // Stored as given.
    this.icon = icon;
    return this;
  }

  /**
   * @return Interner Name des Benutzers
   */
  public String getIwName() {
    // Null when not set.
    return iwName;
  }

  /**
   * @param iwName Interner Name des Benutzers
   * @return dieses Objekt zum Verketten.
   */
  public TracksForUserFilter setIwName(String iwName) {
    // Stored as given.
    this.iwName = iwName;
    return this;
  }

  /**
   * @return Id des Benutzers.
   */
  public Long getUserId() {
    // Travels as a JSON string because of @JsonString.
    return userId;
  }

  /**
   * @param userId Id des Benutzers.
   * @return dieses Objekt zum Verketten.
   */
  public TracksForUserFilter setUserId(Long userId) {
    // Stored as given.
    this.userId = userId;
    return this;
  }

  @Override
  public TracksForUserFilter set(String fieldName, Object value) {
    // Narrows the return type so set(...) can be chained.
    return (TracksForUserFilter) super.set(fieldName, value);
  }

  @Override
  public TracksForUserFilter clone() {
    // Narrows the return type of the parent's clone to this class.
    return (TracksForUserFilter) super.clone();
  }

}
