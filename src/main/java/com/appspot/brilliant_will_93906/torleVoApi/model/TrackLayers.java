package com.appspot.brilliant_will_93906.torleVoApi.model;

/**
 * Model definition for TrackLayers.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the torleVoApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class TrackLayers extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long businessId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private GeoPt center;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.json.JsonString
  @com.google.api.client.util.Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Layer> layers;

  static {
    // Creates the null placeholder instance for Layer.
    com.google.api.client.util.Data.nullOf(Layer.class);
  }

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer ordinal;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Double radius;

  /**
   * @return value or {@code null} for none
   */
  public Long getBusinessId() {
    // @JsonString makes businessId and id travel as JSON strings, for example "1234567890123"
    // instead of a bare number. The parser expects the quoted form.
    return businessId;
  }

  /**
   * @param businessId businessId or {@code null} for none
   */
  public TrackLayers setBusinessId(Long businessId) {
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
  public Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public TrackLayers setId(Long id) {
    // id is also written as a quoted string, so removing @JsonString changes the wire format.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Layer> getLayers() {
    // This returns the stored list itself, so changes to it alter this object.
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
    // No unit for radius is set anywhere in this code.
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
    // Unknown names are stored as extra entries and written back on serialization.
    return (TrackLayers) super.set(fieldName, value);
  }

  @Override
  public TrackLayers clone() {
    return (TrackLayers) super.clone();
  }

}
