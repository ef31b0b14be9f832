package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for DownloadMapRequest.
 *
 */
public final class DownloadMapRequest extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String deviceIdentifier;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long mapId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long userId;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getDeviceIdentifier() {
    // A plain String sent as given. It is not checked or normalised here.
    return deviceIdentifier;
  }

  /**
   * The value may be {@code null}.
   * @param deviceIdentifier deviceIdentifier or {@code null} for none
   */
  public DownloadMapRequest setDeviceIdentifier(java.lang.String deviceIdentifier) {
    this.deviceIdentifier = deviceIdentifier;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Long getMapId() {
    // Written as a quoted string because of @JsonString. For example, 12L is sent as "12".
    return mapId;
  }

  /**
   * The value may be {@code null}.
   * @param mapId mapId or {@code null} for none
   */
  public DownloadMapRequest setMapId(java.lang.Long mapId) {
    this.mapId = mapId;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.Long getUserId() {
    // Uses the same quoted-string encoding as mapId. This is a Long, unlike the String user_id in
    // BotRequest.
    return userId;
  }

  /**
   * The value may be {@code null}.
   * @param userId userId or {@code null} for none
   */
  public DownloadMapRequest setUserId(java.lang.Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Only narrows the return type. set("mapId", v) needs a Long because it writes the typed field.
   */
  @Override
  public DownloadMapRequest set(String fieldName, Object value) {
    return (DownloadMapRequest) super.set(fieldName, value);
  }

  /**
   * Casts the library clone back to DownloadMapRequest.
   */
  @Override
  public DownloadMapRequest clone() {
    return (DownloadMapRequest) super.clone();
  }

}
