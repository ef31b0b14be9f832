package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for TrackResult.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is transmitted over HTTP.
 */
@SuppressWarnings("javadoc")
public final class TrackResult extends GenericJson {
  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<MapItem> mapItemList;
  static {
    // keeps MapItem referenced; the returned null instance is not used
    com.google.api.client.util.Data.nullOf(MapItem.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private Track track;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MapItem> getMapItemList() {
    // mapItemList and track are independent, and either one may be null in a result.
    return mapItemList;
  }

  /**
   * @param mapItemList mapItemList or {@code null} for none
   */
  public TrackResult setMapItemList(java.util.List<MapItem> mapItemList) {
    this.mapItemList = mapItemList;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Track getTrack() {
    // track is a nested Track, so its Long ids are quoted strings in the JSON as well.
    return track;
  }

  /**
   * @param track track or {@code null} for none
   */
  public TrackResult setTrack(Track track) {
    this.track = track;
    return this;
  }

  @Override
  public TrackResult set(String fieldName, Object value) {
    // The cast narrows the GenericJson return type.
    return (TrackResult) super.set(fieldName, value);
  }

  @Override
  public TrackResult clone() {
    // The clone copies the nested Track and the MapItem list.
    return (TrackResult) super.clone();
  }

}
