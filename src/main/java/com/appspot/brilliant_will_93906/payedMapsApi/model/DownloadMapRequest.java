package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for DownloadMapRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the payedMapsApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DownloadMapRequest extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String deviceIdentifier;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long mapId;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long userId;

  /**
   * @return value or {@code null} for none
   */
  public String getDeviceIdentifier() {
    return deviceIdentifier;
  }

  /**
   * @param deviceIdentifier deviceIdentifier or {@code null} for none
   */
  public DownloadMapRequest setDeviceIdentifier(String deviceIdentifier) {
    // Free text, sent only when non-null.
    this.deviceIdentifier = deviceIdentifier;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getMapId() {
    return mapId;
  }

  /**
   * @param mapId mapId or {@code null} for none
   */
  public DownloadMapRequest setMapId(Long mapId) {
    // @JsonString sends the id as a quoted string, so 987654321 is written as "987654321".
    this.mapId = mapId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getUserId() {
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public DownloadMapRequest setUserId(Long userId) {
    // Also a quoted string on the wire; null leaves the key out of the request body.
    this.userId = userId;
    return this;
  }

  @Override
  public DownloadMapRequest set(String fieldName, Object value) {
    // Unmatched names become unknown keys; the cast only narrows the type.
    return (DownloadMapRequest) super.set(fieldName, value);
  }

  @Override
  public DownloadMapRequest clone() {
    return (DownloadMapRequest) super.clone();
  }

}
