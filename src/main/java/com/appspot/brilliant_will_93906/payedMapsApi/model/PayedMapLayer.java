/*
 * Describes one map layer in JSON: its file and download location, styling values such as color,
 * opacity and zIndex, a layerName object, a show-by-default flag and audit fields. Fields bind by
 * their @Key names through GenericJson reflection. The id and modifiedBy Longs carry @JsonString
 * and travel as quoted strings, and the DateTime fields travel as RFC 3339 text. layerName is the
 * only nested object, a JsonMap whose keys this class does not fix.
 */
package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

@SuppressWarnings("javadoc")
public final class PayedMapLayer extends GenericJson {

  @Key
  private Integer color;

  @Key
  private String countyCode;

  @Key
  private DateTime created;

  @Key
  private String downloadUrl;

  /**
   * A DateTime separate from created and updated, read and written in the same RFC 3339 form.
   */
  @Key
  private DateTime fileModificationDate;

  @Key
  private String fileName;

  /**
   * Quoted on the wire: an id of 55 is written as "55".
   */
  @JsonString
  @Key
  private Long id;

  @Key
  private Boolean inProduction;

  /**
   * Any keys the JSON object carries are kept in the JsonMap, so a new key needs no change here. A
   * missing layerName key leaves this field null.
   */
  @Key
  private JsonMap layerName;

  @Key
  private String layerType;

  @JsonString
  @Key
  private Long modifiedBy;

  /**
   * opacity is a Float written as a JSON number, and this class applies no bounds to it.
   */
  @Key
  private Float opacity;

  @Key
  private Boolean showByDefault;

  @Key
  private DateTime updated;

  /**
   * The JSON key is zIndex as spelled here, while the accessors are getZIndex and setZIndex.
   */
  @Key
  private Integer zIndex;

  public Integer getColor() {
    return color;
  }

  public PayedMapLayer setColor(Integer color) {
    this.color = color;
    return this;
  }

  public String getCountyCode() {
    return countyCode;
  }

  public PayedMapLayer setCountyCode(String countyCode) {
    this.countyCode = countyCode;
    return this;
  }

  public DateTime getCreated() {
    return created;
  }

  public PayedMapLayer setCreated(DateTime created) {
    this.created = created;
    return this;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public PayedMapLayer setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
    return this;
  }

  public DateTime getFileModificationDate() {
    return fileModificationDate;
  }

  public PayedMapLayer setFileModificationDate(DateTime fileModificationDate) {
    this.fileModificationDate = fileModificationDate;
    return this;
  }

  public String getFileName() {
    return fileName;
  }

  public PayedMapLayer setFileName(String fileName) {
    this.fileName = fileName;
    return this;
  }

  public Long getId() {
    return id;
  }

  public PayedMapLayer setId(Long id) {
    this.id = id;
    return this;
  }

  public Boolean getInProduction() {
    return inProduction;
  }

  public PayedMapLayer setInProduction(Boolean inProduction) {
    this.inProduction = inProduction;
    return this;
  }

  public JsonMap getLayerName() {
    return layerName;
  }

  public PayedMapLayer setLayerName(JsonMap layerName) {
    this.layerName = layerName;
    return this;
  }

  public String getLayerType() {
    return layerType;
  }

  public PayedMapLayer setLayerType(String layerType) {
    this.layerType = layerType;
    return this;
  }

  public Long getModifiedBy() {
    return modifiedBy;
  }

  public PayedMapLayer setModifiedBy(Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  public Float getOpacity() {
    return opacity;
  }

  public PayedMapLayer setOpacity(Float opacity) {
    this.opacity = opacity;
    return this;
  }

  public Boolean getShowByDefault() {
    return showByDefault;
  }

  public PayedMapLayer setShowByDefault(Boolean showByDefault) {
    this.showByDefault = showByDefault;
    return this;
  }

  public DateTime getUpdated() {
    return updated;
  }

  public PayedMapLayer setUpdated(DateTime updated) {
    this.updated = updated;
    return this;
  }

  public Integer getZIndex() {
    return zIndex;
  }

  /**
   * An Integer, so null is allowed, and the key is then left out of the written JSON.
   */
  public PayedMapLayer setZIndex(Integer zIndex) {
    this.zIndex = zIndex;
    return this;
  }

  @Override
  public PayedMapLayer set(String fieldName, Object value) {
    return (PayedMapLayer) super.set(fieldName, value);
  }

  @Override
  public PayedMapLayer clone() {
    return (PayedMapLayer) super.clone();
  }

}
