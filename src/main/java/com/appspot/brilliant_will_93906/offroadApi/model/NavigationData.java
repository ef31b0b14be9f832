package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for NavigationData.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the API.
 * </p>
 *
 */
public final class NavigationData extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Navigation navigation;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long navigationId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private TrackLayers ownerTrackLayers;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime start;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Track track;

  /**
   * The value may be {@code null}.
   */
  @Key
  private TrackLayers trackLayers;

  /**
   * The value may be {@code null}.
   */
  @Key
  private TripGroupData tripGroupData;

  /**
   * @return value or {@code null} for none
   */
  public Navigation getNavigation() {
    return navigation;
  }

  /**
   * @param navigation navigation or {@code null} for none
   */
  public NavigationData setNavigation(Navigation navigation) {
    this.navigation = navigation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getNavigationId() {
    // This is serialized as a JSON string because of @JsonString. Nothing here ties it to
    // navigation.getId(), so the two can disagree.
    return navigationId;
  }

  /**
   * @param navigationId navigationId or {@code null} for none
   */
  public NavigationData setNavigationId(Long navigationId) {
    // Setting this does not change the embedded navigation, and the reverse is also true.
    this.navigationId = navigationId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public TrackLayers getOwnerTrackLayers() {
    return ownerTrackLayers;
  }

  /**
   * @param ownerTrackLayers ownerTrackLayers or {@code null} for none
   */
  public NavigationData setOwnerTrackLayers(TrackLayers ownerTrackLayers) {
    // This is a separate key from trackLayers. Both may be set to different objects.
    this.ownerTrackLayers = ownerTrackLayers;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getStart() {
    return start;
  }

  /**
   * @param start start or {@code null} for none
   */
  public NavigationData setStart(DateTime start) {
    // This is independent of navigation.start. No code here syncs the two.
    this.start = start;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Track getTrack() {
    return track;
  }

  /**
   * @param track track or {@code null} for none
   */
  public NavigationData setTrack(Track track) {
    this.track = track;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public TrackLayers getTrackLayers() {
    return trackLayers;
  }

  /**
   * @param trackLayers trackLayers or {@code null} for none
   */
  public NavigationData setTrackLayers(TrackLayers trackLayers) {
    this.trackLayers = trackLayers;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public TripGroupData getTripGroupData() {
    return tripGroupData;
  }

  /**
   * @param tripGroupData tripGroupData or {@code null} for none
   */
  public NavigationData setTripGroupData(TripGroupData tripGroupData) {
    this.tripGroupData = tripGroupData;
    return this;
  }

  @Override
  public NavigationData set(String fieldName, Object value) {
    // Narrows the return type. Keys not declared here are kept as extra data.
    return (NavigationData) super.set(fieldName, value);
  }

  @Override
  public NavigationData clone() {
    // The cast holds because clone keeps the runtime class. Nested Track, TrackLayers and
    // TripGroupData models are copied along with it.
    return (NavigationData) super.clone();
  }

}
