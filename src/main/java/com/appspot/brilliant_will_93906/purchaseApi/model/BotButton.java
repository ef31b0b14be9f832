package com.appspot.brilliant_will_93906.purchaseApi.model;

/**
 * Model definition for BotButton.
 *
 */
public final class BotButton extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String name;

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
  public java.lang.String getName() {
    return name;
  }

  /**
   * The value may be {@code null}.
   * @param name name or {@code null} for none
   */
  public BotButton setName(java.lang.String name) {
    this.name = name;
    return this;
  }

  /**
   * The value may be {@code null}.
   * @return value or {@code null} for none
   */
  public java.lang.String getType() {
    // A free String. No fixed set of button types is enforced here.
    return type;
  }

  /**
   * The value may be {@code null}.
   * @param type type or {@code null} for none
   */
  public BotButton setType(java.lang.String type) {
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
  public BotButton setValue(java.lang.String value) {
    this.value = value;
    return this;
  }

  /**
   * The name "value" writes the typed field and needs a String. Unknown names are kept as extra
   * keys.
   */
  @Override
  public BotButton set(String fieldName, Object value) {
    return (BotButton) super.set(fieldName, value);
  }

  /**
   * Casts the library clone back to BotButton.
   */
  @Override
  public BotButton clone() {
    return (BotButton) super.clone();
  }

}
