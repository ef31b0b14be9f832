package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for ActivitiesMapInfo.
 *
 */
public final class ActivitiesMapInfo extends com.google.api.client.json.GenericJson {

  /** Адрес для скачивания файла карты */
  @com.google.api.client.util.Key
  private java.lang.String downloadUrl;

  /** Имя файла */
  @com.google.api.client.util.Key
  private java.lang.String fileName;

  /** Идентификатор карты */
  @com.google.api.client.util.Key
  private java.lang.String id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String k;

  /** Токен */
  @com.google.api.client.util.Key
  private java.lang.String token;

  /** Год */
  @com.google.api.client.util.Key
  private java.lang.String year;

  /**
   * Адрес для скачивания файла карты
   * @return value or {@code null} for none
   */
  public java.lang.String getDownloadUrl() {
    // A plain String that is not checked as a URL here.
    return downloadUrl;
  }

  /**
   * Адрес для скачивания файла карты
   * @param downloadUrl downloadUrl or {@code null} for none
   */
  public ActivitiesMapInfo setDownloadUrl(java.lang.String downloadUrl) {
    this.downloadUrl = downloadUrl;
    return this;
  }

  /**
   * Имя файла
   * @return value or {@code null} for none
   */
  public java.lang.String getFileName() {
    // The name is taken as sent. It is not checked here as a usable file system path.
    return fileName;
  }

  /**
   * Имя файла
   * @param fileName fileName or {@code null} for none
   */
  public ActivitiesMapInfo setFileName(java.lang.String fileName) {
    this.fileName = fileName;
    return this;
  }

  /**
   * Идентификатор карты
   * @return value or {@code null} for none
   */
  public java.lang.String getId() {
    // A String here, unlike the Long ids in other models, so no quoted-number conversion applies.
    return id;
  }

  /**
   * Идентификатор карты
   * @param id id or {@code null} for none
   */
  public ActivitiesMapInfo setId(java.lang.String id) {
    this.id = id;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getK() {
    return k;
  }

  /**
   * The value may be {@code null}.
   * @param k k or {@code null} for none
   */
  public ActivitiesMapInfo setK(java.lang.String k) {
    this.k = k;
    return this;
  }

  /**
   * Токен
   * @return value or {@code null} for none
   */
  public java.lang.String getToken() {
    // Held exactly as received. It is not parsed or decoded here.
    return token;
  }

  /**
   * Токен
   * @param token token or {@code null} for none
   */
  public ActivitiesMapInfo setToken(java.lang.String token) {
    this.token = token;
    return this;
  }

  /**
   * Год
   * @return value or {@code null} for none
   */
  public java.lang.String getYear() {
    // A String. It is not parsed or range-checked as a number.
    return year;
  }

  /**
   * Год
   * @param year year or {@code null} for none
   */
  public ActivitiesMapInfo setYear(java.lang.String year) {
    this.year = year;
    return this;
  }

  /**
   * Only narrows the return type. Any String-typed key name writes that field.
   */
  @Override
  public ActivitiesMapInfo set(String fieldName, Object value) {
    return (ActivitiesMapInfo) super.set(fieldName, value);
  }

  /**
   * Casts the library clone back to ActivitiesMapInfo.
   */
  @Override
  public ActivitiesMapInfo clone() {
    return (ActivitiesMapInfo) super.clone();
  }

}
