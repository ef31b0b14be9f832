package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for BotGallery.
 *
 */
public final class BotGallery extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<BotButton> buttons;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String heading;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String image;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String subtitle;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String url;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.util.List<BotButton> getButtons() {
    // These buttons belong to this gallery entry only, not to the enclosing card.
    return buttons;
  }

  /**
   * The value may be {@code null}.
   * @param buttons buttons or {@code null} for none
   */
  public BotGallery setButtons(java.util.List<BotButton> buttons) {
    this.buttons = buttons;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getHeading() {
    // Null when the key was absent. No default heading is supplied here.
    return heading;
  }

  /**
   * The value may be {@code null}.
   * @param heading heading or {@code null} for none
   */
  public BotGallery setHeading(java.lang.String heading) {
    this.heading = heading;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getImage() {
    // A plain String that is not checked as a URL here.
    return image;
  }

  /**
   * The value may be {@code null}.
   * @param image image or {@code null} for none
   */
  public BotGallery setImage(java.lang.String image) {
    this.image = image;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getSubtitle() {
    // Null leaves the subtitle key out of the JSON.
    return subtitle;
  }

  /**
   * The value may be {@code null}.
   * @param subtitle subtitle or {@code null} for none
   */
  public BotGallery setSubtitle(java.lang.String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getUrl() {
    // A plain String that is not checked as a URL here.
    return url;
  }

  /**
   * The value may be {@code null}.
   * @param url url or {@code null} for none
   */
  public BotGallery setUrl(java.lang.String url) {
    this.url = url;
    return this;
  }

  /**
   * Only narrows the return type. Any String-typed key name writes that field.
   */
  @Override
  public BotGallery set(String fieldName, Object value) {
    return (BotGallery) super.set(fieldName, value);
  }

  /**
   * Casts the library clone back to BotGallery.
   */
  @Override
  public BotGallery clone() {
    return (BotGallery) super.clone();
  }

  static {
    // keeps the list element type BotButton referenced
    com.google.api.client.util.Data.nullOf(BotButton.class);
  }

}
