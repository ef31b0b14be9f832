package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * JSON model of one button, with name, type and value, all as plain strings that may be null.
 */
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
    // Null when the JSON had no name key. An empty string is a different value and is kept as
    // sent.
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
    this.value = value;
    return this;
  }

  @Override
  public BotButton set(String fieldName, Object value) {
    // Known names write their field, and unknown ones are kept as extra JSON keys.
    return (BotButton) super.set(fieldName, value);
  }

  @Override
  public BotButton clone() {
    return (BotButton) super.clone();
  }

}
