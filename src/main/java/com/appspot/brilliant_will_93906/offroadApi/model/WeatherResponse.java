package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for WeatherResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the offroadApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class WeatherResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime date;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String hash;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String icon;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double rain;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double temperature;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Double windSpeed;

  /**
   * @return value or {@code null} for none
   */
  public DateTime getDate() {
    return date;
  }

  /**
   * @param date date or {@code null} for none
   */
  public WeatherResponse setDate(DateTime date) {
    // Serialized as RFC 3339 text; null leaves the date key out of the body.
    this.date = date;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public WeatherResponse setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getHash() {
    return hash;
  }

  /**
   * @param hash hash or {@code null} for none
   */
  public WeatherResponse setHash(String hash) {
    // Stored and returned as given, with nothing computed or checked against the other fields.
    this.hash = hash;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getIcon() {
    return icon;
  }

  /**
   * @param icon icon or {@code null} for none
   */
  public WeatherResponse setIcon(String icon) {
    this.icon = icon;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getRain() {
    // Null means the key was missing. 0.0 is a real reading and is kept apart from absent.
    return rain;
  }

  /**
   * @param rain rain or {@code null} for none
   */
  public WeatherResponse setRain(Double rain) {
    this.rain = rain;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getTemperature() {
    return temperature;
  }

  /**
   * @param temperature temperature or {@code null} for none
   */
  public WeatherResponse setTemperature(Double temperature) {
    this.temperature = temperature;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Double getWindSpeed() {
    return windSpeed;
  }

  /**
   * @param windSpeed windSpeed or {@code null} for none
   */
  public WeatherResponse setWindSpeed(Double windSpeed) {
    this.windSpeed = windSpeed;
    return this;
  }

  @Override
  public WeatherResponse set(String fieldName, Object value) {
    // An unmatched fieldName becomes an unknown key; the cast only narrows the return type.
    return (WeatherResponse) super.set(fieldName, value);
  }

  @Override
  public WeatherResponse clone() {
    // The cast holds because the class is final.
    return (WeatherResponse) super.clone();
  }

}
