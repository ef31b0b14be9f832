package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Schema that defines an OfflineMap
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class OfflineMap extends GenericJson {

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
  private java.lang.String dbDownloadUrl;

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
  @JsonString
  @Key
  private Long id;

  /**
   * The name of the column that contains the image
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
  @JsonString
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
  @Key
  private java.lang.String sizeAsText;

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
  @Key
  private String xDbColumn;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String yDbColumn;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String zDbColumn;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getBgImageResource() {
    // Returns the field as parsed, with no default, so callers must handle null when the key was
    // absent from the JSON.
    return bgImageResource;
  }

  /**
   * @param bgImageResource bgImageResource or {@code null} for none
   */
  public OfflineMap setBgImageResource(java.lang.String bgImageResource) {
    // Setters return this so calls can be chained, and they do not check the value, so null clears
    // the field and it is left out when serialized.
    this.bgImageResource = bgImageResource;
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
  public OfflineMap setCountyCode(java.lang.String countyCode) {
    this.countyCode = countyCode;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreated() {
    // DateTime keeps the RFC 3339 text form used on the wire, including its time zone offset.
    return created;
  }

  /**
   * @param created created or {@code null} for none
   */
  public OfflineMap setCreated(com.google.api.client.util.DateTime created) {
    this.created = created;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDbDownloadUrl() {
    return dbDownloadUrl;
  }

  /**
   * @param dbDownloadUrl dbDownloadUrl or {@code null} for none
   */
  public OfflineMap setDbDownloadUrl(java.lang.String dbDownloadUrl) {
    this.dbDownloadUrl = dbDownloadUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getDbTiles() {
    // Boxed Boolean, so there are three states, and null (key absent) must not be read as false.
    return dbTiles;
  }

  /**
   * @param dbTiles dbTiles or {@code null} for none
   */
  public OfflineMap setDbTiles(Boolean dbTiles) {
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
  public OfflineMap setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDisplayName() {
    return displayName;
  }

  /**
   * @param displayName displayName or {@code null} for none
   */
  public OfflineMap setDisplayName(java.lang.String displayName) {
    this.displayName = displayName;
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
  public OfflineMap setDownloadUrl(java.lang.String downloadUrl) {
    this.downloadUrl = downloadUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getEncryptedDbTiles() {
    // Unboxing this getter straight into a boolean throws NullPointerException when the key was
    // missing.
    return encryptedDbTiles;
  }

  /**
   * @param encryptedDbTiles encryptedDbTiles or {@code null} for none
   */
  public OfflineMap setEncryptedDbTiles(Boolean encryptedDbTiles) {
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
  public OfflineMap setFolderTiles(Boolean folderTiles) {
    this.folderTiles = folderTiles;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // The @JsonString annotation means the id goes over the wire as a quoted decimal string, for
    // example "12345", not as a JSON number, so 64-bit values survive JSON readers that parse
    // numbers as doubles.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public OfflineMap setId(Long id) {
    // Replacing Long with a type that lacks @JsonString would change the wire format, and the
    // server would then see a number where it expects a string.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getImageDbColumn() {
    return imageDbColumn;
  }

  /**
   * @param imageDbColumn imageDbColumn or {@code null} for none
   */
  public OfflineMap setImageDbColumn(java.lang.String imageDbColumn) {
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
  public OfflineMap setInProduction(Boolean inProduction) {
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
  public OfflineMap setLastMapUpdate(com.google.api.client.util.DateTime lastMapUpdate) {
    this.lastMapUpdate = lastMapUpdate;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMapDbFileName() {
    return mapDbFileName;
  }

  /**
   * @param mapDbFileName mapDbFileName or {@code null} for none
   */
  public OfflineMap setMapDbFileName(java.lang.String mapDbFileName) {
    this.mapDbFileName = mapDbFileName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMapFolderName() {
    return mapFolderName;
  }

  /**
   * @param mapFolderName mapFolderName or {@code null} for none
   */
  public OfflineMap setMapFolderName(java.lang.String mapFolderName) {
    this.mapFolderName = mapFolderName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMapType() {
    return mapType;
  }

  /**
   * @param mapType mapType or {@code null} for none
   */
  public OfflineMap setMapType(java.lang.String mapType) {
    this.mapType = mapType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMapZipFileName() {
    return mapZipFileName;
  }

  /**
   * @param mapZipFileName mapZipFileName or {@code null} for none
   */
  public OfflineMap setMapZipFileName(java.lang.String mapZipFileName) {
    this.mapZipFileName = mapZipFileName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getMaxZoom() {
    // Float keeps only about 7 significant digits, so a zoom value parsed from JSON may differ
    // slightly from the server's decimal.
    return maxZoom;
  }

  /**
   * @param maxZoom maxZoom or {@code null} for none
   */
  public OfflineMap setMaxZoom(Float maxZoom) {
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
  public OfflineMap setMikra(String mikra) {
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
  public OfflineMap setMinZoom(Float minZoom) {
    this.minZoom = minZoom;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getModifiedBy() {
    // Like id, this value is sent as a quoted string because of @JsonString.
    return modifiedBy;
  }

  /**
   * @param modifiedBy modifiedBy or {@code null} for none
   */
  public OfflineMap setModifiedBy(Long modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getNeLatBounds() {
    // Bounds are Float, so a latitude such as 32.0853 can lose precision in the last digits, which
    // is roughly metre-level error; comparing for exact equality is unreliable.
    return neLatBounds;
  }

  /**
   * @param neLatBounds neLatBounds or {@code null} for none
   */
  public OfflineMap setNeLatBounds(Float neLatBounds) {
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
  public OfflineMap setNeLngBounds(Float neLngBounds) {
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
  public OfflineMap setOnlineTileServer(Boolean onlineTileServer) {
    this.onlineTileServer = onlineTileServer;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getPrice() {
    // Price is a Float, so amounts like 0.1 are not exact; rounding is needed before showing or
    // comparing.
    return price;
  }

  /**
   * @param price price or {@code null} for none
   */
  public OfflineMap setPrice(Float price) {
    this.price = price;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getSizeAsText() {
    return sizeAsText;
  }

  /**
   * @param sizeAsText sizeAsText or {@code null} for none
   */
  public OfflineMap setSizeAsText(java.lang.String sizeAsText) {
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
  public OfflineMap setSwLatBounds(Float swLatBounds) {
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
  public OfflineMap setSwLngBounds(Float swLngBounds) {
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
  public OfflineMap setTilesUrl(String tilesUrl) {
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
  public OfflineMap setType(String type) {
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
  public OfflineMap setUpdated(com.google.api.client.util.DateTime updated) {
    this.updated = updated;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getXDbColumn() {
    // The getter name is XDbColumn while the JSON key is the field name xDbColumn, which @Key
    // takes as written.
    return xDbColumn;
  }

  /**
   * @param xDbColumn xDbColumn or {@code null} for none
   */
  public OfflineMap setXDbColumn(String xDbColumn) {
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
  public OfflineMap setYDbColumn(String yDbColumn) {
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
  public OfflineMap setZDbColumn(String zDbColumn) {
    this.zDbColumn = zDbColumn;
    return this;
  }

  /**
   * Overridden only to narrow the return type, so that set(...) can be chained with the typed
   * setters. An unknown fieldName is stored as an extra map entry, not dropped.
   */
  @Override
  public OfflineMap set(String fieldName, Object value) {
    return (OfflineMap) super.set(fieldName, value);
  }

  /**
   * Narrows the return type of GenericJson.clone; the copy is deep for the data GenericJson
   * manages.
   */
  @Override
  public OfflineMap clone() {
    return (OfflineMap) super.clone();
  }

}
