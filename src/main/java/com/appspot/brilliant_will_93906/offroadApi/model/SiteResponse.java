package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Schema that defines a SiteResponse
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class SiteResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<MapItem> mapItems;

  /**
   * The value may be {@code null}.
   */
  @Key
  private CustomSite siteConfig;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<TrackResult> tracks;

  /**
   * @return value or {@code null} for none
   */
  public List<MapItem> getMapItems() {
    // Each list is null when its key was absent, which is not the same as empty.
    return mapItems;
  }

  /**
   * @param mapItems mapItems or {@code null} for none
   */
  public SiteResponse setMapItems(List<MapItem> mapItems) {
    this.mapItems = mapItems;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public CustomSite getSiteConfig() {
    // This is a nested GenericJson object, so it can also be null.
    return siteConfig;
  }

  /**
   * @param siteConfig siteConfig or {@code null} for none
   */
  public SiteResponse setSiteConfig(CustomSite siteConfig) {
    this.siteConfig = siteConfig;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<TrackResult> getTracks() {
    // The list is returned by reference, so edits to it change this response.
    return tracks;
  }

  /**
   * @param tracks tracks or {@code null} for none
   */
  public SiteResponse setTracks(List<TrackResult> tracks) {
    this.tracks = tracks;
    return this;
  }

  /**
   * Narrows the return type only, so calls can be chained.
   */
  @Override
  public SiteResponse set(String fieldName, Object value) {
    return (SiteResponse) super.set(fieldName, value);
  }

  @Override
  public SiteResponse clone() {
    return (SiteResponse) super.clone();
  }

}
