package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

/**
 * JSON model of one card. It carries a button list, a gallery list, and a type and value string.
 */
public final class BotCard extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<BotButton> buttons;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<BotGallery> gallery;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String type;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String value;

  static {
    // references the element types of the list fields
    Data.nullOf(BotButton.class);
    // This block runs once when the class loads and touches both list element types.
    Data.nullOf(BotGallery.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<BotButton> getButtons() {
    // Returns null rather than an empty list when buttons was absent from the JSON.
    return buttons;
  }

  /**
   * @param buttons buttons or {@code null} for none
   */
  public BotCard setButtons(java.util.List<BotButton> buttons) {
    // The setter keeps the caller's list, so later changes to it show up in this card.
    this.buttons = buttons;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<BotGallery> getGallery() {
    return gallery;
  }

  /**
   * @param gallery gallery or {@code null} for none
   */
  public BotCard setGallery(java.util.List<BotGallery> gallery) {
    this.gallery = gallery;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getType() {
    return type;
  }

  /**
   * @param type type or {@code null} for none
   */
  public BotCard setType(String type) {
    this.type = type;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getValue() {
    return value;
  }

  /**
   * @param value value or {@code null} for none
   */
  public BotCard setValue(String value) {
    this.value = value;
    return this;
  }

  @Override
  public BotCard set(String fieldName, Object value) {
    // The cast keeps the BotCard type for chaining after a generic set.
    return (BotCard) super.set(fieldName, value);
  }

  @Override
  public BotCard clone() {
    return (BotCard) super.clone();
  }

}
