/*
 * Describes one map as exchanged in JSON: display text, download locations, file and folder names,
 * tile options, zoom range, bounds, price and audit fields. Each @Key field binds to the JSON key
 * spelled exactly like the Java field, through reflection inherited from GenericJson. The Long ids
 * carry @JsonString and travel as quoted strings, DateTime fields travel as RFC 3339 text, and
 * Float and Boolean fields travel as plain JSON numbers and literals. Every field is a wrapper
 * type that stays null until it is set or parsed, and getters return the stored value with no
 * default applied.
 */
package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

@SuppressWarnings("javadoc")
public final class PayedMap extends GenericJson {

  @Key
  private String bgImageResource;

  @Key
  private String countyCode;

  /**
   * created, lastMapUpdate and updated are all DateTime values, read and written as RFC 3339 text
   * with the time-zone offset they carry.
   */
  @Key
  private DateTime created;

  @Key
  private String dbDownloadUrl;

  /**
   * dbTiles, encryptedDbTiles and folderTiles are separate Boolean flags; null marks a key absent
   * from the JSON, distinct from false, and unboxing a null into a boolean throws
   * NullPointerException.
   */
  @Key
  private Boolean dbTiles;

  @Key
  private String description;

  @Key
  private String displayName;

  @Key
  private String downloadUrl;

  @Key
  private Boolean encryptedDbTiles;

  @Key
  private Boolean folderTiles;

  @Key
  private Boolean hasNewVersion;

  /**
   * Sent as a JSON string: an id of 123 is written as "123" and parsed back into a Long from that
   * form.
   */
  @JsonString
  @Key
  private Long id;

  @Key
  private String imageDbColumn;

  @Key
  private Boolean inProduction;

  @Key
  private DateTime lastMapUpdate;

  @Key
  private String mapDbFileName;

  @Key
  private String mapFolderName;

  @Key
  private String mapType;

  @Key
  private String mapZipFileName;

  /**
   * maxZoom and minZoom are Floats written as JSON numbers; this class applies no ordering between
   * them and no range check.
   */
  @Key
  private Float maxZoom;

  @Key
  private String mikra;

  @Key
  private Float minZoom;

  @JsonString
  @Key
  private Long modifiedBy;

  /**
   * The four Bounds fields are Floats, which hold only about seven significant decimal digits, so
   * finer coordinates are rounded when stored.
   */
  @Key
  private Float neLatBounds;

  @Key
  private Float neLngBounds;

  @Key
  private Boolean onlineTileServer;

  /**
   * price is a Float, so an amount such as 0.1 is held only approximately as a binary fraction.
   */
  @Key
  private Float price;

  /**
   * Like id, this Long goes out quoted, so a productId of 9001 is written as "9001".
   */
  @JsonString
  @Key
  private Long productId;

  @Key
  private String sizeAsText;

  @Key
  private Float swLatBounds;

  @Key
  private Float swLngBounds;

  @Key
  private String tilesUrl;

  @Key
  private String type;

  @Key
  private DateTime updated;

  /**
   * The JSON keys are xDbColumn, yDbColumn and zDbColumn, spelled as these fields are, even though
   * the accessors capitalise the first letter; renaming a field changes its key on the wire.
   */
  @Key
  private String xDbColumn;

  @Key
  private String yDbColumn;

  @Key
  private String zDbColumn;

  public String getBgImageResource() {
    return bgImageResource;
  }

  public PayedMap setBgImageResource(String bgImageResource) {
    this.bgImageResource = bgImageResource;
    return this;
  }

  public String getCountyCode() {
    return countyCode;
  }

  public PayedMap setCountyCode(String countyCode) {
    this.countyCode = countyCode;
    return this;
  }

  public DateTime getCreated() {
    return created;
  }

  public PayedMap setCreated(DateTime created) {
    this.created = created;
    return this;
  }

  public String getDbDownloadUrl() {
    return dbDownloadUrl;
  }

  public PayedMap setDbDownloadUrl(String dbDownloadUrl) {
    this.dbDownloadUrl = dbDownloadUrl;
    return this;
  }

  public Boolean getDbTiles() {
    return dbTiles;
  }

  public PayedMap setDbTiles(Boolean dbTiles) {
    this.dbTiles = dbTiles;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public PayedMap setDescription(String description) {
    this.description = description;
    return this;
  }

  public String getDisplayName() {
    return displayName;
  }

  public PayedMap setDisplayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public PayedMap setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
    return this;
  }

  public Boolean getEncryptedDbTiles() {
    return encryptedDbTiles;
  }

  public PayedMap setEncryptedDbTiles(Boolean encryptedDbTiles) {
    this.encryptedDbTiles = encryptedDbTiles;
    return this;
  }

  public Boolean getFolderTiles() {
    return folderTiles;
  }

  public PayedMap setFolderTiles(Boolean folderTiles) {
    this.folderTiles = folderTiles;
    return this;
  }

  public Boolean getHasNewVersion() {
    return hasNewVersion;
  }

  public PayedMap setHasNewVersion(Boolean hasNewVersion) {
    this.hasNewVersion = hasNewVersion;
    return this;
  }

  public Long getId() {
    return id;
  }

