package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for BotGallery.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the payedMapsApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class BotGallery extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<BotButton> buttons;
  static {
    // references the BotButton class when this class is loaded
    Data.nullOf(BotButton.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String heading;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String image;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String subtitle;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String url;

  /**
   * @return value or {@code null} for none
   */
  public List<BotButton> getButtons() {
    return buttons;
  }

  /**
   * @param buttons buttons or {@code null} for none
   */
  public BotGallery setButtons(List<BotButton> buttons) {
    // BotButton is referenced from the static block when this class loads, ahead of parsing these
    // lists. The list is stored by reference.
    this.buttons = buttons;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getHeading() {
    return heading;
  }

  /**
   * @param heading heading or {@code null} for none
   */
  public BotGallery setHeading(String heading) {
    // Null leaves the heading key out of the serialized body.
    this.heading = heading;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getImage() {
    return image;
  }

  /**
   * @param image image or {@code null} for none
   */
  public BotGallery setImage(String image) {
    this.image = image;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getSubtitle() {
    return subtitle;
  }

  /**
   * @param subtitle subtitle or {@code null} for none
   */
  public BotGallery setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUrl() {
    // Stored as text with no URL checking; image is likewise plain text.
    return url;
  }

  /**
   * @param url url or {@code null} for none
   */
  public BotGallery setUrl(String url) {
    this.url = url;
    return this;
  }

  @Override
  public BotGallery set(String fieldName, Object value) {
    // fieldName is the JSON key; unmatched names are kept as unknown keys.
    return (BotGallery) super.set(fieldName, value);
  }

  @Override
  public BotGallery clone() {
    // The cast holds because the class is final.
    return (BotGallery) super.clone();
  }

}
