package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model of a group with its members and map items; the ids are sent as JSON strings.
 */
@SuppressWarnings("javadoc")
public final class TripGroupData extends GenericJson {

  /**
   * Url zum Bild, das als Hintergrund verwendet werden soll
   */
  @Key
  private String bgImage;

  /**
   * Id der Gruppe
   */
  @JsonString
  @Key
  private Long groupId;

  /**
   * Name der Gruppe
   */
  @Key
  private String groupName;

  /**
   * URL, über welche die Gruppe angezeigt wird
   */
  @Key
  private String joinUrl;

  /**
   * Wie oft die Position gesendet werden soll
   */
  @JsonString
  @Key
  private Long locationReportFrequency;

  /**
   * Liste von Positionen/Routes, die Gruppeninhalt sind
   */
  @Key
  private List<MapItem> mapItemList;

  /**
   * Eigentümer der Gruppe
   */
  @JsonString
  @Key
  private Long ownerId;

  /**
   * Liste von Nutzern, die der Gruppe beigetreten sind
   */
  @Key
  private List<UserAroundMe> userAroundMeList;

  /**
   * Url, über welche die Gruppe angezeigt wird
   */
  @Key
  private String watchUrl;

  static {
    // Elementtypen MapItem und UserAroundMe beim Laden der Klasse referenzieren
    Data.nullOf(MapItem.class);
    // Must stay in the static block together with the MapItem reference above.
    Data.nullOf(UserAroundMe.class);
  }

  /**
   * @return Url zum Bild, das als Hintergrund verwendet werden soll
   */
  public String getBgImage() {
    // Null when not set.
    return bgImage;
  }

  /**
   * @param bgImage Url zum Bild, das als Hintergrund verwendet werden soll
   * @return dieses Objekt zum Verketten
   */
  public TripGroupData setBgImage(String bgImage) {
    // Stored as given.
    this.bgImage = bgImage;
    return this;
  }

  /**
   * @return Id der Gruppe
   */
  public Long getGroupId() {
    // Sent as a JSON string because of @JsonString.
    return groupId;
  }

  /**
   * @param groupId Id der Gruppe
   * @return dieses Objekt zum Verketten
   */
  public TripGroupData setGroupId(Long groupId) {
    // Stored as given.
    this.groupId = groupId;
    return this;
  }

  /**
   * @return Name der Gruppe
   */
  public String getGroupName() {
    // Null when not set.
    return groupName;
  }

  /**
   * @param groupName Name der Gruppe
   * @return dieses Objekt zum Verketten
   */
  public TripGroupData setGroupName(String groupName) {
    // Stored as given.
    this.groupName = groupName;
    return this;
  }

  /**
   * @return URL, über welche die Gruppe angezeigt wird
   */
  public String getJoinUrl() {
    // Null when not set.
    return joinUrl;
  }

  /**
   * @param joinUrl URL, über welche die Gruppe angezeigt wird
   * @return dieses Objekt zum Verketten
   */
  public TripGroupData setJoinUrl(String joinUrl) {
    // Stored as given, with no URL check.
    this.joinUrl = joinUrl;
    return this;
  }

  /**
   * @return Wie oft die Position gesendet werden soll
   */
  public Long getLocationReportFrequency() {
    // Sent as a JSON string; nothing here fixes the unit or the range.
    return locationReportFrequency;
  }

  /**
   * @param locationReportFrequency Wie oft die Position gesendet werden soll
   * @return dieses Objekt zum Verketten
   */
  public TripGroupData setLocationReportFrequency(Long locationReportFrequency) {
    // No check here, so zero or negative values are passed on as given.
    this.locationReportFrequency = locationReportFrequency;
    return this;
  }

  /**
   * @return Liste von Positionen/Routes, die Gruppeninhalt sind
   */
  public List<MapItem> getMapItemList() {
    // Returns the stored list itself, or null when absent.
    return mapItemList;
  }

  /**
   * @param mapItemList Liste von Positionen/Routes, die Gruppeninhalt sind
   * @return dieses Objekt zum Verketten
   */
  public TripGroupData setMapItemList(List<MapItem> mapItemList) {
    // Keeps the given list reference.
    this.mapItemList = mapItemList;
    return this;
  }

  /**
   * @return Eigentümer der Gruppe
   */
  public Long getOwnerId() {
    // Sent as a JSON string because of @JsonString.
    return ownerId;
  }

  /**
   * @param ownerId Eigentümer der Gruppe
   * @return dieses Objekt zum Verketten
   */
  public TripGroupData setOwnerId(Long ownerId) {
    // Stored as given.
    this.ownerId = ownerId;
    return this;
  }

  /**
   * @return Liste von Nutzern, die der Gruppe beigetreten sind
   */
  public List<UserAroundMe> getUserAroundMeList() {
    // Returns the stored list itself, or null when absent.
    return userAroundMeList;
  }

  /**
   * @param userAroundMeList Liste von Nutzern, die der Gruppe beigetreten sind
   * @return dieses Objekt zum Verketten
   */
  public TripGroupData setUserAroundMeList(List<UserAroundMe> userAroundMeList) {
    // Keeps the given list reference.
    this.userAroundMeList = userAroundMeList;
    return this;
  }

  /**
   * @return Url, über welche die Gruppe angezeigt wird
   */
  public String getWatchUrl() {
    // Null when not set.
    return watchUrl;
  }

  /**
   * @param watchUrl Url, über welche die Gruppe angezeigt wird
   * @return dieses Objekt zum Verketten
   */
  public TripGroupData setWatchUrl(String watchUrl) {
    // Stored as given, with no URL check.
    this.watchUrl = watchUrl;
    return this;
  }

  @Override
  public TripGroupData set(String fieldName, Object value) {
    // Narrows the return type so set(...) can be chained.
    return (TripGroupData) super.set(fieldName, value);
  }

  @Override
  public TripGroupData clone() {
    // Narrows the return type of the parent's clone to this class.
    return (TripGroupData) super.clone();
  }

}
