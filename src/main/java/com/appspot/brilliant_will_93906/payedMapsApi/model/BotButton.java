package com.appspot.brilliant_will_93906.payedMapsApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for BotButton.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the payedMapsApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class BotButton extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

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
  public String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public BotButton setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getType() {
    // Free text with no enum or range enforced here.
    return type;
  }

  /**
   * @param type type or {@code null} for none
   */
  public BotButton setType(String type) {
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
  public BotButton setValue(String value) {
    // The parameter shadows the field, so this.value is needed to assign the field.
    this.value = value;
    return this;
  }

  @Override
  public BotButton set(String fieldName, Object value) {
    // The value parameter here is unrelated to the value field. set("value", "x") fills the field,
    // and other names become unknown keys.
    return (BotButton) super.set(fieldName, value);
  }

  @Override
  public BotButton clone() {
    // The cast holds because the class is final.
    return (BotButton) super.clone();
  }

}
