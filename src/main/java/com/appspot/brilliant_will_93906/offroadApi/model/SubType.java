package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Schema that defines a SubType
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class SubType extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean allTerrain;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean bikeDownhill;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean cycling;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean hiking;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean kayaking;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean mountainBiking;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean rough4x4;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean sailing;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean soft4x4;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean tracking;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean trip;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getAllTerrain() {
    // Each activity is its own nullable flag, so more than one can be true, and null is not false.
    return allTerrain;
  }

  /**
   * @param allTerrain allTerrain or {@code null} for none
   */
  public SubType setAllTerrain(Boolean allTerrain) {
    this.allTerrain = allTerrain;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getBikeDownhill() {
    return bikeDownhill;
  }

  /**
   * @param bikeDownhill bikeDownhill or {@code null} for none
   */
  public SubType setBikeDownhill(Boolean bikeDownhill) {
    this.bikeDownhill = bikeDownhill;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getCycling() {
    return cycling;
  }

  /**
   * @param cycling cycling or {@code null} for none
   */
  public SubType setCycling(Boolean cycling) {
    this.cycling = cycling;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getHiking() {
    return hiking;
  }

  /**
   * @param hiking hiking or {@code null} for none
   */
  public SubType setHiking(Boolean hiking) {
    this.hiking = hiking;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getKayaking() {
    return kayaking;
  }

  /**
   * @param kayaking kayaking or {@code null} for none
   */
  public SubType setKayaking(Boolean kayaking) {
    this.kayaking = kayaking;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getMountainBiking() {
    return mountainBiking;
  }

  /**
   * @param mountainBiking mountainBiking or {@code null} for none
   */
  public SubType setMountainBiking(Boolean mountainBiking) {
    this.mountainBiking = mountainBiking;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getRough4x4() {
    // rough4x4 and soft4x4 are separate keys with nothing tying them together, so both or neither
    // may be set.
    return rough4x4;
  }

  /**
   * @param rough4x4 rough4x4 or {@code null} for none
   */
  public SubType setRough4x4(Boolean rough4x4) {
    this.rough4x4 = rough4x4;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getSailing() {
    return sailing;
  }

  /**
   * @param sailing sailing or {@code null} for none
   */
  public SubType setSailing(Boolean sailing) {
    this.sailing = sailing;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getSoft4x4() {
    return soft4x4;
  }

  /**
   * @param soft4x4 soft4x4 or {@code null} for none
   */
  public SubType setSoft4x4(Boolean soft4x4) {
    this.soft4x4 = soft4x4;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getTracking() {
    return tracking;
  }

  /**
   * @param tracking tracking or {@code null} for none
   */
  public SubType setTracking(Boolean tracking) {
    this.tracking = tracking;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getTrip() {
    return trip;
  }

  /**
   * @param trip trip or {@code null} for none
   */
  public SubType setTrip(Boolean trip) {
    this.trip = trip;
    return this;
  }

  /**
   * Narrows the return type only, so calls can be chained.
   */
  @Override
  public SubType set(String fieldName, Object value) {
    return (SubType) super.set(fieldName, value);
  }

  /**
   * Returns a typed copy made by GenericJson.clone.
   */
  @Override
  public SubType clone() {
    return (SubType) super.clone();
  }

}
