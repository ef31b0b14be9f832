package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for MapLayer.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that
 * is transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MapLayer extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer color;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String countyCode;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime created;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String downloadUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime fileModificationDate;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String fileName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean inProduction;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private JsonMap layerName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String layerType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Float opacity;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean showByDefault;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer zIndex;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getColor() {
    // color is a plain JSON integer; nothing here sets a format or range for it.
    return color;
  }

  /**
   * @param color color or {@code null} for none
   */
  public MapLayer setColor(java.lang.Integer color) {
    this.color = color;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getCountyCode() {
    return countyCode;
  }

  /**
   * @param countyCode countyCode or {@code null} for none
   */
  public MapLayer setCountyCode(java.lang.String countyCode) {
    this.countyCode = countyCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public MapLayer setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDownloadUrl() {
    return downloadUrl;
  }

  /**
   * @param downloadUrl downloadUrl or {@code null} for none
   */
  public MapLayer setDownloadUrl(java.lang.String downloadUrl) {
    this.downloadUrl = downloadUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getFileModificationDate() {
    // fileModificationDate, created and updated are DateTime values parsed from RFC 3339 strings.
    return fileModificationDate;
  }

  /**
   * @param fileModificationDate fileModificationDate or {@code null} for none
   */
  public MapLayer setFileModificationDate(com.google.api.client.util.DateTime fileModificationDate) {
    this.fileModificationDate = fileModificationDate;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getFileName() {
    return fileName;
  }

  /**
   * @param fileName fileName or {@code null} for none
   */
  public MapLayer setFileName(java.lang.String fileName) {
    this.fileName = fileName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    // id and modifiedBy travel as JSON strings and are parsed to Long.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public MapLayer setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getInProduction() {
    // inProduction and showByDefault are nullable Booleans; null means the key was absent, not
    // false.
    return inProduction;
  }

  /**
   * @param inProduction inProduction or {@code null} for none
   */
  public MapLayer setInProduction(java.lang.Boolean inProduction) {
    this.inProduction = inProduction;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public JsonMap getLayerName() {
    // layerName is a nested JsonMap object, not a plain string.
    return layerName;
  }

  /**
   * @param layerName layerName or {@code null} for none
   */
  public MapLayer setLayerName(JsonMap layerName) {
    this.layerName = layerName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getLayerType() {
    return layerType;
  }

  /**
   * @param layerType layerType or {@code null} for none
   */
  public MapLayer setLayerType(java.lang.String layerType) {
    this.layerType = layerType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getModifiedBy() {
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public MapLayer setModifiedBy(java.lang.Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Float getOpacity() {
    // opacity is a nullable Float; this class checks no range.
    return opacity;
  }

  /**
   * @param opacity opacity or {@code null} for none
   */
  public MapLayer setOpacity(java.lang.Float opacity) {
    this.opacity = opacity;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getShowByDefault() {
    return showByDefault;
  }

  /**
   * @param showByDefault showByDefault or {@code null} for none
   */
  public MapLayer setShowByDefault(java.lang.Boolean showByDefault) {
    this.showByDefault = showByDefault;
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
  public MapLayer setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getZIndex() {
    // The Java field is zIndex, so the JSON key is zIndex; the getter capitalisation does not
    // affect the key.
    return zIndex;
  }

  /**
   * @param zIndex zIndex or {@code null} for none
   */
  public MapLayer setZIndex(java.lang.Integer zIndex) {
    this.zIndex = zIndex;
    return this;
  }

  @Override
  public MapLayer set(String fieldName, Object value) {
    // The cast is sound because super.set returns this.
    return (MapLayer) super.set(fieldName, value);
  }

  @Override
  public MapLayer clone() {
    // The cast holds because clone keeps the runtime class.
    return (MapLayer) super.clone();
  }

}
