package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for TrackListIdsRequest.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is transmitted over HTTP.
 */
@SuppressWarnings("javadoc")
public final class TrackListIdsRequest extends GenericJson {
  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private java.util.List<Long> ids;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime timestamp;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Long> getIds() {
    // Each id is written as a quoted string because the list carries JsonString, for example [1,
    // 2] is sent as ["1","2"].
    return ids;
  }

  /**
   * @param ids ids or {@code null} for none
   */
  public TrackListIdsRequest setIds(java.util.List<Long> ids) {
    // The list is kept by reference, so changing it later changes the request body.
    this.ids = ids;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getTimestamp() {
    // timestamp is written as an RFC 3339 string; when it is null the key is left out of the
    // request.
    return timestamp;
  }

  /**
   * @param timestamp timestamp or {@code null} for none
   */
  public TrackListIdsRequest setTimestamp(com.google.api.client.util.DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  @Override
  public TrackListIdsRequest set(String fieldName, Object value) {
    // The cast narrows the return type of GenericJson.set so that calls can chain.
    return (TrackListIdsRequest) super.set(fieldName, value);
  }

  @Override
  public TrackListIdsRequest clone() {
    return (TrackListIdsRequest) super.clone();
  }

}
