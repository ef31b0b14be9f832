package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON model of a route's activity flags. Every Boolean has three states: true, false, or null
 * when the key was absent. Unboxing a null into boolean throws NullPointerException.
 */
public final class Activities extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean allSeasons;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean beaches;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean beautifulViews;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean birdwatching;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean desert;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean disabled;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean family;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean floods;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean flowering;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean forests;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean overNight;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean roundTrip;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Season season;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean snow;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean water;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getAllSeasons() {
    // Returns null rather than false when allSeasons was not in the JSON. Check for null before
    // using it in a condition.
    return allSeasons;
  }

  /**
   * @param allSeasons allSeasons or {@code null} for none
   */
  public Activities setAllSeasons(Boolean allSeasons) {
    // Passing null clears the flag, and it is then left out of serialized JSON. This is not the
    // same as sending false.
    this.allSeasons = allSeasons;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getBeaches() {
    return beaches;
  }

  /**
   * @param beaches beaches or {@code null} for none
   */
  public Activities setBeaches(Boolean beaches) {
    this.beaches = beaches;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getBeautifulViews() {
    return beautifulViews;
  }

  /**
   * @param beautifulViews beautifulViews or {@code null} for none
   */
  public Activities setBeautifulViews(Boolean beautifulViews) {
    this.beautifulViews = beautifulViews;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getBirdwatching() {
    return birdwatching;
  }

  /**
   * @param birdwatching birdwatching or {@code null} for none
   */
  public Activities setBirdwatching(Boolean birdwatching) {
    this.birdwatching = birdwatching;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getDesert() {
    return desert;
  }

  /**
   * @param desert desert or {@code null} for none
   */
  public Activities setDesert(Boolean desert) {
    this.desert = desert;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getDisabled() {
    return disabled;
  }

  /**
   * @param disabled disabled or {@code null} for none
   */
  public Activities setDisabled(Boolean disabled) {
    this.disabled = disabled;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getFamily() {
    return family;
  }

  /**
   * @param family family or {@code null} for none
   */
  public Activities setFamily(Boolean family) {
    this.family = family;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getFloods() {
    return floods;
  }

  /**
   * @param floods floods or {@code null} for none
   */
  public Activities setFloods(Boolean floods) {
    this.floods = floods;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getFlowering() {
    return flowering;
  }

  /**
   * @param flowering flowering or {@code null} for none
   */
  public Activities setFlowering(Boolean flowering) {
    this.flowering = flowering;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getForests() {
    return forests;
  }

  /**
   * @param forests forests or {@code null} for none
   */
  public Activities setForests(Boolean forests) {
    this.forests = forests;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getOverNight() {
    return overNight;
  }

  /**
   * @param overNight overNight or {@code null} for none
   */
  public Activities setOverNight(Boolean overNight) {
    this.overNight = overNight;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getRoundTrip() {
    return roundTrip;
  }

  /**
   * @param roundTrip roundTrip or {@code null} for none
   */
  public Activities setRoundTrip(Boolean roundTrip) {
    this.roundTrip = roundTrip;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Season getSeason() {
    // Season is a nested model, parsed from a JSON object rather than a plain value.
    return season;
  }

  /**
   * @param season season or {@code null} for none
   */
  public Activities setSeason(Season season) {
    // The setter keeps the caller's Season instance, so later changes to it show up in this
    // object.
    this.season = season;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getSnow() {
    return snow;
  }

  /**
   * @param snow snow or {@code null} for none
   */
  public Activities setSnow(Boolean snow) {
    this.snow = snow;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getWater() {
    return water;
  }

  /**
   * @param water water or {@code null} for none
   */
  public Activities setWater(Boolean water) {
    this.water = water;
    return this;
  }

  @Override
  public Activities set(String fieldName, Object value) {
    // An unknown fieldName is kept as an extra JSON key, while a known name writes the matching
    // field. The cast only preserves chaining on Activities.
    return (Activities) super.set(fieldName, value);
  }

  @Override
  public Activities clone() {
    // The cast restores the concrete type so callers need not cast the clone themselves.
    return (Activities) super.clone();
  }

}
