package com.appspot.brilliant_will_93906.businessApi.model;

/**
 * Model definition for Activities.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the businessApi APIs.
 * </p>
 *
 */
public final class Activities extends com.google.api.client.json.GenericJson {

  /**
   * Each flag is a boxed Boolean. Null means the key was absent and is not sent, which differs
   * from an explicit false.
   */
  @com.google.api.client.util.Key
  private java.lang.Boolean allSeasons;

  @com.google.api.client.util.Key
  private java.lang.Boolean beaches;

  @com.google.api.client.util.Key
  private java.lang.Boolean beautifulViews;

  @com.google.api.client.util.Key
  private java.lang.Boolean birdwatching;

  @com.google.api.client.util.Key
  private java.lang.Boolean desert;

  @com.google.api.client.util.Key
  private java.lang.Boolean disabled;

  @com.google.api.client.util.Key
  private java.lang.Boolean family;

  @com.google.api.client.util.Key
  private java.lang.Boolean floods;

  @com.google.api.client.util.Key
  private java.lang.Boolean flowering;

  @com.google.api.client.util.Key
  private java.lang.Boolean forests;

  @com.google.api.client.util.Key
  private java.lang.Boolean overNight;

  @com.google.api.client.util.Key
  private java.lang.Boolean roundTrip;

  /**
   * Nested object parsed into a Season instance, or null when the key is missing.
   */
  @com.google.api.client.util.Key
  private Season season;

  @com.google.api.client.util.Key
  private java.lang.Boolean snow;

  @com.google.api.client.util.Key
  private java.lang.Boolean water;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getAllSeasons() {
    return allSeasons;
  }

  /**
   * @param allSeasons allSeasons or {@code null} for none
   */
  public Activities setAllSeasons(java.lang.Boolean allSeasons) {
    // Setters return this, so several flags can be set in one chained expression on the same
    // instance.
    this.allSeasons = allSeasons;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getBeaches() {
    return beaches;
  }

  /**
   * @param beaches beaches or {@code null} for none
   */
  public Activities setBeaches(java.lang.Boolean beaches) {
    this.beaches = beaches;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getBeautifulViews() {
    return beautifulViews;
  }

  /**
   * @param beautifulViews beautifulViews or {@code null} for none
   */
  public Activities setBeautifulViews(java.lang.Boolean beautifulViews) {
    this.beautifulViews = beautifulViews;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getBirdwatching() {
    return birdwatching;
  }

  /**
   * @param birdwatching birdwatching or {@code null} for none
   */
  public Activities setBirdwatching(java.lang.Boolean birdwatching) {
    this.birdwatching = birdwatching;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getDesert() {
    return desert;
  }

  /**
   * @param desert desert or {@code null} for none
   */
  public Activities setDesert(java.lang.Boolean desert) {
    this.desert = desert;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getDisabled() {
    return disabled;
  }

  /**
   * @param disabled disabled or {@code null} for none
   */
  public Activities setDisabled(java.lang.Boolean disabled) {
    this.disabled = disabled;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getFamily() {
    return family;
  }

  /**
   * @param family family or {@code null} for none
   */
  public Activities setFamily(java.lang.Boolean family) {
    this.family = family;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getFloods() {
    return floods;
  }

  /**
   * @param floods floods or {@code null} for none
   */
  public Activities setFloods(java.lang.Boolean floods) {
    this.floods = floods;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getFlowering() {
    return flowering;
  }

  /**
   * @param flowering flowering or {@code null} for none
   */
  public Activities setFlowering(java.lang.Boolean flowering) {
    this.flowering = flowering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getForests() {
    return forests;
  }

  /**
   * @param forests forests or {@code null} for none
   */
  public Activities setForests(java.lang.Boolean forests) {
    this.forests = forests;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getOverNight() {
    return overNight;
  }

  /**
   * @param overNight overNight or {@code null} for none
   */
  public Activities setOverNight(java.lang.Boolean overNight) {
    this.overNight = overNight;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getRoundTrip() {
    return roundTrip;
  }

  /**
   * @param roundTrip roundTrip or {@code null} for none
   */
  public Activities setRoundTrip(java.lang.Boolean roundTrip) {
    this.roundTrip = roundTrip;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Season getSeason() {
    return season;
  }

  /**
   * @param season season or {@code null} for none
   */
  public Activities setSeason(Season season) {
    this.season = season;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getSnow() {
    return snow;
  }

  /**
   * @param snow snow or {@code null} for none
   */
  public Activities setSnow(java.lang.Boolean snow) {
    this.snow = snow;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Boolean getWater() {
    return water;
  }

  /**
   * @param water water or {@code null} for none
   */
  public Activities setWater(java.lang.Boolean water) {
    this.water = water;
    return this;
  }

  /**
   * Sets the declared field when the name matches; otherwise the value is kept as an unknown JSON
   * key. The cast keeps the chain typed.
   */
  @Override
  public Activities set(String fieldName, Object value) {
    return (Activities) super.set(fieldName, value);
  }

  /**
   * The cast is needed because GenericJson.clone returns the base type.
   */
  @Override
  public Activities clone() {
    return (Activities) super.clone();
  }

}
