package com.appspot.brilliant_will_93906.torleVoApi.model;

/**
 * Model definition for LayerStyle.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the torleVoApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class LayerStyle extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String strokeColor;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String strokeOpacity;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Float strokeWeight;

  /**
   * @return value or {@code null} for none
   */
  public String getStrokeColor() {
    return strokeColor;
  }

  /**
   * @param strokeColor strokeColor or {@code null} for none
   */
  public LayerStyle setStrokeColor(String strokeColor) {
    // strokeColor is free text, and nothing here checks its format.
    this.strokeColor = strokeColor;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getStrokeOpacity() {
    return strokeOpacity;
  }

  /**
   * @param strokeOpacity strokeOpacity or {@code null} for none
   */
  public LayerStyle setStrokeOpacity(String strokeOpacity) {
    // strokeOpacity is a String even though strokeWeight is a Float. Parse it before doing any
    // arithmetic with it.
    this.strokeOpacity = strokeOpacity;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Float getStrokeWeight() {
    return strokeWeight;
  }

  /**
   * @param strokeWeight strokeWeight or {@code null} for none
   */
  public LayerStyle setStrokeWeight(Float strokeWeight) {
    this.strokeWeight = strokeWeight;
    return this;
  }

  @Override
  public LayerStyle set(String fieldName, Object value) {
    // A name matching a declared field writes that field. Unknown names are kept and serialized.
    return (LayerStyle) super.set(fieldName, value);
  }

  @Override
  public LayerStyle clone() {
    return (LayerStyle) super.clone();
  }

}
