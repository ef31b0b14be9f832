package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * JSON model linking an area and county code to the list of geohash4 strings that cover the area.
 */
public final class AreaGeoHashes extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String areaCode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String areaEnDisplayName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String areaHebrewDisplayName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String countyCode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime created;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<String> geohash4List;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime updated;

  /**
   * @return value or {@code null} for none
   */
  public String getAreaCode() {
    return areaCode;
  }

  /**
   * @param areaCode areaCode or {@code null} for none
   */
  public AreaGeoHashes setAreaCode(String areaCode) {
    this.areaCode = areaCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAreaEnDisplayName() {
    return areaEnDisplayName;
  }

  /**
   * @param areaEnDisplayName areaEnDisplayName or {@code null} for none
   */
  public AreaGeoHashes setAreaEnDisplayName(String areaEnDisplayName) {
    this.areaEnDisplayName = areaEnDisplayName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAreaHebrewDisplayName() {
    return areaHebrewDisplayName;
  }

  /**
   * @param areaHebrewDisplayName areaHebrewDisplayName or {@code null} for none
   */
  public AreaGeoHashes setAreaHebrewDisplayName(String areaHebrewDisplayName) {
    this.areaHebrewDisplayName = areaHebrewDisplayName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getCountyCode() {
    return countyCode;
  }

  /**
   * @param countyCode countyCode or {@code null} for none
   */
  public AreaGeoHashes setCountyCode(String countyCode) {
    this.countyCode = countyCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    // DateTime is read from and written as RFC 3339 text in the JSON.
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public AreaGeoHashes setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<String> getGeohash4List() {
    // Returns null rather than an empty list when geohash4List was absent.
    return geohash4List;
  }

  /**
   * @param geohash4List geohash4List or {@code null} for none
   */
  public AreaGeoHashes setGeohash4List(java.util.List<String> geohash4List) {
    // The setter keeps the caller's list itself, so later changes to that list show up here.
    this.geohash4List = geohash4List;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // id is a Long carried as a JSON string because of @JsonString, so 1234 is written as "1234".
    // A bare number in the payload will not match this field's expected form.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public AreaGeoHashes setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getModifiedBy() {
    // Like id, modifiedBy is string-encoded in JSON, for example "42" for 42.
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public AreaGeoHashes setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getUpdated() {
    return updated;
  }

  /**
   * @param updated updated or {@code null} for none
   */
  public AreaGeoHashes setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  @Override
  public AreaGeoHashes set(String fieldName, Object value) {
    // Unknown names are stored as extra keys, and known names write their field.
    return (AreaGeoHashes) super.set(fieldName, value);
  }

  @Override
  public AreaGeoHashes clone() {
    return (AreaGeoHashes) super.clone();
  }

}
