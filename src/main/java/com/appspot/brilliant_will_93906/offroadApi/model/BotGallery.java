package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON model of one gallery entry: heading, subtitle, image and url text plus its own buttons.
 */
public final class BotGallery extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<BotButton> buttons;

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
  public java.util.List<BotButton> getButtons() {
    // Returns null, not an empty list, when the entry had no buttons.
    return buttons;
  }

  /**
   * @param buttons buttons or {@code null} for none
   */
  public BotGallery setButtons(java.util.List<BotButton> buttons) {
    // The setter keeps the caller's list, so later changes to it show up here.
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
    this.heading = heading;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getImage() {
    // image is plain text in the JSON. Nothing here checks its form.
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
    // url is plain text as well, with no format check in this model.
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
    // Known names write their field, and unknown ones stay as extra keys.
    return (BotGallery) super.set(fieldName, value);
  }

  @Override
  public BotGallery clone() {
    return (BotGallery) super.clone();
  }

}
