package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for BotCard.
 *
 */
public final class BotCard extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<BotButton> buttons;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<BotGallery> gallery;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String type;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String value;

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.util.List<BotButton> getButtons() {
    // The BotButton element type lets the parser build typed buttons from the JSON array. Null
    // when the key was absent.
    return buttons;
  }

  /**
   * The value may be {@code null}.
   * @param buttons buttons or {@code null} for none
   */
  public BotCard setButtons(java.util.List<BotButton> buttons) {
    this.buttons = buttons;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.util.List<BotGallery> getGallery() {
    // Each gallery entry carries its own buttons, separate from the card-level buttons above.
    return gallery;
  }

  /**
   * The value may be {@code null}.
   * @param gallery gallery or {@code null} for none
   */
  public BotCard setGallery(java.util.List<BotGallery> gallery) {
    this.gallery = gallery;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getType() {
    // A free String. Nothing here checks which of buttons, gallery or value is filled for a given
    // type.
    return type;
  }

  /**
   * The value may be {@code null}.
   * @param type type or {@code null} for none
   */
  public BotCard setType(java.lang.String type) {
    this.type = type;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getValue() {
    // Null leaves the value key out of the JSON.
    return value;
  }

  /**
   * The value may be {@code null}.
   * @param value value or {@code null} for none
   */
  public BotCard setValue(java.lang.String value) {
    this.value = value;
    return this;
  }

  /**
   * Only narrows the return type. set("buttons", v) needs a List because it writes the typed
   * field.
   */
  @Override
  public BotCard set(String fieldName, Object value) {
    return (BotCard) super.set(fieldName, value);
  }

  /**
   * Casts the library clone back to BotCard.
   */
  @Override
  public BotCard clone() {
    return (BotCard) super.clone();
  }

  static {
    // keeps the list element type BotButton referenced
    com.google.api.client.util.Data.nullOf(BotButton.class);
  }

}
