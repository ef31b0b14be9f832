package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Datenmodell (POJO) für den Filter für die Tracksuche.
 */
public final class TracksFilter extends GenericJson {

  /**
   * Timestamp der zuletzt bekannten Tracks
   */
  @Key
  private String cacheKey;

  /**
   * Gibt an, ob zu verfügung ab einem Aktivitätstyp (z.B. Fahrrad, Auto) traversiert werden kann.
   */
  @Key
  private Boolean cycling;

  /**
   * Gibt an, ob zu verfügung ab einem Aktivitätstyp (z.B. Fahrrad, Auto) traversiert werden kann.
   */
  @Key
  private Boolean driving;

  /**
   * Minimale Tracklänge
   */
  @JsonString
  @Key
  private Long duration;

  /**
   * Gibt an, ob einfache Tracks (d.h. Tracks mit wenig Kurven und nur kurzen Steigungen) im Suchergebnis auftauchen
   * sollen.
   */
  @Key
  private Boolean easy;

  /**
   * Gibt an, ob schwere Tracks (d.h. Tracks mit vielen und langen Steigungen) im Suchergebnis auftauchen sollen.
   */
  @Key
  private Boolean hard;

  /**
   * Gibt an, ob mittelschwere Tracks (moderate Anzahl und Länge an Steigungen) im Suchergebnis auftauchen sollen.
   */
  @Key
  private Boolean moderate;

  /**
   * Gibt an, ob zu verfügung ab einem Aktivitätstyp (z.B. Fahrrad, Auto) traversiert werden kann.
   */
  @Key
  private Boolean offRoading;

  /**
   * Boolean, der angibt, ob es sich um einen Rundkurs handeln soll.
   */
  @Key
  private Boolean roundTrip;

  /**
   * Boolean, der angibt, ob eine Überfahrt mit einem Schiff zum Track gehört.
   */
  @Key
  private Boolean sailing;

  /**
   * Wie viele Ergebnisse auf einmal zurückgegeben werden sollen
   */
  @Key
  private Integer topResult;

  /**
   * Mailadresse des Nutzers, für den die Suche durchgeführt wird.
   */
  @Key
  private String userMail;

  /**
   * Gibt an, ob zu verfügung ab einem Aktivitätstyp (z.B. Fahrrad, Auto) traversiert werden kann.
   */
  @Key
  private Boolean walking;

  /**
   * @return Timestamp der zuletzt bekannten Tracks
   */
  public String getCacheKey() {
    // A plain string; nothing here checks its format, and it is null when unset.
    return cacheKey;
  }

  /**
   * @param cacheKey Timestamp der zuletzt bekannten Tracks
   * @return dieses Objekt zum Verketten.
   */
  public TracksFilter setCacheKey(String cacheKey) {
    // Keeps the value as given.
    this.cacheKey = cacheKey;
    return this;
  }

  /**
   * @return Gibt an, ob zu verfügung ab einem Aktivitätstyp (z.B. Fahrrad, Auto) traversiert werden kann.
   */
  public Boolean getCycling() {
    // Boolean wrapper: null means the field is left out of the JSON, which is not the same as
    // false.
    return cycling;
  }

  /**
   * @param cycling Gibt an, ob zu verfügung ab einem Aktivitätstyp (z.B. Fahrrad, Auto) traversiert werden kann.
   * @return dieses Objekt zum Verketten.
   */
  public TracksFilter setCycling(Boolean cycling) {
    // Passing null removes the flag from the serialized filter.
    this.cycling = cycling;
    return this;
  }

  /**
   * @return Gibt an, ob zu verfügung ab einem Aktivitätstyp (z.B. Fahrrad, Auto) traversiert werden kann.
   */
  public Boolean getDriving() {
    // Null means not set and is left out of the JSON, unlike false.
    return driving;
  }

  /**
   * @param driving Gibt an, ob zu verfügung ab einem Aktivitätstyp (z.B. Fahrrad, Auto) traversiert werden kann.
   * @return dieses Objekt zum Verketten.
   */
  public TracksFilter setDriving(Boolean driving) {
    // Passing null removes the flag from the serialized filter.
    this.driving = driving;
    return this;
  }

  /**
   * @return Minimale Tracklänge
   */
  public Long getDuration() {
    // Sent as a JSON string because of @JsonString; null means no minimum.
    return duration;
  }

  /**
   * @param duration Minimale Tracklänge
   * @return dieses Objekt zum Verketten.
   */
  public TracksFilter setDuration(Long duration) {
    // No range check, so zero or negative values are passed on as given.
    this.duration = duration;
    return this;
  }

  /**
   * @return Gibt an, ob einfache Tracks (d.h. Tracks mit wenig Kurven und nur kurzen Steigungen) im Suchergebnis
   *         auftauchen sollen.
   */
  public Boolean getEasy() {
    // Null means not set, which differs from an explicit false.
    return easy;
  }

  /**
   * @param easy Gibt an, ob einfache Tracks (d.h. Tracks mit wenig Kurven und nur kurzen Steigungen) im Suchergebnis
   *          auftauchen sollen.
   * @return dieses Objekt zum Verketten.
   */
  public TracksFilter setEasy(Boolean easy) {
    // Passing null removes the flag from the serialized filter.
    this.easy = easy;
    return this;
  }