  /**
   * Passing null clears the id, and the id key is then left out of the written JSON.
   */
  public PayedMap setId(Long id) {
    this.id = id;
    return this;
  }

  public String getImageDbColumn() {
    return imageDbColumn;
  }

  public PayedMap setImageDbColumn(String imageDbColumn) {
    this.imageDbColumn = imageDbColumn;
    return this;
  }

  public Boolean getInProduction() {
    return inProduction;
  }

  public PayedMap setInProduction(Boolean inProduction) {
    this.inProduction = inProduction;
    return this;
  }

  public DateTime getLastMapUpdate() {
    return lastMapUpdate;
  }

  public PayedMap setLastMapUpdate(DateTime lastMapUpdate) {
    this.lastMapUpdate = lastMapUpdate;
    return this;
  }

  public String getMapDbFileName() {
    return mapDbFileName;
  }

  public PayedMap setMapDbFileName(String mapDbFileName) {
    this.mapDbFileName = mapDbFileName;
    return this;
  }

  public String getMapFolderName() {
    return mapFolderName;
  }

  public PayedMap setMapFolderName(String mapFolderName) {
    this.mapFolderName = mapFolderName;
    return this;
  }

  public String getMapType() {
    return mapType;
  }

  public PayedMap setMapType(String mapType) {
    this.mapType = mapType;
    return this;
  }

  public String getMapZipFileName() {
    return mapZipFileName;
  }

  public PayedMap setMapZipFileName(String mapZipFileName) {
    this.mapZipFileName = mapZipFileName;
    return this;
  }

  public Float getMaxZoom() {
    return maxZoom;
  }

  public PayedMap setMaxZoom(Float maxZoom) {
    this.maxZoom = maxZoom;
    return this;
  }

  public String getMikra() {
    return mikra;
  }

  public PayedMap setMikra(String mikra) {
    this.mikra = mikra;
    return this;
  }

  public Float getMinZoom() {
    return minZoom;
  }

  public PayedMap setMinZoom(Float minZoom) {
    this.minZoom = minZoom;
    return this;
  }

  public Long getModifiedBy() {
    return modifiedBy;
  }

  public PayedMap setModifiedBy(Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  public Float getNeLatBounds() {
    return neLatBounds;
  }

  public PayedMap setNeLatBounds(Float neLatBounds) {
    this.neLatBounds = neLatBounds;
    return this;
  }

  public Float getNeLngBounds() {
    return neLngBounds;
  }

  public PayedMap setNeLngBounds(Float neLngBounds) {
    this.neLngBounds = neLngBounds;
    return this;
  }

  public Boolean getOnlineTileServer() {
    return onlineTileServer;
  }

  public PayedMap setOnlineTileServer(Boolean onlineTileServer) {
    this.onlineTileServer = onlineTileServer;
    return this;
  }

  public Float getPrice() {
    return price;
  }

  public PayedMap setPrice(Float price) {
    this.price = price;
    return this;
  }

  public Long getProductId() {
    return productId;
  }

  public PayedMap setProductId(Long productId) {
    this.productId = productId;
    return this;
  }

  public String getSizeAsText() {
    return sizeAsText;
  }

  public PayedMap setSizeAsText(String sizeAsText) {
    this.sizeAsText = sizeAsText;
    return this;
  }

  public Float getSwLatBounds() {
    return swLatBounds;
  }

  public PayedMap setSwLatBounds(Float swLatBounds) {
    this.swLatBounds = swLatBounds;
    return this;
  }

  public Float getSwLngBounds() {
    return swLngBounds;
  }

  public PayedMap setSwLngBounds(Float swLngBounds) {
    this.swLngBounds = swLngBounds;
    return this;
  }

  public String getTilesUrl() {
    return tilesUrl;
  }

  public PayedMap setTilesUrl(String tilesUrl) {
    this.tilesUrl = tilesUrl;
    return this;
  }

  public String getType() {
    return type;
  }

  public PayedMap setType(String type) {
    this.type = type;
    return this;
  }

  public DateTime getUpdated() {
    return updated;
  }

  public PayedMap setUpdated(DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * The getter name differs from the key only in case; the JSON still uses xDbColumn.
   */
  public String getXDbColumn() {
    return xDbColumn;
  }

  public PayedMap setXDbColumn(String xDbColumn) {
    this.xDbColumn = xDbColumn;
    return this;
  }

  public String getYDbColumn() {
    return yDbColumn;
  }

  public PayedMap setYDbColumn(String yDbColumn) {
    this.yDbColumn = yDbColumn;
    return this;
  }

  public String getZDbColumn() {
    return zDbColumn;
  }

  public PayedMap setZDbColumn(String zDbColumn) {
    this.zDbColumn = zDbColumn;
    return this;
  }

  /**
   * Assigns the declared field whose JSON key equals fieldName, or keeps the value under that name
   * as an unknown key. The cast only narrows the return type so chained calls keep the PayedMap
   * type.
   */
  @Override
  public PayedMap set(String fieldName, Object value) {
    return (PayedMap) super.set(fieldName, value);
  }

  /**
   * Casts the copy made by GenericJson to PayedMap, so callers need no cast of their own.
   */
  @Override
  public PayedMap clone() {
    return (PayedMap) super.clone();
  }

}
