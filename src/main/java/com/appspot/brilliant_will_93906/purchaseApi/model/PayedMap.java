package com.appspot.brilliant_will_93906.purchaseApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for PayedMap.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into JSON.
 * </p>
 */
public final class PayedMap extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String bgImageResource;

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
  private String dbDownloadUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean dbTiles;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String displayName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String downloadUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean encryptedDbTiles;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean folderTiles;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean hasNewVersion;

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
  private String imageDbColumn;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean inProduction;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime lastMapUpdate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String mapDbFileName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String mapFolderName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String mapType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String mapZipFileName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float maxZoom;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String mikra;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float minZoom;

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
  private Float neLatBounds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float neLngBounds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean onlineTileServer;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float price;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @Key
  private Long productId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String sizeAsText;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float swLatBounds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Float swLngBounds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String tilesUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String type;

  /**
   * The value may be {@code null}.
   */
  @Key
  private com.google.api.client.util.DateTime updated;

  /**
   * The value may be {@code null}.
   */
  @Key("xDbColumn")
  private String xDbColumn;

  /**
   * The value may be {@code null}.
   */
  @Key("yDbColumn")
  private String yDbColumn;

  /**
   * The value may be {@code null}.
   */
  @Key("zDbColumn")
  private String zDbColumn;

  /**
   * @return value or {@code null} for none
   */
  public String getBgImageResource() {
    return bgImageResource;
  }

  /**
   * @param bgImageResource bgImageResource or {@code null} for none
   */
  public PayedMap setBgImageResource(String bgImageResource) {
    this.bgImageResource = bgImageResource;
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
  public PayedMap setCountyCode(String countyCode) {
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
  public PayedMap setCreated(com.google.api.client.util.DateTime created) {
    // DateTime is written as an RFC 3339 string; null leaves the key out instead of writing a JSON
    // null.
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDbDownloadUrl() {
    return dbDownloadUrl;
  }

  /**
   * @param dbDownloadUrl dbDownloadUrl or {@code null} for none
   */
  public PayedMap setDbDownloadUrl(String dbDownloadUrl) {
    this.dbDownloadUrl = dbDownloadUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getDbTiles() {
    return dbTiles;
  }

  /**
   * @param dbTiles dbTiles or {@code null} for none
   */
  public PayedMap setDbTiles(Boolean dbTiles) {
    // The Boolean flags are three-valued: null means the key was absent, which differs from false.
    this.dbTiles = dbTiles;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public PayedMap setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * @param displayName displayName or {@code null} for none
   */
  public PayedMap setDisplayName(String displayName) {
    this.displayName = displayName;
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
  public PayedMap setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getEncryptedDbTiles() {
    return encryptedDbTiles;
  }

  /**
   * @param encryptedDbTiles encryptedDbTiles or {@code null} for none
   */
  public PayedMap setEncryptedDbTiles(Boolean encryptedDbTiles) {
    this.encryptedDbTiles = encryptedDbTiles;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getFolderTiles() {
    return folderTiles;
  }

  /**
   * @param folderTiles folderTiles or {@code null} for none
   */
  public PayedMap setFolderTiles(Boolean folderTiles) {
    this.folderTiles = folderTiles;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getHasNewVersion() {
    return hasNewVersion;
  }

  /**
   * @param hasNewVersion hasNewVersion or {@code null} for none
   */
  public PayedMap setHasNewVersion(Boolean hasNewVersion) {
    this.hasNewVersion = hasNewVersion;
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
  public PayedMap setId(Long id) {
    // id is sent as a quoted string, per JsonString, so large 64-bit values reach the client
    // without rounding.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getImageDbColumn() {
    return imageDbColumn;
  }

  /**
   * @param imageDbColumn imageDbColumn or {@code null} for none
   */
  public PayedMap setImageDbColumn(String imageDbColumn) {
    this.imageDbColumn = imageDbColumn;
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
  public PayedMap setInProduction(Boolean inProduction) {
    this.inProduction = inProduction;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getLastMapUpdate() {
    return lastMapUpdate;
  }

  /**
   * @param lastMapUpdate lastMapUpdate or {@code null} for none
   */
  public PayedMap setLastMapUpdate(com.google.api.client.util.DateTime lastMapUpdate) {
    this.lastMapUpdate = lastMapUpdate;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMapDbFileName() {
    return mapDbFileName;
  }

  /**
   * @param mapDbFileName mapDbFileName or {@code null} for none
   */
  public PayedMap setMapDbFileName(String mapDbFileName) {
    this.mapDbFileName = mapDbFileName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMapFolderName() {
    return mapFolderName;
  }

  /**
   * @param mapFolderName mapFolderName or {@code null} for none
   */
  public PayedMap setMapFolderName(String mapFolderName) {
    this.mapFolderName = mapFolderName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMapType() {
    return mapType;
  }

  /**
   * @param mapType mapType or {@code null} for none
   */
  public PayedMap setMapType(String mapType) {
    this.mapType = mapType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMapZipFileName() {
    return mapZipFileName;
  }

  /**
   * @param mapZipFileName mapZipFileName or {@code null} for none
   */
  public PayedMap setMapZipFileName(String mapZipFileName) {
    this.mapZipFileName = mapZipFileName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getMaxZoom() {
    return maxZoom;
  }

  /**
   * @param maxZoom maxZoom or {@code null} for none
   */
  public PayedMap setMaxZoom(Float maxZoom) {
    // Zoom levels are Floats as well, so a whole level like 18 arrives as 18.0 after a round trip.
    this.maxZoom = maxZoom;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getMikra() {
    return mikra;
  }

  /**
   * @param mikra mikra or {@code null} for none
   */
  public PayedMap setMikra(String mikra) {
    this.mikra = mikra;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getMinZoom() {
    return minZoom;
  }

  /**
   * @param minZoom minZoom or {@code null} for none
   */
  public PayedMap setMinZoom(Float minZoom) {
    this.minZoom = minZoom;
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
  public PayedMap setModifiedBy(Long modifiedBy) {
    // modifiedBy also uses string encoding; both sides must keep the quotes or parsing into Long
    // fails.
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getNeLatBounds() {
    return neLatBounds;
  }

  /**
   * @param neLatBounds neLatBounds or {@code null} for none
   */
  public PayedMap setNeLatBounds(Float neLatBounds) {
    // The bounds are Floats; single precision holds about seven significant digits, e.g. 34.123456
    // may come back as 34.12346.
    this.neLatBounds = neLatBounds;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getNeLngBounds() {
    return neLngBounds;
  }

  /**
   * @param neLngBounds neLngBounds or {@code null} for none
   */
  public PayedMap setNeLngBounds(Float neLngBounds) {
    this.neLngBounds = neLngBounds;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getOnlineTileServer() {
    return onlineTileServer;
  }

  /**
   * @param onlineTileServer onlineTileServer or {@code null} for none
   */
  public PayedMap setOnlineTileServer(Boolean onlineTileServer) {
    this.onlineTileServer = onlineTileServer;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getPrice() {
    return price;
  }

  /**
   * @param price price or {@code null} for none
   */
  public PayedMap setPrice(Float price) {
    // price is a Float, so a value like 9.99 is stored as the nearest single-precision number, not
    // exactly 9.99.
    this.price = price;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getProductId() {
    return productId;
  }

  /**
   * @param productId productId or {@code null} for none
   */
  public PayedMap setProductId(Long productId) {
    // productId uses the same JsonString encoding as id; a plain JSON number here is not the
    // expected form.
    this.productId = productId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSizeAsText() {
    return sizeAsText;
  }

  /**
   * @param sizeAsText sizeAsText or {@code null} for none
   */
  public PayedMap setSizeAsText(String sizeAsText) {
    this.sizeAsText = sizeAsText;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getSwLatBounds() {
    return swLatBounds;
  }

  /**
   * @param swLatBounds swLatBounds or {@code null} for none
   */
  public PayedMap setSwLatBounds(Float swLatBounds) {
    this.swLatBounds = swLatBounds;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getSwLngBounds() {
    return swLngBounds;
  }

  /**
   * @param swLngBounds swLngBounds or {@code null} for none
   */
  public PayedMap setSwLngBounds(Float swLngBounds) {
    this.swLngBounds = swLngBounds;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTilesUrl() {
    return tilesUrl;
  }

  /**
   * @param tilesUrl tilesUrl or {@code null} for none
   */
  public PayedMap setTilesUrl(String tilesUrl) {
    this.tilesUrl = tilesUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getType() {
    return type;
  }

  /**
   * @param type type or {@code null} for none
   */
  public PayedMap setType(String type) {
    this.type = type;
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
  public PayedMap setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getXDbColumn() {
    return xDbColumn;
  }

  /**
   * @param xDbColumn xDbColumn or {@code null} for none
   */
  public PayedMap setXDbColumn(String xDbColumn) {
    // The explicit key "xDbColumn" pins the JSON name, so a bean rename to "XDbColumn" cannot
    // change the wire name.
    this.xDbColumn = xDbColumn;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getYDbColumn() {
    return yDbColumn;
  }

  /**
   * @param yDbColumn yDbColumn or {@code null} for none
   */
  public PayedMap setYDbColumn(String yDbColumn) {
    // Like xDbColumn, the key is fixed by annotation; keep it in step with the server's field
    // name.
    this.yDbColumn = yDbColumn;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getZDbColumn() {
    return zDbColumn;
  }

  /**
   * @param zDbColumn zDbColumn or {@code null} for none
   */
  public PayedMap setZDbColumn(String zDbColumn) {
    // Same as the x and y columns: the JSON name comes from the annotation, not the accessor name.
    this.zDbColumn = zDbColumn;
    return this;
  }

  /**
   * Overridden only to narrow the return type for chaining; unknown field names are kept as extra
   * keys.
   */
  @Override
  public PayedMap set(String fieldName, Object value) {
    return (PayedMap) super.set(fieldName, value);
  }

  /**
   * clone keeps the runtime class, so the cast holds; DateTime and extra keys follow GenericJson's
   * copy rules.
   */
  @Override
  public PayedMap clone() {
    return (PayedMap) super.clone();
  }

}
