package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for TrackResult.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the businessApi.
 * </p>
 *
 */
public final class TrackResult extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<MapItem> mapItemList;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Track track;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MapItem> getMapItemList() {
    // The list is returned by reference, so it can be null or empty.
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
    // The nested Track is returned by reference, so edits to it change this result.
    return track;
  }

  /**
   * @param track track or {@code null} for none
   */
  public TrackResult setTrack(Track track) {
    this.track = track;
    return this;
  }

  /**
   * The override narrows the return type for chaining. An unknown field name is stored as an extra
   * JSON key.
   */
  @Override
  public TrackResult set(String fieldName, Object value) {
    return (TrackResult) super.set(fieldName, value);
  }

  /**
   * The override narrows the return type; the data fields are deep-copied.
   */
  @Override
  public TrackResult clone() {
    return (TrackResult) super.clone();
  }

}
