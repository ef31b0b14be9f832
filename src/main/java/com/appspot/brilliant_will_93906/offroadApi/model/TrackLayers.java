package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for TrackLayers.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is transmitted over HTTP.
 */
@SuppressWarnings("javadoc")
public final class TrackLayers extends GenericJson {
  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private Long businessId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private GeoPt center;

  /**
   * The value may be {@code null}.
   */
  @Key
  @com.google.api.client.json.JsonString
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<Layer> layers;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer ordinal;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double radius;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getBusinessId() {
    // businessId and id are Long values marked JsonString, so both are sent as quoted decimal
    // strings.
    return businessId;
  }

  /**
   * @param businessId businessId or {@code null} for none
   */
  public TrackLayers setBusinessId(java.lang.Long businessId) {
    this.businessId = businessId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public GeoPt getCenter() {
    return center;
  }

  /**
   * @param center center or {@code null} for none
   */
  public TrackLayers setCenter(GeoPt center) {
    this.center = center;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public TrackLayers setId(java.lang.Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Layer> getLayers() {
    // layers may be null; the list is neither copied nor checked for null elements.
    return layers;
  }

  /**
   * @param layers layers or {@code null} for none
   */
  public TrackLayers setLayers(java.util.List<Layer> layers) {
    this.layers = layers;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getOrdinal() {
    return ordinal;
  }

  /**
   * @param ordinal ordinal or {@code null} for none
   */
  public TrackLayers setOrdinal(Integer ordinal) {
    this.ordinal = ordinal;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getRadius() {
    // radius is a Double, unlike the Float fields in Track, so it keeps full double precision when
    // it is written and read.
    return radius;
  }

  /**
   * @param radius radius or {@code null} for none
   */
  public TrackLayers setRadius(Double radius) {
    this.radius = radius;
    return this;
  }

  @Override
  public TrackLayers set(String fieldName, Object value) {
    // Narrowing the return type lets calls chain while unknown keys stay in the underlying map.
    return (TrackLayers) super.set(fieldName, value);
  }

  @Override
  public TrackLayers clone() {
    // The GenericJson clone copies the nested layers list as well.
    return (TrackLayers) super.clone();
  }

}
