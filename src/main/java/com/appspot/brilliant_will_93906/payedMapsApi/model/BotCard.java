package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for BotCard.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the payedMapsApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class BotCard extends GenericJson {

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
  private List<BotGallery> gallery;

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

  /**
   * @return value or {@code null} for none
   */
  public List<BotButton> getButtons() {
    return buttons;
  }

  /**
   * @param buttons buttons or {@code null} for none
   */
  public BotCard setButtons(List<BotButton> buttons) {
    // The static block calls Data.nullOf(BotButton.class) when this class loads, so BotButton is
    // referenced before any list of them is parsed.
    this.buttons = buttons;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<BotGallery> getGallery() {
    return gallery;
  }

  /**
   * @param gallery gallery or {@code null} for none
   */
  public BotCard setGallery(List<BotGallery> gallery) {
    // Null when the key is absent and an empty list for an empty array; the list is kept by
    // reference.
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
    // Plain string; nothing here links type to which of buttons, gallery or value is set.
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
    // Unmatched names become unknown keys; the cast only narrows the type.
    return (BotCard) super.set(fieldName, value);
  }

  @Override
  public BotCard clone() {
    // The cast holds because the class is final.
    return (BotCard) super.clone();
  }

}
