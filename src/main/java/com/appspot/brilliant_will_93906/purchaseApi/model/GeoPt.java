package com.appspot.brilliant_will_93906.purchaseApi.model;

/** Model definition for GeoPt. */
public final class GeoPt extends com.google.api.client.json.GenericJson {

  /** Широта в градусах (положительное - с.ш., отрицательное - ю.ш.) */
  @com.google.api.client.util.Key
  private java.lang.Float latitude;

  /** Долгота (положительная - в.д., отрицательная - з.д.) */
  @com.google.api.client.util.Key
  private java.lang.Float longitude;

  /**
   * Широта в градусах (положительное - с.ш., отрицательное - ю.ш.)
   * @return value or {@code null} for none
   */
  public java.lang.Float getLatitude() {
    // A Float holds about 7 significant digits. Near 55 degrees the step between values is about
    // 3.8e-6 degrees, roughly 0.4 m.
    return latitude;
  }

  /**
   * Широта в градусах (положительное - с.ш., отрицательное - ю.ш.)
   * @param latitude latitude or {@code null} for none
   */
  public GeoPt setLatitude(java.lang.Float latitude) {
    // No range check is done, so a value such as 91.0 is accepted.
    this.latitude = latitude;
    return this;
  }

  /**
   * Долгота (положительная - в.д., отрицательная - з.д.)
   * @return value or {@code null} for none
   */
  public java.lang.Float getLongitude() {
    // Up to 180 degrees the Float step is about 1.5e-5 degrees, roughly 1.7 m at the equator.
    return longitude;
  }

  /**
   * Долгота (положительная - в.д., отрицательная - з.д.)
   * @param longitude longitude or {@code null} for none
   */
  public GeoPt setLongitude(java.lang.Float longitude) {
    // No range check is done, so a value such as 200.0 is accepted.
    this.longitude = longitude;
    return this;
  }

  /**
   * Only narrows the return type. set("latitude", v) needs a Float because it writes the typed
   * field.
   */
  @Override
  public GeoPt set(String fieldName, Object value) {
    return (GeoPt) super.set(fieldName, value);
  }

  @Override
  public GeoPt clone() {
    return (GeoPt) super.clone();
  }

}