  /**
   * @return Gibt an, ob schwere Tracks (d.h. Tracks mit vielen und langen Steigungen) im Suchergebnis auftauchen
   *         sollen.
   */
  public Boolean getHard() {
    // Null means not set, which differs from an explicit false.
    return hard;
  }

  /**
   * @param hard Gibt an, ob schwere Tracks (d.h. Tracks mit vielen und langen Steigungen) im Suchergebnis auftauchen
   *          sollen.
   * @return dieses Objekt zum Verketten.
   */
  public TracksFilter setHard(Boolean hard) {
    // Passing null removes the flag from the serialized filter.
    this.hard = hard;
    return this;
  }

  /**
   * @return Gibt an, ob mittelschwere Tracks (moderate Anzahl und Länge an Steigungen) im Suchergebnis auftauchen
   *         sollen.
   */
  public Boolean getModerate() {
    // Null means not set, which differs from an explicit false.
    return moderate;
  }

  /**
   * @param moderate Gibt an, ob mittelschwere Tracks (moderate Anzahl und Länge an Steigungen) im Suchergebnis
   *          auftauchen sollen.
   * @return dieses Objekt zum Verketten.
   */
  public TracksFilter setModerate(Boolean moderate) {
    // Passing null removes the flag from the serialized filter.
    this.moderate = moderate;
    return this;
  }

  /**
   * @return Gibt an, ob zu verfügung ab einem Aktivitätstyp (z.B. Fahrrad, Auto) traversiert werden kann.
   */
  public Boolean getOffRoading() {
    // Null means not set, which differs from an explicit false.
    return offRoading;
  }

  /**
   * @param offRoading Gibt an, ob zu verfügung ab einem Aktivitätstyp (z.B. Fahrrad, Auto) traversiert werden kann.
   * @return dieses Objekt zum Verketten.
   */
  public TracksFilter setOffRoading(Boolean offRoading) {
    // Passing null removes the flag from the serialized filter.
    this.offRoading = offRoading;
    return this;
  }

  /**
   * @return Boolean, der angibt, ob es sich um einen Rundkurs handeln soll.
   */
  public Boolean getRoundTrip() {
    // Null means not set, which differs from an explicit false.
    return roundTrip;
  }

  /**
   * @param roundTrip Boolean, der angibt, ob es sich um einen Rundkurs handeln soll.
   * @return dieses Objekt zum Verketten.
   */
  public TracksFilter setRoundTrip(Boolean roundTrip) {
    // Passing null removes the flag from the serialized filter.
    this.roundTrip = roundTrip;
    return this;
  }

  /**
   * @return Boolean, der angibt, ob eine Überfahrt mit einem Schiff zum Track gehört.
   */
  public Boolean getSailing() {
    // Null means not set, which differs from an explicit false.
    return sailing;
  }

  /**
   * @param sailing Boolean, der angibt, ob eine Überfahrt mit einem Schiff zum Track gehört.
   * @return dieses Objekt zum Verketten.
   */
  public TracksFilter setSailing(Boolean sailing) {
    // Passing null removes the flag from the serialized filter.
    this.sailing = sailing;
    return this;
  }

  /**
   * @return Wie viele Ergebnisse auf einmal zurückgegeben werden sollen
   */
  public Integer getTopResult() {
    // Integer, unlike duration, so it goes out as a JSON number rather than a string.
    return topResult;
  }

  /**
   * @param topResult Wie viele Ergebnisse auf einmal zurückgegeben werden sollen
   * @return dieses Objekt zum Verketten.
   */
  public TracksFilter setTopResult(Integer topResult) {
    // No range check here; zero or negative values are passed on as given.
    this.topResult = topResult;
    return this;
  }

  /**
   * @return Mailadresse des Nutzers, für den die Suche durchgeführt wird.
   */
  public String getUserMail() {
    // Null when not set.
    return userMail;
  }

  /**
   * @param userMail Mailadresse des Nutzers, für den die Suche durchgeführt wird.
   * @return dieses Objekt zum Verketten.
   */
  public TracksFilter setUserMail(String userMail) {
    // Stored as given; nothing here checks the format.
    this.userMail = userMail;
    return this;
  }

  /**
   * @return Gibt an, ob zu verfügung ab einem Aktivitätstyp (z.B. Fahrrad, Auto) traversiert werden kann.
   */
  public Boolean getWalking() {
    // Null means not set, which differs from an explicit false.
    return walking;
  }

  /**
   * @param walking Gibt an, ob zu verfügung ab einem Aktivitätstyp (z.B. Fahrrad, Auto) traversiert werden kann.
   * @return dieses Objekt zum Verketten.
   */
  public TracksFilter setWalking(Boolean walking) {
    // Passing null removes the flag from the serialized filter.
    this.walking = walking;
    return this;
  }

  @Override
  public TracksFilter set(String fieldName, Object value) {
    // Narrows the return type so set(...) can be chained.
    return (TracksFilter) super.set(fieldName, value);
  }

  @Override
  public TracksFilter clone() {
    // Narrows the return type of the parent's clone to this class.
    return (TracksFilter) super.clone();
  }

}
