package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Schema that defines a Season
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Season extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean fall;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean spring;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean summer;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean winter;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getFall() {
    // Each season is a separate nullable flag, so more than one can be true at once, and null is
    // not false.
    return fall;
  }

  /**
   * @param fall fall or {@code null} for none
   */
  public Season setFall(Boolean fall) {
    this.fall = fall;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getSpring() {
    return spring;
  }

  /**
   * @param spring spring or {@code null} for none
   */
  public Season setSpring(Boolean spring) {
    this.spring = spring;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getSummer() {
    return summer;
  }

  /**
   * @param summer summer or {@code null} for none
   */
  public Season setSummer(Boolean summer) {
    this.summer = summer;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getWinter() {
    return winter;
  }

  /**
   * @param winter winter or {@code null} for none
   */
  public Season setWinter(Boolean winter) {
    this.winter = winter;
    return this;
  }

  /**
   * Narrows the return type only, so calls can be chained.
   */
  @Override
  public Season set(String fieldName, Object value) {
    return (Season) super.set(fieldName, value);
  }

  /**
   * Returns a typed copy made by GenericJson.clone.
   */
  @Override
  public Season clone() {
    return (Season) super.clone();
  }

}
