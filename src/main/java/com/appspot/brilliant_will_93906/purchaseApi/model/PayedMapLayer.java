package com.appspot.brilliant_will_93906.purchaseApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for PayedMapLayer.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON.
 * </p>
 */
public final class PayedMapLayer extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer color;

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
  private String downloadUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime fileModificationDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String fileName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean inProduction;

  /**
   * The value may be {@code null}.
   */
  @Key
  private JsonMap layerName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String layerType;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long modifiedBy;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float opacity;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean showByDefault;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @Key("zIndex")
  private Integer zIndex;

  /**
   * @return value or {@code null} for none
   */
  public Integer getColor() {
    return color;
  }

  /**
   * @param color color or {@code null} for none
   */
  public PayedMapLayer setColor(Integer color) {
    // color is a plain JSON number here; a packed ARGB value above 2^31-1 would overflow Integer,
    // so such colors must arrive as signed values.
    this.color = color;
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
  public PayedMapLayer setCountyCode(String countyCode) {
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
  public PayedMapLayer setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDownloadUrl() {
    return downloadUrl;
  }

  /**
   * @param downloadUrl downloadUrl or {@code null} for none
   */
  public PayedMapLayer setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getFileModificationDate() {
    return fileModificationDate;
  }

  /**
   * @param fileModificationDate fileModificationDate or {@code null} for none
   */
  public PayedMapLayer setFileModificationDate(com.google.api.client.util.DateTime fileModificationDate) {
    // The DateTime fields are written as RFC 3339 text; null omits the key.
    this.fileModificationDate = fileModificationDate;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getFileName() {
    return fileName;
  }

  /**
   * @param fileName fileName or {@code null} for none
   */
  public PayedMapLayer setFileName(String fileName) {
    this.fileName = fileName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public PayedMapLayer setId(Long id) {
    // id is a JsonString Long, sent quoted so 64-bit values survive JSON number parsing.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getInProduction() {
    return inProduction;
  }

  /**
   * @param inProduction inProduction or {@code null} for none
   */
  public PayedMapLayer setInProduction(Boolean inProduction) {
    // Boolean flags are three-valued: null means the key was absent, which is not the same as
    // false.
    this.inProduction = inProduction;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public JsonMap getLayerName() {
    return layerName;
  }

  /**
   * @param layerName layerName or {@code null} for none
   */
  public PayedMapLayer setLayerName(JsonMap layerName) {
    // layerName is a nested JsonMap object, not a string; its keys are parsed by the JsonMap
    // model.
    this.layerName = layerName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLayerType() {
    return layerType;
  }

  /**
   * @param layerType layerType or {@code null} for none
   */
  public PayedMapLayer setLayerType(String layerType) {
    this.layerType = layerType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getModifiedBy() {
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public PayedMapLayer setModifiedBy(Long modifiedBy) {
    // modifiedBy uses the same quoted-string encoding as id; a plain JSON number here is not the
    // expected form.
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getOpacity() {
    return opacity;
  }

  /**
   * @param opacity opacity or {@code null} for none
   */
  public PayedMapLayer setOpacity(Float opacity) {
    // opacity is a Float and holds about seven significant digits; nothing here enforces any
    // range.
    this.opacity = opacity;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getShowByDefault() {
    return showByDefault;
  }

  /**
   * @param showByDefault showByDefault or {@code null} for none
   */
  public PayedMapLayer setShowByDefault(Boolean showByDefault) {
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
  public PayedMapLayer setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getZIndex() {
    return zIndex;
  }

  /**
   * @param zIndex zIndex or {@code null} for none
   */
  public PayedMapLayer setZIndex(Integer zIndex) {
    // The explicit key "zIndex" fixes the JSON name so bean naming of getZIndex cannot turn it
    // into "ZIndex".
    this.zIndex = zIndex;
    return this;
  }

  /**
   * Overridden only to narrow the return type; unknown field names are kept as extra keys.
   */
  @Override
  public PayedMapLayer set(String fieldName, Object value) {
    return (PayedMapLayer) super.set(fieldName, value);
  }

  @Override
  public PayedMapLayer clone() {
    // The cast holds because clone keeps the runtime class; nested layerName follows GenericJson's
    // copy rules.
    return (PayedMapLayer) super.clone();
  }

}
