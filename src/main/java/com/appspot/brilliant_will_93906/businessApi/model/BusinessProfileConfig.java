package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for BusinessProfileConfig.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the businessApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class BusinessProfileConfig extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String navBarColor;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Integer> payedLayers;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Integer> payedMaps;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean realTimeLocationStream;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean showPublicPoi;

  /**
   * @return value or {@code null} for none
   */
  public String getNavBarColor() {
    return navBarColor;
  }

  /**
   * @param navBarColor navBarColor or {@code null} for none
   */
  public BusinessProfileConfig setNavBarColor(String navBarColor) {
    // Each setter returns this so several fields can be set in one chained expression.
    this.navBarColor = navBarColor;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Integer> getPayedLayers() {
    // Returns the stored list itself, not a copy, so changes made through it change this model.
    return payedLayers;
  }

  /**
   * @param payedLayers payedLayers or {@code null} for none
   */
  public BusinessProfileConfig setPayedLayers(java.util.List<Integer> payedLayers) {
    // Keeps the caller's list as given; later changes to that list show up here.
    this.payedLayers = payedLayers;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Integer> getPayedMaps() {
    return payedMaps;
  }

  /**
   * @param payedMaps payedMaps or {@code null} for none
   */
  public BusinessProfileConfig setPayedMaps(java.util.List<Integer> payedMaps) {
    this.payedMaps = payedMaps;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getRealTimeLocationStream() {
    return realTimeLocationStream;
  }

  /**
   * @param realTimeLocationStream realTimeLocationStream or {@code null} for none
   */
  public BusinessProfileConfig setRealTimeLocationStream(Boolean realTimeLocationStream) {
    this.realTimeLocationStream = realTimeLocationStream;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getShowPublicPoi() {
    return showPublicPoi;
  }

  /**
   * @param showPublicPoi showPublicPoi or {@code null} for none
   */
  public BusinessProfileConfig setShowPublicPoi(Boolean showPublicPoi) {
    this.showPublicPoi = showPublicPoi;
    return this;
  }

  /**
   * Overridden only to narrow the return type, so chained calls keep BusinessProfileConfig. Fields
   * marked with Key are set by their JSON name; other names go into the GenericJson map.
   */
  @Override
  public BusinessProfileConfig set(String fieldName, Object value) {
    return (BusinessProfileConfig) super.set(fieldName, value);
  }

  @Override
  public BusinessProfileConfig clone() {
    // The cast holds because GenericJson cloning keeps the runtime class of this object.
    return (BusinessProfileConfig) super.clone();
  }

}
